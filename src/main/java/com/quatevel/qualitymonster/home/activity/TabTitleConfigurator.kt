package com.quatevel.qualitymonster.home.activity

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quatevel.qualitymonster.ikun.mvvm.response.IKunTypeInfo
import com.quatevel.qualitymonster.mvvm.response.FaceCodeInfo

/**
 * kind 0 expects each item to be a list of FaceCodeInfo, titled by its first entry. Any other kind
 * expects IKunTypeInfo, titled by typeTitle.
 */
class TabTitleConfigurator(val kind:Int,val items: List<Any>?): TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when(kind){
            0 -> {
                // If items is null, the tab text is set to null.
                tab.text = items?.get(position)?.let{
                    it as List<FaceCodeInfo>
                    it?.get(0)?.modelTypeTitle
                }
            }

            else -> {
                tab.text = items?.get(position)?.let{
                    it as IKunTypeInfo
                    it.typeTitle
                }
            }
        }

    }
}
