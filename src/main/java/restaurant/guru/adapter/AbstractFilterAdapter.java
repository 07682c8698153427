package restaurant.guru.adapter;

import android.widget.BaseAdapter;

/**
 * The adapter of a FilterView: its cells and which of them are selected.
 */
public abstract class AbstractFilterAdapter extends BaseAdapter {

    public abstract boolean isSelected(int position);

    /**
     * Expandable adapters show part of their items until expanded; these adapters show all.
     */
    public boolean isExpandable() {
        return false;
    }

    public boolean isExpanded() {
        return false;
    }
}
