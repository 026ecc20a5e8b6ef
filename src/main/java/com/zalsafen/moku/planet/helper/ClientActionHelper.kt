/*
 * One object that carries a type code and two untyped slots, first and second, and acts as a
 * filter, a click listener, a registry event and a view binder. Each interface method casts first
 * and second to the types that method needs. A caller must therefore fill the slots to match the
 * method that will be invoked, or a ClassCastException follows.
 */
package com.zalsafen.moku.planet.helper

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import binders.ViewBinder
import com.zalsafen.moku.planet.source.bean.ClientSampleTaskData
import com.zalsafen.moku.planet.ui.adapter.TaskRecordDataListAdapter
import com.zalsafen.moku.planet.ui.base.adapter.BaseRecyclerAdapter
import com.zalsafen.moku.planet.ui.fragment.ArbitramentFragment
import com.zalsafen.moku.planet.ui.fragment.TaskFailFragment
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.home.activity.ClickRouterListener
import events.EventCollector
import events.EventListener
import filters.ItemFilter
import listeners.ListComponent
import listeners.ListenerRegistry

class ClientActionHelper(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ItemFilter<Any?>, BaseRecyclerAdapter.OnItemClickListener, ListenerRegistry.FlagsEvent<Any?>,
    ListenerRegistry.Event<Any?>, ViewBinder {


    /**
     * Requires first to be a MutableList and second a non-null Context. The item may be null.
     */
    override fun test(data: Any?): Boolean =
        ApiDataHelper.matchesTask(
            first as MutableList<*>,
            second as Context,
            data as ClientSampleTaskData?
        )


    /**
     * Type 1 routes the click to ArbitramentFragment, and any other type routes it to
     * TaskFailFragment. A null view throws at the cast.
     */
    override fun onItemClick(v: View?, position: Int) {
        when (type) {
            1 -> ArbitramentFragment.onRecordItemClick(
                first as ArbitramentFragment?,
                second as TaskRecordDataListAdapter?,
                v as View,
                position
            )
            else -> TaskFailFragment.onRecordItemClick(
                first as TaskFailFragment?,
                second as TaskRecordDataListAdapter?,
                v as View,
                position
            )
        }
    }

    /**
     * Copies the event info for each record id, in record order, into a SparseArray and passes it
     * to the container at once. Every id must exist in eventInfos, or the !! throws.
     */
    override fun applyRecords(container: Any?, records: ListComponent) {

        val masterDB = first as EventCollector
        val ui = container as EventListener

        val request = masterDB.eventInfos
        val reload =
            SparseArray<EventListener.EventInfo>(records.size())

        for (i in 0 until records.size()) {
            val id = records.get(i)
            val eventInfo = request[id]!!
            reload.append(id, eventInfo)
        }

        ui.onEvents(reload)
    }

    /**
     * Type 4 resets and type 5 updates. Any other type calls onBegin and then onComplete, in that
     * order.
     */
    override fun invoke(container: Any?) {
        when (type) {
            4 -> {
                container as EventListener
                container.onReset()
            }
            5 -> {
                container as EventListener
                container.onUpdate()
            }
            else -> {
                container as EventListener
                container.onBegin()
                container.onComplete()
            }
        }
    }


    /**
     * Expects first to be the text, or null, and second the click action.
     */
    override fun bind(ui: View) {
        val data = first as String?
        val block = second as () -> Unit

        val et = ui.findViewById<AppCompatTextView>(R.id.tv_task_start)
        val et2 = ui.findViewById<AppCompatTextView>(R.id.tv_task_end)

        val image = ui.findViewById<AppCompatImageView>(R.id.iv_check_task)
        image.visibility = View.VISIBLE


        // Null or empty text clears both fields. Non-empty text shorter than four characters
        // leaves both fields unchanged.
        if (TextUtils.isEmpty(data)) {
            et.text = ""
            et2.text = ""

        } else if (data != null && data.length >= 4) {

            // Splits the first four characters into two pairs. For example, "0915" shows "09" in
            // yellow and "15" in white, and anything past the fourth character is ignored.
            val left = data.substring(0, 2)
            val right = data.substring(2, 4)

            et.setTextColor(Color.parseColor("#ffff00"))
            et2.setTextColor(Color.WHITE)

            et.text = left
            et2.text = right


        }


        // The listener is set every time, whatever the text was.
        ui.setOnClickListener(ClickRouterListener(block, 24))
    }
}
