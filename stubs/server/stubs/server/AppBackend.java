/*
 * Stand-in for the app backend (base URL "/" of BackendStandIn): the form-POST endpoints of
 * app/api2 plus the v2 task fetch (task/v2/query). Each answer is a CommonResponse (data, ec, em;
 * ec 200 = ok) computed from the form fields and from data/app.json, content.json, tasks.json and
 * v2tasks.json. Activation is never granted: api/activation/query always reports "invalid_key",
 * and activation/insert and monster_card/active always refuse.
 */
package stubs.server;

import static stubs.server.BackendStandIn.arr;
import static stubs.server.BackendStandIn.contains;
import static stubs.server.BackendStandIn.fail;
import static stubs.server.BackendStandIn.obj;
import static stubs.server.BackendStandIn.ok;
import static stubs.server.BackendStandIn.pick;
import static stubs.server.BackendStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendStandIn.Req;

final class AppBackend {

    private final JsonObject app;
    private final JsonObject content;
    private final JsonObject tasks;
    private final JsonObject v2tasks;

    AppBackend(Map<String, JsonObject> data) {
        this.app = data.get("app");
        this.content = data.get("content");
        this.tasks = data.get("tasks");
        this.v2tasks = data.get("v2tasks");
    }

    /** Returns null for an unknown path. */
    MockResponse handle(Req req, String path) {
        switch (path) {
            case "api/app/config": return appConfig(req);
            case "query/version_control": return versionControl(req);
            case "query/app_store_key": return appStoreKey(req);
            case "task/red_package/query": return redPackage(req);
            case "banner/query": return banners(req);
            case "faceCode/queryAll": return faceCodes(req);
            case "api/home/page": return homePage(req);
            case "api/official/account": return ok(req, arr(app, "officialAccounts").deepCopy());
            case "wallpaper/query": return ok(req, arr(content, "wallpapers").deepCopy());
            case "task/query": return taskQuery(req);
            case "task/v2/query": return v2TaskQuery(req);
            case "api/activation/query": return activationQuery(req);
            case "activation/insert": return activationInsert(req);
            case "monster_card/active": return monsterCardActive(req);
            default: return null;
        }
    }

    /** hasInAppStore: "NO" (review-safe) for the review channels of app.json, else "YES". */
    private MockResponse appConfig(Req req) {
        String channel = req.param("channelName");
        if (channel == null) return fail(req, 400, "channelName 不能为空");
        JsonObject info = new JsonObject();
        info.addProperty("hasInAppStore", contains(arr(app, "reviewChannels"), channel) ? "NO" : "YES");
        return ok(req, info);
    }

    /** One AppVersionControlInfo when the channel has a limit, none otherwise. */
    private MockResponse versionControl(Req req) {
        String channel = req.param("channelName");
        if (channel == null) return fail(req, 400, "channelName 不能为空");
        JsonArray list = new JsonArray();
        JsonObject limits = obj(app, "versionCodeLimits");
        if (limits != null && limits.has(channel)) {
            JsonObject info = new JsonObject();
            info.addProperty("versionCodeLimit", limits.get(channel).getAsInt());
            list.add(info);
        }
        return ok(req, list);
    }

    private MockResponse appStoreKey(Req req) {
        String pkg = req.param("appStorePackageName");
        if (pkg == null) return fail(req, 400, "appStorePackageName 不能为空");
        String key = str(obj(app, "appStoreKeys"), pkg);
        if (key == null) return fail(req, 404, "没有该包名的商店票据: " + pkg);
        JsonObject info = new JsonObject();
        info.addProperty("appStorePackageName", pkg);
        info.addProperty("appStoreKey", key);
        return ok(req, info);
    }

