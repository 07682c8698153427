/*
 * Shows the work fragment's stored profile in the name, e-mail and city fields, and on the send
 * button writes the trimmed name and e-mail back into that same profile object, saves it through
 * the work fragment and sends it with CommandEditUser. onCreateView has to run before
 * onActivityCreated, which fetches the work fragment from UserProfileActivity and then fills the
 * fields. Until both have run, updateUserInfo does nothing.
 */
package restaurant.guru.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import restaurant.guru.R;
import restaurant.guru.activity.UserProfileActivity;
import restaurant.guru.command.CommandEditUser;
import restaurant.guru.protocol.UserProfile;

/**
 * The profile page of the user screen: name and e-mail to edit, and the city. Saving stores the
 * profile and sends it to the server.
 */
public class UserProfileFragment extends Fragment {
    private EditText name;
    private EditText email;
    private TextView city;
    /**
     * Null until onActivityCreated gets it from the host activity, and each use checks it before
     * reading the profile.
     */
    private UserDataRetainFragment workFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_profile_fragment, container, false);
        name = view.findViewById(R.id.name);
        email = view.findViewById(R.id.email);
        city = view.findViewById(R.id.city);
        view.findViewById(R.id.sendButton).setOnClickListener(v -> saveProfile());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if this fragment is placed in any other activity.
        UserProfileActivity activity = (UserProfileActivity) getActivity();
        if (activity != null) {
            workFragment = activity.getWorkFragment();
            // The profile page is page 0; it takes the work fragment's updates while shown.
            if (workFragment != null && activity.getCurrentPage() == 0) {
                workFragment.setTargetFragment(this, 0);
            }
        }
        updateUserInfo();
    }

    /**
     * Returns early while there is no profile, or while the views are not yet inflated, which is
     * checked through name alone.
     */
    public void updateUserInfo() {
        UserProfile profile = workFragment != null ? workFragment.getProfile() : null;
        if (profile == null || name == null) return;
        name.setText(profile.name);
        email.setText(profile.email);
        city.setText(profile.cityName);
    }

    /**
     * Edits the profile object in place, so the work fragment's saveProfile stores the new name
     * and e-mail. City id and city name go to the command exactly as they already are in the
     * profile.
     */
    private void saveProfile() {
        UserProfile profile = workFragment != null ? workFragment.getProfile() : null;
        if (profile == null) return;
        profile.name = name.getText().toString().trim();
        profile.email = email.getText().toString().trim();
        workFragment.saveProfile();
        new CommandEditUser(null, profile.name, profile.cityId, profile.cityName, profile.email, null, null).execute();
    }
}
