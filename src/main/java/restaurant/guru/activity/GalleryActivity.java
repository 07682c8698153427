/*
 * Shows a restaurant's photos as a thumbnail list and a full-image pager, and lets the user add or
 * delete their own review photos. The photos arrive as a Parcelable ImageItem list in the
 * launching intent or, after recreation, in saved state, and every change is applied to both that
 * list and both fragments. In portrait the list and pager take turns, with the pager pushed on the
 * back stack; in landscape both stay on screen together. List selections arrive over the EventBus,
 * which is registered in onCreate and unregistered in onDestroy. Any change to review photos
 * returns a NEED_REFRESH result to the caller.
 */
package restaurant.guru.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import restaurant.guru.ApplicationExceptionHandler;
import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.fragment.ImageListFragment;
import restaurant.guru.fragment.ImagePagerFragment;
import restaurant.guru.fragment.ReportDialogFragment;
import restaurant.guru.fragment.ReviewDialogFragment;
import restaurant.guru.protocol.Photo;
import restaurant.guru.protocol.Restaurant;
import restaurant.guru.protocol.RestaurantFull;
import restaurant.guru.protocol.Review;
import restaurant.guru.protocol.ReviewImage;
import restaurant.guru.util.OfflineMode;

public class GalleryActivity extends RegisterableForResultActivity implements ReviewDialogFragment.onReviewSendListener {

	private long restaurantId;

	private String restaurantName;

	private final String BACKSTAB_TAG = "BACK";

	private Toolbar toolbar;

	private ImageListFragment listFragment;

	private ImagePagerFragment pagerFragment;

	private boolean landscape;

	/**
	 * Positions in this list are the positions the fragments, events and currentImage use.
	 */
	private ArrayList<ImageItem> imageItems = new ArrayList<>();

	/**
	 * A value of -1 means no image is open, so portrait shows only the list.
	 */
	private int currentImage;

	private ArrayList<ReviewImage> reviewImages = new ArrayList<>();

	/**
	 * Kept in saved state so the refresh result is set again after recreation.
	 */
	private boolean reviewImagesChanged;

	public static void startActivity(Activity activity, RestaurantFull restaurant, int startImage) {
		startActivity(activity, restaurant, restaurant.userReview, restaurant.photos, startImage);
	}

	/**
	 * The request code comes from resources, so the caller must match it to read NEED_REFRESH. A
	 * null review leaves out USER_PHOTOS, so the gallery starts with no review images.
	 */
	public static void startActivity(Activity activity, Restaurant restaurant, Review review, Photo[] photos, int startImage) {
		final Intent intent = new Intent(activity, GalleryActivity.class);
		intent.putExtra("IMAGE_LIST", toImageItems(photos));
		intent.putExtra("CURRENT_IMAGE", startImage);
		intent.putExtra("RESTAURANT_ID", restaurant.id);
		intent.putExtra("RESTAURANT_NAME", restaurant.name);
		if (review != null) {
			intent.putExtra("USER_PHOTOS", review.images);
		}
		int code = activity.getResources().getInteger(R.integer.restaurant_gallery_request_code);
		activity.startActivityForResult(intent, code);
	}

