/*
 * Fills a home screen with hero beads taken from a view model's hero list, pushes the beads around
 * with accelerometer tilt through their physics bodies, and opens a hero dialog when a bead is
 * tapped. initData starts a fetch and observes the list. Each delivery goes through
 * forwardInitData into fillCrystalBeadViews, which either adds new beads or rebinds the eight
 * existing ones. The sensor listener is registered in onResume and removed in onPause, while
 * gravity on the ball view is switched on in onStart and off in onStop. The companion functions
 * are static entry points that route data and clicks back into an instance.
 */
package com.quatevel.qualitymonster.home.fragment

import android.app.Service
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.quatevel.module_net.mvvm.BaseViewModel
import com.quatevel.module_net.mvvm.NetMvvmBase
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.base.fragment.BaseFragment
import com.quatevel.qualitymonster.home.dialog.HeroInfoDialog
import com.quatevel.qualitymonster.home.dialog.RedPacketQrDialog
import com.quatevel.qualitymonster.mvvm.response.HeroInfo
import com.quatevel.qualitymonster.mvvm.viewmodel.HonorOfKingViewModel
import com.quatevel.qualitymonster.widget.CrystalBeadView
import databinding.HeroMainBinding
import deviceinfo.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jbox2d.common.Vec2

/**
 * The constructor is private, so instances can only be created from code inside this class.
 */
class HeroMainFragment private constructor() : BaseFragment() {

    /**
     * Inflated once, on first access; rootView hands its root to the base class, and every later
     * view lookup reuses this same binding.
     */
    private val viewBinding by lazy {
        val binding = HeroMainBinding.inflate(LayoutInflater.from(context))

        binding
    }
    private val viewModel by lazy { ViewModelProvider(this)[HonorOfKingViewModel::class.java] }
    /**
     * Created on the first bead tap and shared by every bead; if there was no context at that
     * moment, the value is null and the callers' safe calls do nothing.
     */
    private val sightBreadPreviewDialog by lazy {
        context?.let {
            HeroInfoDialog(it, activity as AppCompatActivity)
        }
    }
    private val redPackageDialog by lazy {
        context?.let {
            RedPacketQrDialog(it)
        }
    }

    private var mSensorManager: SensorManager? = null
    private var mDefaultSensor: Sensor? = null
    /**
     * The last tilt readings after truncation to Int; force is applied only when one of them
     * changes.
     */
    private var lastX = 0
    private var lastY = 0

    override fun initArgs(bundle: Bundle?) {
    }

    override fun initData() {
        // The fetch is started before observing; every list the LiveData delivers, including the
        // one from a shuffle refetch, rebuilds or rebinds the beads.
        viewModel.fetchHeroList()
        viewModel.getHeroList().observe(this) { heroList -> forwardInitData(this, heroList) }
    }

    private fun bindAlipayRedPack() {
        // The entry is hidden if the QR image URL is null or empty, the local store switch is off,
        // or the channel is special. Otherwise it is shown, opens the QR dialog on tap, and pulses
        // with a 1200 ms scale animation.
        val redPack = AppGlobals.appRedPackageInfo
        //本地配置支付宝红包关闭
        if (TextUtils.isEmpty(redPack?.redPackageQrCodePicUrl) || !AppGlobals.config.hasInStoreWithLocalOpen() || AppUtils.isSpecialChannel()) {
            viewBinding.ivMainRedPack.visibility = View.GONE
            return
        }
        viewBinding.ivMainRedPack.visibility = View.VISIBLE

        viewBinding.ivMainRedPack.setOnClickListener {
            redPackageDialog?.show()
        }
        viewScaleAnim(viewBinding.ivMainRedPack, true, 1200)
    }

    override fun initEvent() {
        startHomePagAnimation()
        bindAlipayRedPack()
        bindTTAd()
    }

