/*
 * Keeps the signed-in user's profile, photos and reviews in a retained fragment, so the data stays
 * put when the activity is recreated. A load runs as a CommandGetUserItems and a delete as a
 * CommandDeleteUserItem. Both report back through commandHandler into onCommandState and
 * onCommandError. A successful load stores the profile and refills the photo and review lists in
 * place, then pushes the data to whichever fragment is set as target. The isLoading and error
 * fields are mirrored to the host BaseActivity by updateActivityState, which drives its progress
 * and error display.
 */
package restaurant.guru.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import restaurant.guru.RestaurantGuide;
import restaurant.guru.activity.BaseActivity;
import restaurant.guru.command.Command;
import restaurant.guru.command.CommandDeleteUserItem;
import restaurant.guru.command.CommandGetUserItems;
import restaurant.guru.command.CommandHandlerWrapper;
import restaurant.guru.command.ICommand;
import restaurant.guru.command.ILifecycleCommand;
import restaurant.guru.command.ProtocolError;
import restaurant.guru.protocol.UserItem;
import restaurant.guru.protocol.UserProfile;
import restaurant.guru.util.StoredData;

public class UserDataRetainFragment extends Fragment
    implements ILifecycleCommand, View.OnClickListener {
  /**
   * Holds one list per type, but only Photo and Review get a list (in onCreate), so a lookup for
   * Profile returns null. clearAndFill changes these same list objects and never replaces them.
   */
  private final Map<UserDataType, List<UserItem>> userData =
      new EnumMap<UserDataType, List<UserItem>>(UserDataType.class);
  /**
   * Built with this fragment as listener and handed to every command, so command callbacks land in
   * onCommandState, onCommandProgress and onCommandError.
   */
  private CommandHandlerWrapper commandHandler;
  private UserProfile profile;
  /**
   * True while a CommandGetUserItems is running; error holds the last load error and is reset to
   * null by a successful load.
   */
  private boolean isLoading;
  private ProtocolError error;

  public UserProfile getProfile() {
    return profile;
  }

  public void saveProfile() {
    StoredData.setUserProfile(RestaurantGuide.getContext(), profile);
  }

  public List<UserItem> getReviews() {
    return userData.get(UserDataType.Review);
  }

  public List<UserItem> getPhotos() {
    return userData.get(UserDataType.Photo);
  }

  /**
   * Created in the constructor so the handler already exists when onCreate calls reload.
   */
  public UserDataRetainFragment() {
    commandHandler = new CommandHandlerWrapper(this, true);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // retain this fragment
    setRetainInstance(true);
    // The lists must exist before reload runs, because clearAndFill skips a null list and the
    // loaded items would be lost.
    userData.put(UserDataType.Photo, new ArrayList<UserItem>());
    userData.put(UserDataType.Review, new ArrayList<UserItem>());
    reload();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Reloads on start only when stored data marks the profile as stale.
    if(StoredData.get(getContext()).needUpdateProfile()) {
      reload();
    }
  }

  public void reload() {
    // The stale flag is cleared before the request goes out, so a later onStart does not start
    // another load unless something sets the flag again.
    StoredData.setUpdateProfile(getContext(), false);
    long userId = StoredData.get(getContext()).getUserId();
    new CommandGetUserItems(userId, 1, UserDataType.Profile, commandHandler).execute();
  }

  /**
   * The caller passes 0 for the id that does not apply; deleting photo 42 sends reviewId 0 and
   * photoId 42.
   */
  public void deleteItem(long reviewId, long photoId) {
    new CommandDeleteUserItem(reviewId, photoId, commandHandler).execute();
  }

  public void updateTargetFragment() {
    updateTargetFragment(null);
  }

  /**
   * A null type refreshes every kind of target. Profile refreshes only the profile and preferences
   * targets, while Photo or Review sends just that one list to the photos-and-reviews target. For
   * example, a Photo update with a UserProfileFragment target does nothing.
   */
  private void updateTargetFragment(UserDataType dataType) {
    if (getTargetFragment() instanceof UserProfileFragment) {
      if (dataType == null ||
          dataType == UserDataType.Profile) {
        ((UserProfileFragment) getTargetFragment()).updateUserInfo();
      }
    }
    if (getTargetFragment() instanceof UserPreferencesFragment) {
      if (dataType == null ||
          dataType == UserDataType.Profile) {
        ((UserPreferencesFragment) getTargetFragment()).updatePreferences();
      }
    }
    if (getTargetFragment() instanceof UserPhotoAndReviewsFragment) {
      if (dataType == null ||
          dataType != UserDataType.Profile) {
        UserPhotoAndReviewsFragment fragment = (UserPhotoAndReviewsFragment) getTargetFragment();
        if (dataType == null) {
          fragment.setUserData(getReviews(), getPhotos());
        } else {
          fragment.setUserData(dataType, userData.get(dataType));
        }
      }
    }
  }

  @Override
  public boolean onCommandState(Command command, ICommand.CommandState state) {
    switch (state) {
      // Only the load command toggles the loading state; deletes show no activity-level progress.
      case STARTED:
      case FINISHED:
        if (command instanceof CommandGetUserItems) {
          setLoading(state == ICommand.CommandState.STARTED);
        }
        break;
      // FAILED and SUCCESS share the delete branch so the item's loading flag is cleared either
      // way; the item is removed from the list only on SUCCESS.
      case FAILED:
      case SUCCESS:
        if (state == ICommand.CommandState.SUCCESS) {
          if (command instanceof CommandGetUserItems) {
            error = null;
            CommandGetUserItems items = (CommandGetUserItems) command;
            profile = items.getProfile();
            saveProfile();
            // A null array from the command leaves the old list contents as they were.
            clearAndFill(getPhotos(), items.getPhotos());
            clearAndFill(getReviews(), items.getReviews());
            // A null type here routes to every kind of target.
            updateTargetFragment();
          }
        }
        if (command instanceof CommandDeleteUserItem) {
          CommandDeleteUserItem deleteItem = (CommandDeleteUserItem) command;
          UserDataType dataType = deleteItem.getItemType();
          // For example, a failed delete of review 7 finds the item, sets loading to false and
          // keeps it, then refreshes the review list so the item is redrawn.
          deleteItemComplete(dataType, deleteItem.getItemId(), state == ICommand.CommandState.SUCCESS);
          updateTargetFragment(dataType);
        }
        break;
    }
    return false;
  }

  @Override
  public boolean onCommandProgress(Command command, int progress) {
    return false;
  }

  @Override
  public boolean onCommandError(Command command, ProtocolError error) {
    // Load errors are stored and shown by the activity together with this fragment; errors from
    // other commands only raise a toast, and only when the message is not empty.
    if (command instanceof CommandGetUserItems) {
      this.error = error;
      updateActivityState();
    } else {
      if (!TextUtils.isEmpty(error.protocolMessage)) Toast.makeText(getContext(), error.protocolMessage, Toast.LENGTH_LONG).show();
    }
    return false;
  }

  /**
   * Returns true when an item with the id is found. The method returns right after the remove, so
   * the loop never steps past a change to the list.
   */
  private boolean deleteItemComplete(UserDataType dataType, long id, boolean exclude) {
    List<UserItem> items = userData.get(dataType);
    if (items != null) {
      for (UserItem item : items) {
        if (item.id == id) {
          item.loading = false;
          if (exclude)
            items.remove(item);
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public void onClick(View v) {
    reload();
  }

  /**
   * Either argument being null leaves the list untouched.
   */
  private void clearAndFill(List items, UserItem[] newItems) {
    if (items != null && newItems != null) {
      items.clear();
      Collections.addAll(items, newItems);
    }
  }

  public void setLoading(boolean loading) {
    // Returns early on no change, so the activity is updated only when the loading state actually
    // flips.
    if (isLoading == loading) return;
    isLoading = loading;
    updateActivityState();
  }

  private void updateActivityState() {
    // Does nothing while detached or under another activity type; the fields keep the state until
    // the next call.
    if (getActivity() != null && getActivity() instanceof BaseActivity) {
      BaseActivity activity = (BaseActivity) getActivity();
      if (error != null) {
        activity.showErrorMessage(error, this);
      } else {
        activity.hideErrorMessage();
      }
      activity.setLoading(isLoading);
    }
  }

  /**
   * Profile marks the whole-profile load and profile-only refreshes; only Photo and Review have
   * lists.
   */
  public static enum UserDataType {
    Profile,
    Photo,
    Review
  }
}
