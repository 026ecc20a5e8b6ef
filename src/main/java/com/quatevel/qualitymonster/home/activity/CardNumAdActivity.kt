/*
 * Screen that inflates its layout into a CardNumBinding on first use, sets a title, starts loading
 * a full-screen video ad and spins three images without end. The back icon and three text views
 * hand their taps to dispatcher and listener classes that receive this activity. Those classes can
 * reach its state through viewBinding or binding, remainingAdCount and viewModel. remainingAdCount
 * is a second name for initialCardIndex, so a change made through either name is seen by both. The
 * TaskViewModel is looked up only on first access.
 */
package com.quatevel.qualitymonster.home.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.binding.CardNumBinding
import util.ViewUtils as CommonUtils
import com.quatevel.qualitymonster.OnClickDispatcher
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.activity.BaseActivity
import com.quatevel.qualitymonster.mvvm.viewmodel.TaskViewModel

class CardNumAdActivity : BaseActivity() {

    /**
     * Uses the same fixed-order check as the about screen's binding. flContainer, ivBack, the
     * three ivShuimo images and the four text views are kept, while the other children are only
     * checked for presence. Any null stops the chain and falls through to the throw with that
     * view's id.
     */
    private val bindingLazy = lazy<CardNumBinding> {
        val view = layoutInflater.inflate(R.layout.card_num, null, false)
        // 依次查找必需的子 View，id 记录缺失的那个
        var id = 2131230966
        val flContainer = CommonUtils.findChildViewById(2131230966, view) as FrameLayout?
        if (flContainer != null) {
            id = 2131231051
            val ivBack = CommonUtils.findChildViewById(2131231051, view) as AppCompatImageView?
            if (ivBack != null) {
                id = 2131231115
                if ((CommonUtils.findChildViewById(2131231115, view) as AppCompatImageView?) != null) {
                    id = 2131231116
                    if ((CommonUtils.findChildViewById(2131231116, view) as AppCompatImageView?) != null) {
                        id = 2131231117
                        if ((CommonUtils.findChildViewById(2131231117, view) as AppCompatImageView?) != null) {
                            id = 2131231154
                            val ivShuimo = CommonUtils.findChildViewById(2131231154, view) as AppCompatImageView?
                            if (ivShuimo != null) {
                                id = 2131231155
                                val ivShuimo2 = CommonUtils.findChildViewById(2131231155, view) as AppCompatImageView?
                                if (ivShuimo2 != null) {
                                    id = 2131231156
                                    val ivShuimo3 = CommonUtils.findChildViewById(2131231156, view) as AppCompatImageView?
                                    if (ivShuimo3 != null) {
                                        id = 2131231468
                                        if ((CommonUtils.findChildViewById(2131231468, view) as AppCompatImageView?) != null) {
                                            id = 2131231469
                                            if ((CommonUtils.findChildViewById(2131231469, view) as AppCompatImageView?) != null) {
                                                id = 2131231470
                                                if ((CommonUtils.findChildViewById(2131231470, view) as AppCompatImageView?) != null) {
                                                    id = 2131231664
                                                    val tvTitle = CommonUtils.findChildViewById(2131231664, view) as AppCompatTextView?
                                                    if (tvTitle != null) {
                                                        id = 2131231677
                                                        val tvCardNum = CommonUtils.findChildViewById(2131231677, view) as AppCompatTextView?
                                                        if (tvCardNum != null) {
                                                            id = 2131231678
                                                            val tvCardNum2 = CommonUtils.findChildViewById(2131231678, view) as AppCompatTextView?
                                                            if (tvCardNum2 != null) {
                                                                id = 2131231679
                                                                val tvCardNum3 = CommonUtils.findChildViewById(2131231679, view) as AppCompatTextView?
                                                                if (tvCardNum3 != null) {
                                                                    id = 2131231721
                                                                    if ((CommonUtils.findChildViewById(2131231721, view) as AppCompatTextView?) != null) {
                                                                        id = 2131231722
                                                                        if ((CommonUtils.findChildViewById(2131231722, view) as AppCompatTextView?) != null) {
                                                                            id = 2131231723
                                                                            if ((CommonUtils.findChildViewById(2131231723, view) as AppCompatTextView?) != null) {
                                                                                id = 2131231755
                                                                                if (CommonUtils.findChildViewById(2131231755, view) != null) {
                                                                                    id = 2131231756
                                                                                    if (CommonUtils.findChildViewById(2131231756, view) != null) {
                                                                                        id = 2131231757
                                                                                        if (CommonUtils.findChildViewById(2131231757, view) != null) {
                                                                                            // The root is cast to ConstraintLayout here, so a
                                                                                            // layout whose root is another type fails with a
                                                                                            // ClassCastException even when every child is found.
                                                                                            return@lazy CardNumBinding(
                                                                                                view as ConstraintLayout,
                                                                                                flContainer, ivBack, ivShuimo, ivShuimo2, ivShuimo3,
                                                                                                tvTitle, tvCardNum, tvCardNum2, tvCardNum3
                                                                                            )
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the ivBack lookup returns null, id was set to that view's id just before
        // the check, so its resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Read by initView, createContentView, requireBinding and binding; the first of these to run
     * inflates the layout.
     */
    val viewBinding: CardNumBinding by bindingLazy
    /**
     * Starts at 9 and is also read and written through remainingAdCount.
     */
    var initialCardIndex: Int = 9
    var maxCardIndex: Int = 29

    /** Ads still to watch before the half-price link opens (ClickRouterListener route 2). */
    var remainingAdCount: Int
        get() = initialCardIndex
        set(value) {
            // The setter stores straight into initialCardIndex and keeps no copy of its own, so
            // there is only one counter.
            initialCardIndex = value
        }

    /**
     * Returns the same instance as viewBinding, inflating the layout if nothing has read it yet.
     */
    fun requireBinding() = viewBinding

    /** The binding under the name the ad container helpers use. */
    val binding: CardNumBinding get() = viewBinding

    /**
     * ViewModelProvider keyed on this activity returns the same TaskViewModel for every read
     * during the activity's lifetime, including after a configuration change.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this)[TaskViewModel::class.java] }
    val viewModel: TaskViewModel by viewModelLazy

    @SuppressLint("SetTextI18n")
    override fun initView() {
        viewBinding.tvTitle.text = "免费卡密"
        viewBinding.ivBack.setOnClickListener(CardNumAdClickListener(this, 0))

        // The ad load starts as soon as the views are set up, and the view updater and hide action
        // are built around this activity.
        TtAdHelper
            .loadFullScreenVideoAd(
                NoOpAction,
                this@CardNumAdActivity,
                true,
                CardNumAdViewUpdater(this),
                CardNumAdHideAction(this),
                null,
                true
            )

        // All three images get the same 3000 ms loop, started back to back, so they turn nearly in
        // step at 120 degrees per second.
        val duration = 3000L
        rotateView(viewBinding.ivShuimo, true, duration = duration)
        rotateView(viewBinding.ivShuimo2, true, duration = duration)
        rotateView(viewBinding.ivShuimo3, true, duration = duration)

        // Each card text has its own handler: dispatcher code 4, router route 2, and the ad click
        // listener with code 1.
        viewBinding.tvCardNum.setOnClickListener(OnClickDispatcher(this, 4))

        viewBinding.tvCardNum2.setOnClickListener(ClickRouterListener(this, 2))

        viewBinding.tvCardNum3.setOnClickListener(CardNumAdClickListener(this, 1))
    }

    /**
     * No data to load; the screen's content is set in initView.
     */
    override fun initData() {}

    override fun createContentView(): View {
        val bind = viewBinding.root
        return bind
    }

    /**
     * Spins v from 0 to 360 degrees, and keeps spinning only when repeat is true; a null or false
     * repeat gives a single turn. A null duration falls back to 300 ms per turn.
     */
    fun rotateView(v: View, repeat: Boolean?, duration: Long?) {
        val oa: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            v,
            PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 360f)
        )
        oa.setDuration(duration?:300L)
        // Linear timing keeps the speed constant: 3000 ms gives 0.12 degrees per millisecond, and
        // the 300 ms default gives 1.2.
        oa.setInterpolator(LinearInterpolator())
        if(repeat == true){
            // In the default restart mode, 360° and 0° look the same, so the loop appears seamless.
            oa.repeatCount = ObjectAnimator.INFINITE
        }
        oa.start()
    }
}
