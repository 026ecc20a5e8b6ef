/*
 * Stand-ins for the three non-backend APIs of BackendStandIn:
 *  - hero API under /hero/: api_herolist.php and hero/herolist.json (List<HeroInfo>) and
 *    api_select.php?hero=&type=qq|wx|ios_qq|ios_wx (HeroCombatInfo), from data/heroes.json;
 *  - article API under /article-api/: article/list/{page}/json (HomePageArticle pages, page 0
 *    first, errorCode 0 = ok, an empty page with over=true past the end) and article/view/{id}
 *    (a tiny HTML page), from data/articles.json;
 *  - mushroom task API under /mushroom/: task/list (sdkUserId, taskDataReviewStatus) giving
 *    List<MushroomDetail>, from data/mushroom.json; a passed record is handed out once.
 * These paths answer any HTTP method.
 */
package stubs.server;

import static stubs.server.BackendStandIn.arr;
import static stubs.server.BackendStandIn.fail;
import static stubs.server.BackendStandIn.obj;
import static stubs.server.BackendStandIn.ok;
import static stubs.server.BackendStandIn.reply;
import static stubs.server.BackendStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendStandIn.Req;

final class SideApis {

    private static final String[] POWER_FIELDS = {"areaPower", "cityPower", "provincePower", "guobiao"};

    private final JsonObject heroes;
    private final JsonObject articles;
    private final JsonObject mushroom;
    /** Ids of the passed mushroom records already handed out: each reaches its user once. */
    private final Set<String> handedMushroom = ConcurrentHashMap.newKeySet();

    SideApis(Map<String, JsonObject> data) {
        this.heroes = data.get("heroes");
        this.articles = data.get("articles");
        this.mushroom = data.get("mushroom");
    }

    // ---- hero ---------------------------------------------------------------------------------

    MockResponse hero(Req req, String path) {
        switch (path) {
            case "api_herolist.php":
            case "hero/herolist.json":
                return heroList(req);
            case "api_select.php":
                return heroCombat(req);
            default:
                return null;
        }
    }

    private static String iconUrl(JsonObject hero) {
        return "/files/img/hero/" + str(hero, "ename") + ".png";
    }

