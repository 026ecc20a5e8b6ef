/*
 * Sets up a list item view: onClick configures the view rather than reacting to a click, filling
 * the main icon, showing or hiding the secondary one, then installing the real listener.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.floating.ClickListener
import com.quatevel.qualitymonster.R

class IconItemBinder(
    private val imageResId: Int,
    private val hideResId: Int,
    private val block: () -> Unit
) : ClickListener {
    override fun onClick(item: View) {
        val hide = item.findViewById<AppCompatImageView>(R.id.hide)
        item.findViewById<AppCompatImageView>(R.id.icon).setImageResource(imageResId)
        // -1 means there is no secondary icon to show
        if (hideResId == -1) {
            hide.visibility = View.GONE
        } else {
            hide.visibility = View.VISIBLE
            hide.setImageResource(hideResId)
        }
        // setOnClickListener replaces any listener set earlier, so a view bound again runs only
        // the latest block.
        item.setOnClickListener {
            block()
        }
    }
}
