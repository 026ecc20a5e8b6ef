/*
 * Handles clicks whose meaning depends on type, with owner and target cast to match. Type 0 passes
 * a blog to BlogAdapter.onItemClick, 1 starts a network completion on FaceCodeFragment with a
 * FaceCodeCopyCallback, 2 forwards a hero click to HeroMainFragment, and 3 opens a task's web
 * link. Any other type does nothing.
 */
package com.quatevel.qualitymonster.home.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import com.quatevel.qualitymonster.helper.BlogInfo
import com.quatevel.qualitymonster.home.fragment.FaceCodeCopyCallback
import com.quatevel.qualitymonster.home.fragment.FaceCodeFragment
import com.quatevel.qualitymonster.home.fragment.HeroMainFragment
import com.quatevel.qualitymonster.mvvm.response.FaceCodeInfo
import com.quatevel.qualitymonster.mvvm.response.HeroInfo
import task.picupload.TaskPicAdapter

class ItemClickListener(
    private val type: Int,
    val owner: Any,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (type) {
            3 -> {
                val holder = owner as TaskPicAdapter.PicViewHolder
                val adapter = target as TaskPicAdapter
                val inSquare = TaskPicAdapter.ITEM_TYPE
                // This call runs before the link and context checks, so it happens even when
                // nothing opens.
                holder.copySecretKey(false)
                val link = adapter.task?.taskWebUrl
                val context = adapter.context
                // Nothing opens when either the task, its URL or the context is null.
                if (context != null && link != null) {
                    // If no app can handle the URI, startActivity throws; the exception is caught
                    // and printed, so the click simply shows nothing.
                    try {
                        val uri = Uri.parse(link)
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            1 -> {
                val fragment = owner as FaceCodeFragment
                val info = target as FaceCodeInfo
                // The callback holds both the fragment and the face code info, so the completion
                // can reach them once the request finishes.
                fragment.taskCompleteByNet(FaceCodeCopyCallback(fragment, info))
            }

            2 -> {
                val name = owner as HeroMainFragment
                val data = target as HeroInfo
                HeroMainFragment.forwardHeroBeadClick(name, data, p0)
            }

            0 -> {
                val adapter = owner as BlogAdapter
                val blog = target as BlogInfo
                adapter.onItemClick(blog)
            }
        }
    }
}
