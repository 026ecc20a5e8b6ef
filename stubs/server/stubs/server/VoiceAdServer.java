/*
 * Stand-in for the voice-ad server of the voice-read SDK (com.meltara.speech.voicereadsdk, client
 * api2.SpeechApi over api.AdApi/BehaviorApi). Its setting voice_ad_base_url is "<server>/voice/":
 * the SDK's "/v1/..." endpoints resolve against the host root and its relative one
 * (v1/ad/upload-new) under /voice/, so BackendStandIn routes both "/v1/" and "/voice/v1/" here.
 * Every answer is the SDK's HttpResponse envelope {code, msg, data}, code 200 = ok, computed from
 * the request and from data/voice.json:
 *  - v1/user/login (appId of "media"): a token "tk.<appId>.<device>", sent back as
 *    "Authorization: Bearer <token>";
 *  - v1/advert/distribute (token, resourceId of the media): one advert (defaultAdvertType, or
 *    debugAdvertType when isDebug is 1) with fresh logId/openLogId/trackId; v1/advert/page: its
 *    page config; v1/advert/get-slogan-with-reward;
 *  - v1/ad/upload-new (multipart with logId and the WAV "file"): the recording's length and
 *    loudness are measured; v1/advert/voice-check passes when they reach voiceCheck's limits;
 *  - v1/ad/advert-check: ok once per advert whose reading passed (else an error, so no reward);
 *  - the task checks: ad/task-success-check (experienceSeconds), ad/live-success-check and
 *    live/live-in-voice-success (liveSeconds) count the seconds from the request's duration (or
 *    second/seconds) field, else since the advert's first start report or check; ad/read-start
 *    counts a read, ad/read-success-check(-all) pass at readTimes reads;
 *  - live/get-data, live/accessory-list, advert/distribute-easy-task, advert/get-cant-read-data,
 *    advert/distribute-read-plan-task, device/get-check-package-name: from the data;
 *  - every report (page views, clicks, installs, errors, behaviour events, quits, mic status):
 *    accepted with data true.
 * Unknown paths get 404.
 */
package stubs.server;

import static stubs.server.BackendStandIn.arr;
import static stubs.server.BackendStandIn.obj;
import static stubs.server.BackendStandIn.reply;
import static stubs.server.BackendStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import stubs.server.BackendStandIn.Req;

/**
 * Answers the voice-ad SDK's paths from in-memory state plus the "voice" data object, and wraps
 * every reply, errors included, in an HTTP 200 envelope. handle tries three things in turn: the
 * fixed report paths, then the task-start paths, which stamp an advert's clock only once, then the
 * switch. Anything else yields null. Distribute, read-plan and easy-task calls take numbers from
 * one shared counter, which also numbers uploads, to mint log_n ids in the logs map. Most later
 * calls need such a logId and fail with 4001 without it. An upload is stored under logId_n and
 * looked up again by voice-check, whose pass is what advert-check requires before it grants the
 * reward the one time.
 */
final class VoiceAdServer {

    /** What the server remembers of one handed-out advert. */
    private static final class LogState {
        final JsonObject advert;
        boolean voicePassed;
        boolean rewarded;
        long taskStartMillis;
        int reads;

        LogState(JsonObject advert) {
            this.advert = advert;
        }
    }

    /** Measured upload. */
    private static final class Voice {
        final String logId;
        final long durationMs;
        final int volume;

        Voice(String logId, long durationMs, int volume) {
            this.logId = logId;
            this.durationMs = durationMs;
            this.volume = volume;
        }
    }

    private static final String[] REPORTS = {
        "v1/ad/experience-view-report", "v1/ad/page-view-report", "v1/ad/retained-view-report",
        "v1/ad/notify-download-start", "v1/ad/notify-download-end", "v1/ad/notify-install-start",
        "v1/ad/notify-install-success", "v1/ad/unread-exit", "v1/ad/reading-page-view-report",
        "v1/advert/landing-show-success", "v1/advert/source-show-success", "v1/advert/open-success",
        "v1/device/advert-open-failed", "v1/device/check-result-report", "v1/live/user-last-download",
        "v1/live/up-click", "v1/device/error", "v1/ad/click-up", "v1/ad/advert-detail-show",
        "v1/advert/easy-task-click-report", "v1/advert/easy-task-show-report", "v1/user/allow-mic-status",
        "v1/live/send-im-msg", "v1/media/call-method-error", "v1/behavior/event-report",
        "v1/ad/check-has-install", "v1/advert/partake-reward-provide",
        "v1/ad/screen-off-report", "v1/ad/exclude-question-submit"
    };

