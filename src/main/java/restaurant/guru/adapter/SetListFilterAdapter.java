/*
 * Shows a checkable list of filter items from four categories (types, cuisines, meals, features),
 * one category at a time or as a flat list of matches. setData writes all four categories into the
 * inherited data list in that order and stores each category's size in counts. getItem then finds
 * an item by adding the counts of earlier categories to the position. setFilteredData and filter
 * fill a separate filtered list and set filtering, which makes getCount and getItem read from that
 * list. setFilterType leaves filtering mode and shows one category again.
 */
package restaurant.guru.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import restaurant.guru.ORM.Cuisine;
import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.RestaurantType;
import restaurant.guru.R;
import restaurant.guru.protocol.Filters;
import restaurant.guru.protocol.MealFilterItem;
import restaurant.guru.util.Utils;

public class SetListFilterAdapter extends FilterAdapter {

    /**
     * Items shown while filtering is true; cleared and rebuilt by setData, setFilteredData and
     * filter, and filter adds the same FilterItem objects that data holds.
     */
    private List<FilterItem> filtered = new ArrayList<>();
    /**
     * Number of items each category holds in data; getItem uses these as offsets, so they must
     * match the layout setData wrote.
     */
    private Map<FilterType, Integer> counts = new HashMap<>();
    /**
     * When true, getCount and getItem read from filtered instead of the current category's slice
     * of data.
     */
    private boolean filtering;
    private FilterType current = FilterType.Types;

    public SetListFilterAdapter(Context context, Filters data, ActionListener mItemsChangeListener) {
        super(context, null, new Params("", Size.Small, Icon.None, 4),
                mItemsChangeListener);
        // Every category starts at zero so getCount and getItem can read any of the four before
        // data arrives.
        counts.put(FilterType.Types, 0);
        counts.put(FilterType.Cuisines, 0);
        counts.put(FilterType.Meals, 0);
        counts.put(FilterType.Feature, 0);
        if (data != null) {
            setData(data);
        }
    }

    /**
     * Builds a plain FilterAdapter for the category tabs, with ids 0 to 3 in the same order as the
     * categories, and type picks the selected tab.
     */
    public static FilterAdapter getTabAdapter(Context context, int type, ActionListener listener) {
        List<FilterItem> tabs = new ArrayList<>();
        tabs.add(new FilterItem(0, Utils.getString(R.string.types), FilterType.Undefined, 0));
        tabs.add(new FilterItem(1, Utils.getString(R.string.cuisines), FilterType.Undefined, 0));
        tabs.add(new FilterItem(2, Utils.getString(R.string.dishes), FilterType.Undefined, 0));
        tabs.add(new FilterItem(3, Utils.getString(R.string.features), FilterType.Undefined, 0));

        Params params = new Params("", Size.Small, Icon.None, 2);
        FilterAdapter adapter = new FilterAdapter(context, tabs, params, listener);
        adapter.setSelected(type);

        return adapter;
    }

    public void setFilterType(FilterType type) {
        filtering = false;
        // A null type falls back to Types.
        current = type != null ? type : FilterType.Types;
        notifyDataSetChanged();
    }

