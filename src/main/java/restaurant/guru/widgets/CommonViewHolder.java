package restaurant.guru.widgets;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import restaurant.guru.R;
import restaurant.guru.adapter.BaseRecyclerAdapter;
import restaurant.guru.protocol.ListItem;

/**
 * View holders and listeners shared by the old lists and screens.
 */
public class CommonViewHolder {

    public interface ActionListener {
        void itemClick(View view, ListItem item);
    }

    /**
     * Gives the empty row its message and image, and reloads the list.
     */
    public interface ReloadListener extends ActionListener {
        void reload();

        String getMessage();

        int getImage();
    }

    public interface PageLoader {
        void loadNextPage();
    }

    public interface ViewHolderListener {
        void itemClick(View view, int position, boolean isHead);
    }

    /**
     * View types of list rows; a type's value is its ordinal.
     */
    public enum ViewType {
        EMPTY_VIEW, DIVIDER, FULL, SHORT;

        public static ViewType valueOf(int value) {
            return values()[value];
        }
    }

    /**
     * A row that reports a tap with its position to the listener. Positions after the adapter's
     * head rows are data indexes, head rows report their own position.
     */
    public static class ListViewHolder extends RecyclerView.ViewHolder {

        public ListViewHolder(View itemView, final ViewHolderListener listener) {
            super(itemView);
            if (listener != null) {
                itemView.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    int heads = listener instanceof BaseRecyclerAdapter ? ((BaseRecyclerAdapter<?>) listener).getHeadItemSize() : 0;
                    boolean head = position < heads;
                    listener.itemClick(v, head ? position : position - heads, head);
                });
            }
        }
    }

    /**
     * The message row of an empty list. The holder is kept as the view's tag so a recycled view
     * reuses it.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private final TextView text;
        private final ImageView image;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            image = itemView.findViewById(R.id.image);
            text.setMovementMethod(LinkMovementMethod.getInstance());
            itemView.setTag(this);
        }

        public void fill(CharSequence message) {
            text.setText(message);
        }

        public void fill(CharSequence message, int imageRes) {
            fill(message);
            if (image != null) {
                image.setImageResource(imageRes);
            }
        }
    }

    public static class LoaderViewHolder extends RecyclerView.ViewHolder {
        public LoaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * An error message over a screen; tapping it retries. An empty container gets the message
     * view inflated into it.
     */
    public static class ErrorMessageViewHolder {
        private final View rootView;
        private final TextView text;

        public ErrorMessageViewHolder(View rootView) {
            this.rootView = rootView;
            if (rootView.findViewById(R.id.text) == null && rootView instanceof ViewGroup) {
                LayoutInflater.from(rootView.getContext()).inflate(R.layout.message_view_short, (ViewGroup) rootView, true);
            }
            text = rootView.findViewById(R.id.text);
            rootView.setVisibility(View.GONE);
        }

        public void show(CharSequence message, View.OnClickListener retryListener) {
            text.setText(message);
            rootView.setOnClickListener(retryListener);
            rootView.setVisibility(View.VISIBLE);
        }

        public void hide() {
            rootView.setOnClickListener(null);
            rootView.setVisibility(View.GONE);
        }
    }
}
