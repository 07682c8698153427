/*
 * Drives one block of filter cells. The items sit in data in display order, and the selection sits
 * in a separate map, so setData leaves the selection untouched. setSelected and setAvailableById
 * set selection and tappability from outside, then notify. A tap runs handleItemClick, which
 * applies the FLAG_REQUIRED and FLAG_MULTIPLE rules from Params, updates the map, notifies and
 * then reports to the ActionListener. getView fills each cell through a CellHolder kept as the
 * view's tag.
 */
package restaurant.guru.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import restaurant.guru.R;
import restaurant.guru.fragment.RestaurantFilterData;
import restaurant.guru.protocol.BaseResponse;

/**
 * The cells of one filter (distance, price, sets …). A tap selects or deselects a cell by the
 * adapter's flags and reports it to the listener. Selection is kept by item type and id, so it
 * survives new data with the same items.
 */
public class FilterAdapter extends AbstractFilterAdapter {

    /**
     * One item stays selected: tapping the selected one does nothing.
     */
    public static final int FLAG_REQUIRED = 2;
    /**
     * Several items may be selected at once.
     */
    public static final int FLAG_MULTIPLE = 4;

    /**
     * onItemSelect follows a new selection. onItemDeselect gets notify true for a tap on a
     * selected cell, and false for a cell dropped because another was picked in single mode.
     */
    public interface ActionListener {
        void onItemSelect(FilterItem item);

        void onItemDeselect(FilterItem item, boolean notify);
    }

    /**
     * Gives the filter data a screen works on, and the place it is around.
     */
    public interface FilterProvider {
        BaseResponse.GeoPoint getGeo();

        BaseResponse.Viewport getViewport();

        RestaurantFilterData getFilterData();
    }

    public enum Size {
        Small,
        Large
    }

    /**
     * Where a cell shows its icon.
     */
    public enum Icon {
        None,
        Left,
        Top
    }

    /**
     * Settings shared by every cell of the adapter; the icon placement and the flags can be
     * changed after construction.
     */
    public static class Params {
        final String title;
        final Size size;
        Icon itemIcon;
        int flags;

        public Params(Size size) {
            // An empty title, no icons and flags 0: single selection, in which tapping the
            // selected cell clears it.
            this("", size, Icon.None, 0);
        }

        public Params(String title, Size size, Icon itemIcon, int flags) {
            this.title = title;
            this.size = size;
            this.itemIcon = itemIcon;
            this.flags = flags;
        }

        public void setItemIcon(Icon itemIcon) {
            this.itemIcon = itemIcon;
        }

        public void setFlags(int flags) {
            this.flags = flags;
        }
    }

    public static class FilterItem {
        public int id;
        public String name;
        public String displayedName;
        public FilterType type;
        public int imageId;
        public String image;
        public String svgResId;
        public boolean available = true;
        /**
         * Defaults to Gravity.CENTER; fill applies it to the cell's layout.
         */
        int alignment = Gravity.CENTER;

        public FilterItem(int id, String name, FilterType type, Integer imageId) {
            this.id = id;
            this.name = name;
            this.displayedName = name;
            this.type = type;
            // A null imageId becomes 0, which fill treats as no icon resource.
            this.imageId = imageId != null ? imageId : 0;
        }

        public void setAlignment(int gravity) {
            alignment = gravity;
        }

        String key() {
            // Type and id together, so the same id 3 under two filter types gives two different
            // keys.
            return type + ":" + id;
        }
    }

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final List<FilterItem> data = new ArrayList<>();
    protected final Params params;
    protected final ActionListener listener;
    /**
     * Keyed by FilterItem.key(); the LinkedHashMap keeps the selection order, which sets the order
     * of deselect reports in single mode.
     */
    private final Map<String, FilterItem> selected = new LinkedHashMap<>();

    public FilterAdapter(Context context, List<FilterItem> items, Params params, ActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.params = params;
        this.listener = listener;
        if (items != null) {
            data.addAll(items);
        }
    }