	/**
	 * Photos with an empty w400 preview are dropped, which shifts positions: with three photos
	 * where the second has no preview, the third becomes position 1.
	 */
	private static ArrayList<ImageItem> toImageItems(Photo[] photos) {
		ArrayList<ImageItem> list = new ArrayList<>();
		if (photos != null) {
			for (Photo photo : photos) {
				String previewUrl = photo.getUrl("w400");
				String fullUrl = photo.getUrl("original");
				if (!TextUtils.isEmpty(previewUrl))
					list.add(new ImageItem(photo.id, previewUrl, fullUrl, String.format("image_%s", photo.id), photo.description));
			}
		}
		return list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Phones are held in portrait, while tablets may rotate.
		if (!RestaurantGuide.isTablet()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		Thread.setDefaultUncaughtExceptionHandler(new ApplicationExceptionHandler());
		setContentView(R.layout.activity_gallery);

		EventBus.getDefault().register(this);

		landscape = isLandscape();

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Without an intent there are no extras to read, so the activity closes before doing
		// anything else.
		if (getIntent() == null) {
			finish();
			return;
		}

		// The value comes from the intent on first start and from saved state after recreation. If
		// it is set, the result is issued again for the new instance.
		reviewImagesChanged = savedInstanceState == null ? getIntent().getBooleanExtra("NEED_REFRESH", false) : savedInstanceState.getBoolean("NEED_REFRESH", false);
		if (reviewImagesChanged)
			setResults();
		restaurantId = getIntent().getIntExtra("RESTAURANT_ID", 0);
		restaurantName = getIntent().getStringExtra("RESTAURANT_NAME");
		ArrayList<ReviewImage> images = savedInstanceState == null ? getIntent().getParcelableArrayListExtra("USER_PHOTOS") : savedInstanceState.getParcelableArrayList("USER_PHOTOS");
		if (images != null)
			reviewImages.addAll(images);
		getSupportActionBar().setTitle(restaurantName);
		imageItems = savedInstanceState == null ? getIntent().getParcelableArrayListExtra("IMAGE_LIST") : savedInstanceState.getParcelableArrayList("IMAGE_LIST");
		currentImage = savedInstanceState == null ? getIntent().getIntExtra("CURRENT_IMAGE", -1) : savedInstanceState.getInt("CURRENT_IMAGE", -1);
		// Landscape always shows the pager, so it needs a selected image and starts at 0 instead
		// of -1.
		currentImage = landscape && currentImage < 0 ? 0 : currentImage;

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// On first start, portrait with -1 adds only the list, and portrait with a chosen image
		// adds only the pager on the back stack. Landscape adds both and uses no back stack.
		if (savedInstanceState == null) {
			if (currentImage < 0 || landscape) {
				listFragment = ImageListFragment.newInstance(imageItems, currentImage);
				getSupportFragmentManager().beginTransaction()
						.add(R.id.list_container, listFragment, "LIST_TAG")
						.commit();
			}
			if (landscape || currentImage >= 0) {
				pagerFragment = ImagePagerFragment.newInstance(imageItems, currentImage, !landscape);
				transaction.add(R.id.pager_container, pagerFragment, "PAGER_TAG");
				if (!landscape)
					transaction.addToBackStack(BACKSTAB_TAG);
			}
		} else {
			// After recreation the fragment manager has restored the fragments under their tags.
			// The list is always rebuilt if it is missing, so a pager that was opened directly in
			// portrait gets a list behind it.
			listFragment = (ImageListFragment) getSupportFragmentManager().findFragmentByTag("LIST_TAG");
			pagerFragment = (ImagePagerFragment) getSupportFragmentManager().findFragmentByTag("PAGER_TAG");
			if (listFragment == null) {
				listFragment = ImageListFragment.newInstance(imageItems, currentImage);
				getSupportFragmentManager().beginTransaction()
						.add(R.id.list_container, listFragment, "LIST_TAG")
						.commit();
			}
			if (pagerFragment == null) {
				if (landscape || currentImage >= 0) {
					pagerFragment = ImagePagerFragment.newInstance(imageItems, currentImage, !landscape);
					transaction.add(R.id.pager_container, pagerFragment, "PAGER_TAG");
				}
			}

		}
		// This commit covers only the pager additions, because the list goes in its own
		// transaction.
		transaction.commit();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelableArrayList("IMAGE_LIST", imageItems);
		outState.putInt("CURRENT_IMAGE", currentImage);
		outState.putParcelableArrayList("USER_PHOTOS", reviewImages);
		outState.putBoolean("NEED_REFRESH", reviewImagesChanged);
		// Tells the pager whether the current configuration is portrait, which is the mode it
		// should be in when restored.
		if (pagerFragment != null)
			pagerFragment.setFullScreen(!isLandscape());
	}

	private boolean isLandscape() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Runs on the main thread. Only selection events change state, and currentImage follows the
	 * selected position.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onImageStateEvent(ImageListFragment.ImageStateEvent ev) {
		if (ev == null) return;
		if (ev.selected) {
			currentImage = ev.position;
			if (ev.imageView != null) {
				// In landscape the pager already exists and only moves. In portrait a new pager
				// replaces the container, animating the tapped thumbnail as a shared element, and
				// goes on the back stack so that back returns to the list.
				if (landscape) {
					pagerFragment.setSelected(ev.position);
				} else {
					pagerFragment = ImagePagerFragment.newInstance(imageItems, ev.position, true);
					getSupportFragmentManager().beginTransaction()
							.replace(R.id.pager_container, pagerFragment, "PAGER_TAG")
							.addSharedElement(ev.imageView, ViewCompat.getTransitionName(ev.imageView))
							.addToBackStack(BACKSTAB_TAG)
							.commit();
				}
			}
			// The list is told whether a pager exists.
			if (listFragment != null)
				listFragment.setSelected(ev.position, pagerFragment != null);
		}
	}

	@Override
	public void onBackPressed() {
		// With no list to return to, or in landscape, back closes the gallery. Otherwise it pops
		// the pager and makes the toolbar the action bar again, rebuilding the menu so the gallery
		// items come back.
		if (landscape || listFragment == null)
			finish();
		else {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			supportInvalidateOptionsMenu();
			super.onBackPressed();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The gallery menu is inflated only when online and while no pager is attached, so its
		// items appear only on the list view.
		if (!OfflineMode.isInOfflineMode() && (pagerFragment == null || !pagerFragment.isAdded()))
			getMenuInflater().inflate(R.menu.menu_gallery, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			case R.id.menu_add_photo:
				ReviewDialogFragment.showDialog(getSupportFragmentManager(), restaurantId, restaurantName, reviewImages);
				return true;
			case R.id.menu_report_photo:
				// Nothing is reported while no image is selected.
				if (currentImage < 0)
					return true;
				// currentImage indexes imageItems, so it must stay in range after deletions.
				GalleryActivity.ImageItem item1 = imageItems.get(currentImage);
				ReportDialogFragment.showDialog(getSupportFragmentManager(), item1.id, null);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void photoDeleted(String id) {
		for (Iterator<ReviewImage> it = reviewImages.iterator(); it.hasNext(); ) {
			if (TextUtils.equals(it.next().id, id)) it.remove();
		}
		for (Iterator<ImageItem> it = imageItems.iterator(); it.hasNext(); ) {
			if (TextUtils.equals(it.next().id, id)) it.remove();
		}
		if (listFragment != null)
			listFragment.deleteItem(id);
		if (pagerFragment != null)
			pagerFragment.deleteItem(id);
		reviewImagesChanged = true;
		setResults();
	}

	@Override
	public void reviewSend(Photo[] photos) {
		reviewImages.clear();
		for (Photo photo : photos) {
			reviewImages.add(new ReviewImage(photo.id, photo.getUrl("w400")));
		}
		List<ImageItem> list = toImageItems(photos);
		// skip images that are already shown
		for (Iterator<ImageItem> itAdd = list.iterator(); itAdd.hasNext(); ) {
			ImageItem added = itAdd.next();
			for (ImageItem existing : imageItems) {
				if (TextUtils.equals(added.id, existing.id)) {
					itAdd.remove();
					break;
				}
			}
		}
		imageItems.addAll(list);
		if (listFragment != null)
			listFragment.addImages(list);
		if (pagerFragment != null)
			pagerFragment.addImages(list);
		reviewImagesChanged = true;
		setResults();
	}

	/**
	 * Sets RESULT_OK again on each call, carrying the current flag.
	 */
	private void setResults() {
		final Intent intent = new Intent();
		intent.putExtra("NEED_REFRESH", reviewImagesChanged);
		setResult(RESULT_OK, intent);
	}

	/**
	 * A Parcelable image record, so lists of images can pass through intent extras and saved
	 * state.
	 */
	public static class ImageItem implements Parcelable {

		public final String id;

		public final String previewUrl;

		public final String fullUrl;

		public final String name;

		public final String description;

		ImageItem(String id, String previewUrl, String fullUrl, String name, String description) {
			this.id = id;
			this.previewUrl = previewUrl;
			this.fullUrl = fullUrl;
			this.name = name;
			this.description = description;
		}

		/**
		 * Fields are read in the same order writeToParcel writes them, so changing one order
		 * requires changing the other.
		 */
		ImageItem(Parcel p) {
			this.id = p.readString();
			this.previewUrl = p.readString();
			this.fullUrl = p.readString();
			this.name = p.readString();
			this.description = p.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(previewUrl);
			dest.writeString(fullUrl);
			dest.writeString(name);
			dest.writeString(description);
		}


		/**
		 * Parcel uses this creator to rebuild items from the intent extras and saved state.
		 */
		public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
			public ImageItem createFromParcel(Parcel in) {
				return new ImageItem(in);
			}

			public ImageItem[] newArray(int size) {
				return new ImageItem[size];
			}
		};
	}
}
