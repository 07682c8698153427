/*
 * Shows restaurants as rows of a recycler list, using the data list and inflater it inherits from
 * the base list adapter. Each row's holder fills in the photo, name and address. It shows the
 * distance and the search snippet only when the adapter's flag allows it and the restaurant has a
 * value. A tap on a row that is not a head stores the restaurant among recent ones and then passes
 * the view and the restaurant to the reload listener.
 */
package restaurant.guru.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import restaurant.guru.ORM.RecentRestaurant;
import restaurant.guru.R;
import restaurant.guru.protocol.Restaurant;
import restaurant.guru.util.Utils;
import restaurant.guru.widgets.CommonViewHolder;

/**
 * Restaurant rows: photo, name, address, and optionally the distance and the search snippet. A
 * tap records the restaurant as recently opened and reports it to the reload listener.
 */
public class RestaurantsListAdapter extends BaseListRecyclerAdapter<Restaurant> {
    /**
     * Both flags are read in fill when a row is bound, so a change shows only on rows bound
     * afterwards; the setters do not refresh anything.
     */
    private boolean distanceVisible = true;
    private boolean searchVisible = true;

    public RestaurantsListAdapter(Context context, CommonViewHolder.ReloadListener reloadListener, CommonViewHolder.PageLoader pageLoader) {
        super(context, reloadListener, pageLoader);
    }

    public void setDistanceVisibility(boolean visible) {
        distanceVisible = visible;
    }

    /**
     * Whether rows show the snippet that matched a search.
     */
    public void setSearchVisibility(boolean visible) {
        searchVisible = visible;
    }

    @Override
    public int getListItemViewType(int position) {
        // Every row uses the same layout, so there is a single view type.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // The adapter itself is passed as the listener of the holder.
        return new RestaurantViewHolder(inflater.inflate(R.layout.restaurant_list_item, parent, false), this);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position, boolean isHead) {
        ((RestaurantViewHolder) holder).fill(data.get(position));
    }

    @Override
    public void itemClick(View view, int position, boolean isHead) {
        // Head rows and positions outside the data are ignored, and so is every tap when no reload
        // listener is set.
        if (reloadListener != null && !isHead && position >= 0 && position < data.size()) {
            // The restaurant is recorded as recent before the listener is told of the tap.
            RecentRestaurant.add(data.get(position));
            reloadListener.itemClick(view, data.get(position));
        }
    }

    private class RestaurantViewHolder extends CommonViewHolder.ListViewHolder {
        private final ImageView image;
        private final TextView title;
        private final TextView address;
        private final TextView distance;
        private final TextView snippet;

        RestaurantViewHolder(View itemView, CommonViewHolder.ViewHolderListener listener) {
            super(itemView, listener);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            address = itemView.findViewById(R.id.address);
            distance = itemView.findViewById(R.id.distance);
            snippet = itemView.findViewById(R.id.description);
        }

        /**
         * Every view is set on each bind, because a recycled holder still shows the values of its
         * previous restaurant.
         */
        void fill(Restaurant restaurant) {
            title.setText(restaurant.name);
            address.setText(restaurant.addressFormated);
            // A distance of 0 or less hides the field; a distance such as 1234.7 is cut to 1234
            // before it is formatted.
            boolean showDistance = distanceVisible && restaurant.getDistance() > 0;
            distance.setVisibility(showDistance ? View.VISIBLE : View.GONE);
            if (showDistance) {
                distance.setText(Utils.formatDistance((int) restaurant.getDistance(), false, true));
            }
            boolean showSnippet = searchVisible && !TextUtils.isEmpty(restaurant.snippet);
            snippet.setVisibility(showSnippet ? View.VISIBLE : View.GONE);
            // The text is cleared when the snippet is hidden, so a recycled row keeps no snippet
            // from an earlier restaurant.
            snippet.setText(showSnippet ? restaurant.snippet : null);
            // Glide shows the blurred stub until the photo loads, and loading into a recycled
            // ImageView replaces the earlier row's request.
            Glide.with(itemView).load(restaurant.getPhotoUrl()).placeholder(R.drawable.blured_stub).into(image);
        }
    }
}
