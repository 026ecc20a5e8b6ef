/*
 * Computes spacing for each item of a RecyclerView from six pixel values: the gaps between items
 * and the padding around the outer edge of the list. getItemOffsets checks the layout manager and
 * its orientation, works out whether an item sits in the first or last row or column, and writes
 * the matching insets into outRect. Single-span grids and plain linear lists go through
 * applyVerticalOffsets or applyHorizontalOffsets. Staggered grids get no offsets. The fields are
 * public and read on every call, so changing them affects later offset calculations.
 */
package com.meltara.speech.voicereadsdk.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 分割线间距
     */
    public int verticalSpacing;
    public int horizontalSpacing;
    public int topPadding;
    public int bottomPadding;
    public int startPadding;
    public int endPadding;

    /**
     * RecyclerView calls this for each child during layout, and outRect is filled in place. The
     * child's adapter position and the adapter's item count decide which edge insets apply.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base implementation sets outRect to zero, so a branch below that sets nothing, such
        // as the staggered-grid one, leaves the item with no offsets.
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view); //item 位置
        int adapterCount = parent.getAdapter().getItemCount(); //item 总数

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();  //跨度数
            int orientation = layoutManager.getOrientation(); //获取布局的摆放方向（垂直方向：1---水平方向：0）

            if (RecyclerView.VERTICAL == orientation) { // 垂直布局方向

                // A one-span vertical grid lays out like a plain vertical list, so it reuses the
                // linear rules and skips the row and column math.
                if (spanCount == 1) {
                    applyVerticalOffsets(outRect,position,adapterCount);
                    return;
                }

                // The row count is rounded up: 7 items with spanCount 3 give 7 / 3 + 1 = 3 rows,
                // so the last row holds only the item at position 6.
                int childCount = adapterCount / spanCount + (adapterCount % spanCount == 0 ? 0 : 1); //总的行数
                int perRawCount = position / spanCount;     //所在行
                // With spanCount 3, positions 0, 1 and 2 give 1, 2 and 0, which are the first,
                // middle and last column. With spanCount 2 the value is only ever 1 or 0, so the
                // middle branch is not reached.
                int perColumnCount = (position + 1) % spanCount;   //列位置（1 为首列，0 为末列）

                //第一列
                if (perColumnCount == 1){
                    // The first column gets startPadding on the left and half the gap on the
                    // right, so with the neighbour's left half the columns end up
                    // horizontalSpacing apart. Only the top row takes topPadding and only the last
                    // row takes bottomPadding; every other row gets verticalSpacing above it.
                    outRect.set(
                            startPadding,  //左
                            perRawCount == 0 ? topPadding : verticalSpacing / 1, // 上
                            horizontalSpacing / 2,  //右
                            perRawCount == childCount - 1 ? bottomPadding : 0  // 底部
                    );
                } else if (perColumnCount == 0){
                    outRect.set(
                            horizontalSpacing / 2,  //左
                            perRawCount == 0 ? topPadding : verticalSpacing / 1, // 上
                            endPadding,  //右
                            perRawCount == childCount - 1 ? bottomPadding : 0  // 底部
                    );
                }else {
                    outRect.set(
                            horizontalSpacing / 2,  //左
                            perRawCount == 0 ? topPadding : verticalSpacing / 1, // 上
                            horizontalSpacing / 2,  //右
                            perRawCount == childCount - 1 ? bottomPadding : 0  // 底部
                    );
                }



            } else if (RecyclerView.HORIZONTAL == orientation) { //水平布局方向

                if (spanCount == 1) {
                    applyHorizontalOffsets(outRect,position,adapterCount);
                    return;
                }


                // In a horizontal grid the spans are rows and items fill each column first, so
                // position / spanCount is the column index and the rounded-up count is the number
                // of columns.
                int childCount = adapterCount / spanCount + (adapterCount % spanCount == 0 ? 0 : 1); //总的列数
                int perColumnCount = position / spanCount;  //所在列
                // With spanCount 3, position 4 is in column 1 and gives (4 + 1) % 3 = 2, a middle
                // row.
                int perRawCount = (position + 1) % spanCount;  //行位置（1 为首行，0 为末行）

                //第一行
                if (perRawCount == 1){
                    // The top row gets topPadding above it and no bottom inset. Left and right use
                    // the outer padding on the first and last column and half of horizontalSpacing
                    // in between.
                    outRect.set(
                            perColumnCount == 0 ? startPadding : horizontalSpacing / 2,     //左
                            topPadding ,     //上
                            perColumnCount == childCount - 1 ? endPadding : horizontalSpacing / 2,  //右
                            0
                    );
                } else if (perRawCount == 0){
                    // The bottom row gets verticalSpacing to separate it from the row above, and
                    // bottomPadding as its outer inset.
                    outRect.set(
                            perColumnCount == 0 ? startPadding : horizontalSpacing / 2,     //左
                            verticalSpacing ,     //上
                            perColumnCount == childCount - 1 ? endPadding : horizontalSpacing / 2,  //右
                            bottomPadding
                    );
                }else {

                    outRect.set(
                            perColumnCount == 0 ? startPadding : horizontalSpacing / 2,     //左
                            verticalSpacing ,     //上
                            perColumnCount == childCount - 1 ? endPadding : horizontalSpacing / 2,  //右
                            0
                    );
                }


            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so this branch must stay after the
            // grid check or grids would be treated as plain lists.
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (RecyclerView.VERTICAL == layoutManager.getOrientation()) {

                applyVerticalOffsets(outRect,position,adapterCount);

            } else if (RecyclerView.HORIZONTAL == layoutManager.getOrientation()) {

                applyHorizontalOffsets(outRect,position,adapterCount);
            }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // 瀑布流布局不设置间距
        }
    }

    /**
     * Insets for a single horizontal row: every item gets topPadding and bottomPadding, while left
     * and right depend on where the item sits in the row.
     */
    public final void applyHorizontalOffsets(Rect outRect, int position, int adapterCount) {

        // A lone item is both first and last, so it takes both outer paddings instead of a half
        // gap.
        if (adapterCount == 1){
            outRect.set(startPadding,
                    topPadding,
                    endPadding,
                    bottomPadding);

            return;
        }

        if (position == 0){
            outRect.set(startPadding,
                    topPadding,
                    horizontalSpacing / 2,
                    bottomPadding);
        } else if (position == adapterCount - 1){
            outRect.set(horizontalSpacing / 2,
                    topPadding,
                    endPadding,
                    bottomPadding);
        }else {
            // Inner items split the gap. With horizontalSpacing 10 each side gets 5, so neighbours
            // sit 10 apart. An odd value such as 5 rounds down to 2 per side, which gives a gap of
            // 4.
            outRect.set(horizontalSpacing / 2,
                    topPadding,
                    horizontalSpacing / 2,
                    bottomPadding);
        }
    }
    /**
     * Insets for a single vertical column: every item gets startPadding and endPadding on its
     * sides. Each item after the first gets the gap above it, and only the last item gets
     * bottomPadding.
     */
    public final void applyVerticalOffsets(Rect outRect, int position, int adapterCount) {

        // position 0 is tested first, so a list with one item gets topPadding and no bottom inset.
        if (position == 0) {
            outRect.set(startPadding,
                    topPadding,
                    endPadding,
                    0);
        }else if (position == adapterCount - 1){
            outRect.set(startPadding,
                    verticalSpacing,
                    endPadding,
                    bottomPadding);
        }else {
            outRect.set(startPadding,
                    verticalSpacing,
                    endPadding,
                    0);
        }

    }


    /**
     * The arguments come as horizontal gap, vertical gap, then start, top, end and bottom padding,
     * which is not the order the fields are declared in. The values are used as given, in pixels.
     */
    public SpaceItemDecoration(int horizontalSpacing, int verticalSpacing, int startPadding, int topPadding, int endPadding, int bottomPadding) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.startPadding = startPadding;
        this.topPadding = topPadding;
        this.endPadding = endPadding;
        this.bottomPadding = bottomPadding;
    }

}
