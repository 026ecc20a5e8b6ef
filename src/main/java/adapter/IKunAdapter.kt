/*
 * Binds a list of IKunInfo entries to grid cells. Each cell inflates item_ikun_detail, and Glide
 * loads the entry's picUrl into the cover image, caching both the source and the decoded images on
 * disk. A tap posts an event carrying that entry on the default EventBus. items is the only state,
 * and both the count and the binding read from it.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.ikun.mvvm.response.IKunInfo
import event.IKunMessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * The ikun image grid (layout item_ikun_detail). Tapping an image posts IKunMessageEvent; the club
 * page then runs the activation check and the download.
 */
class IKunAdapter : RecyclerView.Adapter<IKunAdapter.IKunViewHolder>() {

    /**
     * The list is created on first access of value. This adapter never fills it, so whoever
     * changes it must notify the adapter.
     */
    val items: Lazy<MutableList<IKunInfo>> = lazy { ArrayList<IKunInfo>() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IKunViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ikun_detail, parent, false)
        return IKunViewHolder(view)
    }

    override fun getItemCount(): Int = items.value.size

    override fun onBindViewHolder(holder: IKunViewHolder, position: Int) {
        // position stays below getItemCount, which reads the same list. Changing the list without
        // notifying can make this index go out of range.
        val info = items.value[position]
        // Glide plays GIF entries (IKunType.GIF) by itself.
        Glide.with(holder.cover).load(info.picUrl)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(holder.cover)
        // Each bind replaces the listener, so a recycled holder posts the entry it was last bound
        // to.
        holder.itemView.setOnClickListener {
            EventBus.getDefault().post(IKunMessageEvent(info))
        }
    }

    class IKunViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view is looked up once per holder rather than on each bind. A missing iv_ikun_cover
         * fails when the holder is built.
         */
        val cover: ImageView = view.findViewById(R.id.iv_ikun_cover)
    }
}
