/*
 * Backs a search-suggestion list that is built on demand from one SearchResult snapshot. Optional
 * default items come first, then each suggestion type in enum order as a divider row followed by
 * that type's items. getCount and getItem size each section through getDataCount in the same way,
 * so the two must stay in step. getItemViewType classifies the row that getItem returns, and
 * getView binds the matching holder. Divider "see all" clicks toggle types in expandedTypes;
 * setFullMode narrows the list to one type, and setShowEmptyView turns an empty result into a
 * single message row.
 */
package restaurant.guru.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

import restaurant.guru.ORM.RecentPlace;
import restaurant.guru.ORM.SVGIcon;
import restaurant.guru.R;
import restaurant.guru.command.CommandGetSuggests;
import restaurant.guru.loader.SuggestsLoader;
import restaurant.guru.protocol.ListItem;
import restaurant.guru.protocol.Place;
import restaurant.guru.protocol.Restaurant;
import restaurant.guru.protocol.SearchResponse;
import restaurant.guru.util.FiltersData;
import restaurant.guru.util.GlideApp;
import restaurant.guru.util.GlideAppModule;
import restaurant.guru.util.GlideAppProxy;
import restaurant.guru.util.Utils;
import restaurant.guru.widgets.CommonViewHolder;

public class SearchSuggestAdapter extends BaseAdapter {

    /**
     * Receives the ListItem behind a clicked row, and also the item picked by selectItem.
     */
    public interface SearchSelectListener {
        void onItemSelected(ListItem item);
    }

    /**
     * getItem walks these constants in declaration order, so their order is the order of the
     * sections on screen. maxCount is how many items a collapsed section shows; with
     * Integer.MAX_VALUE a section is never cut, and its divider never offers "see all" because no
     * count can exceed it.
     */
    public enum DataType {
        RECOMMENDATION(Integer.MAX_VALUE),
        DISH(2),
        FEATURES(Integer.MAX_VALUE),
        RESTAURANT(Integer.MAX_VALUE),
        WORLDSWIDE(Integer.MAX_VALUE),
        CITY(5),
        PLACE(5),
        RECENT(5);

        DataType(int maxCount) {
            this.maxCount = maxCount;
        }

        private int maxCount;
        public int getMaxCount() {
            return maxCount;
        }
    }

    public static class DividerViewHolder extends ViewHolder{
        public DividerViewHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.see_all)
        protected TextView seeAll;

        private DataType type;

