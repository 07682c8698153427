/*
 * Lists related restaurants, showing at most three rows however many are set. Each row's holder
 * shows the restaurant photo, name and city ranking, and a click passes the row's view and the
 * restaurant at the holder's current position to the CommonViewHolder listener.
 */
package restaurant.guru.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import restaurant.guru.R;
import restaurant.guru.protocol.ListItem;
import restaurant.guru.protocol.RestaurantInfo;
import restaurant.guru.util.GlideAppModule;
import restaurant.guru.util.GlideAppProxy;
import restaurant.guru.util.Utils;
import restaurant.guru.widgets.CommonViewHolder;

/**
 * Adapter for list of restaurants info
 */
public class RestaurantInfoListAdapter extends ArrayAdapter<RestaurantInfo> {

    /**
     * Row cap enforced by getCount.
     */
    public static final int MAX_DISPLAYED_RELATED_RESTAURANTS = 3;
    private LayoutInflater mInflater;
    private CommonViewHolder.ActionListener listener;

    public RestaurantInfoListAdapter(Context context, CommonViewHolder.ActionListener listener) {
        super(context, -1);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    public void setData(RestaurantInfo[] data) {
        clear();
        if (data != null) {
            addAll(data);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RestaurantInfo item = getItem(position);

        RestaurantInfoViewHolder holder;

        // Any non-null convertView is reused and its tag is taken to be this adapter's holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.restaurant_info_list_item, parent, false);
            holder = new RestaurantInfoViewHolder(convertView, listener);
            convertView.setTag(holder);
        } else {
            holder = (RestaurantInfoViewHolder) convertView.getTag();
        }

        holder.fill(item, position);

        return convertView;
    }

    /**
     * Limit RestaurantInfo class map's view displayed count.
     *
     * @return count for displaying RestaurantInfo
     */
    @Override
    public int getCount() {
        // With 5 restaurants only 3 rows show; with 2, both show.
        return Math.min(super.getCount(), MAX_DISPLAYED_RELATED_RESTAURANTS);
    }

    class RestaurantInfoViewHolder {

        @BindView(R.id.title)
        protected TextView title;

        @BindView(R.id.number)
        protected TextView numberInCity;

        @BindView(R.id.image)
        protected ImageView image;
        /**
         * Updated on every fill, so the single click listener made in the constructor reports the
         * right item after the row is recycled.
         */
        private int position;

        public RestaurantInfoViewHolder(View rootView, CommonViewHolder.ActionListener listener) {
            ButterKnife.bind(this, rootView);
            title.setTypeface(Utils.akrobatBold);
            numberInCity.setTypeface(Utils.robotoRegular);
            if (listener != null) {
                // getItem here is the enclosing adapter's, reached because this holder is a
                // non-static inner class.
                rootView.setOnClickListener(v -> listener.itemClick(v, getItem(position)));
            }
        }

        public void fill(ListItem listItem, int position) {
            // fill takes a ListItem but casts it to RestaurantInfo, so only RestaurantInfo items
            // may be passed.
            RestaurantInfo restaurantInfo = (RestaurantInfo) listItem;
            this.position = position;
            if (restaurantInfo.photo != null) {
                // The "w400" entry of the photo map is loaded, with the stub shown as placeholder.
                String photoUrl = restaurantInfo.photo.get("w400");
                GlideAppProxy request = GlideAppModule.getRequest(getContext());
                if (request != null) {
                    request
                            .load(photoUrl)
                            .placeholder(R.drawable.restaurant_stub)
                            .into(image);
                }
            } else {
                // Without a photo map the stub is set directly, replacing any image left from a
                // recycled row.
                image.setImageResource(R.drawable.restaurant_stub);
            }
            title.setText(restaurantInfo.name);
            numberInCity.setText(restaurantInfo.getCityRanking(true));
        }


    }
}
