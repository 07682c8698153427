/*
 * Shows a radio list of complaint reasons and a comment box inside the base dialog frame, with the
 * title shown and the first reason checked. The send button builds a CommandReportProblem from the
 * ids in the arguments, the checked reason and the trimmed comment, runs it and then hides the
 * keyboard.
 */
package restaurant.guru.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import restaurant.guru.R;
import restaurant.guru.command.CommandReportProblem;

/**
 * Reports a photo, or else a review, with a cause and a comment. The cause sent is the index of
 * the picked reason, as the app's other report forms send it.
 */
public class ReportDialogFragment extends BaseDialogFragment {
    private static final String PHOTO_ID = "PHOTO_ID";
    private static final String REVIEW_ID = "REVIEW_ID";
    /**
     * The cause sent is a reason's index in this array, so adding a reason in the middle changes
     * the code of every reason after it.
     */
    private static final int[] CAUSES = {
            R.string.reviews_complain_confiditional, R.string.reviews_complain_obscene,
            R.string.reviews_complain_copyrating, R.string.reviews_complain_quality,
            R.string.reviews_complain_photo};

    private RadioGroup causes;
    private EditText comment;

    public static void showDialog(FragmentManager fragmentManager, String photoId, String reviewId) {
        Bundle args = new Bundle();
        args.putString(PHOTO_ID, photoId);
        args.putString(REVIEW_ID, reviewId);
        ReportDialogFragment dialog = new ReportDialogFragment();
        dialog.setArguments(args, "");
        dialog.show(fragmentManager, "report_dialog");
    }

    @Override
    protected ViewGroup getContentView(LayoutInflater inflater, ViewGroup rootContainer) {
        return (ViewGroup) inflater.inflate(R.layout.report_dialog, rootContainer, false);
    }

    @Override
    protected void initContentView(View view) {
        dialogTitle.setText(R.string.reviews_complain_bottom_sheet_title);
        dialogTitle.setVisibility(View.VISIBLE);
        causes = view.findViewById(R.id.causes);
        comment = view.findViewById(R.id.comment);
        for (int i = 0; i < CAUSES.length; i++) {
            RadioButton button = new RadioButton(view.getContext());
            // Ids start at 1; the cause sent is the id less one.
            button.setId(i + 1);
            button.setText(CAUSES[i]);
            causes.addView(button);
        }
        // Checking id 1 preselects the first reason, so a send without touching the list reports
        // cause 0.
        causes.check(1);
        view.findViewById(R.id.sendButton).setOnClickListener(v -> send());
    }

    private void send() {
        String photoId = getArguments() != null ? getArguments().getString(PHOTO_ID) : null;
        String reviewId = getArguments() != null ? getArguments().getString(REVIEW_ID) : null;
        // A non-empty photo id makes this a photo report; otherwise the review id is sent with the
        // type review.
        boolean photo = !TextUtils.isEmpty(photoId);
        new CommandReportProblem(photo ? photoId : reviewId, photo ? "photo" : "review",
                String.valueOf(causes.getCheckedRadioButtonId() - 1), comment.getText().toString().trim(), null).execute();
        hideKeyboard(true);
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