    private MockResponse heroList(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(heroes, "heroes")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject row = BackendStandIn.pick(h, "ename", "cname", "title", "hero_type");
            row.addProperty("iconUrl", iconUrl(h));
            out.add(row);
        }
        return ok(req, out);
    }

    /**
     * The hero (by cname, or ename) and zone type pick one row [area, city, province, guobiao] of
     * the hero's power table; the zone gives the platform and the region names.
     */
    private MockResponse heroCombat(Req req) {
        String name = req.param("hero");
        String type = req.param("type");
        if (name == null) return fail(req, 400, "hero 不能为空");
        JsonObject zone = obj(obj(heroes, "zones"), type == null ? "" : type);
        if (zone == null) return fail(req, 400, "type 须为 qq、wx、ios_qq 或 ios_wx");
        JsonObject hero = null;
        for (JsonElement e : arr(heroes, "heroes")) {
            JsonObject h = e.getAsJsonObject();
            if (name.equals(str(h, "cname")) || name.equals(str(h, "ename"))) {
                hero = h;
                break;
            }
        }
        if (hero == null) return fail(req, 404, "没有这个英雄: " + name);
        JsonArray powers = arr(obj(hero, "power"), type);
        if (powers.size() != POWER_FIELDS.length) return fail(req, 404, "暂无该英雄的战力数据: " + name);

        String updated = str(heroes, "updatetime");
        JsonObject info = new JsonObject();
        info.addProperty("uid", str(hero, "ename"));
        info.addProperty("name", str(hero, "cname"));
        info.addProperty("alias", str(hero, "title"));
        info.addProperty("platform", str(zone, "platform"));
        info.addProperty("photo", iconUrl(hero));
        info.addProperty("area", str(zone, "area"));
        info.addProperty("city", str(zone, "city"));
        info.addProperty("province", str(zone, "province"));
        for (int i = 0; i < POWER_FIELDS.length; i++) {
            info.addProperty(POWER_FIELDS[i], String.valueOf(powers.get(i).getAsLong()));
        }
        info.addProperty("stamp", epochSeconds(updated));
        info.addProperty("updatetime", updated);
        return ok(req, info);
    }

    private static long epochSeconds(String time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            return f.parse(time).getTime() / 1000L;
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    // ---- article ------------------------------------------------------------------------------

    MockResponse article(Req req, String path) {
        String[] parts = path.split("/");
        if (parts.length == 4 && parts[0].equals("article") && parts[1].equals("list") && parts[3].equals("json")) {
            return articlePage(req, parts[2]);
        }
        if (parts.length == 3 && parts[0].equals("article") && parts[1].equals("view")) {
            return articleView(parts[2]);
        }
        return null;
    }

    /** HomePageArticle for page number page (0 first); errorCode 0 = ok. */
    private MockResponse articlePage(Req req, String pageText) {
        int page;
        try {
            page = Integer.parseInt(pageText);
        } catch (NumberFormatException e) {
            return articleFail(req, "页码须为整数");
        }
        if (page < 0) return articleFail(req, "页码不能为负数");
        JsonArray all = arr(articles, "articles");
        int size = articles.get("pageSize").getAsInt();
        int total = all.size();
        int pageCount = (total + size - 1) / size;
        JsonArray datas = new JsonArray();
        for (int i = page * size; i < Math.min(total, (page + 1) * size); i++) {
            JsonObject a = all.get(i).getAsJsonObject().deepCopy();
            a.remove("summary");
            a.addProperty("link", "/article-api/article/view/" + a.get("id").getAsString());
            datas.add(a);
        }
        JsonObject p = new JsonObject();
        p.addProperty("curPage", page + 1);
        p.addProperty("offset", page * size);
        p.addProperty("over", page + 1 >= pageCount);
        p.addProperty("pageCount", pageCount);
        p.addProperty("size", size);
        p.addProperty("total", total);
        p.add("datas", datas);
        JsonObject body = new JsonObject();
        body.add("data", p);
        body.addProperty("errorCode", 0);
        body.addProperty("errorMsg", "");
        return reply(req, 200, body);
    }

    /** Article API failure: its status is errorCode/errorMsg. */
    private static MockResponse articleFail(Req req, String msg) {
        JsonObject body = new JsonObject();
        body.add("data", JsonNull.INSTANCE);
        body.addProperty("errorCode", -1);
        body.addProperty("errorMsg", msg);
        return reply(req, 200, body);
    }

    private MockResponse articleView(String id) {
        for (JsonElement e : arr(articles, "articles")) {
            JsonObject a = e.getAsJsonObject();
            if (id.equals(str(a, "id"))) {
                String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + esc(str(a, "title"))
                        + "</title></head><body><h1>" + esc(str(a, "title")) + "</h1><p>" + esc(str(a, "shareUser"))
                        + " · " + esc(str(a, "niceDate")) + "</p><p>" + esc(str(a, "summary")) + "</p></body></html>";
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
            }
        }
        return null;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- mushroom -----------------------------------------------------------------------------

    MockResponse mushroom(Req req, String path) {
        if (!path.equals("task/list")) return null;
        String user = req.param("sdkUserId");
        if (user == null) return fail(req, 400, "sdkUserId 不能为空");
        String status = req.param("taskDataReviewStatus");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(mushroom, "records")) {
            JsonObject r = e.getAsJsonObject();
            if (!user.equals(str(r, "sdkUserId"))) continue;
            if (status != null && !status.equals(str(r, "taskDataReviewStatus"))) continue;
            if ("1".equals(str(r, "taskDataReviewStatus")) && !handedMushroom.add(str(r, "id"))) continue;
            out.add(r.deepCopy());
        }
        return ok(req, out);
    }
}
