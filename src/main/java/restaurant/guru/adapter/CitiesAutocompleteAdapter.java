/*
 * Offers city suggestions for an autocomplete field. The filter from getFilter runs a
 * SearchCitiesCommand synchronously on the Filter worker thread. publishResults then replaces the
 * rows on the main thread and notifies. getView shows each city's name and, when clickable is set,
 * reports taps to the listener.
 */
package restaurant.guru.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.command.SearchCitiesCommand;
import restaurant.guru.protocol.ListItem;
import restaurant.guru.widgets.CommonViewHolder;

/**
 * Cities found by the server for the typed text. The search runs on the filter's own thread; with
 * clickable set, a tap on a row reports the city to the listener.
 */
public class CitiesAutocompleteAdapter extends BaseAdapter implements Filterable {
    private final LayoutInflater inflater;
    private final CommonViewHolder.ActionListener listener;
    private final boolean clickable;
    /**
     * Changed only in publishResults, on the main thread, which is also where getCount and getView
     * read it.
     */
    private final List<ListItem> data = new ArrayList<>();

    public CitiesAutocompleteAdapter(Context context, CommonViewHolder.ActionListener listener, boolean clickable) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.clickable = clickable;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return data.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        final ListItem item = data.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.name);
        // Recycled rows also get their listener reset to null, so an adapter that is not clickable
        // never fires a stale click.
        view.setOnClickListener(clickable && listener != null ? v -> listener.itemClick(v, item) : null);
        return view;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call, and it keeps no state of its own.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<ListItem> found = new ArrayList<>();
                // Text that is empty or only spaces skips the server and gives zero results, so
                // publishing clears the list; the query is sent trimmed.
                if (constraint != null && constraint.toString().trim().length() > 0) {
                    // The command gets no handler, and run() carries out the search right here on
                    // the filter's worker thread.
                    SearchCitiesCommand command = new SearchCitiesCommand(null, constraint.toString().trim());
                    command.run();
                    found.addAll(command.getData());
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                data.clear();
                // Null results leave the list empty.
                if (results != null && results.values != null) {
                    data.addAll((List<ListItem>) results.values);
                }
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // This is the text put into the field when a suggestion is chosen; anything other
                // than a ListItem gives an empty string.
                return resultValue instanceof ListItem ? ((ListItem) resultValue).name : "";
            }
        };
    }
}