    private fun bindTTAd() {
        activity?.let {
            // The same store-switch and channel checks as the red-packet entry; if either fails,
            // no ad is requested.
            if (!AppGlobals.config.hasInStoreWithLocalOpen() || AppUtils.isSpecialChannel()) {
                return
            }
            TtAdHelper.loadFullScreenVideoAd({

            }, it, true, {
                // A non-null view makes the container visible at once, but it is swapped in 200 ms
                // later, after any earlier ad is cleared. A null view, or the following callback,
                // empties and hides the container.
                adView ->
                if(adView != null){
                    viewBinding.adContainer.visibility = View.VISIBLE
                    viewBinding.adContainer.postDelayed({
                        viewBinding.adContainer.removeAllViews()
                        viewBinding.adContainer.addView(adView)
                    }, 200)
                }else{
                    viewBinding.adContainer.removeAllViews()
                    viewBinding.adContainer.visibility = View.GONE
                }
            }, {
                viewBinding.adContainer.removeAllViews()
                viewBinding.adContainer.visibility = View.GONE
            }, null, true)
        }

    }

    private fun fillCrystalBeadViews(heroList: List<HeroInfo>?) {
        // The sensor manager and accelerometer are fetched here, so before the first list arrives,
        // onResume and onPause find them null and do nothing.
        val sensorManager = activity?.getSystemService(Service.SENSOR_SERVICE)
        mSensorManager = sensorManager as SensorManager
        mDefaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val ll = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ll.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // Exactly eight children means an earlier call already built the beads, so they are
        // rebound in place to a fresh random pick instead of being added again.
        if (SHUFFLED_COUNT == viewBinding.pollView.childCount) {
            // A shuffled copy is cut to eight; for example, 30 heroes yield eight distinct heroes
            // in random order, and the LiveData list itself is left untouched.
            val shuffledHeroList = heroList?.toMutableList()?.apply { shuffle() }?.take(SHUFFLED_COUNT)
            for (i in 0 until viewBinding.pollView.childCount){
                val child = viewBinding.pollView.getChildAt(i) ?: throw IndexOutOfBoundsException()
                if (child is CrystalBeadView) {
                    val heroInfo = shuffledHeroList?.get(i)
                    child.loadImage(heroInfo?.iconUrl)
                    // The show_info_data tag is what both click handlers check before opening the
                    // dialog.
                    child.setTag(R.id.bead_anim_added, true)
                    child.setTag(R.id.show_info_data, heroInfo)
                        child.setOnClickListener { forwardBeadClick(child, this, heroInfo, it) }
                }
            }
        } else {
            //第一次进入

            val shuffledHeroList = heroList?.toMutableList()?.apply { shuffle() }?.take(SHUFFLED_COUNT)
                // First delivery: one bead per picked hero, each added with wrap-content size and
                // top, horizontally centred gravity.
                shuffledHeroList?.forEach { heroInfo ->
                    val crystalBeadView = activity?.let {
                        context -> CrystalBeadView(context, null)
                    }
                    crystalBeadView?.let { beadView ->
                        beadView.loadImage(heroInfo.iconUrl)
                        beadView.setTag(R.id.bead_anim_added, true)
                        beadView.setTag(R.id.show_info_data, heroInfo)
                        viewBinding.pollView.addView(beadView, ll)
                        beadView.setOnClickListener { view -> forwardHeroBeadClick(this, heroInfo, view) }
                    }
                }
        }
        // Shaking the balls and refetching sends the new list back through the observer, which
        // lands in the rebind branch above.
        viewBinding.shuffleText.setOnClickListener {
            viewBinding.pollView.getBallView()?.shake()
            viewModel.fetchHeroList()
        }
    }

