package restaurant.guru.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.EnumMap;
import java.util.Map;

import restaurant.guru.adapter.FilterAdapter;
import restaurant.guru.adapter.FilterType;
import restaurant.guru.protocol.Filters;
import restaurant.guru.protocol.Place;

/**
 * A filter panel. Its host (the parent fragment, else the activity) gives the filter data as a
 * FilterAdapter.FilterProvider and hears changes as a FilterListener.
 */
public abstract class BaseFilterFragment extends Fragment {

    /**
     * Which filters a panel offers: all, those for a search request, or those inside a mall.
     */
    protected enum FiltersComposition {
        FULL,
        SEARCH,
        MALL
    }

    public interface FilterListener {
        /**
         * @param type the filter changed; null if several may have
         */
        void onFilterChanged(FilterType type);

        void onShowRatingsChanged(boolean visible);

        void onShowAllSets();
    }

    protected final Map<FilterType, FilterAdapter> adapters = new EnumMap<>(FilterType.class);
    protected FilterAdapter.FilterProvider filterProvider;
    protected FilterListener filterListener;
    /**
     * The optional button that shows or hides the ratings.
     */
    protected View showRatings;
    protected boolean ratingsVisible;

    protected final View.OnClickListener showRatingsListener = v -> {
        ratingsVisible = !ratingsVisible;
        updateShowRatingsButton();
        if (filterListener != null) {
            filterListener.onShowRatingsChanged(ratingsVisible);
        }
    };

    protected final View.OnClickListener showSetsListener = v -> {
        if (filterListener != null) {
            filterListener.onShowAllSets();
        }
    };

    public abstract void updateFilters(boolean ratings, RestaurantFilterData filterData, Filters filters, Place currentPlace);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Object host = getParentFragment() != null ? getParentFragment() : context;
        filterProvider = host instanceof FilterAdapter.FilterProvider ? (FilterAdapter.FilterProvider) host : null;
        filterListener = host instanceof FilterListener ? (FilterListener) host : null;
    }

    @Override
    public void onDetach() {
        filterProvider = null;
        filterListener = null;
        super.onDetach();
    }

    protected void updateShowRatingsButton() {
        if (showRatings != null) {
            showRatings.setSelected(ratingsVisible);
        }
    }

    protected void notifyFilterChanged(FilterType type) {
        if (filterListener != null) {
            filterListener.onFilterChanged(type);
        }
    }
}