    /**
     * default, overlaid by byChannel[channelName], then byPackage[appPackageName]; the merged ext
     * object is sent as the JSON string preDownloadAppUrl, as AppRedPackageInfo parses it.
     */
    private MockResponse redPackage(Req req) {
        String channel = req.param("channelName");
        if (channel == null) return fail(req, 400, "channelName 不能为空");
        String pkg = req.param("appPackageName");
        JsonObject rp = obj(app, "redPackage");
        JsonObject merged = new JsonObject();
        JsonObject ext = new JsonObject();
        List<JsonObject> layers = new ArrayList<>();
        layers.add(obj(rp, "default"));
        layers.add(obj(obj(rp, "byChannel"), channel));
        if (pkg != null) layers.add(obj(obj(rp, "byPackage"), pkg));
        for (JsonObject layer : layers) {
            if (layer == null) continue;
            for (Map.Entry<String, JsonElement> e : layer.entrySet()) {
                if (e.getKey().equals("ext") && e.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> x : e.getValue().getAsJsonObject().entrySet()) {
                        ext.add(x.getKey(), x.getValue().deepCopy());
                    }
                } else {
                    merged.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        JsonObject info = pick(merged, "redPackageQrCodePicUrl", "redPackageGotoName", "redPackageCode",
                "preDownloadAppUrl", "cardPurchaseLink", "halfCardPurchaseLink");
        info.addProperty("preDownloadAppUrl", BackendStandIn.GSON.toJson(ext));
        if (info.get("halfCardPurchaseLink").isJsonNull()) info.addProperty("halfCardPurchaseLink", "");
        return ok(req, info);
    }

    /** Banners whose channels/packages lists (when present) include the request's values. */
    private MockResponse banners(Req req) {
        String channel = req.param("channelName");
        if (channel == null) return fail(req, 400, "channelName 不能为空");
        String pkg = req.param("appPackageName");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(app, "banners")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("channels") && !contains(arr(b, "channels"), channel)) continue;
            if (b.has("packages") && (pkg == null || !contains(arr(b, "packages"), pkg))) continue;
            out.add(pick(b, "bannerImageUrl", "bannerDesc", "bannerType", "appPackageName",
                    "wxMiniProgramId", "wxMiniProgramPath", "webViewUrl", "webViewTitle",
                    "targetInnerPathPath"));
        }
        return ok(req, out);
    }

