/*
 * Shows a list of home-page menu entries in a RecyclerView, using one of two row layouts for each
 * item. The list is built lazily, on first use, from DefaultListFactory(5) and cast to
 * HomeTabMenuBean. getItemCount, getItemViewType and onBindViewHolder all read that same list, and
 * nothing in this class replaces it or calls a notify method. Each entry's menuType value becomes
 * its view type. onCreateViewHolder turns TYPE_FOR_NORMAL into a full row and any other value into
 * an empty row, and binding goes through BaseViewHolder.bind.
 */
package com.quatevel.qualitymonster.home_page.adapter

import actions.MenuActionClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribelia.module_business_base.adapter.BaseViewHolder
import com.quatevel.qualitymonster.databinding.AppItemHomeMenuBinding
import com.quatevel.qualitymonster.databinding.AppItemHomeMenuNoneBinding
import com.quatevel.qualitymonster.home_page.mvvm.response.HomeTabMenuBean
import common.DefaultListFactory
import menus.MenuType

class HomeMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The generic cast is unchecked at runtime. An element of another type would only fail with
     * ClassCastException when it is read as HomeTabMenuBean, for example in getItemViewType.
     */
    private val menuList: List<HomeTabMenuBean> by lazy {
        DefaultListFactory(5).invoke() as List<HomeTabMenuBean>
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum's integer value. onCreateViewHolder compares it only against
        // TYPE_FOR_NORMAL.value, so every other value falls to the empty holder.
        return menuList[position].menuType.value
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == MenuType.TYPE_FOR_NORMAL.value) {
            return MenuNormalViewHolder(
                AppItemHomeMenuBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            return MenuNoneViewHolder(
                AppItemHomeMenuNoneBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )
        }
    }

    /**
     * The cast holds because both holders created above extend BaseViewHolder<HomeTabMenuBean>.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<HomeTabMenuBean>).bind(menuList[position])
    }

    inner class MenuNoneViewHolder(itemView: View) :
        BaseViewHolder<HomeTabMenuBean>(itemView) {

        /**
         * The placeholder row shows only its inflated layout, so its bind has nothing to set.
         */
        override fun bind(data: HomeTabMenuBean) {
        }
    }

    inner class MenuNormalViewHolder(val binding: AppItemHomeMenuBinding) :
        BaseViewHolder<HomeTabMenuBean>(binding.root) {

        override fun bind(data: HomeTabMenuBean) {
            binding.run {
                tvMenuName.text = data.menuName
                tvMenuDesc.text = data.menuDesc
                // With no icon resource, the ImageView is left empty, including on a recycled row.
                ivMenuIcon.setImageDrawable(null)
                data.menuIconRes?.let {
                    ivMenuIcon.setImageResource(it)
                }

                val actionName = data.menuActionName
                tvMenuAction.text = actionName

                // A new listener is set on every bind and replaces the one left by the row's
                // earlier item, so a recycled row reports its current bean.
                tvMenuAction.setOnClickListener(MenuActionClickListener(data, 3))
            }

        }

    }
}
