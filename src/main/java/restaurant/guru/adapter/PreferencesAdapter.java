/*
 * Shows the user's preferences as a list of cells, each of which a tap switches on or off. setData
 * copies a map into an ordered map plus a parallel list of keys. A cell position picks a key from
 * that list, and the key finds its value in the map. getView fills the cell and sets a click
 * handler that writes 0 or 1, refreshes the cells and then passes a copy of the whole map to the
 * listener.
 */
package restaurant.guru.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import restaurant.guru.ORM.UserPreferencesType;
import restaurant.guru.R;
import restaurant.guru.util.FiltersData;

/**
 * The user's preferences as cells of a FilterView: a preference is on when its value is above 0.
 * A tap switches it and hands the whole map to the listener.
 */
public class PreferencesAdapter extends AbstractFilterAdapter {

    public interface ActionListener {
        void dataModified(Map<String, Integer> preferences);
    }

    private final LayoutInflater inflater;
    private final ActionListener listener;
    /**
     * Insertion order is kept so that the key list, filled from the same map, stays in step with
     * the entries.
     */
    private final Map<String, Integer> data = new LinkedHashMap<>();
    /**
     * Maps a cell position to its key; getCount and getItem read it.
     */
    private final List<String> keys = new ArrayList<>();

    public PreferencesAdapter(Context context, ActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Replaces the preferences; the caller notifies.
     */
    public void setData(Map<String, Integer> preferences) {
        // Both are cleared first, so keys missing from the new map disappear instead of lingering.
        data.clear();
        keys.clear();
        data.putAll(preferences);
        keys.addAll(preferences.keySet());
    }

    @Override
    public boolean isSelected(int position) {
        // A position out of range counts as off instead of throwing.
        if (position < 0 || position >= keys.size()) return false;
        Integer value = data.get(keys.get(position));
        // A missing or null value counts as off; for example 0 is off, while 1 or 5 is on.
        return value != null && value > 0;
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.filter_item, parent, false);
        // Preferences have no icon, so the icon of the shared filter cell layout is hidden.
        view.findViewById(R.id.icon).setVisibility(View.GONE);
        String key = keys.get(position);
        // The name comes from the preference catalogue; a key it does not know is shown as it is.
        UserPreferencesType type = FiltersData.getPreference(key);
        ((TextView) view.findViewById(R.id.text)).setText(type != null ? type.getName() : key);
        view.setOnClickListener(v -> {
            int index = v.getId();
            if (index < 0 || index >= keys.size()) return;
            // Any value above 0 becomes 0, and off becomes 1, so a value such as 3 turns into 0
            // and then 1 after two taps.
            data.put(keys.get(index), isSelected(index) ? 0 : 1);
            notifyDataSetChanged();
            if (listener != null) {
                // The listener gets a copy, so later taps do not change the map it received.
                listener.dataModified(new LinkedHashMap<>(data));
            }
        });
        return view;
    }
}
