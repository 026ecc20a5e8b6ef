package com.quatevel.qualitymonster.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.floatwindow.FloatManager
import com.quatevel.qualitymonster.base.BaseViewHolder
import app.binding.ItemHeroBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.coin_center.fragment.CoinDialogClickDispatcher
import com.quatevel.qualitymonster.home.activity.ClickRouterListener
import com.quatevel.qualitymonster.home.activity.HeroDetailActivity
import com.belnevio.module_func_sightbead.sightbead.activity.SightBeadSettingActivity
import com.quatevel.qualitymonster.mvvm.response.HeroInfo
import com.quatevel.qualitymonster.mvvm.response.SightBeadInfo
import java.io.Serializable

/**
 * Shows HeroInfo rows; container is kept but not used in this class.
 */
class HeroAdapter(
    val activity: AppCompatActivity,
    val container: FrameLayout
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created on first access, empty at first; callers fill it and must notify the adapter
     * themselves.
     */
    val heros: MutableList<HeroInfo> by lazy {
        HeroListFactory.invoke()
    }

    /**
     * One listener shared by every action button; rows are told apart by the tag, not by position.
     */
    val clickHandler = ClickRouterListener(this, 6)

    /**
     * Routes by tag type: a sight bead opens its settings, a hero opens its detail screen, and any
     * other tag does nothing.
     */
    fun onSightBeadButtonClick(v: View) {
        val tag = v.getTag(R.id.adapter_action_tag)
        if (tag is SightBeadInfo) {
            activity?.let {
                val info = FloatManager.findByTag("sightBeadFloatTag")
                // No float registered under this tag counts as not shown.
                val isShow = info?.config?.isShow ?: false
                // With a crosshair float showing, the user must confirm; the positive button
                // closes it and opens settings via DialogClickListener kind 0.
                if (isShow) {
                    AlertDialog.Builder(it)
                        .setTitle("提示")
                        .setMessage("确认关闭当前准星，切换另一个吗？")
                        .setCancelable(false)
                        .setNegativeButton("取消", CoinDialogClickDispatcher(1))
                        .setPositiveButton("确认", DialogClickListener(0, it, tag))
                        .show()
                } else {
                    // Dismissed here too, so settings always opens with no float left over.
                    FloatManager.dismiss("sightBeadFloatTag", false)
                    val intent = Intent(it, SightBeadSettingActivity::class.java)
                    intent.putExtra(
                        "bundle_key_slight_bead",
                        tag as Serializable
                    )
                    it.startActivity(intent)
                }
            }

        } else if (tag is HeroInfo) {
            activity?.let {
                val intent = Intent(it, HeroDetailActivity::class.java)
                intent.putExtra("bundle_key_for_hero", tag as Serializable)
                it.startActivity(intent)
            }
        }
    }

    /** A row's action button without an ad in front (ClickRouterListener route 6). */
    fun handleItemClick(v: View) = onSightBeadButtonClick(v)

    override fun getItemCount(): Int {
        return heros.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeroViewHolder) {
            // Only HeroViewHolder rows are bound; other holder types are left as they are.
            holder.bind(heros[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return HeroViewHolder(
            ItemHeroBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    inner class HeroViewHolder(val binding: ItemHeroBinding) :
        BaseViewHolder<HeroInfo>(binding) {

        /**
         * Every visibility is set on each bind because recycled holders keep the previous row's
         * state.
         */
        override fun bind(item: HeroInfo) {
            binding.run {
                mtvTitle.text = item.title
                mtvContent.text = item.cname
                btnAction.run {
                    text = "获取战力"
                    // The item rides on the button tag so the shared clickHandler knows which row
                    // was tapped.
                    setTag(R.id.adapter_action_tag, item)
                    setOnClickListener(clickHandler)
                }
                paddingView.visibility = View.VISIBLE
                mivBg.visibility = View.INVISIBLE
                ivIcon.visibility = View.VISIBLE

                // 加载
                Glide.with(ivIcon)
                    .load(item.iconUrl)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(ivIcon)
            }
        }
    }
}
