/*
 * Serves two kinds of click, chosen by type: 0 selects a tab in HomeTabAdapter, and every other
 * value forwards a hero click to HeroMainFragment.forwardBeadClick. owner, target and data are
 * untyped and cast per case, so a wrong combination throws ClassCastException when clicked.
 */
package com.quatevel.qualitymonster.home.adapter

import android.view.View
import com.quatevel.qualitymonster.home.fragment.HeroMainFragment
import com.quatevel.qualitymonster.mvvm.response.HeroInfo
import com.quatevel.qualitymonster.mvvm.response.HomeTabBean
import java.io.Serializable

class HomeClickListener(
    private val owner: Any,
    private val target: Any,
    private val data: Serializable,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(p0: View) {
        when (type) {
            // tab icon clicked: select the clicked tab
            0 -> {
                val adapter = owner as HomeTabAdapter
                val holder = target as HomeTabAdapter.TabViewHolder
                val tab = data as HomeTabBean
                // The callback runs first, with the holder's position at click time, not at bind
                // time.
                adapter.onTabSelected(holder.adapterPosition)
                adapter.getTabs().forEach {
                    it.tabSelected = false
                }
                tab.tabSelected = true
                // A full redraw is needed so the previously selected tab switches back to its
                // unselected icon too.
                adapter.notifyDataSetChanged()
            }

            else -> {
                val hero = data as HeroInfo
                HeroMainFragment.forwardBeadClick(owner as View, target as HeroMainFragment, hero, p0)
            }
        }
    }
}
