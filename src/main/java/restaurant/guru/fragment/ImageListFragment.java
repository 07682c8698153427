/*
 * Shows the gallery images as a three-column grid of previews loaded with Glide. The image list
 * and the selected position come from the arguments on first creation and from saved state after
 * recreation, and onSaveInstanceState writes them back. The host changes the grid through
 * setSelected, deleteItem and addImages, each of which rebinds every cell. A tapped preview is
 * posted on the default EventBus together with its view.
 */
package restaurant.guru.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import restaurant.guru.R;
import restaurant.guru.activity.GalleryActivity;

/**
 * The gallery's grid of previews. A tap posts an ImageStateEvent with the tapped image view, so
 * the host can open that image.
 */
public class ImageListFragment extends Fragment {
    /**
     * These keys are the same strings ImagePagerFragment uses, so both fragments read bundles of
     * the same shape.
     */
    private static final String ITEMS = "IMAGE_LIST";
    private static final String CURRENT = "CURRENT_IMAGE";
    private static final int COLUMNS = 3;

    /**
     * An image was selected; imageView is the tapped preview, or null if only the selection moved.
     */
    public static class ImageStateEvent {
        public final boolean selected;
        public final int position;
        public final ImageView imageView;

        public ImageStateEvent(boolean selected, int position, ImageView imageView) {
            this.selected = selected;
            this.position = position;
            this.imageView = imageView;
        }
    }

    private final ArrayList<GalleryActivity.ImageItem> items = new ArrayList<>();
    /**
     * -1 means no image is selected; it is also the default when the bundle has no position.
     */
    private int selected = -1;
    private boolean showSelection;
    private RecyclerView list;
    private final ImagesAdapter adapter = new ImagesAdapter();

    public static ImageListFragment newInstance(ArrayList<GalleryActivity.ImageItem> items, int current) {
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ITEMS, items);
        args.putInt(CURRENT, current);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so after recreation the grid keeps the images added
        // or deleted since it was first created.
        Bundle source = savedInstanceState != null ? savedInstanceState : getArguments();
        if (source != null) {
            ArrayList<GalleryActivity.ImageItem> saved = source.getParcelableArrayList(ITEMS);
            if (saved != null) items.addAll(saved);
            selected = source.getInt(CURRENT, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), COLUMNS));
        list.setAdapter(adapter);
        // setSelected may run before the view exists, so the grid scrolls to the stored position
        // once it is built.
        if (selected >= 0) list.scrollToPosition(selected);
        return list;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(ITEMS, items);
        outState.putInt(CURRENT, selected);
    }

    /**
     * Marks the image at position; the mark shows only while the pager is shown beside the list.
     */
    public void setSelected(int position, boolean showSelection) {
        this.selected = position;
        this.showSelection = showSelection;
        adapter.notifyDataSetChanged();
        if (list != null && position >= 0) list.scrollToPosition(position);
    }

    public void deleteItem(String id) {
        for (Iterator<GalleryActivity.ImageItem> it = items.iterator(); it.hasNext(); ) {
            if (TextUtils.equals(it.next().id, id)) it.remove();
        }
        // Keeps the selection inside the list: with 5 images and selected 4, deleting one leaves
        // selected 3, and an emptied list gives -1.
        if (selected >= items.size()) selected = items.size() - 1;
        adapter.notifyDataSetChanged();
    }

    public void addImages(List<GalleryActivity.ImageItem> images) {
        items.addAll(images);
        adapter.notifyDataSetChanged();
    }

    private class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Each row is a third of the grid's width tall, so a grid 1080 pixels wide gets
            // 360-pixel rows; before layout the width is 0 and the row wraps its content.
            int size = parent.getWidth() > 0 ? parent.getWidth() / COLUMNS : ViewGroup.LayoutParams.WRAP_CONTENT;
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setPadding(2, 2, 2, 2);
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            GalleryActivity.ImageItem item = items.get(position);
            // The name joins the preview to the pager's image in the shared-element transition.
            ViewCompat.setTransitionName(image, item.name);
            // With showSelection false no preview is marked or dimmed; otherwise every preview but
            // the selected one drops to 60 percent opacity.
            image.setActivated(showSelection && position == selected);
            image.setAlpha(showSelection && position != selected ? 0.6f : 1f);
            Glide.with(image).load(item.previewUrl).placeholder(R.drawable.blured_stub).into(image);
            image.setOnClickListener(v -> {
                // The position is read at tap time because the bound position can be stale after
                // the list changes; NO_POSITION means the holder is no longer in the adapter.
                int p = holder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    // Passing the tapped view lets the host start its shared-element transition
                    // from this preview.
                    EventBus.getDefault().post(new ImageStateEvent(true, p, (ImageView) v));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
