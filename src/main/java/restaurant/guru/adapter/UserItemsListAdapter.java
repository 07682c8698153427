/*
 * RecyclerView adapter for a user's own photos or reviews, with itemType fixed at construction.
 * itemType picks both the row layout and the holder class. Each holder's fill first runs the base
 * fill, which sets the post date, the delete listener and the loading panel, and then adds photo-
 * or review-specific content. The delete button and row clicks go to the UserItemsController, if
 * one was given.
 */
package restaurant.guru.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import restaurant.guru.R;
import restaurant.guru.fragment.UserDataRetainFragment;
import restaurant.guru.protocol.UserItem;
import restaurant.guru.protocol.UserPhotoItem;
import restaurant.guru.protocol.UserReviewItem;
import restaurant.guru.util.GlideAppModule;
import restaurant.guru.util.GlideAppProxy;
import restaurant.guru.util.Utils;

public class UserItemsListAdapter extends BaseListRecyclerAdapter<UserItem> {
    private final UserItemsController controller;
    /**
     * Chooses the layout and the holder for every row, and is passed back to the controller when
     * an item is deleted.
     */
    private UserDataRetainFragment.UserDataType itemType;

    public interface UserItemsController {
        void deleteItem(UserDataRetainFragment.UserDataType itemType, UserItem item);
        void openRestaurant(int restId);
    }

    public UserItemsListAdapter(Context context, UserItemsController controller,
                                UserDataRetainFragment.UserDataType itemType) {
        super(context, null, "");
        this.controller = controller;
        this.itemType = itemType;
    }

    @Override
    public void itemClick(View view, int pos, boolean additional) { }

    @Override
    public int getListItemViewType(int position) {
        // One view type for all rows, because the holder kind depends on itemType, not on
        // position.
        return 0;
    }

    public UserItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType)  {
        View view = inflater.inflate(getItemLayoutRes(), parent, false);
        // Any value other than Photo gets a review holder, just as getItemLayoutRes gives the
        // review layout for those values, so layout and holder stay matched.
        switch (itemType) {
            case Photo:
                return new UserPhotoItemViewHolder(view, controller);
            default:
                return new UserReviewItemViewHolder(view, controller);
        }
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position, boolean selected) {
        // Every holder from getItemViewHolder is a UserItemViewHolder subclass, and fill
        // dispatches to that subclass's override.
        UserItemViewHolder h = (UserItemViewHolder) holder;
        h.fill(getItem(position), position);
    }

    private int getItemLayoutRes() {
        return (itemType == UserDataRetainFragment.UserDataType.Photo) ? R.layout.user_photo_item : R.layout.user_review_item;
    }

    protected class UserItemViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.photo) protected ImageView photo;
        @BindView(R.id.restaurant_name) protected TextView restaurantName;
        @BindView(R.id.post_date) protected TextView postDate;
        @BindView(R.id.delete_button) protected View deleteButton;
        @BindView(R.id.loading_panel) protected View loadingPanel;

        /**
         * Stays -1 until a subclass fill copies the item's restaurantId, and row clicks send
         * whatever value is held at click time.
         */
        protected int restaurantId = -1;

        private UserItemViewHolder(View v, final UserItemsController controller) {
            super(v);
            ButterKnife.bind(this, v);
            restaurantName.setTypeface(Utils.robotoRegular);
            postDate.setTypeface(Utils.robotoRegular);
            // The delete button may be any View, so the typeface is set only when it is a
            // TextView.
            if (deleteButton instanceof TextView) {
                ((TextView) deleteButton).setTypeface(Utils.robotoRegular);
            }

            // With no controller, the row has no click listener.
            v.setOnClickListener(controller != null ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.openRestaurant(restaurantId);
                }
            } : null);
        }

        protected void fill(final UserItem item, int position) {
            if (item == null) return;

            postDate.setText(String.format("%1$s: %2$s", Utils.getString(R.string.published), item.postDate));
            // A new listener is made on each bind so it captures this row's current item, not the
            // one a recycled view showed before.
            deleteButton.setOnClickListener(controller != null ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loading panel appears before the controller call, giving feedback while
                    // the delete is handled.
                    loadingPanel.setVisibility(View.VISIBLE);
                    controller.deleteItem(itemType, item);
                }
            } : null);

            // Reset on every bind so a recycled row does not keep the panel from a previous item
            // that was loading.
            loadingPanel.setVisibility(item.loading ? View.VISIBLE : View.GONE);
        }
    }

    protected class UserReviewItemViewHolder extends UserItemViewHolder {
        @BindView(R.id.content) protected TextView content;
        @BindView(R.id.rating_bar) protected RatingBar rating;

        private UserReviewItemViewHolder(View v, final UserItemsController controller) {
            super(v, controller);
            content.setTypeface(Utils.robotoRegular);
        }

        @Override
        protected final void fill(final UserItem item, int position) {
            super.fill(item, position);
            // The base fill's early return does not stop this method, so the null check is
            // repeated.
            if (item == null) return;

            if (item instanceof UserReviewItem) {
                UserReviewItem i = (UserReviewItem) item;

                restaurantId = i.restaurantId;
                restaurantName.setText(i.restaurantName);
                content.setText(i.content);
                // Clamps the rating to 0..5, so 7 shows as 5 and -1 as 0.
                rating.setRating(Math.max(0, Math.min(5, i.rating)));

                GlideAppProxy glide = GlideAppModule.getRequest(itemView);
                // If no request is returned, no image is loaded for this row.
                if (glide != null) {
                    glide.load(i.restaurantImage).placeholder(R.drawable.restaurant_stub).into(photo);
                }
            }
        }
    }

    protected class UserPhotoItemViewHolder extends UserItemViewHolder {

        private UserPhotoItemViewHolder(View v, final UserItemsController controller) {
            super(v, controller);

            // Replaces the row listener the base constructor set with one that does the same
            // thing.
            v.setOnClickListener(controller != null ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.openRestaurant(restaurantId);
                }
            } : null);
        }

        @Override
        protected final void fill(final UserItem item, int position) {
            super.fill(item, position);

            if (item == null) return;

            if (item instanceof UserPhotoItem) {
                UserPhotoItem i = (UserPhotoItem) item;
                restaurantId = i.restaurantId;
                restaurantName.setText(i.restaurantName);

                String imageUrl = i.getImageUrl();

                GlideAppProxy glide = GlideAppModule.getRequest(itemView);
                if (glide != null) {
                    glide.load(imageUrl).placeholder(R.drawable.restaurant_stub).into(photo);
                }
            }
        }
    }
}
