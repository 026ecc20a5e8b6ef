/*
 * Hosts RealProfessionAvatarFragment under the page title set in initData and has no view model.
 * It forwards activity results for request code 11 to MessageBus as an ImagePickedEvent carrying
 * the returned Uri, or null when data is missing.
 */
package com.belnevio.module_func_sightbead.avatar_frame.activity

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import bus.MessageBus
import com.belnevio.module_func_sightbead.avatar_frame.fragment.RealProfessionAvatarFragment
import com.belnevio.module_func_sightbead.databinding.ActivityRealPAvatarBinding
import com.bribelia.module_business_base.activity.BaseActivity
import com.bribelia.module_net.mvvm.viewmodel.BaseViewModel
import event.ImagePickedEvent

class RealProfessionAvatarActivity : BaseActivity() {
    private val binding: ActivityRealPAvatarBinding by lazy { ActivityRealPAvatarBinding.inflate(layoutInflater) }

    private val fragment: RealProfessionAvatarFragment by lazy { RealProfessionAvatarFragment() }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so a cancelled pick still posts an event with whatever
        // data came back.
        if(requestCode == 11){
            MessageBus.getDefault().post(ImagePickedEvent(data?.data))
        }
    }



    override fun createViewModel(): BaseViewModel? {
        return null
    }
    override fun createCustomContentView(): ConstraintLayout {
        return binding.root
    }
    override fun initViews() {

    }

    override fun initData() {
        setPageTitle("职业头像")
        // The isAdded guard stops the lazy fragment from being added twice if initData runs again.
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved, though
        // the change may then be lost on restore.
        if (!fragment.isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(binding.frameLayout.id, fragment)
            transaction.commitAllowingStateLoss()
        }
    }


}
