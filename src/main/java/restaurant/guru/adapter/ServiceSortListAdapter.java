/*
 * Lists sort and filter choices as rows, keeping its own list of FilterItem references and one
 * selected item, which starts as the first entry. setCounts marks each item available or not, and
 * getView binds a row through SortItemViewHolder, hiding unavailable rows. updateItemsLayout skips
 * list recycling and fills a plain ViewGroup directly, with the selected item moved to the top. A
 * row's click is reported to the ActionListener only while its item is available.
 */
package restaurant.guru.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import restaurant.guru.Enums;
import restaurant.guru.R;
import restaurant.guru.adapter.FilterAdapter.ActionListener;
import restaurant.guru.adapter.FilterAdapter.FilterItem;
import restaurant.guru.util.Utils;

public class ServiceSortListAdapter extends BaseAdapter {

    /**
     * addAll copies only the references, so availability changes made here are seen through the
     * caller's FilterItem objects too.
     */
    private final List<FilterItem> data = new ArrayList<>();
    private FilterItem selected;
    private final LayoutInflater inflater;
    private final ActionListener listener;

    public ServiceSortListAdapter(final Context c, final List<FilterItem> items, ActionListener l) {
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listener = l;
        data.addAll(items);
        if(!data.isEmpty())
            selected = data.get(0);
    }

    /**
     * Items whose name parses as a sort option are always available; the others are available only
     * when the map holds a positive count under their lower-cased name, so a null map hides all of
     * them.
     */
    public void setCounts(final Map<String, Integer> counts) {

        for(FilterItem item : data) {
            Enums.Sort sort = Enums.Sort.from(item.name);
            if(sort != null) {
                item.available = true;
            } else {
                String name = item.name.toLowerCase();

                int count = counts != null && counts.containsKey(name) ? counts.get(name) : 0;
                item.available = count > 0;
            }
        }
    }

    public FilterItem getSelected() {
        return selected;
    }

    /**
     * An unknown key falls back to the first item.
     */
    public void setSelected(String key) {
        for(FilterItem item : data) {
            if(item.name.equals(key)) {
                selected = item;
                return;
            }
        }

        selected = data.get(0);
    }

    /**
     * Stores the new selection before redrawing, so the layout is rebuilt with that item on top.
     */
    public void updateItemsLayout(ViewGroup layout, FilterItem selected) {
        this.selected = selected;
        updateItemsLayout(layout);
    }

    // The selected item is placed first; the items before it shift down by one.
    public void updateItemsLayout(ViewGroup layout) {
        if(layout == null)
            return;

        int selectedIndex = getItemPosition(selected);

        // Covers the larger of the child count and the item count, so existing children are
        // reused, missing ones added and extras removed.
        int limit = Math.max(layout.getChildCount(), data.size());
        for(int i = 0; i < limit; i++) {
            // Once i passes the item count, each step removes the child at index data.size(), e.g.
            // 6 children and 4 items remove index 4 twice.
            if(i < data.size()) {
                // Maps a layout slot to an item index so the selected item comes first: with items
                // A, B, C, D and C selected (index 2), slots 0 to 3 get 2, 0, 1, 3, giving C, A,
                // B, D. With nothing selected the index is -1 and the order is unchanged.
                int p = selectedIndex >= 0 && i == 0 ? selectedIndex : i <= selectedIndex ? i - 1 : i;
                if(i >= layout.getChildCount())
                    layout.addView(getView(p, null,null));
                else
                    getView(p, layout.getChildAt(i),null);
            } else
                layout.removeViewAt(data.size());
        }
    }

    private int getItemPosition(FilterItem item) {
        return item != null ? data.indexOf(item) : -1;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        View v = rowView;
        // A missing row view is inflated; with a null parent no layout parameters are taken from
        // one.
        if (v == null)
            v = inflater.inflate(R.layout.service_sort_item, parent, false);

        // The holder is kept in the view's tag so that a reused view is bound again without
        // another ButterKnife bind.
        SortItemViewHolder viewHolder = v.getTag() != null && v.getTag() instanceof SortItemViewHolder
                ? (SortItemViewHolder) v.getTag()
                : new SortItemViewHolder(v);
        v.setTag(viewHolder);

        FilterItem item = (FilterItem) getItem(position);
        viewHolder.fill(item, listener);
        // Unavailable items are hidden with GONE, so they take no space.
        viewHolder.setVisible(item.available);

        return v;
    }

    public static class SortItemViewHolder {
        @BindView(R.id.title)
        protected TextView title;
        @BindView(R.id.iconImage)
        protected ImageView icon;
        @BindView(R.id.arrowButton)
        protected ImageView arrow;

        private View itemView;
        /**
         * A permanent visibility flag; while false, setVisible can never show the row.
         */
        private boolean visible = true;

        public SortItemViewHolder(View v) {
            ButterKnife.bind(this, v);
            title.setTypeface(Utils.robotoRegular);
            itemView = v;
        }

        public View getView() {
            return itemView;
        }

        /**
         * reverse turns the arrow 180 degrees; GONE also frees its space.
         */
        public void setArrowVisible(boolean visible, boolean reverse) {
            arrow.setVisibility(visible ? View.VISIBLE : View.GONE);
            arrow.setRotation(reverse ? 180 : 0);
        }

        public void setVisible(boolean visible) {
            if(itemView != null) {
                itemView.setVisibility(this.visible && visible ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Stores the flag and then applies it.
         */
        public void setVisiblePermanent(boolean visible) {
            this.visible = visible;
            setVisible(visible);
        }

        private void fill(FilterItem item) {
            if(item == null) return;
            // INVISIBLE hides the arrow but keeps its space in the row.
            arrow.setVisibility(View.INVISIBLE);

            title.setText(item.displayedName);
            if (item.imageId > 0) {
                Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), item.imageId);
                icon.setImageDrawable(drawable);
            }
            // Without a positive imageId the icon is removed from the layout rather than showing a
            // stale image.
            icon.setVisibility(item.imageId > 0 ? View.VISIBLE : View.GONE);
        }

        public void fill(FilterItem item, View.OnClickListener listener) {
            fill(item);
            itemView.setOnClickListener(listener);
        }

        /**
         * Unavailable items, or a null listener, clear the click listener instead of leaving the
         * one from an earlier bind.
         */
        public void fill(FilterItem item, ActionListener listener) {
            fill(item);
            itemView.setOnClickListener(item.available && listener != null ? v -> listener.onItemSelect(item) : null);
        }
    }
}
