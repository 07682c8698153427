/*
 * Lays out the views of an AbstractFilterAdapter as joined segments: one row when the column count
 * is zero, or a grid otherwise. Neighbouring cells overlap by the border width so a shared border
 * is not doubled. Each child's id is its adapter position, and getChildAt is overridden to look
 * children up by that id, because selected children are brought to the front and so change their
 * drawing index. Backgrounds are rounded only on the outer corners of the whole group, as chosen
 * by the inner LayoutSelector, and selected cells are tinted. A DataSetObserver rebinds children
 * on data changes, and layout reports the adapter switching to expanded through OnExpandListener.
 */
package restaurant.guru.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import restaurant.guru.R;
import restaurant.guru.adapter.AbstractFilterAdapter;

public class FilterView extends ViewGroup {
    private int borderSize;
    private int borderColor;
    private LayoutSelector layoutSelector;

    private AbstractFilterAdapter adapter;
    private int tintColor;
    private float tintAlpha;
    private float cornerRadius;
    private float columnWidth;
    private int rowHeight;
    private int columnCount;
    private int textColor;
    private int textSelectedColor;
    private OnExpandListener onExpandListener;
    /**
     * Null until the first layout with an expandable adapter, so that layout never fires onExpand;
     * afterwards it holds the adapter's last seen expanded state.
     */
    private Boolean expanded = null;


