package host

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Does the host's part under Robolectric: launches the manifest's launcher activity, runs the main
 * looper on real time (coroutines on Dispatchers.Default post back to it) and starts each activity
 * that the app asks for, as Android would.
 */
class AppHost {
    val app: android.app.Application = RuntimeEnvironment.getApplication()
    val activities = mutableListOf<ActivityController<out Activity>>()
    /** Intents the app sent outside itself (installer, other apps, browser), in order. */
    val external = mutableListOf<Intent>()
    val current: Activity? get() = activities.lastOrNull { !it.get().isFinishing }?.get()

    init {
        // each test has its own files folders, but FileProvider keeps the first test's roots for the JVM
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    fun launch(): AppHost {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(intent)
        return this
    }

    fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val code = requestCodeOf(intent)
        activities += Robolectric.buildActivity(cls, intent).setup().also { if (code >= 0) forResult[it] = code }
    }

    /** Activities started for a result that is still to be handed back (Robolectric does not). */
    private val forResult = mutableMapOf<ActivityController<out Activity>, Int>()

    private fun requestCodeOf(intent: Intent): Int = runCatching {
        val instrumentation = (RuntimeEnvironment.getActivityThread() as android.app.ActivityThread).instrumentation
        val shadow = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowInstrumentation>(instrumentation)
        val find = shadow.javaClass.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent::class.java).apply { isAccessible = true }
        val target = find.invoke(shadow, intent)!!
        target.javaClass.getDeclaredField("requestCode").apply { isAccessible = true }.getInt(target)
    }.getOrDefault(-1)

    /** A finished activity's result goes to the activity under it (onActivityResult), once. */
    private fun deliverResults() {
        for ((controller, _) in forResult.toList()) {
            val done = controller.get()
            if (!done.isFinishing) continue
            forResult.remove(controller)
            val index = activities.indexOf(controller)
            val caller = activities.take(index).lastOrNull { !it.get().isFinishing }?.get() ?: continue
            shadowOf(caller).receiveResult(controller.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        }
    }

    /** Runs the app for [millis] of real and looper time, starting the activities it asks for. */
    fun run(millis: Long): AppHost {
        val end = System.currentTimeMillis() + millis
        var steps = millis / 20 // the looper's clock moves at least [millis], also on a busy machine
        while (steps-- > 0 || System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(app).nextStartedActivity?.let { if (it.component?.packageName == app.packageName) start(it) else external += it }
            deliverResults()
        }
        return this
    }

    /** Runs the app until [done] holds (checked every 20 ms) or [maxMillis] have passed. */
    fun runUntil(maxMillis: Long, done: () -> Boolean): AppHost {
        val end = System.currentTimeMillis() + maxMillis
        while (!done() && System.currentTimeMillis() < end) run(20)
        return this
    }

    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The view named [idName] in the showing dialog, else in the current activity. */
    fun view(idName: String): View? {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        return dialog?.findViewById<View>(id) ?: current?.findViewById(id)
    }

    fun tap(idName: String): AppHost {
        val v = view(idName) ?: error("no view $idName on screen")
        v.performClick()
        return this
    }

    /** What the screen shows: the activity, its visible texts, and a dialog's if one is showing. */
    fun screen(): String = buildString {
        append("activity: ").append(current?.javaClass?.name).append('\n')
        current?.window?.decorView?.let { append("texts: ").append(texts(it)).append('\n') }
        dialog?.let { append("dialog: ").append(it.javaClass.name).append(' ').append(texts(it.window!!.decorView)).append('\n') }
    }

    /** Texts of the toasts shown so far, in order (the app's toasts carry a custom view with toast_tv). */
    fun toasts(): List<String> = shadowOf(app).shownToasts.map { t: Toast ->
        val id = app.resources.getIdentifier("toast_tv", "id", app.packageName)
        val sdkId = app.resources.getIdentifier("xlx_voice_tv_content", "id", app.packageName)
        (t.view?.findViewById<View>(id) as? TextView)?.text?.toString()
            ?: (t.view?.findViewById<View>(sdkId) as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast().orEmpty()
    }

    fun texts(v: View): List<String> {
        if (!v.isShown) return emptyList()
        val out = mutableListOf<String>()
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) out += texts(v.getChildAt(i))
        return out
    }
}
