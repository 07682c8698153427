package restaurant.guru.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.widgets.CommonViewHolder;

/**
 * A recycler adapter over a list of items. Row taps come back through itemClick.
 */
public abstract class BaseListRecyclerAdapter<T> extends BaseRecyclerAdapter<List<T>> implements CommonViewHolder.ViewHolderListener {

    public BaseListRecyclerAdapter(Context context, CommonViewHolder.ReloadListener reloadListener, CommonViewHolder.PageLoader pageLoader) {
        super(context, reloadListener, pageLoader);
    }

    public BaseListRecyclerAdapter(Context context, CommonViewHolder.PageLoader pageLoader, String message) {
        super(context, pageLoader, message);
    }

    @Override
    protected List<T> initData() {
        return new ArrayList<>();
    }

    @Override
    public int getSize() {
        return data.size();
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    /**
     * Replaces the rows with a copy of the given ones; null empties the list. Does not notify.
     */
    @Override
    public void setData(List<T> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
    }
}
