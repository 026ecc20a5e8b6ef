/*
 * Each bind draws an option from its own selected flag, and a tap on a row rewrites the flags in
 * withdrawList, redraws every row with notifyDataSetChanged and only then calls onSelected.
 * Callers fill withdrawList.value and notify the adapter themselves.
 */
package app.withdraw

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.coin_center.mvvm.response.WithDrawInfo

/**
 * The withdraw option grid (layout item_with_draw). One option is selected at a time; a tap marks
 * it, redraws the grid and hands it to onSelected.
 */
class WithdrawAdapter(private val onSelected: (WithDrawInfo) -> Unit) :
    RecyclerView.Adapter<WithdrawAdapter.WithdrawViewHolder>() {

    /**
     * The list is created on first access; getItemCount reads it too, so an untouched adapter
     * reports zero items.
     */
    val withdrawList: Lazy<MutableList<WithDrawInfo>> = lazy { ArrayList<WithDrawInfo>() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithdrawViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_with_draw, parent, false)
        return WithdrawViewHolder(view)
    }

    override fun getItemCount(): Int = withdrawList.value.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: WithdrawViewHolder, position: Int) {
        val info = withdrawList.value[position]
        // A null selected flag counts as not selected.
        val selected = info.selected == true
        val context = holder.itemView.context
        holder.itemView.setBackgroundResource(if (selected) info.selectedShape else info.normalShape)
        val textColor = ContextCompat.getColor(context, if (selected) info.selectedColor else info.normalColor)
        holder.valueText.text = info.withdrawDesc
        holder.valueText.setTextColor(textColor)
        holder.descText.text = info.withdrawSubDesc
        // A null or empty subtitle hides the line with GONE, so it takes no space.
        holder.descText.visibility = if (info.withdrawSubDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            // Uses identity, so for options A, B, C a tap on B leaves the flags false, true,
            // false, even if another entry is equal to B by value.
            withdrawList.value.forEach { it.selected = it === info }
            notifyDataSetChanged()
            onSelected(info)
        }
    }

    /**
     * Looks both text views up once per holder, so the layout must contain tv_monney and tv_desc.
     */
    class WithdrawViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val valueText: TextView = view.findViewById(R.id.tv_monney)
        val descText: TextView = view.findViewById(R.id.tv_desc)
    }
}
