/*
 * Routes a click on a list row by type: 0 treats owner as HeroListAdapter and phg as the hero
 * callback, and any other value treats them as BlogAdapter and BlogInfo. For heroes, the HeroInfo
 * is read from the clicked view's tag under R.id.action_button. When
 * AppGlobals.config.hasRealInStore() is true, an account load decides between opening
 * HeroDetailActivity and calling the callback; otherwise the detail screen opens directly.
 */
package com.quatevel.qualitymonster.home.adapter

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.helper.BlogInfo
import com.quatevel.qualitymonster.home.activity.HeroDetailActivity
import com.quatevel.qualitymonster.mvvm.AccountLoader
import com.quatevel.qualitymonster.mvvm.response.HeroInfo

class TaskClickListener:View.OnClickListener{
    val owner: RecyclerView.Adapter<*>
    val phg: Any
    val type:Int
    constructor(owner: RecyclerView.Adapter<*>, phg: Any, type: Int){
        this.owner = owner
        this.phg = phg
        this.type = type
    }

    override fun onClick(v: View) {
      when(type){
          0 -> {
              // The cast throws ClassCastException if owner does not match the type given at
              // construction.
              val heroListAdapter = owner as HeroListAdapter
              val onSightBeadButtonClick = phg as (HeroInfo) -> Unit
              if(AppGlobals.config.hasRealInStore()) {
                  // The result arrives in this callback, so the tag is read only once the sign-in
                  // state is known; a tag that is not a HeroInfo ends the click with nothing
                  // shown.
                  AccountLoader.loadAccount({ isSignedIn ->
                      if (isSignedIn) {
                          val hero = v.getTag(R.id.action_button)
                          if (hero is HeroInfo) {
                              heroListAdapter.activity?.run {
                                  val intent = Intent(heroListAdapter.activity, HeroDetailActivity::class.java)
                                  intent.putExtra("bundle_key_for_hero", hero)
                                  startActivity(intent)
                              }
                          }
                      } else {
                          val hero = v.getTag(R.id.action_button)
                          if (hero is HeroInfo) {
                              onSightBeadButtonClick(hero)
                          }
                      }
                  })
              }else{
                  val hero = v.getTag(R.id.action_button)
                  if (hero is HeroInfo) {
                      heroListAdapter.activity?.run {
                          val intent = Intent(heroListAdapter.activity, HeroDetailActivity::class.java)
                          intent.putExtra("bundle_key_for_hero", hero)
                          startActivity(intent)
                      }
                  }
              }

          }

          else ->{
              val blogAdapter = owner as BlogAdapter
              val blogInfo = phg as BlogInfo
              // Blog clicks forward the BlogInfo fixed at construction, not anything read from the
              // clicked view.
              blogAdapter.onLinkClick.invoke(blogInfo)
          }
      }
    }
}