    private val sensorListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val values = event.values
                // The Y axis is doubled before truncation, so it reacts at twice the resolution.
                // For example, readings 3.7 and 2.6 give x = 3 and y = 5, which yields the force
                // (-6, 10).
                val x = values[0].toInt()
                val y = (values[1] * 2).toInt()
                // Unchanged readings push nothing; lastX and lastY are updated either way.
                if (lastX != x || lastY != y) {
                    val ballView = viewBinding.pollView.getBallView()
                    val ballContainer = ballView.viewGroup
                    //按倾斜方向推动每个珠子
                    for (i in 0 until ballContainer.childCount) {
                        // The same force goes to every bead, with X negated, and is applied at the
                        // body's origin point taken from its transform.
                        val gravityVec = Vec2(-x.toFloat() * 2, y.toFloat() * 2)
                        // Children without a body tag are skipped.
                        val body = ballContainer.getChildAt(i).getTag(R.id.ball_body_tag) as org.jbox2d.dynamics.Body?
                        if (body != null) {
                            body.applyForce(gravityVec, body.m_xf.p)
                        }
                    }
                }
                lastX = x
                lastY = y
            }
        }
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart, so gravity runs only while the fragment is started.
        viewBinding.pollView.getBallView().enableGravity = false
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here pairs with the registration in onResume, so no tilt events arrive
        // while paused.
        mSensorManager?.unregisterListener(sensorListener)
    }

    override fun onResume() {
        super.onResume()
        mSensorManager?.registerListener(
            sensorListener,
            mDefaultSensor,
            SensorManager.SENSOR_DELAY_UI
        )
    }

    override fun onStart() {
        super.onStart()

        viewBinding.pollView.getBallView().enableGravity = true
        firstBallShake()
    }

    private fun firstBallShake() {
        // Each onStart schedules one shake 2.5 seconds later, run on the main thread because it
        // touches views.
        GlobalScope.launch {
            delay(2500)
            withContext(Dispatchers.Main) {
                val ballView = viewBinding.pollView.getBallView()
                ballView?.shake()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the observer added in initData.
        viewModel.getHeroList().removeObservers(this)
    }

    override fun getChildData(): BaseViewModel<out NetMvvmBase>? {
        return viewModel
    }

    override fun rootView(): View {
        return viewBinding.root
    }

    private fun startHomePagAnimation() {
        // Returns early so that a repeated initEvent doesn't restart an animation that is already
        // running.
        if (viewBinding.homePag.isPlaying){
            return
        }
        viewBinding.homePag.path = "assets://match_home_bg.pag"
        viewBinding.homePag.repeatCount = -1
        viewBinding.homePag.play()
    }

    companion object {
        /**
         * The number of beads picked and the child count that selects the rebind branch.
         */
        private const val SHUFFLED_COUNT = 8

        /** The hero list arrived (home.activity ObserverDispatcher kind 3 calls it too). */
        @JvmStatic
        fun forwardInitData(fragment: HeroMainFragment, heroList: List<HeroInfo>?) = fragment.fillCrystalBeadViews(heroList)

        /** A reused bead was tapped: a dialog only opens for a bead whose tag holds a hero. */
        @JvmStatic
        fun forwardBeadClick(bead: View, fragment: HeroMainFragment, heroInfo: HeroInfo?, view: View) {
            if (bead.getTag(R.id.show_info_data) is HeroInfo) {
                fragment.sightBreadPreviewDialog?.bindHero(heroInfo)
                fragment.sightBreadPreviewDialog?.show()
            }
        }

        /** The red-pack and shuffle clicks (HeroMainClickListener) run the listeners set on those views. */
        @JvmStatic
        fun forwardRedPackClick(fragment: HeroMainFragment, view: View) { fragment.viewBinding.ivMainRedPack.callOnClick() }

        @JvmStatic
        fun forwardRandomShuffleClick(fragment: HeroMainFragment, view: View) { fragment.viewBinding.shuffleText.callOnClick() }

        /** A new bead was tapped. */
        @JvmStatic
        fun forwardHeroBeadClick(fragment: HeroMainFragment, heroInfo: HeroInfo?, view: View) {
            // Unlike forwardBeadClick, the tag is read from the tapped view itself; the hero shown
            // is the one captured when the listener was set, which is the same one stored in that
            // tag.
            if (view.getTag(R.id.show_info_data) is HeroInfo) {
                fragment.sightBreadPreviewDialog?.bindHero(heroInfo)
                fragment.sightBreadPreviewDialog?.show()
            }
        }
    }

}