    /**
     * Registered only with the current adapter; a change rebinds existing children, and an
     * invalidation drops them all.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshViewsFromAdapter();
        }

        @Override
        public void onInvalidated() {
            removeAllViews();
        }
    };

    public FilterView(Context context) {
        super(context);
        initAttrs(context, null);
        // The selector copies cornerRadius when it is built, so it must come after initAttrs; the
        // radius is fixed from then on.
        layoutSelector = new LayoutSelector(cornerRadius);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        layoutSelector = new LayoutSelector(cornerRadius);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        layoutSelector = new LayoutSelector(cornerRadius);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Attributes are read by fixed index into the FilterView styleable. Unset dimensions
        // default to zero, the border size and colour fall back to resources, the tint alpha to
        // 0.1 and both text colours to black.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.FilterView, 0, 0
        );

        try {
            cornerRadius = ta.getDimension(4, 0);
            columnWidth = ta.getDimension(3, 0);
            rowHeight = (int)ta.getDimension(6, 0);
            columnCount = ta.getInt(2, 0);
            borderSize = ta.getDimensionPixelSize(1, context.getResources().getDimensionPixelSize(R.dimen.filter_border_size));
            borderColor = ta.getColor(0, ContextCompat.getColor(context, R.color.common_filter_border));
            tintColor = ta.getColor(10, Color.GRAY);
            tintAlpha = ta.getFloat(9, 0.1f);
            textColor = ta.getColor(7, Color.BLACK);
            textSelectedColor = ta.getColor(8, Color.BLACK);
        } finally {
            ta.recycle();
        }
    }

    public void setColumnCount(int count) {
        // Only stores the count, which is used on the next measure and layout pass.
        columnCount = count;
    }

    public AbstractFilterAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(AbstractFilterAdapter adapter) {
        // The observer moves with the adapter, so the old adapter no longer triggers refreshes of
        // this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(observer);
        }
        // Children are rebuilt from scratch here, whereas refreshViewsFromAdapter reuses them.
        initViewsFromAdapter();
        updateBackground();
    }

    public void setOnExpandListener(OnExpandListener listener) {
        onExpandListener = listener;
    }

    protected void initViewsFromAdapter() {
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                // The id records the adapter position; getChildAt, isSelected and the corner
                // selection all rely on it.
                child.setId(i);
                addView(child, i);
            }
        }
    }

    @Override
    public View getChildAt(int id) {
        // bringToFront moves selected views to the end of the child list, so the cell for position
        // id is found by its id; the plain index is the fallback when no child has that id.
        if (adapter == null)
            return super.getChildAt(id);
        for(int i = 0; i < getChildCount(); i++)
            if (super.getChildAt(i).getId() == id)
                return super.getChildAt(i);
        return super.getChildAt(id);
    }

    protected void refreshViewsFromAdapter() {
        int count = getChildCount();
        // Called only from the observer, which is registered only on a non-null adapter, so
        // adapter is set here.
        int mincount = adapter.getCount();
        // refresh existed children
        for (int i = 0; i < Math.min(count, mincount); i++) {
            View child = getChildAt(i);
            // Passing the existing child as convertView lets the adapter rebind it in place; it is
            // made visible again in case an earlier refresh hid it.
            adapter.getView(i, child, this).setVisibility(VISIBLE);
        }
        if (count < mincount) {
            // add childs
            for (int i = count; i < mincount; i++) {
                View child = adapter.getView(i, null, this);
                child.setId(i);
                addView(child, i);
            }
        } else if (count > mincount) {
            // hide other views
            while (mincount < count) {
                // Surplus children are hidden, not removed, so they can be rebound when the count
                // grows again; e.g. with 5 children and 3 items, ids 3 and 4 become GONE.
                View child = getChildAt(mincount);
                child.setVisibility(GONE);
                mincount++;
            }
        }
        updateBackground();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Backgrounds are recomputed on every draw, so selection changes show without an explicit
        // call.
        updateBackground();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateBackground();
    }

    public void updateBackground() {
        int count = super.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                updateBackground(child);
            }
        }
    }

    private void updateBackground(View view) {
        GradientDrawable gd;
        Drawable drawable = view.getBackground();
        // Reusing the child's existing GradientDrawable avoids allocating a new one on every draw.
        if (drawable != null && drawable instanceof GradientDrawable) {
            gd = (GradientDrawable) drawable;
        } else {
            gd = new GradientDrawable();
        }

        boolean selected = adapter != null && adapter.isSelected(view.getId());
        // A selected cell is filled with white at the tint alpha, e.g. 0.1 gives 25 of 255; SRC_IN
        // then recolours those pixels to the tint colour while keeping that alpha. Unselected
        // cells are opaque white.
        int alpha = selected ? (int)(255f * tintAlpha) : 255;

        gd.setStroke(borderSize, borderColor);
        gd.setCornerRadii(layoutSelector.getChildRadii(view));
        gd.setColor(Color.argb(alpha, 255, 255, 255));
        // Cleared first because the drawable may be reused from a previously selected state.
        gd.setColorFilter(null);

        if (selected) {
            gd.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }

        view.setBackground(gd);
        if (selected) {
            // Drawing the selected cell last puts its border over the neighbours' overlapping
            // borders.
            view.bringToFront();
        }

        TextView textView = view.findViewById(R.id.text);
        // Text colour is only set when the two colours differ; otherwise the child's own colour is
        // left alone.
        if (textView != null && textSelectedColor != textColor) {
            textView.setTextColor(selected ? textSelectedColor : textColor);
        }
    }

    /**
     * Used as the total for corner selection, so hidden trailing children do not count as cells.
     */
    protected int getVisibleChildrenCount() {
        int result = 0;
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i).getVisibility() == VISIBLE) {
                result++;
            }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        float w = 0;
        if (columnCount > 0 && columnWidth > 0) { // Fixed column width mode
            w = columnWidth;
        } else if (columnCount > 0) { // Fixed column count mode
            // Cells overlap by borderSize, so each one is widened to fill the content width; e.g.
            // 300 px, border 2 and 3 columns give 101 px each, and 3*101 - 2*2 = 299 px per row.
            w = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() +  (borderSize * (columnCount - 1))) / (float) columnCount;
        } else if (columnWidth > 0) {
            w = columnWidth;
        }

        int clientWidth = getPaddingLeft() + getPaddingRight();
        int clientHeight = getPaddingTop() + getPaddingBottom();
        int rowWidth = clientWidth;
        boolean startRow = true;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                // Without a column width the child picks its own width; the height is always
                // rowHeight.
                child.measure(w == 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) :
                                MeasureSpec.makeMeasureSpec((int) w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
                rowWidth += child.getMeasuredWidth();
                if (startRow) {
                    // Height grows once per row, on its first visible child.
                    clientHeight += child.getMeasuredHeight();
                    startRow = false;
                }
                // Every cell after the first in its row overlaps the previous one by borderSize,
                // and in grid mode each new row overlaps the one above; this matches the shifts in
                // onLayout.
                if (i > 0 && (columnCount == 0 || columnCount > 0 && i % columnCount != 0))
                    rowWidth -= borderSize;
                if (i > 0 && columnCount > 0 && i % columnCount == 0)
                    clientHeight -= borderSize;

                if (columnCount > 0 && (i + 1) % columnCount == 0) { // last child in row
                        clientWidth = Math.max(clientWidth, rowWidth);
                        rowWidth = 0;
                        startRow = true;
                }
            }
        }
        clientWidth = Math.max(clientWidth, rowWidth);

        // The width is resolved against its own exact spec, so it equals the content width
        // whatever the parent allows; only the height respects heightMeasureSpec.
        setMeasuredDimension(resolveSize(clientWidth, MeasureSpec.makeMeasureSpec(clientWidth, MeasureSpec.EXACTLY)),
                resolveSize(clientHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int startX = getPaddingLeft();
        int startY= getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE)
                continue;
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();

            // Same overlaps as onMeasure: shift left into the previous cell's border, and up into
            // the previous row's.
            if (i > 0 && (columnCount == 0 || columnCount > 0 && i % columnCount != 0))
                startX -= borderSize;

            if (i > 0 && columnCount > 0 && i % columnCount == 0)
                startY -= borderSize;

            child.layout(startX, startY, startX + childW, startY + childH);

            // increment
            if (columnCount > 0 && (i + 1) % columnCount == 0) {
                // Rows advance by rowHeight, which every child was measured to exactly.
                startY += rowHeight;
                startX = getPaddingLeft();
            } else {
                startX += childW;
            }
        }

        if (adapter != null && adapter.isExpandable()) {
            // Fires only on a change from collapsed to expanded after a state has been recorded,
            // not on collapse and not on the first layout.
            if (onExpandListener != null && expanded != null && expanded != adapter.isExpanded() && adapter.isExpanded()) {
                onExpandListener.onExpand(FilterView.this);
            }
            expanded = adapter.isExpanded();
        }
    }

    /**
     * Picks corner radii per child from its id and the visible child count, caching the last pair
     * so repeated calls for the same cell skip recomputation.
     */
    private class LayoutSelector {
        private float[] radii;
        private float rad;
        private final float[] left;
        private final float[] right;
        private final float[] top;
        private final float[] down;
        private final float[] topLeft;
        private final float[] topRight;
        private final float[] downRight;
        private final float[] downLeft;
        private final float[] _default;
        private final float[] middle;
        private int children = -1;
        private int child = -1;

        public LayoutSelector(float rad) {
            this.rad = rad;
            // Each array follows GradientDrawable's order: top-left, top-right, bottom-right,
            // bottom-left, each as an x/y pair.
            left = new float[] {rad, rad, 0, 0, 0, 0, rad, rad};
            right = new float[] {0, 0, rad, rad, rad, rad, 0, 0};
            middle = new float[] {0, 0, 0, 0, 0, 0, 0, 0};
            top = new float[] {rad, rad, rad, rad, 0, 0, 0, 0};
            down = new float[] {0, 0, 0, 0, rad, rad, rad, rad};
            topLeft = new float[] {rad, rad, 0, 0, 0, 0, 0, 0};
            topRight = new float[] {0, 0, rad, rad, 0, 0, 0, 0};
            downRight = new float[] {0, 0, 0, 0, rad, rad, 0, 0};
            downLeft = new float[] {0, 0, 0, 0, 0, 0, rad, rad};
            _default = new float[] {rad, rad, rad, rad, rad, rad, rad, rad};
        }

        private void setChildRadii(int children, int child) {
            if (this.children == children && this.child == child)
                return;

            this.children = children;
            this.child = child;

            // A lone cell is rounded on all corners.
            if (children == 1) {
                radii = _default;
                return;
            }

            if (columnCount == 0) { // single row for all children (left / middle / right)
                if (this.child == 0) {
                    radii = left;
                } else if (this.child == this.children - 1) {
                    radii = right;
                } else {
                    radii = middle;
                }
                return;
            }

            // row is 1-based; e.g. 6 children in 3 columns give 2 rows, with child 2 topRight,
            // child 3 (first of the last row) downLeft and child 5 downRight.
            int row = (this.child / columnCount) + 1;
            int rows = (int) Math.ceil(children / (float) columnCount);

            if (this.child == 0) {
                if (rows == 1) {
                    radii = left;
                } else if (columnCount == 1) {
                    radii = top;
                } else {
                    radii = topLeft;
                }
            } else if (this.child == this.children - 1) {
                if (rows == 1) {
                    radii = right;
                } else if (this.child % columnCount == 0) {
                    radii = down;
                } else {
                    radii = downRight;
                }
            } else if (this.child == columnCount - 1) {
                radii = rows == 1 ? right : topRight;
            } else if (row == rows && this.child % columnCount == 0) {
                radii = rows == 1 ? left : downLeft;
            } else {
                radii = middle;
            }
        }

        public float[] getChildRadii(View view) {
            // One of the shared radius arrays is returned, not a copy.
            setChildRadii(getVisibleChildrenCount(), view.getId());
            return radii;
        }
    }

    /**
     * Notified from onLayout when an expandable adapter becomes expanded; the argument is the
     * FilterView itself.
     */
    public interface OnExpandListener {
        void onExpand(View view);
    }
}