    /** FaceCodeInfo rows: each group's models with the group's modelTypeTitle. */
    private MockResponse faceCodes(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement g : arr(content, "faceCodeGroups")) {
            JsonObject group = g.getAsJsonObject();
            for (JsonElement m : arr(group, "models")) {
                JsonObject row = pick(m.getAsJsonObject(), "modelName", "modelCode", "modelPicUrl");
                row.addProperty("modelTypeTitle", str(group, "modelTypeTitle"));
                out.add(row);
            }
        }
        return ok(req, out);
    }

    /** The sections of home page number index; an index past the last page gives an empty list. */
    private MockResponse homePage(Req req) {
        int index;
        try {
            index = Integer.parseInt(req.param("index"));
        } catch (RuntimeException e) {
            return fail(req, 400, "index 须为整数");
        }
        if (index < 0) return fail(req, 400, "index 不能为负数");
        JsonArray pages = arr(app, "homePages");
        return ok(req, index < pages.size() ? pages.get(index).deepCopy() : new JsonArray());
    }

    /**
     * The owner's tasks ordered by saveTime; app_install tasks only with needAppInstallTask=true,
     * system tasks only with needSystemTask=true. An unknown owner is refused (the app then falls
     * back to its official task key).
     */
    private MockResponse taskQuery(Req req) {
        String owner = req.param("taskOwner");
        if (owner == null) return fail(req, 400, "taskOwner 不能为空");
        JsonObject owners = obj(tasks, "owners");
        if (owners == null || !owners.has(owner)) return fail(req, 404, "该任务归属没有任务: " + owner);
        boolean needInstall = req.flag("needAppInstallTask");
        boolean needSystem = req.flag("needSystemTask");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(owners, owner)) {
            JsonObject t = e.getAsJsonObject();
            String kind = str(t, "kind");
            if ("app_install".equals(kind) && !needInstall) continue;
            if ("system".equals(kind) && !needSystem) continue;
            list.add(t);
        }
        list.sort(Comparator.comparingLong(t -> t.get("saveTime").getAsLong()));
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject t = list.get(i);
            JsonObject row = pick(t, "answer", "taskAppPackageName", "taskAppDownloadUrl", "taskWebUrl",
                    "taskAppCommand", "apkInstallUrl", "saveTime");
            row.addProperty("index", i);
            JsonArray pics = new JsonArray();
            for (JsonElement p : arr(t, "pictures")) {
                JsonObject pic = pick(p.getAsJsonObject(), "picUrl", "saveTime");
                pic.addProperty("taskOwner", owner);
                pics.add(pic);
            }
            row.add("questionListMapping", pics);
            out.add(row);
        }
        return ok(req, out);
    }

    /**
     * task/v2/query (taskOwner, channelName): the owner's quiz tasks for that channel, in
     * taskOrder, as V2TaskData with listPicData rows (V2PicUploadData).
     */
    private MockResponse v2TaskQuery(Req req) {
        String owner = req.param("taskOwner");
        String channel = req.param("channelName");
        if (owner == null) return fail(req, 400, "taskOwner 不能为空");
        if (channel == null) return fail(req, 400, "channelName 不能为空");
        JsonObject owners = obj(v2tasks, "owners");
        if (owners == null || !owners.has(owner)) return fail(req, 404, "暂无该任务归属的任务: " + owner);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(owners, owner)) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("channels") && !contains(arr(t, "channels"), channel)) continue;
            list.add(t);
        }
        list.sort(Comparator.comparingLong(t -> t.get("taskOrder").getAsLong()));
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject t = list.get(i);
            JsonObject row = pick(t, "taskId", "taskOrder", "saveTime", "answerList",
                    "taskAppPackageName", "taskAppDownloadUrl", "taskWebUrl", "taskCopySecretKey",
                    "taskHeartenDesc", "taskAppButtonDesc", "taskWebButtonDesc", "taskVideoCourseUrl");
            row.addProperty("taskOrderShow", i + 1);
            row.addProperty("taskOwner", owner);
            JsonArray pics = new JsonArray();
            for (JsonElement p : arr(t, "pictures")) {
                JsonObject pic = pick(p.getAsJsonObject(), "picId", "picUrl", "listPicDesc", "saveTime");
                pic.add("taskId", t.get("taskId").deepCopy());
                pic.addProperty("taskOwner", owner);
                pics.add(pic);
            }
            row.add("listPicData", pics);
            out.add(row);
        }
        return ok(req, out);
    }

    /** Always "not activated": ec 200 with uuidKey "invalid_key", as TaskViewModel reads it. */
    private MockResponse activationQuery(Req req) {
        String deviceId = req.param("deviceId");
        if (deviceId == null) return fail(req, 400, "deviceId 不能为空");
        JsonObject key = new JsonObject();
        key.addProperty("deviceId", deviceId);
        key.add("taskOwner", JsonNull.INSTANCE);
        key.addProperty("uuidKey", "invalid_key");
        key.addProperty("saveTime", 0);
        return ok(req, key);
    }

    /** Always refused: this stand-in issues no activations. */
    private MockResponse activationInsert(Req req) {
        if (req.param("taskOwner") == null) return fail(req, 400, "taskOwner 不能为空");
        return fail(req, 403, "激活未开放：本服务不签发激活 (activation is not issued by this server)");
    }

    /** Always refused: no card number is ever accepted. */
    private MockResponse monsterCardActive(Req req) {
        if (req.param("cardNum") == null) return fail(req, 400, "请输入卡密");
        return fail(req, 403, "卡密无效：本服务不提供卡密激活 (card activation is not offered by this server)");
    }
}
