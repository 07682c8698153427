package restaurant.guru.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item spacing for the old lists and grids.
 */
public class Decorators {

    /**
     * Puts spacing above the first row and below every row, and padding on both sides.
     */
    public static class ListItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;
        private final int padding;

        public ListItemDecoration(int spacing, int padding) {
            this.spacing = spacing;
            this.padding = padding;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = padding;
            outRect.right = padding;
            outRect.top = parent.getChildAdapterPosition(view) == 0 ? spacing : 0;
            outRect.bottom = spacing;
        }
    }

    /**
     * Equal spacing between the cells of a grid of spanCount columns, with padding on the outer
     * edges. Rows of the given view type (a head, say) get no offsets; null means none is skipped.
     */
    public static class GridItemDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int spacing;
        private final int padding;
        private final Integer skipViewType;

        public GridItemDecoration(int spanCount, int spacing, int padding, Integer skipViewType) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.padding = padding;
            this.skipViewType = skipViewType;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) return;
            if (skipViewType != null && parent.getAdapter() != null
                    && parent.getAdapter().getItemViewType(position) == skipViewType) return;
            int index = position;
            if (skipViewType != null && parent.getAdapter() != null) {
                for (int i = 0; i < position; i++) {
                    if (parent.getAdapter().getItemViewType(i) == skipViewType) index--;
                }
            }
            int column = index % spanCount;
            // Each cell takes its share of the spacing so all columns keep the same width.
            outRect.left = padding + column * (spacing - 2 * padding) / spanCount;
            outRect.right = spacing - padding - (column + 1) * (spacing - 2 * padding) / spanCount;
            outRect.top = index < spanCount ? padding : 0;
            outRect.bottom = spacing;
        }
    }
}
