/*
 * Lists recommendations under optional head rows: a location card, a mall card and a preference
 * button, each switched on by flags. View types are the ordinals of ItemViewType. getHeadItemSize
 * and getHeadItemViewType must agree on the head order so that each position maps to the right
 * layout. Holders load images and icons through Glide and skip a reload when the URL has not
 * changed. Place rows show an offline-mode toggle whose label and click action follow the same
 * order of OfflineMode checks.
 */
package restaurant.guru.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.activity.BaseActivity;
import restaurant.guru.protocol.FeatureTag;
import restaurant.guru.protocol.ListItem;
import restaurant.guru.protocol.LocData;
import restaurant.guru.protocol.Place;
import restaurant.guru.protocol.Recommendation;
import restaurant.guru.util.GlideApp;
import restaurant.guru.util.GlideAppModule;
import restaurant.guru.util.GlideAppProxy;
import restaurant.guru.util.OfflineMode;
import restaurant.guru.util.StoredData;
import restaurant.guru.util.Utils;
import restaurant.guru.widgets.CommonViewHolder;

public class RecommendationsRecyclerAdapter extends BaseListRecyclerAdapter<ListItem> {

	/**
	 * The ordinals double as view type ids, so reordering the constants changes them; fromInteger
	 * throws for any value outside the range.
	 */
	enum ItemViewType {
		LOCATION, MALL, PREFERENCE, RECOMMENDATION, RECOMMENDATION_SMALL;

		public static ItemViewType fromInteger(int v) {
			return values()[v];
		}
	}

	/**
	 * Rebuilt from the stored default location on every setData call.
	 */
	private Place locationItem;
	private Place mallItem;

	private boolean showSmall = false;
	private boolean showCityName = false;
	private boolean showPreference;

	public RecommendationsRecyclerAdapter(Context context, CommonViewHolder.ReloadListener reloadListener, CommonViewHolder.PageLoader pageLoader) {
		super(context, reloadListener, pageLoader);
		setHasStableIds(true);
	}

	public void setData(List<Recommendation> newData, int pageSize) {
		data.clear();
		data.addAll(newData);
		// No change notification is sent here, so the caller must refresh the view after setting
		// data.
		capacity = pageSize;
		//refresh location item
		getLocationItems();
	}

	public void setShowSmall(boolean showSmall) {
		this.showSmall = showSmall;
	}

	public void setShowCityName(boolean showCityName) {
		this.showCityName = showCityName;
	}

	public void setShowPreference(boolean showPreference) {
		this.showPreference = showPreference;
	}

	@Override
	public int getHeadItemSize() {
		int result = 0;
		result += showCityName ? 1 : 0;
		result += showCityName && mallItem != null ? 1 : 0;
		result += showPreference ? 1 : 0;
		return result;
	}

	private void getLocationItems() {
		StoredData storedData = StoredData.get(RestaurantGuide.getContext());
		LocData locationData = storedData.getDefaultLocation();
		locationItem = new Place();
		// The image comes from the location's city place when it has one, otherwise the empty
		// string.
		locationItem.image = locationData.hasLocationType(Place.Type.CITY) ? locationData.getPlace(Place.Type.CITY).image : "";
		locationItem.name = locationData.getLocationName(null);
	}

	@Override
	public int getListItemViewType(int position) {
		// All list rows share one type chosen by showSmall, so changing the flag only takes effect
		// when rows are rebound.
		return showSmall ? ItemViewType.RECOMMENDATION_SMALL.ordinal() : ItemViewType.RECOMMENDATION.ordinal();
	}

	@Override
	public int getHeadItemViewType(int position) {
		ItemViewType itemViewType;
		// Position 0 is the location and 1 the mall only when the city name is shown; every other
		// head position is the preference row, for example position 0 when the city name is
		// hidden.
		if (position == 0 && showCityName) itemViewType = ItemViewType.LOCATION;
		else if (position == 1 && showCityName && mallItem != null) itemViewType = ItemViewType.MALL;
		else itemViewType = ItemViewType.PREFERENCE;

		return itemViewType.ordinal();
	}

