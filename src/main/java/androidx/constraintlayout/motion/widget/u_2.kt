/*
 * Packs a job number and two untyped arguments into a Runnable, so one class can be posted for
 * many unrelated jobs. When run, the number picks a branch that casts target and payload to the
 * types that branch expects and then acts on them. The actions are stamping or clearing view tags,
 * logging and rethrowing a fragment strict-mode violation, forwarding audio, video and DRM events
 * to listener fields, reporting a float window's bounds, or handing a View to an activity or
 * fragment. The caller must pair the number with matching argument types, because a mismatch only
 * surfaces as a ClassCastException inside run.
 */
package androidx.constraintlayout.motion.widget

import android.util.Log
import android.view.View
import androidx.fragment.app.strictmode.Violation
import com.quatevel.qualitymonster.coin_center.activity.AdViewAction
import com.quatevel.qualitymonster.coin_center.activity.WithdrawCenterActivity
import com.quatevel.qualitymonster.home.activity.HeroEntranceActivity
import com.quatevel.qualitymonster.home.activity.HeroEntranceActivity.HeroEntranceResultCallback
import com.quatevel.qualitymonster.home.fragment.CoolHomeFragment
import com.quatevel.qualitymonster.home.fragment.CoolHomeFragment.ShowViewLambda
import com.quatevel.qualitymonster.home.fragment.HomeFragment
import com.quatevel.qualitymonster.home.fragment.HomeFragment.ShowViewCallback
import com.quatevel.qualitymonster.home.fragment.MonsterBlogOnlineFragment
import com.quatevel.qualitymonster.home.fragment.MonsterBlogOnlineFragment.BannerViewHandler
import com.quatevel.qualitymonster.home.fragment.fake.FakeCoolHomeFragment
import com.quatevel.qualitymonster.home.fragment.fake.FakeCoolHomeFragment.AdViewCallback
import com.quatevel.qualitymonster.splash.SplashActivity
import com.quatevel.qualitymonster.splash.SplashViewCallback
import com.quatevel.qualitymonster.task.activity.TaskDetailActivity
import com.quatevel.qualitymonster.task.activity.TaskDetailActivity.ContentViewCallback
import com.quatevel.qualitymonster.v2_task.activity.ShowAdViewCallback
import com.quatevel.qualitymonster.v2_task.activity.V2TaskActivity
import app.floatwindow.FloatWindowInfo

// Runs one of several posted actions, selected by taskType, on target and payload.
class u_2(val taskType: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        // Numbers 0 to 17 have their own branches; any other value, negative included, falls to
        // the last branch and is treated as a V2TaskActivity with a View.
        when (taskType) {
            0 -> {
                val keyedState = target as w_2
                val concreteViews = payload as Array<View>
                // A key of -1 means that tag is unused; for example, with p = 5 and q = -1 every
                // view gets tag 5 set to the current System.nanoTime() and nothing is cleared.
                val startKey = keyedState.p
                if (startKey != -1) {
                    // View.setTag with an int key expects a resource id and throws
                    // IllegalArgumentException otherwise.
                    for (view in concreteViews) view.setTag(startKey, System.nanoTime())
                }
                val endKey = keyedState.q
                if (endKey != -1) {
                    // Storing null under the key drops whatever value the view held there.
                    for (view in concreteViews) view.setTag(endKey, null)
                }
            }
            1 -> {
                val reason = target as String
                val violation = payload as Violation
                // The log comes first because the throw ends run, and the violation then escapes
                // to whichever thread executes this Runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $reason", violation)
                throw violation
            }
            2 -> {
                val handler = target as com.google.android.exoplayer2.audio.a_2.a_3
                val decoderName = payload as String
                handler.b.k(decoderName)
            }
            3 -> {
                val handler = target as com.google.android.exoplayer2.audio.a_2.a_3
                val decoderCounters = payload as h2.d_2
                // Takes the counters' lock once before handing them on.
                synchronized(decoderCounters) {
                }
                val audioRendererEventListener = handler.b
                audioRendererEventListener.q(decoderCounters)
            }
            4 -> {
                val handler = target as com.google.android.exoplayer2.audio.a_2.a_3
                val audioSinkError = payload as Exception
                handler.b.v(audioSinkError)
            }
            5 -> {
                val drmEvent = target as com.google.android.exoplayer2.drm.b_2.a_2
                val defaultDrmSessionManager = payload as com.google.android.exoplayer2.drm.b_2
                // The event's a and b fields are passed in that order.
                defaultDrmSessionManager.e(drmEvent.a, drmEvent.b)
            }
            6 -> {
                // Video counterpart of branch 3, kept in a helper.
                dispatchLocked()
            }
            7 -> {
                val handler = target as w3.p_2.a_2
                val videoSize = payload as w3.q_2
                handler.b.onVideoSizeChanged(videoSize)
            }
            8 -> {
                val handler = target as w3.p_2.a_2
                val videoDecoderException = payload as Exception
                handler.b.w(videoDecoderException)
            }
            9 -> {
                val bounds = target as FloatWindowInfo.Callback
                val windowInfo = payload as FloatWindowInfo
                bounds.onResult(windowInfo.bounds)
            }
            // Branches 10 to 17, like the default branch, differ only in host type: each passes
            // the View to a static helper of that host.
            10 -> AdViewAction.attachAdView(target as WithdrawCenterActivity, payload as View)
            11 -> HeroEntranceResultCallback.accept(target as HeroEntranceActivity, payload as View)
            12 -> ShowViewLambda.attachView(target as CoolHomeFragment, payload as View)
            13 -> ShowViewCallback.replaceContent(target as HomeFragment, payload as View)
            14 -> BannerViewHandler.postBannerView(target as MonsterBlogOnlineFragment, payload as View)
            15 -> AdViewCallback.showAdView(target as FakeCoolHomeFragment, payload as View)
            16 -> SplashViewCallback.showSplashView(target as SplashActivity, payload as View)
            17 -> ContentViewCallback.showContentView(target as TaskDetailActivity, payload as View)
            else -> ShowAdViewCallback.showAdView(target as V2TaskActivity, payload as View)
        }
    }

    /**
     * Unlike the audio branch, this calls n on the video listener; the counters' lock is already
     * released by the time n runs.
     */
    private fun dispatchLocked() {
        val handler = target as w3.p_2.a_2
        val decoderCounters = payload as h2.d_2
        // Takes the counters' lock once before handing them on.
        synchronized(decoderCounters) {
        }
        val videoRendererEventListener = handler.b
        videoRendererEventListener.n(decoderCounters)
    }
}
