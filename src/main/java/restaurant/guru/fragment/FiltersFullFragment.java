/*
 * Builds the full restaurant filter panel: distance (a radius slider or an in-city choice), open
 * now or opening day and time, price, and collection sets. onCreate fills the shared adapters map
 * with one adapter per section, onCreateView binds those adapters to the inflated views, and
 * updateFilters refreshes every section from the current filter data, the available filters and
 * the current place. User choices come back through onItemSelect, onItemDeselect and valueChanged,
 * which write into filterProvider's data and then call notifyFilterChanged. updateFilters touches
 * views bound in onCreateView, so it has to run after the view exists.
 */
package restaurant.guru.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import restaurant.guru.ORM.Cuisine;
import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.RestaurantFeatureType;
import restaurant.guru.ORM.RestaurantType;
import restaurant.guru.ORM.SetType;
import restaurant.guru.R;
import restaurant.guru.activity.FiltersActivity;
import restaurant.guru.adapter.FilterAdapter;
import restaurant.guru.adapter.FilterType;
import restaurant.guru.protocol.CollectionItem;
import restaurant.guru.protocol.Filters;
import restaurant.guru.protocol.Place;
import restaurant.guru.util.FilterHelper;
import restaurant.guru.util.OfflineMode;
import restaurant.guru.util.StaticConstants;
import restaurant.guru.util.Utils;
import restaurant.guru.widgets.FilterView;

public class FiltersFullFragment extends BaseFilterFragment implements FilterAdapter.ActionListener, DayTimePickerFragment.DayTimePickerListener
{
	@BindView(R.id.distanceFilter)      FilterView distanceFilter;
	@BindView(R.id.priceFilter)         FilterView priceFilter;
	@BindView(R.id.openNowFilter)       FilterView openNowFilter;
	@BindView(R.id.setsFilter)          FilterView setsFilter;
	@BindView(R.id.distanceSelector)    View distanceSelector;
	@BindView(R.id.distanceSlider)      SeekBar distanceSlider;
	@BindView(R.id.distance_min)        TextView distanceMin;
	@BindView(R.id.distance_max)        TextView distanceMax;
	@BindView(R.id.priceFilterTitle)    TextView priceFilterTitle;
	@BindView(R.id.distanceFilterTitle) TextView distanceFilterTitle;
	@BindView(R.id.setsFilterTitle)     TextView setsFilterTitle;
	@BindView(R.id.showAllSets)         TextView showAllSets;

	private DayTimePickerFragment dayHourPicker;
	private FiltersComposition composition = FiltersComposition.FULL;
	/**
	 * Slider bounds in distance units. distanceMinAvailableValue is raised in updateFilters to the
	 * smallest distance the filters offer, and the slider never goes below it.
	 */
	private int distanceMinValue = StaticConstants.distances[0], distanceMinAvailableValue = StaticConstants.distances[0];
	/**
	 * The upper bound indexes the distances table four slots from the end in offline mode and at
	 * the last slot otherwise, so the slider's top value differs between the two modes.
	 */
	private int distanceMaxValue = StaticConstants.distances[OfflineMode.isInOfflineMode() ? StaticConstants.distances.length - 4 : StaticConstants.distances.length - 1];

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Only the price section starts with items here; the adapters for the other three sections
		// build their own items in getAdapter.
		List<FilterAdapter.FilterItem> priceItems = FilterHelper.getPriceItems(true);

		adapters.put(FilterType.Distance, getAdapter(FilterType.Distance, null));
		adapters.put(FilterType.OpenNow, getAdapter(FilterType.OpenNow, null));
		adapters.put(FilterType.Price, getAdapter(FilterType.Price, priceItems));
		adapters.put(FilterType.Set, getAdapter(FilterType.Set, null));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View fragmentView = inflater.inflate(R.layout.filters_fragment, container, false);
		ButterKnife.bind(this, fragmentView);