    /** Reports that also start an advert's task clock. */
    private static final String[] TASK_STARTS = {
        "v1/ad/experience-start", "v1/ad/live-start", "v1/live/user-get-into", "v1/ad/task-time-incr"
    };

    private final JsonObject voice;
    private final Map<String, LogState> logs = new ConcurrentHashMap<>();
    private final Map<String, Voice> voices = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();

    VoiceAdServer(Map<String, JsonObject> data) {
        this.voice = data.get("voice");
    }

    /** path is after the leading "/" (or "/voice/"), e.g. "v1/user/login"; null when unknown. */
    MockResponse handle(Req req, String path) {
        for (String report : REPORTS) {
            if (report.equals(path)) return ok(req, new JsonPrimitive(true));
        }
        for (String start : TASK_STARTS) {
            if (start.equals(path)) {
                LogState state = log(req.param("logId"));
                if (state != null && state.taskStartMillis == 0) state.taskStartMillis = System.currentTimeMillis();
                return ok(req, new JsonPrimitive(true));
            }
        }
        switch (path) {
            case "v1/user/login": return login(req);
            case "v1/advert/distribute": return distribute(req);
            case "v1/advert/page": return page(req);
            case "v1/advert/get-slogan-with-reward": return slogan(req);
            case "v1/ad/upload-new": return uploadVoice(req);
            case "v1/advert/voice-check": return voiceCheck(req);
            case "v1/ad/advert-check": return advertCheck(req);
            case "v1/ad/task-success-check": return timedCheck(req, voice.get("experienceSeconds").getAsInt(), false);
            case "v1/ad/live-success-check":
            case "v1/live/live-in-voice-success": return timedCheck(req, voice.get("liveSeconds").getAsInt(), true);
            case "v1/ad/video-play-report": return browseCheck(req);
            case "v1/ad/read-start": return readStart(req);
            case "v1/ad/read-success-check": return readCheck(req);
            case "v1/ad/read-success-check-all": return readCheckAll(req);
            case "v1/advert/distribute-read-plan-task": return readPlanTask(req);
            case "v1/advert/get-cant-read-data": return ok(req, obj(voice, "cantReadData").deepCopy());
            case "v1/live/get-data": return liveData(req);
            case "v1/live/accessory-list": return accessories(req);
            case "v1/advert/distribute-easy-task": return easyTasks(req);
            case "v1/device/get-check-package-name": return checkPackageNames(req);
            default: return null;
        }
    }

    // ---- envelope -----------------------------------------------------------------------------

    private static MockResponse ok(Req req, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return reply(req, 200, o);
    }

    private static MockResponse fail(Req req, int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return reply(req, 200, o);
    }

    // ---- login and adverts --------------------------------------------------------------------

    private MockResponse login(Req req) {
        String appId = req.param("appId");
        if (appId == null || obj(obj(voice, "media"), appId) == null) return fail(req, 401, "未知的媒体: " + appId);
        String device = req.param("deviceId");
        if (device == null) device = req.param("mediaUserId");
        if (device == null) return fail(req, 400, "deviceId 不能为空");
        JsonObject data = new JsonObject();
        data.addProperty("token", "tk." + appId + "." + device.replaceAll("[^A-Za-z0-9_-]", ""));
        return ok(req, data);
    }

    /** The app id of a valid "Bearer tk.<appId>.<device>" header, else null. */
    private String tokenAppId(Req req) {
        String auth = req.authorization;
        if (auth == null || !auth.startsWith("Bearer tk.")) return null;
        String rest = auth.substring("Bearer tk.".length());
        int dot = rest.indexOf('.');
        String appId = dot < 0 ? rest : rest.substring(0, dot);
        return obj(obj(voice, "media"), appId) != null ? appId : null;
    }

