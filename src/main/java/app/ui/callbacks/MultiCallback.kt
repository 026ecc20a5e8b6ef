/*
 * Lets one object serve as any of a dozen callback interfaces by casting its stored target to the
 * type each method expects and passing the call on, mostly to a static handler on that type. Only
 * onActivityResult and accept read kind to choose a branch; every other override ignores it. A
 * caller has to pair each kind with a target of the matching type, because a mismatch fails with a
 * ClassCastException when the callback fires rather than at construction.
 */
package app.ui.callbacks

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.zalsafen.moku.planet.entity.ApiDataCallBack
import com.zalsafen.moku.planet.source.ApiCreateObservable
import com.google.android.exoplayer2.drm.b_2
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.n0_2
import com.google.android.exoplayer2.u_2
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.home.fragment.TaskFragment
import com.meltara.speech.voicereadsdk.adapter.GoodClickListener
import com.meltara.speech.voicereadsdk.adapter.WordsAdapter
import com.meltara.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestionAnswers
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoGood
import com.meltara.speech.voicereadsdk.dialog.CommonWordsPopup
import com.meltara.speech.voicereadsdk.adapter.AnswerAdapter
import com.meltara.speech.voicereadsdk.dialog.DarkDuplicatesExcludeQuestionDialog
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoV2Activity
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceLoadMoreLayout
import okhttp3.Call
import okhttp3.EventListener

/**
 * One object standing in for many small callbacks; where a method serves
 * several of them, [kind] picks which one this instance is.
 */
@Suppress("unused", "UNCHECKED_CAST")
class MultiCallback(@JvmField val target: Any, @JvmField val kind: Int) :
    InputConnectionCompat.OnCommitContentListener,
    reactive.ValueConsumer<Any?>,
    ListenerSet.Event<Any?>,
    com.google.android.exoplayer2.util.Consumer<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    AccessibilityViewCommand,
    ActivityResultCallback<Any?>,
    WordsAdapter.OnWordClickListener,
    AnswerAdapter.OnAnswersSelectedListener,
    GoodClickListener,
    XlxVoiceLoadMoreLayout.OnLoadMoreListener,
    EventListener.Factory {

    /**
     * Kind 7 checks a permission map itself, kind 8 sends the map to BaseFragment, and every other
     * kind treats the result as an ActivityResult for TaskFragment.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            7 -> {
                val activity = target as BaseActivity
                // The unchecked cast assumes a map from permission name to granted flag; for
                // {CAMERA=true, RECORD_AUDIO=false} the loop skips CAMERA and reports false on
                // RECORD_AUDIO.
                val permissions = result as Map<String, Boolean>
                // A single refused permission reports failure at once
                for (entry in permissions.entries) {
                    if (entry.value) {
                        continue
                    }
                    activity.permissionCallback?.onResult(false)
                    return
                }
                // Reached only when no entry was false, so an empty map also reports success; a
                // null permissionCallback means neither outcome is delivered.
                activity.permissionCallback?.onResult(true)
            }

            8 -> BaseFragment.onMultiplePermissionsResult(
                target as BaseFragment,
                result as Map<String, Boolean>?
            )

            else -> TaskFragment.forwardActivityResult(
                target as TaskFragment,
                result as ActivityResult?
            )
        }
    }

    /**
     * Kind 2 passes the value on as a Throwable to ApiCreateObservable's error handler; any other
     * kind treats the target as the Exception and hands it to the consumed value.
     */
    override fun accept(value: Any?) {
        when (kind) {
            2 -> ApiCreateObservable.handleError(
                target as ApiDataCallBack<*>,
                value as Throwable?
            )

            else -> {
                val e = target as Exception
                (value as b_2.a_2).e(e)
            }
        }
    }

    /**
     * Converts a time in microseconds into a sample index in the FLAC stream for the binary-search
     * seeker.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as FlacStreamMetadata
        // Multiplying before dividing keeps sub-second precision; at 44100 Hz, 2,000,000 µs gives
        // 88200, and with 50000 total samples it is clamped to 49999.
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * Wraps content committed by an input method into a ContentInfoCompat and offers it to the
     * view's receive-content handling; returns true only if the view consumes all of it.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var extras = opts
        // Flag 1 asks for read permission on the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                // Returning false refuses the content when the permission grant fails, so nothing
                // is inserted.
                return false
            }
            val info = inputContentInfo.unwrap() as InputContentInfo?
            extras = if (extras == null) Bundle() else Bundle(extras)
            // Stores the platform InputContentInfo in the extras so whoever receives the content
            // can reach the original object.
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }

        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        // Source 2: content comes from the input method
        val builder = ContentInfoCompat.Builder(clip, 2)
        builder.setLinkUri(inputContentInfo.linkUri)
        builder.setExtras(extras)
        // performReceiveContent returns what was left unconsumed, so null means fully handled.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Called by ListenerSet once per registered listener, each of which is cast and handed a value
     * from the target.
     */
    override fun invoke(listener: Any?) {
        val player = target as u_2
        (listener as n0_2.b_2).onMediaMetadataChanged(player.z)
    }

    override fun onLoadMore() {
        (target as SpeechVoiceLiveVideoV2Activity).loadMore()
    }

    override fun onAnswersSelected(answers: DuplicatesExcludeQuestionAnswers?) {
        DarkDuplicatesExcludeQuestionDialog.handleAnswers(target as DarkDuplicatesExcludeQuestionDialog, answers)
    }

    override fun onGoodClick(good: LiveVideoGood?) {
        SpeechVoiceLiveVideoH5Activity.handleGoodClick(target as SpeechVoiceLiveVideoH5Activity, good)
    }

    override fun onWordClick(word: String?) {
        CommonWordsPopup.WordHandler.onWordSelected(target as CommonWordsPopup, word)
    }

    /**
     * Each new OkHttp Call gets its listener from a helper that receives the target listener and
     * the call.
     */
    override fun create(call: Call): EventListener {
        return okhttp3.internal.Util.b(target as EventListener, call)
    }

    /**
     * The helper's boolean result tells the accessibility framework whether the command was
     * handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }
}
