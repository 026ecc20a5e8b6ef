/*
 * Pages through groups of face codes, creating one FaceCodeFragment per group and handing it that
 * group as a JSON string in its arguments. Every fragment gets the same kind of finish action.
 * That action posts a CloseEvent on the default EventBus before finishing the detail activity, so
 * subscribers learn of the close before the screen goes away.
 */
package com.quatevel.qualitymonster.home.activity

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.quatevel.qualitymonster.home.fragment.FaceCodeFragment
import com.quatevel.qualitymonster.mvvm.response.FaceCodeInfo
import event.CloseEvent

class FaceCodePagerAdapter(
    private val activity: FaceCodeDetailActivity,
    private val faceCodeGroups: List<List<FaceCodeInfo>>?
) : FragmentStateAdapter(activity) {

    /**
     * A null list of groups gives zero pages.
     */
    override fun getItemCount(): Int = faceCodeGroups?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        val faceCodes = faceCodeGroups?.get(position)
        val fragment: Fragment = FaceCodeFragment(FaceCodeDetailFinishAction(activity))
        // 有数据时以 JSON 形式传给页面
        if (!faceCodes.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("bundle_face_code_list", Gson().toJson(faceCodes))
            fragment.arguments = bundle
        }
        return fragment
    }

    class FaceCodeDetailFinishAction(private val activity: FaceCodeDetailActivity) : () -> Unit {
        override fun invoke() {
            EventBus.getDefault().post(CloseEvent())
            activity.finish()
        }
    }
}
