/*
 * Base RecyclerView adapter that wraps a subclass's item list with an optional head section, one
 * empty or waiting row, and a trailing loading row for paging. getItemCount and getItemViewType
 * decide which rows exist, reserving type -1 for the empty row and -2 for the loading row.
 * onCreateViewHolder and onBindViewHolder serve those two types with common holders and pass every
 * other type to getItemViewHolder and bindHolder. Binding the loading row calls
 * pageLoader.loadNextPage, so reaching the end of the list requests more data.
 */
package restaurant.guru.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import restaurant.guru.R;
import restaurant.guru.protocol.ListItem;
import restaurant.guru.util.OfflineMode;
import restaurant.guru.util.Utils;
import restaurant.guru.widgets.CommonViewHolder;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once by initData inside the constructor, before any subclass field initializers have
     * run, so initData must not depend on subclass fields.
     */
    protected final T data;
    protected final LayoutInflater inflater;
    /**
     * Total number of items expected; while larger than getSize, a loading row follows the list.
     */
    protected int capacity;
    protected CommonViewHolder.ReloadListener reloadListener;
    protected CommonViewHolder.PageLoader pageLoader;
    protected String emptyMessage;
    protected boolean showWaitingView = false;
    protected boolean showOfflineMessage = false;

    protected abstract T initData();
    public abstract void bindHolder(RecyclerView.ViewHolder holder, int position, boolean isHead);
    public abstract RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType);
    public abstract int getListItemViewType(int position);
    public abstract int getSize();
    public abstract boolean isEmpty();
    public abstract void setData(T data);

    public BaseRecyclerAdapter(Context context, CommonViewHolder.ReloadListener reloadListener, CommonViewHolder.PageLoader pageLoader) {
        this.reloadListener = reloadListener;
        this.pageLoader = pageLoader;
        this.emptyMessage = "";
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        data = initData();
    }

    public BaseRecyclerAdapter(Context context, CommonViewHolder.PageLoader pageLoader, String message) {
        this(context, null, pageLoader);
        // No reload listener here, so the empty row always shows emptyMessage and the waiting
        // image.
        this.emptyMessage = TextUtils.isEmpty(message) ? "" : message;
    }

    public void setShowOfflineMessage(boolean val) {
        showOfflineMessage = val;
    }

    public void setData(T data, int capacity) {
        setData(data, capacity, true);
    }

    public void setData(T data, int capacity, boolean update) {
        this.capacity = capacity;
        setData(data);
        // Passing false lets the caller send its own, finer change notification.
        if(update) {
            notifyDataSetChanged();
        }
    }

    private int getFullSize() {
        return getSize() + getHeadItemSize();
    }

    public int getHeadItemSize() {
        return 0;
    }

    public int getHeadItemViewType(int position) {
        // Subclasses with head rows override this and must avoid -1 and -2, which are reserved.
        return -3;
    }

    public void setWaiting(boolean value) {
        showWaitingView = value;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == -1) {
            View v = inflater.inflate(R.layout.empty_list_item, parent, false);
            return new CommonViewHolder.EmptyViewHolder(v);
        } else if(viewType == -2) {
            View v = inflater.inflate(R.layout.loading_item, parent, false);
            return new CommonViewHolder.LoaderViewHolder(v);
        } else {
            return getItemViewHolder(parent, viewType);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CommonViewHolder.EmptyViewHolder) {
            // The listener's message is used only when not waiting; otherwise emptyMessage, which
            // is empty by default.
            String message = !showWaitingView && reloadListener != null ? reloadListener.getMessage() : emptyMessage;
            SpannableStringBuilder sb = new SpannableStringBuilder(message);
            if(OfflineMode.isInOfflineMode() && showOfflineMessage) {
                sb.append("\n");
                SpannableStringBuilder offline = (SpannableStringBuilder) Utils.highlightHtmlText(Utils.getString(R.string.location_not_available_in_offline), Color.RED);
                final ForegroundColorSpan[] spans = offline.getSpans(0, offline.length(), ForegroundColorSpan.class);
                if(spans != null && spans.length > 0) {
                    // first highlighted span opens the item handler, the rest leave offline mode
                    for(int i = 0; i < spans.length; i++) {
                        int start = offline.getSpanStart(spans[i]);
                        int end = offline.getSpanEnd(spans[i]);
                        int flags = offline.getSpanFlags(spans[i]);
                        final boolean first = (i == 0);
                        // The clickable span reuses the range and flags of each colour span, which
                        // stays in place, so the highlighted text keeps its colour.
                        offline.setSpan(new ClickableSpan() {

                            @Override
                            public void onClick(View view) {
                                if(first) {
                                    if(reloadListener != null) {
                                        reloadListener.itemClick(view, new TagListItem());
                                    }
                                } else {
                                    OfflineMode.setOfflineMode(false);
                                }
                            }
                        }, start, end, flags);
                    }
                }
                sb.append(offline);
            }
            int image = showWaitingView || reloadListener == null ? R.drawable.critic_watch : reloadListener.getImage();
            ((CommonViewHolder.EmptyViewHolder) holder).fill(sb, image);
        } else if(holder instanceof CommonViewHolder.LoaderViewHolder) {
            // pageLoader must be set whenever capacity can exceed getSize, since this row appears
            // only then.
            pageLoader.loadNextPage();
        } else {
            // List positions are shifted past the heads: with 2 head items, position 5 binds list
            // item 3.
            boolean head = position < getHeadItemSize();
            bindHolder(holder, head ? position : position - getHeadItemSize(), head);
        }
    }

    public static class TagListItem extends ListItem {

    }

    public final int getItemPosition(RecyclerView.ViewHolder holder) {
        // Converts an adapter position to an index in the list, giving 0 for a null holder.
        return holder != null ? holder.getAdapterPosition() - getHeadItemSize() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Waiting overrides everything, heads included, matching the count of 1 in getItemCount.
        if(showWaitingView) {
            return -1;
        } else if(position < getHeadItemSize()) {
            return getHeadItemViewType(position);
        } else if(isEmpty()) {
            return -1;
        } else if(capacity > getSize() && position == getFullSize()) {
            return -2;
        } else {
            return getListItemViewType(position - getHeadItemSize());
        }
    }

    @Override
    public final int getItemCount() {
        if(showWaitingView) {
            return 1;
        }
        if(isEmpty()) {
            // The empty row follows the heads, and getItemViewType gives it -1 through the isEmpty
            // check.
            return 1 + getHeadItemSize();
        }
        int lastItem = capacity > getSize() ? 1 : 0;
        return getFullSize() + lastItem;
    }

}