    private MockResponse distribute(Req req) {
        String appId = tokenAppId(req);
        if (appId == null) return fail(req, 401, "登录已失效");
        String resourceId = req.param("resourceId");
        if (resourceId == null || !BackendStandIn.contains(arr(obj(obj(voice, "media"), appId), "resources"), resourceId)) {
            return fail(req, 4004, "广告位不存在: " + resourceId);
        }
        String type = str(voice, "defaultAdvertType");
        if (req.flag("isDebug") && req.param("debugAdvertType") != null && !"0".equals(req.param("debugAdvertType"))) {
            type = req.param("debugAdvertType");
        }
        JsonObject advert = null;
        for (JsonElement e : arr(voice, "adverts")) {
            if (type.equals(str(e.getAsJsonObject(), "advertType"))) advert = e.getAsJsonObject();
        }
        if (advert == null) return fail(req, 4005, "暂无广告");
        int n = counter.incrementAndGet();
        JsonObject details = new JsonObject();
        for (String key : new String[] {"adId", "advertType", "adName", "adNameSuffix", "iconUrl", "packageName", "advertLabelText", "advertTypeData"}) {
            details.add(key, advert.get(key).deepCopy());
        }
        if (advert.has("adUrl")) details.add("adUrl", advert.get("adUrl").deepCopy());
        details.addProperty("logId", "log_" + n);
        details.addProperty("openLogId", "open_log_" + n);
        details.addProperty("trackId", "track_" + n);
        JsonObject readConfig = obj(voice, "readPackageConfig").deepCopy();
        readConfig.addProperty("slogan", str(advert, "slogan"));
        details.add("readPackageConfig", readConfig);
        logs.put("log_" + n, new LogState(advert));
        return ok(req, details);
    }

    private LogState log(String logId) {
        return logId == null ? null : logs.get(logId);
    }

    private MockResponse page(Req req) {
        LogState state = log(req.param("logId"));
        if (state == null) return fail(req, 4001, "广告不存在");
        return ok(req, obj(state.advert, "page").deepCopy());
    }

    private MockResponse slogan(Req req) {
        LogState state = log(req.param("logId"));
        if (state == null) return fail(req, 4001, "广告不存在");
        JsonObject data = new JsonObject();
        data.addProperty("slogan", str(state.advert, "slogan"));
        data.add("reward", arr(obj(state.advert, "advertTypeData"), "rewardOne").deepCopy());
        return ok(req, data);
    }

    // ---- the reading --------------------------------------------------------------------------

    /** Multipart form: text fields and the WAV file; answers where it is kept and its length. */
    private MockResponse uploadVoice(Req req) {
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        MediaType type = req.contentType == null ? null : MediaType.parse(req.contentType);
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) return fail(req, 400, "需要 multipart/form-data 上传");
        try (MultipartReader reader = new MultipartReader(new Buffer().write(req.body), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = dispositionValue(disposition, "name");
                byte[] bytes = part.body().readByteArray();
                if (dispositionValue(disposition, "filename") != null) {
                    file = bytes;
                } else if (name != null) {
                    fields.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
                part.close();
            }
        } catch (IOException e) {
            return fail(req, 400, "上传内容无法解析: " + e.getMessage());
        }
        String logId = fields.get("logId");
        if (log(logId) == null) return fail(req, 4001, "广告不存在");
        if (file == null) return fail(req, 400, str(obj(voice, "voiceCheck"), "tipNoRecording"));
        long[] measured = measureWav(file);
        if (measured == null) return fail(req, 400, "录音格式不正确");
        String id = logId + "_" + counter.incrementAndGet();
        voices.put(id, new Voice(logId, measured[0], (int) measured[1]));
        JsonObject data = new JsonObject();
        data.addProperty("voiceUrl", "/files/voice/" + id + ".wav");
        data.addProperty("duration", measured[0]);
        return ok(req, data);
    }

