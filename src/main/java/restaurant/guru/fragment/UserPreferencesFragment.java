/*
 * Shows the user's stored preferences in a FilterView grid through a PreferencesAdapter and saves
 * each change back to StoredData. updatePreferences picks the column count from device size and
 * orientation and reloads the stored preferences into the adapter. It runs when the activity is
 * created, when the configuration changes and when the fragment resumes. UserDataRetainFragment
 * also calls it when a profile load finishes while this fragment is its target.
 */
package restaurant.guru.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Map;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.adapter.PreferencesAdapter;
import restaurant.guru.util.StoredData;
import restaurant.guru.util.Utils;
import restaurant.guru.widgets.FilterView;

public class UserPreferencesFragment extends Fragment
        implements PreferencesAdapter.ActionListener {

    /**
     * The field name matches the bound view id.
     */
    @BindView(R.id.prefrences)
    FilterView prefrences;

    @BindView(R.id.topCaption)
    TextView topCaption;

    private PreferencesAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_preferences_fragment, null);
        ButterKnife.bind(this, view);
        topCaption.setTypeface(Utils.akrobatRegular);
        // The adapter exists only after onCreateView; updatePreferences skips the data refresh
        // while it is null.
        adapter = new PreferencesAdapter(getActivity(), this);
        prefrences.setAdapter(adapter);
        return view;
    }

    @Override
    public void dataModified(Map<String, Integer> preferences) {
        // Each change from the adapter is stored right away, and then StoredData.update is called.
        StoredData.setUserPreferences(getContext(), preferences, true);
        StoredData.update(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updatePreferences();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePreferences();
    }

    public void updatePreferences() {
        // Large tablets in landscape get 5 columns and small ones 4, while a tablet that is
        // neither keeps its current count. Portrait tablets and all phones get 3.
        if (RestaurantGuide.isTablet()) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (RestaurantGuide.isSmallTablet()) {
                    prefrences.setColumnCount(4);
                } else if (RestaurantGuide.isLargeTablet()) {
                    prefrences.setColumnCount(5);
                }
            } else {
                prefrences.setColumnCount(3);
            }
        } else {
            prefrences.setColumnCount(3);
        }
        Map<String, Integer> data = StoredData.get(getContext()).getUserPreferences();
        // Null stored preferences leave the adapter's current data in place.
        if (data != null && adapter != null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }
}