		priceFilterTitle.setTypeface(Utils.akrobatBold);
		distanceFilterTitle.setTypeface(Utils.akrobatBold);
		setsFilterTitle.setTypeface(Utils.akrobatBold);
		distanceMin.setTypeface(Utils.robotoRegular);
		distanceMax.setTypeface(Utils.robotoRegular);
		// The picker is a child fragment declared in the layout, so it can only be looked up after
		// the inflate above.
		dayHourPicker = (DayTimePickerFragment) getChildFragmentManager().findFragmentById(R.id.dayHourPicker);
		distanceFilter.setAdapter(adapters.get(FilterType.Distance));
		priceFilter.setAdapter(adapters.get(FilterType.Price));
		openNowFilter.setAdapter(adapters.get(FilterType.OpenNow));
		setsFilter.setAdapter(adapters.get(FilterType.Set));

		if(showRatings != null) showRatings.setOnClickListener(showRatingsListener);
		showAllSets.setOnClickListener(showSetsListener);

		updateShowRatingsButton();

		return fragmentView;
	}

	public void setLoading(boolean loading)
	{
		// The button is enabled only when no load is running and the set adapter exists and has
		// items.
		showAllSets.setEnabled(!loading && adapters.get(FilterType.Set) != null && !adapters.get(FilterType.Set).isEmpty());
	}

	@Override
	public void updateFilters(boolean ratings, RestaurantFilterData filterData, Filters filters, Place currentPlace)
	{
		if(ratingsVisible != ratings)
		{
			ratingsVisible = ratings;
			updateShowRatingsButton();
		}

		List<FilterAdapter.FilterItem> distances = new ArrayList<>();
		// With a known place the distance section gets a second, in-city item carrying the place
		// id; without one, any city selection is cleared so the later cityId checks fall to the
		// radius branch.
		if(currentPlace != null)
		{
			FilterAdapter.FilterItem dstn = new FilterAdapter.FilterItem(0, getString(R.string.distance), FilterType.Distance, R.drawable.sort_distance);
			// The distance label is centred when a city is chosen and left-aligned otherwise.
			dstn.setAlignment(filterData.cityId > 0 ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.LEFT);
			distances.add(dstn);
			distances.add(new FilterAdapter.FilterItem(currentPlace.id, currentPlace.name, FilterType.InCity, R.drawable.city));
		}
		else
		{
			filterData.cityId = 0;
			filterData.cityName = "";
			FilterAdapter.FilterItem dstn = new FilterAdapter.FilterItem(0, getString(R.string.distance), FilterType.Distance, R.drawable.sort_distance);
			dstn.setAlignment(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			distances.add(dstn);
		}

		adapters.get(FilterType.Distance).setData(distances);
		adapters.get(FilterType.Distance).notifyDataSetChanged();
		// currentPlace is only dereferenced when cityId > 0, which the else branch above rules out
		// for a null place.
		adapters.get(FilterType.Distance).setSelected(filterData.cityId > 0 ? currentPlace.id : 0);
		distanceSelector.setVisibility(filterData.cityId == 0 ? View.VISIBLE : View.GONE);

		if(filterData.cityId == 0)
		{
			// When no distance ids are available, the slider's own bounds stand in, so the sorted
			// list always has a first element to read below.
			List<Integer> dis = filters != null ? filters.getDistancesIds() : new ArrayList<>();
			if(dis.isEmpty())
			{
				dis.add(distanceMinValue);
				dis.add(distanceMaxValue);
			}
			Collections.sort(dis);
			distanceMin.setText(Utils.formatDistance(distanceMinValue, false, true));
			distanceMax.setText(Utils.formatDistance(distanceMaxValue, false, true));
			distanceMinAvailableValue = dis.get(0);
			// A radius the user picked wins over the automatic one.
			distanceSlider.setProgress(distanceToProgress(filterData.userSelectedRadius > 0 ? filterData.userSelectedRadius : filterData.autoSelectedRadius));
			// The secondary progress marks the lowest reachable distance; SeekBakProgressListener
			// snaps the thumb back to it.
			distanceSlider.setSecondaryProgress(distanceToProgress(distanceMinAvailableValue));
		}
		distanceSlider.setEnabled(filterData.cityId == 0);
		// The listener is removed in city mode, so slider changes there produce no distance
		// selection.
		distanceSlider.setOnSeekBarChangeListener(filterData.cityId == 0 ? new SeekBakProgressListener() : null);
		updateDistanceButtonText(distanceSlider.getProgress(), true);

		boolean needHideDayHourPicker = !filterData.openNow && filterData.isUsingDayTime();
		if(dayHourPicker.isHidden() == needHideDayHourPicker)
		{
			getChildFragmentManager().beginTransaction()
					.hide(dayHourPicker)
					.commit();
		}

		// Item 0 is open now and item 1 is open at a chosen day and time; the picker receives the
		// stored day, hour and gap only in the second case.
		if(filterData.openNow) adapters.get(FilterType.OpenNow).setSelected(0);
		else if(filterData.isUsingDayTime())
		{
			adapters.get(FilterType.OpenNow).setSelected(1);
			dayHourPicker.setCurrentValues(filterData.open_day, filterData.open_hour, filterData.open_gap);
		}
		dayHourPicker.setListener(this);

		// Available prices are narrowed only when filters are supplied, but the stored price
		// selection is applied either way.
		if(filters != null) adapters.get(FilterType.Price).setAvailableById(filters.getPriceIds());
		adapters.get(FilterType.Price).setSelected(filterData.priceIds);

		boolean hasSets = filters != null && filters.collections != null && filters.collections.length > 0;
		if(hasSets)
		{
			List<FilterAdapter.FilterItem> setsItems = new ArrayList<>();
			FilterType setType = null;
			int setId = -1;
			// Each collection becomes a set item; the loop keeps the id and type of the last
			// checked collection, and with none checked the selection stays at id -1 and a null
			// type.
			for(CollectionItem set : filters.collections)
			{
				FilterType type = FilterType.fromName(set.type);
				FilterAdapter.FilterItem setsItem = new FilterAdapter.FilterItem(set.id, set.description, type, 0);
				setsItem.image = set.image;
				setsItem.svgResId = set.svgResId;

				// Fall back to the cached icon when the collection item has none
				if(setsItem.image == null) switch (type)
				{
					case Cuisines: Cuisine cuisine = DatabaseHelper.getFromCache(Cuisine.class, set.id);
						if(cuisine != null)
						{
							setsItem.image = cuisine.getIcon();
							setsItem.svgResId = cuisine.getSvgIndex();
						}
						break;
					case Types: RestaurantType type2 = DatabaseHelper.getFromCache(RestaurantType.class, set.id);
						if(type2 != null)
						{
							setsItem.image = type2.getIcon();
							setsItem.svgResId = type2.getSvgIndex();
						}
						break;
					case Feature: RestaurantFeatureType rsfeature = DatabaseHelper.getFromCache(RestaurantFeatureType.class, set.id);
						if(rsfeature != null)
						{
							setsItem.image = rsfeature.getIconYes();
							setsItem.svgResId = rsfeature.getSvgResIdYes();
						}
						break;
					case Set: SetType smset = DatabaseHelper.getFromCache(SetType.class, set.id);
						if(smset != null)
						{
							setsItem.image = smset.getIcon();
							setsItem.svgResId = smset.getSvgIndex();
						}
						break;
				}
				setsItems.add(setsItem);

				// When several collections are checked, each later one overwrites the earlier id
				// and type, so only the last one ends up selected.
				if(set.checked)
				{
					setId = setsItem.id;
					setType = setsItem.type;
				}
			}

			adapters.get(FilterType.Set).setData(setsItems);
			adapters.get(FilterType.Set).setSelected(setId, setType);
		}
		setsFilterTitle.setVisibility(hasSets ? View.VISIBLE : View.GONE);
		// The show-all button appears only online and only when there are sets.
		showAllSets.setVisibility(!OfflineMode.isInOfflineMode() && hasSets ? View.VISIBLE : View.GONE);
		// A non-empty search request gives SEARCH even when mallId is set; otherwise mallId > 0
		// gives MALL, and anything else FULL. For example, searchRequest empty and mallId 7 yields
		// MALL.
		composition = !TextUtils.isEmpty(filterData.searchRequest) ? FiltersComposition.SEARCH : filterData.mallId > 0 ? FiltersComposition.MALL : FiltersComposition.FULL;

		openNowFilter.setVisibility(composition == FiltersComposition.SEARCH ? View.GONE : View.VISIBLE);
		// Only FULL shows the distance section; the slider, its min and max labels and its title
		// copy distanceFilter's visibility.
		boolean hideDistance = !(composition == FiltersComposition.FULL);
		distanceFilter.setVisibility(hideDistance ? View.GONE : View.VISIBLE);
		distanceSlider.setVisibility(distanceFilter.getVisibility());
		distanceMax.setVisibility(distanceFilter.getVisibility());
		distanceMin.setVisibility(distanceFilter.getVisibility());
		distanceFilterTitle.setVisibility(distanceFilter.getVisibility());
	}

	/**
	 * Builds the adapter for one section. Distance and OpenNow ignore the items passed in and
	 * build their own; Price uses the given items; Set starts with the given list, which is null
	 * here, and gets its data later in updateFilters.
	 */
	private FilterAdapter getAdapter(FilterType type, List<FilterAdapter.FilterItem> items)
	{
		FilterAdapter.Params params = new FilterAdapter.Params(FilterAdapter.Size.Large);

		switch (type)
		{
			case Distance: items = new ArrayList<>();
				params.setItemIcon(FilterAdapter.Icon.Left);
				params.setFlags(2);
				FilterAdapter.FilterItem item = new FilterAdapter.FilterItem(0, getString(R.string.distance), FilterType.Distance, R.drawable.sort_distance);
				item.setAlignment(Gravity.CENTER);
				items.add(item);
				// The in-city item starts with id 1 and no name; updateFilters replaces both items
				// with ones built from the current place.
				items.add(new FilterAdapter.FilterItem(1, "", FilterType.InCity, R.drawable.city));
				break;
			case Price: params.setFlags(4); break;
			case OpenNow: items = new ArrayList<>();
				params.setItemIcon(FilterAdapter.Icon.Left);
				// Clock and calendar icons are shown only when the host activity is
				// FiltersActivity.
				boolean returnResult = getActivity() instanceof FiltersActivity;
				items.add(new FilterAdapter.FilterItem(0, getString(R.string.open_now), type, returnResult ? R.drawable.clock : 0));
				items.add(new FilterAdapter.FilterItem(1, Utils.getString(R.string.opens_at, "..."), type, returnResult ? R.drawable.calendar : 0));
				break;
			case Set: params.setItemIcon(FilterAdapter.Icon.Top);
				break;
		}

		return new FilterAdapter(getContext(), items, params, this);
	}

	@Override
	public void onItemSelect(FilterAdapter.FilterItem item)
	{
		// A null item is ignored.
		if(item == null) return;

		RestaurantFilterData data = filterProvider.getFilterData();
		// Before a collection item is added, every collection kind is cleared, so only one
		// collection choice is stored at a time.
		if(FilterType.isCollection(item.type)) FilterHelper.clearFilterType(data, FilterType.Set, FilterType.Types, FilterType.Cuisines, FilterType.Meals);
		FilterHelper.addFilterData(data, item);
		// Choosing the in-city item drops both the distance and the sort criteria from the data.
		if(item.type == FilterType.InCity)
		{
			FilterHelper.clearFilterType(data, FilterType.Distance);
			FilterHelper.clearFilterType(data, FilterType.Sort);
		}

		switch (item.type)
		{
			case OpenNow:
				// Choosing "opens at" only reveals the picker and returns without a change
				// notification; the time itself arrives later through valueChanged.
				if(item.id != 1) break;
				getChildFragmentManager().beginTransaction()
						.show(dayHourPicker)
						.commit();
				return;
			case Distance:
				if(item.id == 0) distanceSelector.setVisibility(View.VISIBLE);
				break;
		}
		// Every collection kind is reported as Set.
		notifyFilterChanged(FilterType.isCollection(item.type) ? FilterType.Set : item.type);
	}

	@Override
	public void onItemDeselect(FilterAdapter.FilterItem item, boolean notify)
	{
		if(item == null) return;

		RestaurantFilterData data = filterProvider.getFilterData();
		// Unlike selection, this clears Types, Cuisines and Meals but not Set before the item
		// itself is removed.
		if(FilterType.isCollection(item.type)) FilterHelper.clearFilterType(data, FilterType.Types, FilterType.Cuisines, FilterType.Meals);

		FilterHelper.removeFilterData(data, item.type, item.id);
		switch (item.type)
		{
			case OpenNow:
				if(item.id != 1) break;
				getChildFragmentManager().beginTransaction()
						.hide(dayHourPicker)
						.commit();
				// Deselecting "opens at" hides the picker and resets day, hour and gap to -1
				// through valueChanged, which also sends the OpenNow notification, so the generic
				// notify below is skipped.
				valueChanged(-1, -1, -1);
				return;
			case Distance:
				if(item.id == 0)
				{
					// Deselecting the distance item only hides the slider section and sends no
					// notification.
					distanceSelector.setVisibility(View.GONE);
					return;
				}
				break;
		}
		if(notify) notifyFilterChanged(null);
	}

	@Override
	public void valueChanged(int open_day, int open_hour, int open_gap)
	{
		RestaurantFilterData data = filterProvider.getFilterData();

		data.open_day = open_day;
		data.open_hour = open_hour;
		data.open_gap = open_gap;
		// The readable "opens at" text is taken from the picker only while a day and time are in
		// use, and cleared otherwise.
		data.opensAt = data.isUsingDayTime() ? dayHourPicker.getFormattedString() : "";
		notifyFilterChanged(FilterType.OpenNow);
	}

	/**
	 * Relabels the first distance item and returns the distance shown. In city mode the label is
	 * the plain distance title and the result is 0; otherwise progress is converted to a rounded
	 * distance and put into the radius label. main decides whether the list is redrawn.
	 */
	private int updateDistanceButtonText(int progress, boolean main)
	{
		boolean inCity = adapters.get(FilterType.Distance).getCount() > 1 && adapters.get(FilterType.Distance).isSelected(1);
		FilterAdapter.FilterItem item = (FilterAdapter.FilterItem) adapters.get(FilterType.Distance).getItem(0);
		int dis = 0;

		if(inCity) item.name = Utils.getString(R.string.distance);
		else
		{
			dis = progressToDistance(progress);
			item.name = Utils.capitalize(Utils.getString(R.string.in_radius_km, "", Utils.formatDistance(dis, false, false, true)));
		}
		if(main) adapters.get(FilterType.Distance).notifyDataSetChanged();

		return dis;
	}

	private class SeekBakProgressListener implements SeekBar.OnSeekBarChangeListener
	{
		/**
		 * distance holds the last value shown while dragging; startTouchProgress holds the thumb
		 * position when the touch began.
		 */
		int distance, startTouchProgress;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
		{
			// Progress below the secondary mark is pushed back to it, and distance becomes the
			// minimum available value without relabelling.
			if(progress < seekBar.getSecondaryProgress())
			{
				seekBar.setProgress(seekBar.getSecondaryProgress());
				distance = distanceMinAvailableValue;
			}
			else distance = updateDistanceButtonText(progress, true);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar)
		{
			startTouchProgress = seekBar.getProgress();
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar)
		{
			// A distance selection is sent only when the thumb ended somewhere other than where
			// the touch started; the distance itself travels as the item id.
			if(startTouchProgress != seekBar.getProgress()) onItemSelect(new FilterAdapter.FilterItem(distance, null, FilterType.Distance, null));
		}
	}

	/**
	 * Linear mapping where distanceMaxValue lands on the slider maximum and distanceMinValue on 0,
	 * clamped to that range. For example, with max 100 and bounds 1000 to 5000, a distance of 3000
	 * gives (3000 - 5000) * 100 / 4000 + 100 = -50 + 100 = 50.
	 */
	public int distanceToProgress(int distance)
	{
		int progress = (distance - distanceMaxValue) * distanceSlider.getMax() / (distanceMaxValue - distanceMinValue) + distanceSlider.getMax();
		if(progress > distanceSlider.getMax()) progress = distanceSlider.getMax();
		if(progress < 0) progress = 0;

		return progress;
	}

	/**
	 * Inverse of distanceToProgress, then rounded down to a multiple of 100. With max 100 and
	 * bounds 1000 to 5000, progress 33 gives -67 * 4000 / 100 + 5000 = 2320, and dropping the
	 * remainder 20 leaves 2300.
	 */
	public int progressToDistance(int progress)
	{
		int distance = ((progress - distanceSlider.getMax()) * (distanceMaxValue - distanceMinValue) / distanceSlider.getMax()) + distanceMaxValue;
		int toEnd = distance % 100;
		return toEnd > 0 ? distance - toEnd : distance;
	}
}