    private static String dispositionValue(String disposition, String key) {
        if (disposition == null) return null;
        for (String piece : disposition.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    /**
     * {duration ms, loudness (RMS of the samples)} of a 16-bit PCM RIFF/WAVE file, or null when
     * it is not one.
     */
    private static long[] measureWav(byte[] wav) {
        if (wav.length < 12 || !"RIFF".equals(new String(wav, 0, 4, StandardCharsets.US_ASCII))
                || !"WAVE".equals(new String(wav, 8, 4, StandardCharsets.US_ASCII))) {
            return null;
        }
        int channels = 0;
        int sampleRate = 0;
        int bits = 0;
        int pos = 12;
        while (pos + 8 <= wav.length) {
            String id = new String(wav, pos, 4, StandardCharsets.US_ASCII);
            int size = le32(wav, pos + 4);
            int start = pos + 8;
            if (id.equals("fmt ") && start + 16 <= wav.length) {
                channels = le16(wav, start + 2);
                sampleRate = le32(wav, start + 4);
                bits = le16(wav, start + 14);
            } else if (id.equals("data")) {
                if (bits != 16 || channels <= 0 || sampleRate <= 0) return null;
                int end = (int) Math.min((long) start + Math.max(size, 0), wav.length);
                int samples = (end - start) / 2;
                double sum = 0;
                for (int i = 0; i < samples; i++) {
                    short s = (short) le16(wav, start + i * 2);
                    sum += (double) s * s;
                }
                long duration = samples * 1000L / ((long) sampleRate * channels);
                long rms = samples == 0 ? 0 : Math.round(Math.sqrt(sum / samples));
                return new long[] {duration, rms};
            }
            pos = start + Math.max(size, 0) + (size & 1);
        }
        return null;
    }

    private static int le16(byte[] b, int i) {
        return (b[i] & 0xff) | ((b[i + 1] & 0xff) << 8);
    }

    private static int le32(byte[] b, int i) {
        return (b[i] & 0xff) | ((b[i + 1] & 0xff) << 8) | ((b[i + 2] & 0xff) << 16) | ((b[i + 3] & 0xff) << 24);
    }

    private MockResponse voiceCheck(Req req) {
        LogState state = log(req.param("logId"));
        if (state == null) return fail(req, 4001, "广告不存在");
        JsonObject rules = obj(voice, "voiceCheck");
        String url = req.param("voiceUrl");
        String id = url == null ? null : url.substring(url.lastIndexOf('/') + 1).replace(".wav", "");
        Voice v = id == null ? null : voices.get(id);
        JsonObject data = new JsonObject();
        if (v == null || !v.logId.equals(req.param("logId"))) {
            data.addProperty("result", false);
            data.addProperty("score", 0);
            data.addProperty("tips", str(rules, "tipNoRecording"));
            return ok(req, data);
        }
        boolean longEnough = v.durationMs >= rules.get("minDurationMs").getAsLong();
        boolean loudEnough = v.volume >= rules.get("minVolume").getAsInt();
        boolean pass = longEnough && loudEnough;
        if (pass) state.voicePassed = true;
        data.addProperty("result", pass);
        data.addProperty("score", Math.min(100, v.volume * 100 / Math.max(1, rules.get("minVolume").getAsInt() * 2)));
        data.addProperty("tips", pass ? "" : !longEnough ? str(rules, "tipTooShort") : str(rules, "tipTooQuiet"));
        return ok(req, data);
    }

    /** The reward check: ok once, after the reading passed. */
    private MockResponse advertCheck(Req req) {
        LogState state = log(req.param("logId"));
        if (state == null) return fail(req, 4001, "广告不存在");
        if (!state.voicePassed) return fail(req, 4002, "还没有完成朗读");
        if (state.rewarded) return fail(req, 4003, "奖励已经发放");
        state.rewarded = true;
        JsonObject data = new JsonObject();
        data.addProperty("result", true);
        return ok(req, data);
    }

    // ---- task checks --------------------------------------------------------------------------

    /** Seconds done: the request's duration/second/seconds field, else since the task started. */
    private static long secondsDone(Req req, LogState state) {
        for (String key : new String[] {"duration", "second", "seconds"}) {
            String v = req.param(key);
            if (v != null) {
                try {
                    return Long.parseLong(v);
                } catch (NumberFormatException ignored) {
                    // not a number: fall back to the clock
                }
            }
        }
        if (state.taskStartMillis == 0) state.taskStartMillis = System.currentTimeMillis();
        return (System.currentTimeMillis() - state.taskStartMillis) / 1000;
    }

    private MockResponse timedCheck(Req req, int needSeconds, boolean live) {
        LogState state = log(req.param("logId"));
        if (state == null) return fail(req, 4001, "广告不存在");
        long done = secondsDone(req, state);
        boolean pass = done >= needSeconds;
        JsonObject data = new JsonObject();
        data.addProperty("result", pass);
        data.addProperty("needSecond", Math.max(0, needSeconds - done));
        if (live) {
            data.addProperty("showPopup", pass ? 1 : 0);
        } else {
            data.addProperty("tipsSecond", needSeconds);
        }
        return ok(req, data);
    }

    private MockResponse browseCheck(Req req) {
        LogState state = log(req.param("logId"));
        if (state == null) return fail(req, 4001, "广告不存在");
        JsonObject data = new JsonObject();
        data.addProperty("result", true);
        return ok(req, data);
    }

    private MockResponse readStart(Req req) {
        LogState state = log(req.param("logId"));
        if (state == null) return fail(req, 4001, "广告不存在");
        state.reads++;
        JsonObject data = new JsonObject();
        data.addProperty("openType", 1);
        data.addProperty("readUrl", str(voice, "readUrl"));
        data.addProperty("canSendMsgTimes", Math.max(0, voice.get("canSendMsgTimes").getAsInt() - state.reads + 1));
        return ok(req, data);
    }

    private JsonObject readResult(String logId, LogState state) {
        int need = voice.get("readTimes").getAsInt();
        int done = Math.min(state.reads, need);
        JsonObject r = new JsonObject();
        r.addProperty("result", done >= need);
        r.addProperty("logId", logId);
        r.addProperty("tipsSecond", 3);
        r.addProperty("totalReadTimes", state.reads);
        r.addProperty("readPlanSuccessCountTimes", done);
        JsonArray hasRead = new JsonArray();
        for (int i = 1; i <= done; i++) hasRead.add(i);
        r.add("hasReadList", hasRead);
        r.addProperty("needTimes", need - done);
        r.addProperty("isShowFailureDialog", 0);
        JsonObject dialog = obj(voice, "readTaskDialog");
        r.addProperty("taskDialogTitle", str(dialog, "title").replace("${times}", String.valueOf(need - done)));
        r.addProperty("taskDialogButton", str(dialog, "button"));
        return r;
    }

    private MockResponse readCheck(Req req) {
        String logId = req.param("logId");
        LogState state = log(logId);
        if (state == null) return fail(req, 4001, "广告不存在");
        return ok(req, readResult(logId, state));
    }

    /** logIdList arrives as the text of a list ("[a, b]") or comma-joined. */
    private MockResponse readCheckAll(Req req) {
        String list = req.param("logIdList");
        JsonArray results = new JsonArray();
        if (list != null) {
            for (String raw : list.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                String logId = raw.trim();
                LogState state = log(logId);
                if (state != null) results.add(readResult(logId, state));
            }
        }
        JsonObject data = new JsonObject();
        data.add("checkResult", results);
        return ok(req, data);
    }

    /** A read plan gets log ids of its own, sharing the advert. */
    private MockResponse readPlanTask(Req req) {
        LogState parent = log(req.param("logId"));
        if (parent == null) return fail(req, 4001, "广告不存在");
        int n = counter.incrementAndGet();
        logs.put("log_" + n, new LogState(parent.advert));
        JsonObject data = new JsonObject();
        data.addProperty("logId", "log_" + n);
        data.addProperty("openLogId", "open_log_" + n);
        return ok(req, data);
    }

    /**
     * The easy tasks after a task page's reward (from 1): each gets log ids of its own, sharing the
     * advert of its type (or the first one). After an easy task is done (from 3) there are none
     * left, so the easy-task flow ends.
     */
    private MockResponse easyTasks(Req req) {
        JsonObject data = obj(voice, "easyTask").deepCopy();
        if ("3".equals(req.param("from"))) {
            data.add("easyTaskData", new JsonArray());
            return ok(req, data);
        }
        for (JsonElement e : arr(data, "easyTaskData")) {
            JsonObject task = e.getAsJsonObject();
            JsonObject advert = arr(voice, "adverts").get(0).getAsJsonObject();
            for (JsonElement a : arr(voice, "adverts")) {
                if (str(a.getAsJsonObject(), "advertType").equals(str(task, "advertType"))) advert = a.getAsJsonObject();
            }
            int n = counter.incrementAndGet();
            logs.put("log_" + n, new LogState(advert));
            task.addProperty("logId", "log_" + n);
            task.addProperty("openLogId", "open_log_" + n);
        }
        return ok(req, data);
    }

    // ---- live rooms ---------------------------------------------------------------------------

    /** Messages newer than maxMsgId, newest first. */
    private MockResponse liveData(Req req) {
        long after = 0;
        try {
            if (req.param("maxMsgId") != null) after = Long.parseLong(req.param("maxMsgId"));
        } catch (NumberFormatException ignored) {
            // not a number: all messages
        }
        JsonArray list = new JsonArray();
        JsonArray all = arr(voice, "liveMessages");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject m = all.get(i).getAsJsonObject();
            if (Long.parseLong(str(m, "msgId")) > after) list.add(m.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("imList", list);
        JsonObject num = new JsonObject();
        num.addProperty("userNum", voice.get("liveUserNum").getAsInt());
        data.add("numMap", num);
        data.addProperty("imPollMilliseconds", voice.get("imPollMilliseconds").getAsInt());
        return ok(req, data);
    }

    private MockResponse accessories(Req req) {
        JsonObject data = new JsonObject();
        data.add("goods", arr(voice, "liveGoods").deepCopy());
        return ok(req, data);
    }

    private MockResponse checkPackageNames(Req req) {
        if (tokenAppId(req) == null) return fail(req, 401, "登录已失效");
        JsonObject data = new JsonObject();
        data.add("packageNames", arr(voice, "checkPackageNames").deepCopy());
        return ok(req, data);
    }
}