        /**
         * Sets the divider's title and decides whether "see all" is offered, using the total for
         * the type taken from the current SearchResult.
         */
        public void fill(DataType type, SuggestsLoader.SearchResult data, String seeAllText, View.OnClickListener seeAllListener) {
            this.type = type;

            // RESTAURANT and RECENT keep a count of 0, so their dividers never show "see all" or a
            // number.
            int count = 0, countNameResId = -1;
            switch (this.type) {
                case RESTAURANT:
                    count = 0;
                    countNameResId = R.string.restaurants;
                    break;
                case RECOMMENDATION:
                    count = data.lists.size();
                    countNameResId = R.string.sets;
                    break;
                case DISH:
                    // Prefers the server-side total when it differs from the loaded list, e.g.
                    // dishesCount 12 with 2 dishes loaded gives 12, while a dishesCount of 0 falls
                    // back to the list size.
                    count = data.dishesCount > 0 && data.dishesCount != data.dishes.size() ? data.dishesCount : data.dishes.size();
                    countNameResId = R.string.dishes;
                    break;
                case FEATURES:
                    count = data.features.size();
                    countNameResId = R.string.features;
                    break;
                case CITY:
                    count = data.cities.size();
                    countNameResId = R.string.cities;
                    break;
                case PLACE:
                    count = data.places.size();
                    countNameResId = R.string.places;
                    break;
                case WORLDSWIDE:
                    count = data.worldSuggests.size();
                    countNameResId = R.string.worldwide;
                    break;
                case RECENT:
                    count = 0;
                    countNameResId = R.string.recent_queries;
                    break;
            }

            seeAll.setVisibility(View.INVISIBLE);

            // Only a count above the type's cap opens "see all", e.g. 8 cities against a cap of 5
            // shows it and exactly 5 hides it; a null listener also hides it.
            boolean isSeeAllVisible = count > 0 && count > type.getMaxCount() && seeAllListener != null;

            // The listener is attached only when the button is shown; an invisible view receives
            // no clicks, so a listener left from an earlier bind does no harm.
            if(isSeeAllVisible)
                seeAll.setOnClickListener(seeAllListener);

            seeAll.setText(seeAllText);
            seeAll.setVisibility(isSeeAllVisible ? View.VISIBLE : View.INVISIBLE);

            // The count is appended in parentheses, e.g. " (8)", only alongside a visible "see
            // all".
            StringBuilder sb = new StringBuilder(Utils.getString(countNameResId));
            if(isSeeAllVisible) {
                sb.append(" (")
                        .append(count)
                        .append(')');
            }
            title.setText(sb.toString());
        }
    }

    protected static class BigViewHolder extends ViewHolder{
        public BigViewHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.image)
        protected ImageView image;
        @BindView(R.id.address)
        protected TextView address;
        @BindView(R.id.description)
        protected TextView description;

        /**
         * Binds a row whose click goes to a CommonViewHolder.ActionListener; the listener is
         * null-checked at click time, so with none the row stays clickable but does nothing.
         */
        public void fill(ListItem item, CommonViewHolder.ActionListener listener) {
            super.fill(item != null ? item.name : "");
            itemView.setOnClickListener(v -> {
                if (listener != null)
                    listener.itemClick(itemView, item);
            });

            fill(item);
        }

        /**
         * Same binding as the overload above, but clicks are reported to a SearchSelectListener;
         * getView uses this one.
         */
        public void fill(ListItem item, SearchSelectListener listener) {
            super.fill(item != null ? item.name : "");
            itemView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onItemSelected(item);
            });

            fill(item);
        }

        /**
         * Picks the icon and the two secondary text lines by the item's runtime type, starting
         * from the restaurant icon.
         */
        private void fill(ListItem item) {
            int iconResId = R.drawable.suggest_restaurant;
            // A WorldSuggest that is none of city, restaurant or other keeps the default icon and
            // leaves both text views as they were.
            if(item instanceof SearchResponse.WorldSuggest) {
                SearchResponse.WorldSuggest s = (SearchResponse.WorldSuggest) item;
                if(s.isCity()) {
                    description.setText(s.address);
                    address.setVisibility(View.GONE);
                    iconResId = R.drawable.suggest_city;
                } else if(s.isRestaurant()) {
                    address.setText(s.address_formatted);
                    description.setText(s.place != null ? s.place.compiled : "");
                    description.setVisibility(s.place == null ? View.GONE : View.VISIBLE);
                    iconResId = R.drawable.suggest_restaurant;
                } else if(s.isOther()) {
                    description.setText(s.address);
                    address.setVisibility(View.GONE);
                    iconResId = R.drawable.suggest_place;
                }
            } else if(item instanceof Restaurant) {
                Restaurant r = (Restaurant) item;
                description.setText(r.getCityRanking(true));
                address.setText(r.addressFormated);
                address.setVisibility(TextUtils.isEmpty(r.addressFormated) ? View.GONE : View.VISIBLE);
            } else if(item instanceof Place) {
                Place p = (Place) item;
                description.setText(p.address);
                address.setVisibility(View.GONE);
                if(p.isCity()) {
                    iconResId = R.drawable.suggest_city;
                } else if(p.isMall()) {
                    iconResId = R.drawable.suggest_mall;
                } else
                    iconResId = R.drawable.suggest_place;
            } else if(item instanceof SearchResponse.Dish) {
                SearchResponse.Dish d = (SearchResponse.Dish) item;
                iconResId = d.isFeature() ? R.drawable.suggest_feature : R.drawable.suggest_dish;
                // For a count of 0 the description is set to null rather than a plural text.
                description.setText(d.count > 0 ? Utils.getStringPlural(R.plurals.restaurants_count, (int)d.count, d.count) : null);
                // Replaces the name that the caller's super.fill just put in the title.
                title.setText(d.mealName);
                address.setVisibility(View.GONE);
            } else {
                description.setVisibility(View.GONE);
                address.setVisibility(View.GONE);
            }

            image.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), iconResId));
        }
    }

    /**
     * Base holder; ButterKnife.bind in the constructor binds the fields of the runtime subclass as
     * well, so subclasses need no bind call of their own.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void fill(String text) {
            title.setText(text);
        }
    }

    protected static class ShortViewHolder extends ViewHolder {
        public ShortViewHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.image) protected SVGImageView img;

        /**
         * Chooses the image in order: a drawable resource when imageId is positive, else a known
         * SVG icon for svgResId, else item.image loaded through Glide.
         */
        public void fill(ListItem item, SearchSelectListener listener) {
            super.fill(item != null ? item.name : "");
            if(item != null) {
                if (item.imageId > 0) {
                    img.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), item.imageId));
                } else {
                    SVG svg = !TextUtils.isEmpty(item.svgResId) ? SVGIcon.getByResId(item.svgResId) : null;
                    if(svg != null) {
                        // Cancels any Glide load still aimed at this view so that it cannot
                        // overwrite the SVG once it finishes.
                        GlideApp.with(itemView).clear(img);
                        img.setSVG(svg);
                    } else {
                        // When no request proxy is returned, nothing is loaded and the view keeps
                        // its current image.
                        GlideAppProxy gap = GlideAppModule.getRequest(itemView, GlideAppModule.CacheOptions.Memory);
                        if (gap != null)
                            gap.load(item.image).into(img);
                    }
                }
            }
            itemView.setOnClickListener(v -> { if(listener != null) listener.onItemSelected(item); });
        }
    }

    protected CommandGetSuggests.SEARCH_MODE mode;
    /**
     * Final and shared with DividerViewHolder.fill; its contents are replaced in place under its
     * own lock rather than by reassignment.
     */
    protected final SuggestsLoader.SearchResult data = new SuggestsLoader.SearchResult();
    /**
     * Null means the grouped layout; otherwise only this type is listed, fully expanded.
     */
    protected DataType fullModeDataType = null;
    /**
     * Types shown past their maxCount; emptied on every setData.
     */
    protected EnumSet<DataType> expandedTypes = EnumSet.noneOf(DataType.class);
    protected boolean showEmptyView = false;
    /**
     * These always occupy the first positions, in the order given, in both grouped and full mode.
     */
    private final List<ListItem> defaultItems = new ArrayList<>();

    /**
     * A format string that takes the query as its argument when a non-empty query found nothing.
     */
    private String emptyDataQueryFormat;
    private String emptyDataMessage;
    private String query;

    protected final Context context;
    protected SearchSelectListener listener;
    protected View.OnClickListener dishExpandListener;

    public void setSearchListener(SearchSelectListener listener) {
        this.listener = listener;
    }
    public void setDishExpandListener(View.OnClickListener l) { dishExpandListener = l; }
    public void setShowEmptyView(boolean b) {
        showEmptyView = b;
    }

    /**
     * Reads both empty-result messages once and loads the recent places so that the RECENT type
     * has data from the start.
     */
    public SearchSuggestAdapter(Context context, SearchSelectListener listener) {
        this.context = context;
        this.listener = listener;
        emptyDataQueryFormat = this.context.getResources().getString(R.string.no_matches_for_query);
        emptyDataMessage = this.context.getResources().getString(R.string.no_matches_found);

        updateRecentPlaces();
    }

    /**
     * Reachable only as the RECENT type through getDataOfType and selectItem; getCount and getItem
     * skip it, so it is never a visible section.
     */
    private final List<ListItem> recentPlaces = new ArrayList<>();

    /**
     * Rebuilds the list from FiltersData, keeping the city of each recent place.
     */
    private void updateRecentPlaces() {
        synchronized (recentPlaces) {
            recentPlaces.clear();
            Collection<RecentPlace> l = FiltersData.getAllRecentPlaces();
            for(RecentPlace rp : l)
                recentPlaces.add(rp.getCity());
        }
    }

    /**
     * Every new result collapses all sections and reloads the recent places before the data is
     * swapped.
     */
    public void setData(SuggestsLoader.SearchResult data, String query) {
        this.query = query;
        this.expandedTypes.clear();
        updateRecentPlaces();

        synchronized (this.data) {
            this.data.clear();
            if(data != null) {
                this.data.append(data);
            }
        }
    }

    public void clearDefaultItems() {
        defaultItems.clear();
    }

    /**
     * Replaces the previous default items and drops null entries.
     */
    public void setDefaultItems(ListItem... items) {
        defaultItems.clear();
        if(items != null && items.length > 0) {
            for (ListItem i : items) {
                if (i != null)
                    defaultItems.add(i);
            }
        }
    }

    /**
     * position is an index inside one type's list, not an adapter position. Types are tried in the
     * order passed, and the first with enough items is used, e.g. selectItem(0, CITY, PLACE) with
     * no cities selects the first place. Without a listener nothing is selected and the result is
     * false.
     */
    public boolean selectItem(int position, DataType... types) {
        if(types == null) return false;

        for(DataType type : types) {
            List<?> data = getDataOfType(type);
            if(data == null || position >= data.size())
                continue;

            if(listener != null) {
                listener.onItemSelected((ListItem) data.get(position));
                return true;
            }
        }

        return false;
    }

    public void setFullMode(DataType dataType){
        this.fullModeDataType = dataType;
    }

    /**
     * Maps each type to its backing list; RECENT is the only one not taken from the SearchResult.
     */
    protected List<?> getDataOfType(DataType type) {
        switch (type) {
            case DISH: return this.data.dishes;
            case FEATURES: return this.data.features;
            case RESTAURANT: return this.data.restaurants;
            case WORLDSWIDE: return this.data.worldSuggests;
            case CITY: return this.data.cities;
            case PLACE: return this.data.places;
            case RECOMMENDATION: return this.data.lists;
            case RECENT: return recentPlaces;
        }
        return null;
    }

    protected int getDataCount(DataType type, boolean expanded) {
        return getDataCount(type, expanded, false);
    }

    // A non-empty list counts one extra row for its divider, unless the divider is omitted.
    protected int getDataCount(DataType type, boolean expanded, boolean cities) {
        int dataLength = 0;
        List<?> items = getDataOfType(type);
        if(items != null) {
            // e.g. 5 dishes collapsed give min(5, 2) = 2 items plus a divider, 3 rows; expanded
            // they give 6.
            dataLength = expanded ? items.size() : Math.min(items.size(), type.getMaxCount());
            if (!items.isEmpty() && !cities)
                dataLength++;
        }

        return dataLength;
    }

    protected int getDataCount(DataType type) {
        return getDataCount(type, expandedTypes.contains(type));
    }

    @Override
    public int getCount() {
        // An empty result with the empty view enabled collapses the whole list, default items
        // included, to one row.
        boolean noData = data.isEmpty(true);
        if(noData && showEmptyView)
            return 1;


        // Full mode uses every item of the chosen type plus its divider, with no maxCount cut.
        if(fullModeDataType != null) {
            return getDataCount(fullModeDataType, true) + defaultItems.size();
        }

        int count = 0;

        // The worldwide count is taken first because cities and places drop their dividers
        // whenever worldwide rows exist, e.g. 2 worldwide items and 3 cities give 3 + 3 rows, not
        // 3 + 4.
        int worldCount = getDataCount(DataType.WORLDSWIDE);
        count += getDataCount(DataType.RECOMMENDATION);
        count += getDataCount(DataType.DISH);
        count += getDataCount(DataType.FEATURES);
        count += getDataCount(DataType.RESTAURANT);
        count += worldCount;
        count += getDataCount(DataType.CITY, expandedTypes.contains(DataType.CITY), worldCount > 0);
        count += getDataCount(DataType.PLACE, expandedTypes.contains(DataType.PLACE), worldCount > 0);

        return count + defaultItems.size();
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        // Binds a row by the type getItemViewType gives for this position; a recycled view is
        // reused only if its tag already holds a holder of the needed class, otherwise a new
        // layout is inflated.
        CommonViewHolder.ViewType type = CommonViewHolder.ViewType.valueOf(getItemViewType(position));
        Object obj = getItem(position);

        View v = rowView;
        ViewHolder viewHolder = null;
        if (v != null && v.getTag() instanceof ViewHolder)
            viewHolder = (ViewHolder) v.getTag();

        switch (type) {
            case DIVIDER:
                if (viewHolder == null || !(viewHolder instanceof DividerViewHolder)) {
                    v = View.inflate(context, R.layout.search_divider, null);
                    viewHolder = new DividerViewHolder(v);
                }

                // Divider rows come from getItem as a Pair whose second value is the DataType.
                DataType dataType = (DataType) ((Pair) obj).second;
                // The label toggles between "view all" and "cancel" with the section's expanded
                // state.
                String seeAllText = Utils.getString(!expandedTypes.contains(dataType) ? R.string.view_all : R.string.cancel);

                // Restaurant dividers and every divider in full mode get no listener, so
                // DividerViewHolder keeps "see all" hidden for them.
                boolean isSeeAllEnable = dataType != DataType.RESTAURANT && fullModeDataType == null;
                ((DividerViewHolder) viewHolder).fill(dataType, this.data, seeAllText, isSeeAllEnable ? getExpandClickListener(dataType) : null);
                break;
            case FULL:
                if (viewHolder == null || !(viewHolder instanceof BigViewHolder)) {
                    v = View.inflate(context, R.layout.search_suggest_big_item, null);
                    viewHolder = new BigViewHolder(v);
                }
                ((BigViewHolder) viewHolder).fill((ListItem) obj, listener);
                break;
            case EMPTY_VIEW:
                if (v == null)
                    v = View.inflate(context, R.layout.message_view_short, null);

                CommonViewHolder.EmptyViewHolder evh = v.getTag() != null && v.getTag() instanceof CommonViewHolder.EmptyViewHolder
                        ? (CommonViewHolder.EmptyViewHolder) v.getTag() : new CommonViewHolder.EmptyViewHolder(v);
                // Without a query the generic message is shown; otherwise the query is formatted
                // into the no-match text.
                evh.fill(TextUtils.isEmpty(query) ? emptyDataMessage : String.format(emptyDataQueryFormat, query));
                break;
            case SHORT:
                if (viewHolder == null || !(viewHolder instanceof ShortViewHolder)) {
                    v = View.inflate(context, R.layout.search_suggest_item, null);
                    viewHolder = new ShortViewHolder(v);
                }
                ((ShortViewHolder) viewHolder).fill((ListItem) getItem(position), listener);
                break;
        }

        return v;
    }

    /**
     * When the server reports a dish total that differs from the loaded dishes, the externally set
     * dishExpandListener is returned as is (it may be null, which hides "see all"). Every other
     * case returns a toggle that adds or removes the type from expandedTypes and refreshes the
     * list, e.g. a collapsed CITY section with 8 cities grows from 5 to 8 items.
     */
    public View.OnClickListener getExpandClickListener(final DataType type) {
        return type == DataType.DISH && data.dishesCount > 0 && data.dishesCount != data.dishes.size()
                ? dishExpandListener
                : v -> {
                        if(expandedTypes.contains(type))
                            expandedTypes.remove(type);
                        else
                            expandedTypes.add(type);

                        notifyDataSetChanged();
                    };
    }

    @Override
    public long getItemId(int position) {
        // Items use their own id, divider rows the hash of their DataType, and anything else (null
        // past the end) its position.
        Object item = getItem(position);
        if(item != null) {
            if(item instanceof ListItem)
                return ((ListItem) item).getId();
            if(item instanceof Pair)
                return ((Pair) item).second.hashCode();
        }

        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Must match getCount: while the empty view is shown, every position reports EMPTY_VIEW.
        if(data.isEmpty(true) && showEmptyView)
            return CommonViewHolder.ViewType.EMPTY_VIEW.ordinal();


        Object item = getItem(position);

        if(item instanceof Pair)
            return ((CommonViewHolder.ViewType)(((Pair) item).first)).ordinal();

        // These four kinds get the two-line FULL layout; any other item, null included, gets the
        // SHORT layout.
        return item instanceof Restaurant || item instanceof SearchResponse.Dish || item instanceof SearchResponse.WorldSuggest || item instanceof Place
                ? CommonViewHolder.ViewType.FULL.ordinal()
                : CommonViewHolder.ViewType.SHORT.ordinal();
    }

    @Override
    public int getViewTypeCount() {
        // Declares one slot per ViewType constant, so every ordinal returned above is within the
        // range BaseAdapter expects.
        return CommonViewHolder.ViewType.values().length;
    }

    @Override
    public Object getItem(int position) {
        // Positions below the number of default items return those items directly.
        for(int i = 0; i < defaultItems.size(); i++) {
            if (position == i)
                return defaultItems.get(i);
        }

        // p is the position counted from the first row after the default items.
        int p = position - defaultItems.size();

        // In full mode row 0 is the divider and row n is item n - 1 of the chosen list.
        if(fullModeDataType != null) {
            return p == 0
                    ? Pair.create(CommonViewHolder.ViewType.DIVIDER, fullModeDataType)
                    : getDataOfType(fullModeDataType).get(p - 1);
        }

        // Subtracts each section's row count from p until p falls inside a section.
        for(DataType type : DataType.values()) {

            if (type == DataType.RECENT) continue;

            // Cities and places have no divider of their own when worldwide suggestions are shown.
            int length = getDataCount(type, expandedTypes.contains(type), type == DataType.CITY || type == DataType.PLACE ? getDataCount(DataType.WORLDSWIDE) > 0 : false);
            if (length > 0) {
                // p == 0 is the divider, except for cities and places while worldwide rows are
                // present, as they then have none.
                if (p == 0 && (type != DataType.CITY && type != DataType.PLACE || getDataCount(DataType.WORLDSWIDE) == 0))
                    return Pair.create(CommonViewHolder.ViewType.DIVIDER, type);

                // With a divider the item sits at p - 1; a city or place section without one
                // starts at p, e.g. 3 cities after worldwide rows map p 0..2 to cities 0..2.
                if (p < length)
                    return getDataOfType(type).get((type == DataType.CITY || type == DataType.PLACE) && getDataCount(DataType.WORLDSWIDE) > 0 ? p : p - 1);

                p -= length;
            }
        }

        // Reached only for positions past the last section.
        return null;
    }
}