	@Override
	public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
		int layoutRes;
		// MALL has no case of its own and falls to the default recommendation layout.
		switch (ItemViewType.fromInteger(viewType)) {
			case RECOMMENDATION:
				layoutRes = R.layout.recommendation_view;
				break;
			case RECOMMENDATION_SMALL:
				layoutRes = R.layout.default_list_item;
				break;
			case LOCATION:
				layoutRes = R.layout.city_head_item;
				break;
			case PREFERENCE:
				layoutRes = R.layout.pref_main_btn;
				break;
			default:
				layoutRes = R.layout.recommendation_view;
		}
		return new RecomViewHolder(inflater.inflate(layoutRes, parent, false), this);

	}

	@Override
	public void bindHolder(RecyclerView.ViewHolder holder, int position, boolean isHead) {
		ListItem item;
		if (isHead) {
			if (showCityName) {
				// With the city name shown, every head position other than 0 binds mallItem, so a
				// head row without a mall gets null and fill leaves it as inflated.
				item = position == 0 ? locationItem : mallItem;
			} else {
				// The preference row gets a fresh empty FeatureTag each time, so it shows no title
				// or toggle.
				item = new FeatureTag();
			}
		} else {
			item = data.get(position);
		}
		if (holder instanceof RecomViewHolder)
			((RecomViewHolder) holder).fill(item);
	}

	@Override
	public void itemClick(View view, int position, boolean isHead) {
		if (reloadListener != null) {
			// Every head row reports locationItem, whichever head was tapped.
			reloadListener.itemClick(view, isHead ? locationItem : data.get(position));
		}
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		if (holder instanceof RecomViewHolder)
			((RecomViewHolder) holder).clean();
	}


	protected class RecomViewHolder extends CommonViewHolder.ListViewHolder {

		@BindView(R.id.image)
		protected ImageView image;
		@BindView(R.id.icon)
		protected ImageView icon;
		@BindView(R.id.title)
		protected TextView title;
		@BindView(R.id.overlay_gradient)
		protected ImageView gradient;
		@BindView(R.id.offline_mode_toggle)
		protected TextView offlineModeToggle;
		@BindView(R.id.description)
		TextView description;
		/**
		 * Last URL requested for this holder; reused holders skip reloading an image that is
		 * already shown.
		 */
		String imageUrl;
		String iconUrl;

		public RecomViewHolder(View itemView, CommonViewHolder.ViewHolderListener listener) {
			super(itemView, listener);
			ButterKnife.bind(this, itemView);

			title.setTypeface(Utils.akrobatBold);
			if (offlineModeToggle != null) {
				offlineModeToggle.setTypeface(Utils.akrobatBold);
				// Checks run in this order: leave offline mode, enter it if available, or ask the
				// hosting BaseActivity to offer the download unless one is already queued; a
				// queued download makes the tap do nothing.
				offlineModeToggle.setOnClickListener((View.OnClickListener) view -> {
					if (OfflineMode.isInOfflineMode())
						OfflineMode.setOfflineMode(false);
					else if (OfflineMode.isOfflineModeAvailable())
						OfflineMode.setOfflineMode(true);
					else if (!OfflineMode.isOfflineModeQueued()) {
						Context context = view.getContext();
						if (context instanceof BaseActivity) {
							((BaseActivity) context).showOfflineMode();
						}
					}
				});
			}

			// Turning off corner-overlap prevention keeps CardView from padding the content
			// inward, so the image can reach the card's edges.
			if (itemView instanceof CardView) {
				((CardView) itemView).setPreventCornerOverlap(false);
			}
		}

		public void fill(ListItem item) {
			if (item == null) return;

			if (image != null) {
				// A null image URL always triggers a load, and when no request manager is
				// available the image is left unchanged.
				if (item.image == null || !item.image.equals(imageUrl)) {
					imageUrl = item.image;
					GlideAppProxy requestManager = GlideAppModule.getRequest(itemView);
					if (requestManager != null) {
						requestManager
							.load(imageUrl)
							.placeholder(R.drawable.blured_stub)
							.into(image);
					}
				}
			}
			if (item instanceof Recommendation) {
				Recommendation recom = (Recommendation) item;
				if (icon != null) {
					// Articles always use the bundled articles icon and do not update iconUrl.
					if (recom.isArticle()) {
						GlideApp
							.with(itemView)
							.load(R.drawable.drawer_articles)
							.into(icon);
					} else if (recom.icon == null || !recom.icon.equals(iconUrl)) {
						iconUrl = recom.icon;
						GlideAppProxy requestManager = GlideAppModule.getRequest(itemView);
						if (requestManager != null) {
							requestManager
								.load(iconUrl)
								.into(icon);
						}
					}
				}
				title.setText(recom.getName());
			}

			if (item instanceof Place) {
				title.setText(item.name);

				if (offlineModeToggle != null) {
					offlineModeToggle.setVisibility(View.VISIBLE);
					offlineModeToggle.setEnabled(true);
					offlineModeToggle.setClickable(true);

					// The label follows the same check order as the click handler; only the queued
					// state disables the toggle.
					if (OfflineMode.isInOfflineMode())
						offlineModeToggle.setText(R.string.deactivate_offline_mode);
					else if (OfflineMode.isOfflineModeAvailable())
						offlineModeToggle.setText(R.string.activate_offline_mode);
					else if (OfflineMode.isOfflineModeQueued()) {
						offlineModeToggle.setText(R.string.queued_for_download);
						offlineModeToggle.setEnabled(false);
						offlineModeToggle.setClickable(false);

					} else
						offlineModeToggle.setText(R.string.download_for_offline_mode);
				}
			} else {
				if (offlineModeToggle != null) {
					// Rows other than Place never show the offline-mode toggle.
					offlineModeToggle.setVisibility(View.GONE);
				}
			}
		}

		public void clean() {
		}
	}
}