    /**
     * Replaces the items; the caller notifies.
     */
    public void setData(List<FilterItem> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    /**
     * Selects only the item with this id; none if there is no such item.
     */
    public void setSelected(int id) {
        selected.clear();
        // Only the first item with this id is taken, whatever its type; setSelected(int,
        // FilterType) narrows the match when ids repeat across types.
        for (FilterItem item : data) {
            if (item.id == id) {
                selected.put(item.key(), item);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Selects only the item with this id and type; none if there is no such item.
     */
    public void setSelected(int id, FilterType type) {
        selected.clear();
        for (FilterItem item : data) {
            if (item.id == id && item.type == type) {
                selected.put(item.key(), item);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Selects the items with these ids.
     */
    public void setSelected(List<Integer> ids) {
        selected.clear();
        // A null list clears the selection; unlike the single-id forms, every matching item is
        // selected, of any type.
        if (ids != null) {
            for (FilterItem item : data) {
                if (ids.contains(item.id)) {
                    selected.put(item.key(), item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the items with these ids can be tapped.
     */
    public void setAvailableById(List<Integer> ids) {
        for (FilterItem item : data) {
            // A null list makes every item unavailable. An unavailable cell is dimmed and ignores
            // taps, but it keeps its selection if it had one.
            item.available = ids != null && ids.contains(item.id);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelected(int position) {
        // Out-of-range positions count as not selected.
        return position >= 0 && position < getCount() && selected.containsKey(((FilterItem) getItem(position)).key());
    }

    /**
     * Selects or deselects the tapped item. Selecting in single mode first deselects the others,
     * reported without notification, since the selection that follows notifies.
     */
    protected void handleItemClick(int position) {
        if (position < 0 || position >= getCount()) return;
        FilterItem item = (FilterItem) getItem(position);
        if (!item.available) return;
        boolean multiple = (params.flags & FLAG_MULTIPLE) != 0;
        if (isSelected(position)) {
            // Only a single-selection adapter with FLAG_REQUIRED keeps its cell; once
            // FLAG_MULTIPLE is set, FLAG_REQUIRED has no effect and any selected cell can be
            // cleared.
            if (!multiple && (params.flags & FLAG_REQUIRED) != 0) return;
            selected.remove(item.key());
            notifyDataSetChanged();
            if (listener != null) listener.onItemDeselect(item, true);
            return;
        }
        // Example with flags FLAG_REQUIRED and A selected: tapping B copies [A] here, clears the
        // map, selects B and notifies, then reports onItemDeselect(A, false) and onItemSelect(B).
        // In multiple mode nothing is dropped, so previous stays empty.
        List<FilterItem> previous = multiple ? new ArrayList<>() : new ArrayList<>(selected.values());
        if (!multiple) selected.clear();
        selected.put(item.key(), item);
        notifyDataSetChanged();
        if (listener != null) {
            for (FilterItem old : previous) {
                listener.onItemDeselect(old, false);
            }
            listener.onItemSelect(item);
        }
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
        return ((FilterItem) getItem(position)).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it carries a CellHolder tag; for anything else a new
        // cell is inflated.
        View view = convertView != null && convertView.getTag() instanceof CellHolder
                ? convertView : inflater.inflate(R.layout.filter_item, parent, false);
        // The CellHolder constructor tags the view with itself, so the next reuse finds it.
        CellHolder holder = view.getTag() instanceof CellHolder ? (CellHolder) view.getTag() : new CellHolder(view);
        holder.fill((FilterItem) getItem(position));
        view.setOnClickListener(v -> handleItemClick(v.getId()));
        return view;
    }

    private class CellHolder {
        final LinearLayout layout;
        final ImageView icon;
        final TextView text;

        CellHolder(View view) {
            layout = (LinearLayout) view;
            icon = view.findViewById(R.id.icon);
            text = view.findViewById(R.id.text);
            view.setTag(this);
        }

        void fill(FilterItem item) {
            // Only Icon.Top stacks the icon above the text; Left and None lay the cell out in a
            // row.
            layout.setOrientation(params.itemIcon == Icon.Top ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            layout.setGravity(item.alignment);
            layout.setEnabled(item.available);
            // Unavailable cells are disabled and drawn at 40% opacity.
            layout.setAlpha(item.available ? 1f : 0.4f);
            text.setText(item.name);
            // Large cells use 16sp text and small ones 13sp.
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, params.size == Size.Large ? 16 : 13);
            // An icon shows only when Params asks for one and the item has a resource id or a
            // non-empty image string; the resource wins when both are set, and otherwise Glide
            // loads the string.
            boolean hasIcon = params.itemIcon != Icon.None && (item.imageId > 0 || !TextUtils.isEmpty(item.image));
            icon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
            if (hasIcon) {
                if (item.imageId > 0) {
                    icon.setImageResource(item.imageId);
                } else {
                    Glide.with(icon).load(item.image).into(icon);
                }
            }
        }
    }
}
