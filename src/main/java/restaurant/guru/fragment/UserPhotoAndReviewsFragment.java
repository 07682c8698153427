/*
 * Shows the user's photos in a grid and reviews in a list, each under a title with its count, and
 * hides each section when it is empty. Data comes from the UserDataRetainFragment held by
 * UserProfileActivity, and delete requests go back to it. Adapters are created in onCreate and the
 * views are bound and wired in onCreateView. onActivityCreated then fills them, so the views
 * already exist. When the activity is on page 1, the fragment makes itself the work fragment's
 * target, so later load and delete results come back through setUserData.
 */
package restaurant.guru.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.activity.RestaurantPageActivity;
import restaurant.guru.activity.UserProfileActivity;
import restaurant.guru.adapter.UserItemsListAdapter;
import restaurant.guru.fragment.UserDataRetainFragment.UserDataType;
import restaurant.guru.protocol.UserItem;
import restaurant.guru.util.Utils;
import restaurant.guru.widgets.Decorators;

public class UserPhotoAndReviewsFragment extends Fragment
    implements UserItemsListAdapter.UserItemsController{

  @BindView(R.id.photos_title)
  TextView photosTitle;

  @BindView(R.id.reviews_title)
  TextView reviewsTitle;

  @BindView(R.id.photos_list)
  RecyclerView photosList;
  @BindView(R.id.reviews_list)
  RecyclerView reviewsList;

  @BindView(R.id.separator)
  View separator;

  /**
   * One adapter per list type, created in onCreate so they exist before onCreateView attaches them
   * to the lists.
   */
  private Map<UserDataType, UserItemsListAdapter> adapters =
      new EnumMap<UserDataType, UserItemsListAdapter>(UserDataType.class);

  private UserDataRetainFragment workFragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adapters.put(UserDataType.Photo, new UserItemsListAdapter(getContext(), this, UserDataType.Photo));
    adapters.put(UserDataType.Review, new UserItemsListAdapter(getContext(), this, UserDataType.Review));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Assumes the host is a UserProfileActivity; any other host makes this cast throw
    // ClassCastException.
    UserProfileActivity activity = (UserProfileActivity) getActivity();
    if (activity != null) {
      workFragment = activity.getWorkFragment();
      if (workFragment != null) {
        // The first fill uses the lists the work fragment already holds; later updates arrive only
        // if this fragment is the target.
        setUserData(workFragment.getReviews(), workFragment.getPhotos());
        // Becomes the target only on page 1, so results on other pages go to whatever fragment is
        // the target then.
        if (activity.getCurrentPage() == 1)
          workFragment.setTargetFragment(this, 0);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.user_activities_panel, null);
    ButterKnife.bind(this, view);
    final int photoSpacing = getResources().getDimensionPixelSize(R.dimen.photo_grid_spacing);
    final int reviewSpacing = getResources().getDimensionPixelSize(R.dimen.review_list_spacing);
    // The decoration gets the same column count as the layout manager so its spacing matches the
    // columns.
    photosList.setLayoutManager(new GridLayoutManager(getContext(), getPhotosGridSize()));
    photosList.addItemDecoration(new Decorators.GridItemDecoration(getPhotosGridSize(), photoSpacing, 0, null));
    photosList.setAdapter(adapters.get(UserDataType.Photo));
    photosList.setNestedScrollingEnabled(false);
    reviewsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    reviewsList.addItemDecoration(new Decorators.ListItemDecoration(reviewSpacing, 0));
    reviewsList.setAdapter(adapters.get(UserDataType.Review));
    reviewsList.setNestedScrollingEnabled(false);
    photosTitle.setTypeface(Utils.robotoRegular);
    reviewsTitle.setTypeface(Utils.robotoRegular);
    return view;
  }

  /**
   * 2 columns on phones, 3 on tablets.
   */
  private int getPhotosGridSize() {
    int photosGridSize = 2;
    if (RestaurantGuide.isTablet()) {
      photosGridSize = 3;
    }
    return photosGridSize;
  }

  /**
   * 1 column on phones; on tablets 2 in portrait and 3 in landscape.
   */
  private int getReviewsGridSize() {
    int reviewsGridSize = 1;
    boolean isH = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    if (RestaurantGuide.isTablet()) {
      reviewsGridSize = isH ? 3 : 2;
    }
    return reviewsGridSize;
  }

  /**
   * Note the argument order: reviews first, then photos.
   */
  public void setUserData(List<UserItem> reviews, List<UserItem> photos) {
    setUserData(UserDataType.Photo, photos);
    setUserData(UserDataType.Review, reviews);
  }

  /**
   * data must not be null because its size feeds the title. A Profile type has no adapter and
   * matches no case, so it changes nothing.
   */
  public void setUserData(UserDataType dataType, List<UserItem> data) {
    if (adapters.containsKey(dataType)) {
      adapters.get(dataType).setData(data);
    }
    switch (dataType) {
      case Photo: setPhotosTitle(data.size()); break;
      case Review: setReviewsTitle(data.size()); break;
    }
  }

  private void setReviewsTitle(int size) {
    // For example, size 0 hides both list and title, and size 3 shows the list with a title
    // formatted as the reviews string followed by "(3)".
    reviewsList.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    reviewsTitle.setText(String.format("%1$s (%2$s)", getResources().getString(R.string.reviews), size));
    reviewsTitle.setVisibility(reviewsList.getVisibility());
  }

  private void setPhotosTitle(int size) {
    photosList.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    photosTitle.setText(String.format("%1$s (%2$s)", getResources().getString(R.string.photos), size));
    photosTitle.setVisibility(photosList.getVisibility());
    // The separator shows and hides together with the photos section.
    separator.setVisibility(photosList.getVisibility());
  }

  @Override
  public void openRestaurant(int id) {
    Intent intent = new Intent(getContext(), RestaurantPageActivity.class);
    // REORDER_TO_FRONT brings an existing restaurant page activity forward rather than stacking a
    // new one; the id goes in the "RESTAURANT_ID" extra.
    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intent.putExtra("RESTAURANT_ID", id);
    startActivity(intent);
  }

  @Override
  public void deleteItem(UserDataType dataType, UserItem item) {
    if (item == null) return;
    // The item is marked loading before the request; UserDataRetainFragment clears the flag when
    // the delete succeeds or fails.
    item.loading = true;
    long photoId = 0, reviewId = 0;
    switch (dataType) {
      case Photo:
        photoId = item.id;
        break;
      case Review:
        reviewId = item.id;
        break;
    }
    // Needs workFragment, which is set in onActivityCreated; the unused id stays 0.
    workFragment.deleteItem(reviewId, photoId);
  }

  public void loadPage(UserDataType dataType, int pageType) {

  }

}
