/*
 * Lists the user's existing photos of a restaurant, each with a delete button, and collects new
 * images from the system picker to send as a review. Deleting and sending both run as commands
 * whose states come back through onCommandState. While a command runs, the send button is
 * disabled; on success the dialog either updates its list or closes, and tells the host activity.
 * The photo list comes from the arguments and is carried over recreation in saved state, while the
 * picked images are held only in memory.
 */
package restaurant.guru.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.R;
import restaurant.guru.command.Command;
import restaurant.guru.command.CommandDeleteUserItem;
import restaurant.guru.command.CommandHandlerWrapper;
import restaurant.guru.command.CommandSendReview;
import restaurant.guru.command.ICommand;
import restaurant.guru.command.ILifecycleCommand;
import restaurant.guru.protocol.Photo;
import restaurant.guru.protocol.ReviewImage;
import restaurant.guru.protocol.UserReview;

/**
 * The user's photos of a restaurant: each can be deleted, and new ones picked and sent. The host
 * activity hears of the changes as an onReviewSendListener.
 */
public class ReviewDialogFragment extends BaseDialogFragment implements ILifecycleCommand {
    private static final String RESTAURANT_ID = "RESTAURANT_ID";
    private static final String RESTAURANT_NAME = "RESTAURANT_NAME";
    private static final String USER_PHOTOS = "USER_PHOTOS";
    /**
     * This request code ties the picker result in onActivityResult to the chooser started here.
     */
    private static final int PICK_PHOTOS_REQUEST = 7311;

    public interface onReviewSendListener {
        void reviewSend(Photo[] photos);

        void photoDeleted(String id);
    }

    private final ArrayList<ReviewImage> images = new ArrayList<>();
    private final ArrayList<Uri> picked = new ArrayList<>();
    /**
     * Routes the states of the commands started here to onCommandState.
     */
    private final CommandHandlerWrapper commandHandler = new CommandHandlerWrapper(this, true);
    private LinearLayout photos;
    private TextView pickedCount;
    private View sendButton;

    /**
     * restaurantName goes to setArguments as its second argument rather than into the bundle.
     */
    public static void showDialog(FragmentManager fragmentManager, long restaurantId, String restaurantName, ArrayList<ReviewImage> userPhotos) {
        Bundle args = new Bundle();
        args.putLong(RESTAURANT_ID, restaurantId);
        args.putParcelableArrayList(USER_PHOTOS, userPhotos);
        ReviewDialogFragment dialog = new ReviewDialogFragment();
        dialog.setArguments(args, restaurantName);
        dialog.show(fragmentManager, "review_dialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so photos deleted before recreation stay deleted.
        Bundle source = savedInstanceState != null ? savedInstanceState : getArguments();
        ArrayList<ReviewImage> saved = source != null ? source.getParcelableArrayList(USER_PHOTOS) : null;
        if (saved != null) images.addAll(saved);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(USER_PHOTOS, images);
    }

    @Override
    protected ViewGroup getContentView(LayoutInflater inflater, ViewGroup rootContainer) {
        return (ViewGroup) inflater.inflate(R.layout.review_photos_dialog, rootContainer, false);
    }

    @Override
    protected void initContentView(View view) {
        photos = view.findViewById(R.id.photos_list);
        pickedCount = view.findViewById(R.id.number);
        sendButton = view.findViewById(R.id.sendButton);
        view.findViewById(R.id.add_profile).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(Intent.createChooser(intent, null), PICK_PHOTOS_REQUEST);
        });
        sendButton.setOnClickListener(v -> send());
        showPhotos();
    }

    private void showPhotos() {
        // The rows are rebuilt from scratch on each call: from initContentView, after a pick and
        // after a delete.
        photos.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(photos.getContext());
        for (final ReviewImage image : images) {
            View row = inflater.inflate(R.layout.review_photo_row, photos, false);
            Glide.with(row).load(image.image).placeholder(R.drawable.blured_stub).into((ImageView) row.findViewById(R.id.photo));
            row.findViewById(R.id.delete_button).setOnClickListener(v ->
                    new CommandDeleteUserItem(0, Long.parseLong(image.id), commandHandler).execute());
            photos.addView(row);
        }
        pickedCount.setText(String.valueOf(picked.size()));
        // Send is enabled only when at least one image has been picked.
        sendButton.setEnabled(!picked.isEmpty());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTOS_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // Several picks arrive as ClipData, and a single pick may come only through getData.
            // Each result is added to picked, so picking twice keeps both sets.
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    picked.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
            showPhotos();
        }
    }

    private void send() {
        long restaurantId = getArguments() != null ? getArguments().getLong(RESTAURANT_ID) : 0;
        // The command gets its own copy, so clearing picked on success leaves the command's list
        // intact.
        List<Uri> uris = new ArrayList<>(picked);
        new CommandSendReview(new UserReview(restaurantId, uris), true, commandHandler).execute();
    }

    @Override
    public boolean onCommandState(Command command, ICommand.CommandState state) {
        if (state != ICommand.CommandState.SUCCESS) {
            // STARTED disables send, and every other state that is not SUCCESS enables it again
            // when anything is picked.
            if (state == ICommand.CommandState.STARTED && sendButton != null) sendButton.setEnabled(false);
            else if (sendButton != null) sendButton.setEnabled(!picked.isEmpty());
            return false;
        }
        onReviewSendListener host = getActivity() instanceof onReviewSendListener ? (onReviewSendListener) getActivity() : null;
        if (command instanceof CommandSendReview) {
            picked.clear();
            Photo[] added = ((CommandSendReview) command).getAddedPhotos();
            // The host hears of the send only when the command returns a non-null array of added
            // photos.
            if (host != null && added != null) host.reviewSend(added);
            // Allowing state loss avoids the exception a plain dismiss throws when the command
            // finishes after the activity has saved its state.
            dismissAllowingStateLoss();
        } else if (command instanceof CommandDeleteUserItem) {
            // The item id comes back as a long and is compared as text, so id 42 removes the image
            // whose id is "42".
            String id = String.valueOf(((CommandDeleteUserItem) command).getItemId());
            images.removeIf(image -> id.equals(image.id));
            if (host != null) host.photoDeleted(id);
            // photos is null until initContentView has run, so rows are redrawn only once the view
            // exists.
            if (photos != null) showPhotos();
        }
        return true;
    }

    @Override
    protected boolean isClosable() {
        return true;
    }

    @Override
    protected boolean isFullscreen() {
        return false;
    }
}
