package com.meltara.speech.voicereadsdk

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.meltara.speech.voicereadsdk.bean.AdSlot
import com.meltara.speech.voicereadsdk.bean.VoiceConfig
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails
import com.meltara.speech.voicereadsdk.core.SdkContext
import com.meltara.speech.voicereadsdk.download.AppInstallTracker
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener
import com.meltara.speech.voicereadsdk.entrance.VoiceAdLoadListener
import com.meltara.speech.voicereadsdk.landing2.LandingRouter
import host.AppHost
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Test support: loads an advert of one type from the stand-in through the SDK's own load path
 * (login, distribute, page) and starts the task page the router picks for it, as the voice page
 * does after a passed reading. [rewards] records the host listener's onRewardVerify amounts.
 */
class VoiceAdPages(private val host: AppHost) {
    val rewards = mutableListOf<String>()
    var closed = false

    fun load(advertType: Int): LandingPageDetails {
        SpeechVoiceSdk.init(host.app, VoiceConfig("qm_voice_media", true, advertType, false))
        val manager = SpeechVoiceSdk.getAdManger()
        var error: String? = null
        manager.loadVoiceAd(host.app, AdSlot("qm_voice_slot", "user_1", "extra_1", "nick"), object : VoiceAdLoadListener {
            override fun onAdLoadSuccess(reward: String) {}
            override fun onAdLoadError(errorCode: Int, message: String?) { error = "$errorCode $message" }
        })
        val end = System.currentTimeMillis() + 5000
        while (!manager.isReady && error == null && System.currentTimeMillis() < end) host.run(20)
        check(manager.isReady) { "advert $advertType not loaded: $error" }
        val page = manager.landingPageDetails
        manager.landingPageDetails = null
        SdkContext.Holder.INSTANCE.voiceAdListener = object : VoiceAdListener {
            override fun onAdShow() {}
            override fun onAdError(errorCode: Int) {}
            override fun onAdClose() { closed = true }
            override fun onRewardVerify(traceId: String?, openLogId: String?, amount: String?) { rewards += amount.toString() }
        }
        return page
    }

    /** Starts the page the router opens for [page]. */
    fun open(page: LandingPageDetails): AppHost {
        host.start(Intent(host.app, LandingRouter.resolveTypedActivity(page)).putExtra("extra_landing_page_details", page))
        return host
    }

    fun open(advertType: Int): AppHost = open(load(advertType))

    /** Paths and bodies of the requests [server] got so far (drained from its recorder). */
    val requests = mutableListOf<Pair<String, String>>()

    fun requested(server: BackendStandIn, pathEnd: String): List<String> {
        while (true) {
            val r = server.mockWebServer().takeRequest(1, TimeUnit.MILLISECONDS) ?: break
            requests += (r.path ?: "") to java.net.URLDecoder.decode(r.body.readUtf8(), "UTF-8")
        }
        return requests.filter { it.first.substringBefore('?').endsWith(pathEnd) }.map { it.second }
    }

    /**
     * Taps the view named [idName] as a user would: at least 500 ms after the previous tap (the
     * SDK's ClickListener drops closer ones, and the test clock starts near 0).
     */
    fun tap(idName: String): AppHost {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return host.tap(idName)
    }

    /** Taps the view showing [text] (in the showing dialog, else the current page), as [tap] does. */
    fun tapText(text: String): AppHost {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val root = host.dialog?.window?.decorView ?: host.current!!.window.decorView
        var v: View? = find(root, text) ?: error("no \"$text\" on screen:\n" + host.screen())
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: error("\"$text\" is not clickable")).performClick()
        return host
    }

    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text?.toString() == text && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Runs the looper [seconds] ahead at once (page clocks, players, count-downs). */
    fun idle(seconds: Long): AppHost {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        return host.run(50)
    }

    /** The device gets [pkg] installed, with a launcher activity (what the installer would leave). */
    fun install(pkg: String) {
        val pm = shadowOf(host.app.packageManager)
        val main = ComponentName(pkg, "$pkg.MainActivity")
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; enabled = true }
        })
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * The advert of [advertType] as the stand-in's data has it, read by the SDK's parser (Gson)
     * the way the load path reads distribute + page, with the log ids of a freshly loaded advert
     * (for types the debug load cannot hand out, e.g. "0", or data variants made by [edit]).
     */
    fun parse(advertType: String, edit: (advert: JsonObject) -> Unit = {}): LandingPageDetails {
        val loaded = load(3).advertDetails
        val data = JsonParser.parseString(File(dataDir(), "voice.json").readText()).asJsonObject
        val advert = data.getAsJsonArray("adverts").map { it.asJsonObject }.first { it["advertType"].asString == advertType }
        edit(advert)
        absolutize(advert)
        advert.addProperty("logId", loaded.logId)
        advert.addProperty("openLogId", loaded.openLogId)
        advert.addProperty("trackId", loaded.trackId)
        advert.add("readPackageConfig", data["readPackageConfig"].deepCopy().also { absolutize(it) })
        val gson = Gson()
        val page = gson.fromJson(advert["page"], LandingPageDetails::class.java)
        page.advertDetails = gson.fromJson(advert, AdvertDistributeDetails::class.java)
        return page
    }

    /** The stand-in serves "/files/..." strings as URLs on itself. */
    private fun absolutize(e: JsonElement) {
        val base = host.app.getString(R.string.voice_ad_base_url).removeSuffix("voice/").removeSuffix("/")
        if (e is JsonObject) for ((k, v) in e.entrySet().toList()) {
            if (v is JsonPrimitive && v.isString && v.asString.startsWith("/files/")) e.addProperty(k, base + v.asString) else absolutize(v)
        } else if (e is JsonArray) for (i in 0 until e.size()) {
            val v = e[i]
            if (v is JsonPrimitive && v.isString && v.asString.startsWith("/files/")) e.set(i, JsonPrimitive(base + v.asString)) else absolutize(v)
        }
    }

    companion object {
        fun dataDir(): File = generateSequence(File("").absoluteFile) { it.parentFile }.map { File(it, "stubs/server/data") }.first { it.isDirectory }

        /**
         * A started stand-in whose voice data has [values] (e.g. "liveSeconds" to 1): the server
         * counts the task's seconds on the real clock, which a test must not wait out.
         */
        fun server(vararg values: Pair<String, Int>): BackendStandIn {
            val dir = Files.createTempDirectory("voice-data").toFile()
            dataDir().listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
            val voice = JsonParser.parseString(File(dir, "voice.json").readText()).asJsonObject
            values.forEach { (k, v) -> voice.addProperty(k, v) }
            File(dir, "voice.json").writeText(voice.toString())
            System.setProperty(BackendStandIn.DATA_PROPERTY, dir.path)
            try {
                return BackendStandIn().also { it.start() }
            } finally {
                System.clearProperty(BackendStandIn.DATA_PROPERTY)
            }
        }

        /**
         * Statics of the SDK that outlive a test: per-advert download trackers (keyed by log ids
         * the stand-in reuses), the advert's page stack, the prefs object (FileProvider's roots:
         * AppHost).
         */
        fun resetStatics() {
            val f = AppInstallTracker::class.java.getDeclaredField("TRACKERS").apply { isAccessible = true }
            (f.get(null) as MutableMap<*, *>).clear()
            com.meltara.speech.voicereadsdk.util.ReloadScope.ReloadHolder.INSTANCE.activities.clear()
            com.meltara.speech.voicereadsdk.util.PreferenceHelper.prefs = null // held from an earlier test's app
        }
    }
}
