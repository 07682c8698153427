/*
 * Builds a list dialog from the cached offline profiles, taking their names in cache order so that
 * a tapped index picks the same profile. A tap hands that profile to the parent fragment if there
 * is one, else to the activity, and only when that host implements ActionListener. Cancel closes
 * the dialog without any call.
 */
package restaurant.guru.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.OfflineProfile;
import restaurant.guru.R;

/**
 * Lists the downloaded offline profiles by name; the one picked goes to the parent fragment, or
 * else the activity, as an ActionListener.
 */
public class OfflineProfileSelectDialog extends DialogFragment {

    public interface ActionListener {
        void profileSelected(OfflineProfile offlineProfile);
    }

    public static void showDialog(FragmentManager fragmentManager) {
        new OfflineProfileSelectDialog().show(fragmentManager, "offline_profile_select");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cache result is copied once, so the names and the click handler share one order.
        final List<OfflineProfile> profiles = new ArrayList<>(DatabaseHelper.getAllFromCache(OfflineProfile.class));
        String[] names = new String[profiles.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = profiles.get(i).getName();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.offline_mode)
                .setItems(names, (dialog, which) -> {
                    // The host is looked up when the user taps, not when the dialog is built.
                    Object host = getParentFragment() != null ? getParentFragment() : getActivity();
                    if (host instanceof ActionListener) {
                        ((ActionListener) host).profileSelected(profiles.get(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
