/*
 * Runs one deferred call chosen by an integer kind, so one Runnable type can carry many different
 * target and argument pairs onto a thread or queue. run() switches on kind, casts target and
 * argument to the types that branch expects, and passes them to an instance method or a static
 * helper. A kind paired with the wrong objects fails with ClassCastException only when run()
 * executes, not at construction. Kinds 0 through 10 work on player, DRM, bandwidth and layout
 * objects, while kinds 11 through 19 and every other value hand a View or stream to a screen
 * helper.
 */
package app.dispatch

import android.graphics.Typeface
import android.view.View
import androidx.window.layout.r_2
import androidx.window.layout.y_2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.b_2
import com.google.android.exoplayer2.audio.a_2
import com.google.android.exoplayer2.o0_2
import com.google.android.exoplayer2.p0
import com.google.android.exoplayer2.u_2
import com.google.android.exoplayer2.x_2
import com.quatevel.qualitymonster.home.activity.DeviceRatioAdViewUpdater
import com.quatevel.qualitymonster.home.activity.DeviceRatioChangeActivity
import com.quatevel.qualitymonster.home.activity.FullImageActivity
import com.quatevel.qualitymonster.home.activity.FullImageUpdater
import com.quatevel.qualitymonster.home.activity.HomeActivity
import com.quatevel.qualitymonster.home.activity.ShowViewInContainerAction
import com.quatevel.qualitymonster.home.dialog.HeroInfoDialog
import com.quatevel.qualitymonster.home.dialog.ShowViewCallback
import com.quatevel.qualitymonster.home.fragment.CoolHomeFragment
import com.quatevel.qualitymonster.home.fragment.ShowViewDelayedLambda
import com.quatevel.qualitymonster.home.fragment.DiscoverFragment
import com.quatevel.qualitymonster.home.fragment.ShowViewAction
import com.quatevel.qualitymonster.home.fragment.ProfileFragment
import com.quatevel.qualitymonster.home.fragment.ViewCallback
import com.quatevel.qualitymonster.home.fragment.TaskFragment
import com.quatevel.qualitymonster.home.fragment.ShowPanelHandler
import com.quatevel.qualitymonster.home.fragment.fake.FakeProfessionAvatarFragment
import com.quatevel.qualitymonster.home.fragment.fake.AvatarLoadCallback
import com.quatevel.qualitymonster.splash.BannerAdCallback
import com.quatevel.qualitymonster.splash.SplashActivity
import e_2.e_3
import f3.v_2
import f3.w_2
import java.io.ByteArrayInputStream
import java.util.Arrays
import v3.p_2

