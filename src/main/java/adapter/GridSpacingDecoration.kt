package adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps for a grid: spaceX pixels between columns, spaceY pixels between rows, none on the
 * outer edges.
 */
class GridSpacingDecoration(private val spaceX: Int, private val spaceY: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Each cell gives up the same total width, so all columns stay equally wide.
        outRect.left = column * spaceX / spanCount
        outRect.right = spaceX - (column + 1) * spaceX / spanCount
        if (position >= spanCount) {
            outRect.top = spaceY
        }
    }
}
