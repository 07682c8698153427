/*
 * Shows a floating dialog where the user types a city name; one autocomplete adapter feeds both
 * the text field and the visible list. The text field's own dropdown is collapsed to zero height,
 * so results appear only in the list. A tapped place's viewport is handed to the parent
 * ProfileCreateFragment when that is the host. The overridden dismiss() goes through hideKeyboard,
 * so the soft keyboard closes before the dialog does.
 */
package restaurant.guru.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.adapter.CitiesAutocompleteAdapter;
import restaurant.guru.fragment.ProfileCreateFragment;
import restaurant.guru.protocol.ListItem;
import restaurant.guru.protocol.Place;

public class CitySearchDialog extends DialogFragment implements CommonViewHolder.ActionListener {
    ListView citiesList;
    ProgressBar progressBar;
    DelayedAutocompleteTextView searchView;
    CitiesAutocompleteAdapter adapter;

    /**
     * The dialog is shown under the tag "search_city"; itemClick reaches a ProfileCreateFragment
     * only when manager is that fragment's child fragment manager.
     */
    public static void createAndShow(FragmentManager manager) {
        new CitySearchDialog().show(manager, "search_city");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The width depends on the screen dimensions, so it is applied again after a rotation.
        updateWindowSize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int style = DialogFragment.STYLE_NORMAL;
        int theme = R.style.DialogFloating;

        // The style and theme must be set here, before the dialog itself is created.
        setStyle(style, theme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_places, container, false);

        searchView = rootView.findViewById(R.id.search);
        citiesList = rootView.findViewById(R.id.cities_list);
        progressBar = rootView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.INVISIBLE);
        adapter = new CitiesAutocompleteAdapter(getContext(), this, true);
        citiesList.setAdapter(adapter);
        searchView.setAdapter(adapter);
        searchView.setLoadingIndicator(progressBar);
        searchView.setFocusable(true);
        // A zero dropdown height keeps the autocomplete popup from showing, so the list view
        // sharing the same adapter displays the results.
        searchView.setDropDownHeight(0);
        searchView.requestFocus();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens here because the dialog's window is set up by the time the fragment
        // starts.
        updateWindowSize();
    }

    private void updateWindowSize() {
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            android.view.WindowManager.LayoutParams params =
                    dialog.getWindow().getAttributes();
            // Using the smaller screen side keeps the width the same in either orientation, e.g.
            // 1080 px on a 1080x1920 screen both upright and rotated.
            params.width = Math.min(RestaurantGuide.screenHeight(), RestaurantGuide.screenWidth());
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(params);
            // Resize mode shrinks the window above the soft keyboard so the list stays reachable.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void itemClick(View view, ListItem item) {
        // Non-place items and other hosts just close the dialog without passing a location.
        if (item instanceof Place) {
            if (getParentFragment() instanceof ProfileCreateFragment) {
                ((ProfileCreateFragment)getParentFragment()).setLocation(((Place) item).viewport);
            }
        }

        dismiss();
    }

    @Override
    public void dismiss() {
        // Passing true makes hideKeyboard also close the dialog with dismissAllowingStateLoss,
        // which does not throw if the host's state was already saved.
        hideKeyboard(true);
    }

    public void hideKeyboard(boolean allowStateLoss) {
        // Without a context nothing happens, and the dialog is not dismissed either.
        if (getContext() == null)
            return;

        InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            View view = null;
            if (getDialog() != null && getDialog().getWindow() != null)
                view = getDialog().getWindow().getCurrentFocus();
            // Uses the token of the focused view in the dialog's window; with no focused view a
            // null token is passed.
            inputMethodManager.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null, 0);
        }
        // With false the keyboard is hidden and the dialog stays open.
        if (allowStateLoss) {
            super.dismissAllowingStateLoss();
        }
    }
}