    /**
     * Existing FilterItem objects in data are overwritten in place and new ones are only appended
     * past the end. Each count is the running position minus the earlier counts: with 3 types and
     * 5 cuisines, start goes 3 then 8, and Cuisines gets 8 - 3 = 5.
     */
    public void setData(Filters input) {
        filtered.clear();

        if (input != null) {
            int start = 0;
            start = updateItems(start, input.getTypeIds(), FilterType.Types, data);
            counts.put(FilterType.Types, start);
            start = updateItems(start, input.getCuisineIds(), FilterType.Cuisines, data);
            counts.put(FilterType.Cuisines, start - counts.get(FilterType.Types));
            start = updateItems(start, input.meals, FilterType.Meals, data);
            counts.put(FilterType.Meals, start - counts.get(FilterType.Types) - counts.get(FilterType.Cuisines));
            start = updateItems(start, input.features, FilterType.Feature, data);
            counts.put(FilterType.Feature, start - counts.get(FilterType.Types) - counts.get(FilterType.Cuisines)
                    - counts.get(FilterType.Meals));

            // drop stale items left over from a previous, larger data set
            while (start < data.size()) {
                data.remove(start);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the number of rows now shown: the match count when input is non-null, otherwise the
     * current category's count.
     */
    public int setFilteredData(Filters input) {
        filtered.clear();

        filtering = input != null;

        if (filtering) {
            int start = 0;
            // filtered was just cleared, so these calls append new FilterItems and never overwrite
            // ones shared with data.
            start = updateItems(start, input.getTypeIds(), FilterType.Types, filtered);
            start = updateItems(start, input.getCuisineIds(), FilterType.Cuisines, filtered);
            start = updateItems(start, input.meals, FilterType.Meals, filtered);
            updateItems(start, input.features, FilterType.Feature, filtered);

            notifyDataSetChanged();
        } else {
            setFilterType(current);
        }

        return getCount();
    }

    private int updateItems(int start, Object[] input, FilterType type, List<FilterItem> list) {
        // A null array leaves start unchanged, so the category adds nothing.
        return (input != null) ? updateItems(start, Arrays.asList(input), type, list) : start;
    }

    /**
     * start is both the write index into list and the running total returned. An element advances
     * start only when it resolves: any MealFilterItem, or an Integer id of a Types or Cuisines
     * entry found in the DatabaseHelper cache. An element that does not resolve leaves the slot to
     * be overwritten by the next element.
     */
    private int updateItems(int start, Collection<?> input, FilterType type, List<FilterItem> list) {
        if ((input == null) || input.isEmpty()) return start;

        for (Object o : input) {
            boolean create = start >= list.size();
            FilterItem filterItem = create ? new FilterItem(0, "", type, 0) : list.get(start);
            // The type is set before resolution, so a reused slot is retyped even if this element
            // fails and the next one fills the slot.
            filterItem.type = type;
            if (o instanceof MealFilterItem) {
                MealFilterItem data = (MealFilterItem) o;
                filterItem.id = data.id;
                filterItem.name = data.name;
                filterItem.displayedName = data.name;
                ++start;
            }
            // An Integer under Meals or Feature matches no case and never advances start.
            if (o instanceof Integer) {
                Integer id = (Integer) o;
                switch (type) {
                    case Types:
                        RestaurantType restaurantType = DatabaseHelper.getFromCache(RestaurantType.class, id);
                        if (restaurantType != null) {
                            filterItem.id = restaurantType.getRestaurantTypeId();
                            filterItem.name = restaurantType.getName();
                            filterItem.displayedName = restaurantType.getName();
                            ++start;
                        }
                        break;
                    case Cuisines:
                        Cuisine cuisine = DatabaseHelper.getFromCache(Cuisine.class, id);
                        if (cuisine != null) {
                            filterItem.id = cuisine.getCuisineId();
                            filterItem.name = cuisine.getName();
                            filterItem.displayedName = cuisine.getName();
                            ++start;
                        }
                        break;
                }
            }
            // A new item is kept only if this element advanced start past the list's end. For
            // example, with a list of size 8 and start at 8, a resolved element makes start 9 and
            // the item is added.
            if (create && start > list.size()) {
                list.add(filterItem);
            }
        }
        return start;
    }

    public void filter(String text, FilterType type) {
        filtered.clear();
        for (FilterItem item : data) {
            // Case-insensitive substring match over every category in data, not just the current
            // one.
            if (item.name.toLowerCase().contains(text.toLowerCase())) {
                filtered.add(item);
            }
        }
        // Empty text clears filtering, and the view falls back to the current category.
        filtering = !TextUtils.isEmpty(text);
        if (!filtering) {
            setFilterType(current);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Goes through getItem, so the filtered list or the category offset is applied.
        FilterItem data = (FilterItem) getItem(position);
        boolean checked = isSelected(position);
        // convertView is reused only when its tag holds a SetItemViewHolder; otherwise a new row
        // and holder are made.
        boolean haveAlreadyInflatedView = (convertView != null) && (convertView.getTag() != null)
                && convertView.getTag() instanceof SetItemViewHolder;

        View resultView = haveAlreadyInflatedView ? convertView : inflater.inflate(R.layout.filter_set_item, null);
        SetItemViewHolder stub = haveAlreadyInflatedView ? (SetItemViewHolder) resultView.getTag() : new SetItemViewHolder(resultView);
        // The row's id carries the displayed position, and the holder's click listener passes that
        // id to handleItemClick.
        resultView.setId(position);
        stub.fill(data);
        stub.check(checked);

        return resultView;
    }

    @Override
    public int getCount() {
        return filtering ? filtered.size() : counts.get(current);
    }

    @Override
    public Object getItem(int position) {
        if (filtering) {
            return filtered.get(position);
        } else {
            int offset = 0;
            // Sums the counts of every category whose getId is below the current one. For example,
            // showing cuisines after 3 types gives offset 3, so position 0 reads data.get(3).
            for (FilterType t : counts.keySet()) {
                if (t.getId() < current.getId())
                    offset += counts.get(t);
            }
            return data.get(position + offset);
        }
    }

    protected class SetItemViewHolder {
        @BindView(R.id.text) protected TextView nameText;
        @BindView(R.id.checkedIcon) protected ImageView checkedImage;

        public SetItemViewHolder(View layout) {
            ButterKnife.bind(this, layout);
            // Removes any padding the layout gives the check icon.
            checkedImage.setPadding(0, 0, 0, 0);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view id is the position that getView set on this row.
                    handleItemClick(view.getId());
                }
            });
        }

        public void check(boolean checked) {
            int stub = checked ? R.drawable.checked_square : R.drawable.unchecked_square;
            checkedImage.setImageDrawable(ContextCompat.getDrawable(context, stub));
        }

        public void fill(FilterItem filterItem) {
            nameText.setText(filterItem.name);
        }
    }
}
