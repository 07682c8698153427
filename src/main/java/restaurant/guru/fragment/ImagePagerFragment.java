/*
 * Pages through the gallery images with a ViewPager2 whose pages are full-size ImageViews loaded
 * through Glide. The image list, the current index and the full-screen flag come from the
 * arguments, or from saved state after recreation, and go back into saved state. The host moves
 * the pager with setSelected and edits the list with deleteItem and addImages, while swipes are
 * posted on the default EventBus. The window's full-screen flag is applied on each resume and
 * cleared on each pause, so it holds only while this fragment is resumed.
 */
package restaurant.guru.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import restaurant.guru.activity.GalleryActivity;

/**
 * The gallery's images one at a time, swiped. Moving to another image posts an ImageStateEvent
 * without a view, which only records the selection. Full screen hides the status bar.
 */
public class ImagePagerFragment extends Fragment {
    private static final String ITEMS = "IMAGE_LIST";
    private static final String CURRENT = "CURRENT_IMAGE";
    private static final String FULL_SCREEN = "FULL_SCREEN";

    private final ArrayList<GalleryActivity.ImageItem> items = new ArrayList<>();
    private int current;
    private boolean fullScreen;
    private ViewPager2 pager;
    private final PagesAdapter adapter = new PagesAdapter();

    public static ImagePagerFragment newInstance(ArrayList<GalleryActivity.ImageItem> items, int current, boolean fullScreen) {
        ImagePagerFragment fragment = new ImagePagerFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ITEMS, items);
        args.putInt(CURRENT, current);
        args.putBoolean(FULL_SCREEN, fullScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle source = savedInstanceState != null ? savedInstanceState : getArguments();
        if (source != null) {
            ArrayList<GalleryActivity.ImageItem> saved = source.getParcelableArrayList(ITEMS);
            if (saved != null) items.addAll(saved);
            // A negative stored position is raised to 0, the first page.
            current = Math.max(0, source.getInt(CURRENT, 0));
            fullScreen = source.getBoolean(FULL_SCREEN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new ViewPager2(inflater.getContext());
        pager.setAdapter(adapter);
        // The start page is set before the callback is registered, and the callback skips
        // positions equal to current, so opening on a page posts no event.
        pager.setCurrentItem(current, false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position != current) {
                    current = position;
                    EventBus.getDefault().post(new ImageListFragment.ImageStateEvent(true, position, null));
                }
            }
        });
        return pager;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume because onPause clears the flag for the whole activity
        // window.
        applyFullScreen();
    }

    @Override
    public void onPause() {
        if (getActivity() != null) {
            // Clearing the flag on pause lets the window leave full screen when another screen
            // takes over.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(ITEMS, items);
        outState.putInt(CURRENT, current);
        outState.putBoolean(FULL_SCREEN, fullScreen);
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // While not resumed only the field changes, and the next onResume applies it.
        if (isResumed()) applyFullScreen();
    }

    private void applyFullScreen() {
        if (getActivity() == null) return;
        if (fullScreen) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void setSelected(int position) {
        // current is updated before the pager moves, so onPageSelected sees the same position and
        // posts nothing back to the host.
        current = position;
        if (pager != null) pager.setCurrentItem(position, true);
    }

    public void deleteItem(String id) {
        for (Iterator<GalleryActivity.ImageItem> it = items.iterator(); it.hasNext(); ) {
            if (TextUtils.equals(it.next().id, id)) it.remove();
        }
        // Clamps current into the new list: with 3 images and current 2, deleting one gives 1, and
        // an emptied list gives 0.
        current = Math.max(0, Math.min(current, items.size() - 1));
        adapter.notifyDataSetChanged();
    }

    public void addImages(List<GalleryActivity.ImageItem> images) {
        items.addAll(images);
        adapter.notifyDataSetChanged();
    }

    private class PagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            GalleryActivity.ImageItem item = items.get(position);
            ViewCompat.setTransitionName(image, item.name);
            image.setContentDescription(item.description);
            // The preview shows until the full image has loaded.
            Glide.with(image).load(TextUtils.isEmpty(item.fullUrl) ? item.previewUrl : item.fullUrl)
                    .thumbnail(Glide.with(image).load(item.previewUrl)).into(image);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