/**
 * Runnable that performs one of several deferred calls, chosen by [kind], on [target] with [argument].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {
    /**
     * Branches are matched on kind alone, so any value outside 0 through 19, negatives included,
     * falls through to the banner branch at the end.
     */
    override fun run() {
        when (kind) {
            0 -> e_3.b(target as e_3, argument as Typeface)
            1 -> (target as r_2.b_2).c.accept(argument as y_2)
            2 -> {
                // Subtracts the argument's c from the target's t counter. The apply block below
                // runs only when the result is exactly zero, so several queued updates can
                // accumulate first; for example, t = 3 and c = 2 leaves 1, and only the flag
                // copies happen.
                val mediaPeriodHolder = target as u_2; val maybeUpdatePeriodTrackGroupsRunnable = argument as x_2.d_2; mediaPeriodHolder.t -= maybeUpdatePeriodTrackGroupsRunnable.c
                // The counter is captured right after the subtraction, and only this snapshot
                // decides the zero check; when d is set, e is copied into u and v is raised.
                val removeBuffering = mediaPeriodHolder.t; if (maybeUpdatePeriodTrackGroupsRunnable.d) {
                    mediaPeriodHolder.u = maybeUpdatePeriodTrackGroupsRunnable.e; mediaPeriodHolder.v = true
                }
                // g is copied into w whenever f is set, whatever the counter holds; a negative
                // counter skips the apply block just as a positive one does.
                if (maybeUpdatePeriodTrackGroupsRunnable.f) mediaPeriodHolder.w = maybeUpdatePeriodTrackGroupsRunnable.g; if (removeBuffering == 0) {
                        // When the target's current A.a.p() is false but the incoming timeline's
                        // p() is true, B is reset to -1 and C to 0 before F is called.
                        val timeline = maybeUpdatePeriodTrackGroupsRunnable.b.a; if (!mediaPeriodHolder.A.a.p() && timeline.p()) {
                            mediaPeriodHolder.B = -1; mediaPeriodHolder.C = 0L
                        }
                        // A timeline whose p() is false must be a p0; h receives whether its j
                        // array and l have the same size, and then each position i of l gets
                        // element i of j in its b field.
                        if (!timeline.p()) {
                            val asList =
                                Arrays.asList(*(timeline as p0).j)
                            v3.a_2.h(asList.size == mediaPeriodHolder.l.size); for (i in asList.indices) mediaPeriodHolder.l.get(i).b =
                                asList[i]
                        }
                        // v, raised above when d was set, selects which F call is made, and v is
                        // cleared before F runs in either branch.
                        if (mediaPeriodHolder.v) {
                            val removeAudioPositionProvider =
                                maybeUpdatePeriodTrackGroupsRunnable.b.b != mediaPeriodHolder.A.b || maybeUpdatePeriodTrackGroupsRunnable.b.d != mediaPeriodHolder.A.s
                            // The fifth F argument is true when either b differs from A.b or d
                            // differs from A.s. When it is false, the position argument is the
                            // constant -9223372036854775807L instead of a computed one.
                            val removeVideoPositionProvider =
                                removeAudioPositionProvider; mediaPeriodHolder.v = false; mediaPeriodHolder.F(
                                maybeUpdatePeriodTrackGroupsRunnable.b,
                                1,
                                mediaPeriodHolder.w,
                                false,
                                removeVideoPositionProvider,
                                mediaPeriodHolder.u,
                                if (removeVideoPositionProvider) if (timeline.p() || maybeUpdatePeriodTrackGroupsRunnable.b.b.a()) {
                                    maybeUpdatePeriodTrackGroupsRunnable.b.d
                                } else {
                                    // The period for r.b.a is loaded into k, and its e offset is
                                    // added to d; for example, d = 5000 and e = 200 passes 5200.
                                    // This path is skipped when timeline.p() or b.b.a() is true,
                                    // and then d is passed unchanged.
                                    val r = maybeUpdatePeriodTrackGroupsRunnable.b; val period = mediaPeriodHolder.k; timeline.g(
                                        r.b.a,
                                        period
                                    ); r.d + period.e
                                } else -9223372036854775807L,
                                -1
                            )
                        } else {
                            // Without v, F receives false for the fifth argument and the constant
                            // position, with the other arguments matching the branch above.
                            var removeVideoPositionProvider2 = false; mediaPeriodHolder.v = false; mediaPeriodHolder.F(
                                maybeUpdatePeriodTrackGroupsRunnable.b,
                                1,
                                mediaPeriodHolder.w,
                                false,
                                removeVideoPositionProvider2,
                                mediaPeriodHolder.u,
                                -9223372036854775807L,
                                -1
                            )
                        }
                    }
            }
            3 -> {
                // A checked ExoPlaybackException from the static x_2.d is logged and rethrown
                // wrapped in RuntimeException, so the failure surfaces on whichever thread runs
                // this Runnable.
                val playerMessage = argument as o0_2; val playerInternal = target as x_2; try {
                    x_2.d(playerMessage)
                } catch (e: ExoPlaybackException) {
                    v3.a_2.j(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    ); throw RuntimeException(e)
                }
            }
            // Kinds 4 and 10 share one shape: the argument is cast to h2.d_2 and handed to a
            // method on the target's b field, A here and y in kind 10.
            4 -> argument.let { target.let { (target as a_2.a_3).b.A(argument as h2.d_2) } }
            5 -> {
                // Acts only when the manager read from this$0 has a non-zero p and this object's c
                // is false. It then stores the result of d, called with the manager's t, its own a
                // and the Format, in b, and adds itself to the manager's n.
                val drmHandlerHelper = argument as Format; val sessionKeepaliveData = target as DefaultDrmSessionManager.d_2; val defaultDrmSessionManager =
                    sessionKeepaliveData.`this$0`; if (defaultDrmSessionManager.p != 0 && !sessionKeepaliveData.c) {
                    val looper = defaultDrmSessionManager.t; looper::class.java; sessionKeepaliveData.b = defaultDrmSessionManager.d(
                        looper,
                        sessionKeepaliveData.a,
                        drmHandlerHelper,
                        false
                    ); defaultDrmSessionManager.n.add(sessionKeepaliveData)
                }
            }
            6 -> {
                // Passes the target's a and b fields, in that order, to x on the argument.
                val eventListenerAndEventId = target as b_2.a_2
                val drmHandlerHelper2 =
                    argument as b_2; drmHandlerHelper2.x(eventListenerAndEventId.a, eventListenerAndEventId.b)
            }
            7 -> {
                val mediaSourceListInfo = argument as Runnable
                // The decrement and the wrapped Runnable both run while holding the monitor of the
                // target's a field, so they are serialized against other code locked on it.
                val futureEventLatch = target as v2.f_2; synchronized(futureEventLatch.a) {
                    // Once l is set, nothing happens. Otherwise k drops by one. At exactly zero,
                    // a() is called and the Runnable runs; an IllegalStateException goes to b as
                    // is, and other exceptions are wrapped first. Below zero, b gets a new
                    // IllegalStateException. Example: k = 2 fires on the second run.
                    if (!futureEventLatch.l) {
                        futureEventLatch.k--; if (futureEventLatch.k <= 0L) if (futureEventLatch.k >= 0L) {
                            futureEventLatch.a(); try {
                                mediaSourceListInfo.run()
                            } catch (e: IllegalStateException) {
                                futureEventLatch.b(e)
                            } catch (e: Exception) {
                                futureEventLatch.b(IllegalStateException(e))
                            }
                        } else {
                            futureEventLatch.b(IllegalStateException())
                        }
                    }
                    return
                }
            }
            8 -> {
                // y takes the argument only when r is null; otherwise it gets a fresh k2.u_2.b_2
                // built with the constant. z is the argument's i(), and A is true only when F is
                // -1 and i() equals that constant, which makes B 7 rather than 1. x() runs last
                // unless v is set.
                val bwPoller = target as v_2; val bandwidthMeter = argument as k2.u_2; bwPoller.y =
                    if (bwPoller.r == null) bandwidthMeter else k2.u_2.b_2(-9223372036854775807L); bwPoller.z =
                    bandwidthMeter.i(); bwPoller.A =
                    bwPoller.F == -1L && bandwidthMeter.i() == -9223372036854775807L; bwPoller.B =
                    if (bwPoller.A) 7 else 1; (bwPoller.g as w_2).t(
                    bwPoller.z,
                    bandwidthMeter.b(),
                    bwPoller.A
                ); if (!bwPoller.v) bwPoller.x()
            }
            // Evaluates the target's own b() and passes the result to a() on the p_2.a_2 argument.
            9 -> target.let { (target as p_2).run { (argument as p_2.a_2).a(b()) } }
            10 -> argument.let { target.let { (target as w3.p_2.a_2).b.y(argument as h2.d_2) } }
            // Kinds 11 to 19 each pass the View or stream to a static helper, with the screen
            // object first; each cast fixes which screen type a kind requires.
            11 -> DeviceRatioAdViewUpdater.updateAdView(target as DeviceRatioChangeActivity, argument as View)
            12 -> FullImageUpdater.updateImage(target as FullImageActivity, argument as ByteArrayInputStream)
            13 -> ShowViewInContainerAction.showInContainer(target as HomeActivity, argument as View)
            14 -> ShowViewCallback.onShowView(target as HeroInfoDialog, argument as View)
            15 -> ShowViewDelayedLambda.attachView(target as CoolHomeFragment, argument as View)
            16 -> ShowViewAction.replaceContent(target as DiscoverFragment, argument as View)
            17 -> ViewCallback.addViewToContainer(target as ProfileFragment, argument as View)
            18 -> ShowPanelHandler.addViewToContainer(target as TaskFragment, argument as View)
            // Kind 19 is the last explicit case; the else branch below treats the target of any
            // other kind as a SplashActivity.
            19 -> AvatarLoadCallback.replaceAvatarView(target as FakeProfessionAvatarFragment, argument as View)
            else -> BannerAdCallback.showBanner(target as SplashActivity, argument as View)
        }
    }
}
