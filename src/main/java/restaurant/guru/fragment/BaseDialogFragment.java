/*
 * onCreateDialog builds the dialog. It picks a theme, inflates the shared frame and asks the
 * subclass for its content, then adds that content, binds the views and applies the title and
 * close button. Last, it hands the content to initContentView. onDestroyView releases the
 * bindings, and hideKeyboard can also dismiss the dialog.
 */
package restaurant.guru.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import restaurant.guru.R;

/**
 * A dialog with a title row, an optional close button and the content a subclass gives. The
 * subclass's views are bound after its content is added.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    /**
     * Argument key under which setArguments stores the title.
     */
    private static final String TITLE = "TITLE";

    /**
     * Set by ButterKnife in onCreateDialog and released in onDestroyView.
     */
    @BindView(R.id.dialog_title) TextView dialogTitle;
    @BindView(R.id.close_button) View closeButton;
    @BindView(R.id.content) ViewGroup contentContainer;

    private Unbinder unbinder;

    /**
     * The returned view must have no parent, since it is added to rootContainer here.
     */
    protected abstract ViewGroup getContentView(LayoutInflater inflater, ViewGroup rootContainer);

    protected abstract void initContentView(View view);

    protected abstract boolean isClosable();

    protected abstract boolean isFullscreen();

    /**
     * Called when a message shown by the dialog is closed; resultCode is the button pressed.
     */
    protected void onMessageComplete(int mesId, int resultCode) {
    }

    /**
     * The arguments with the dialog's title.
     */
    public void setArguments(Bundle args, String title) {
        // Writes into the caller's bundle; as with setArguments, call it before the fragment's
        // state is saved.
        args.putString(TITLE, title);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No arguments or no title leaves title null, which hides the title row.
        String title = getArguments() != null ? getArguments().getString(TITLE) : null;
        Dialog dialog = new Dialog(requireContext(), isFullscreen()
                ? android.R.style.Theme_Material_Light_NoActionBar_Fullscreen : R.style.DialogFloating);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
        // Inflated without a parent; the dialog becomes its parent through setContentView.
        View root = inflater.inflate(R.layout.base_dialog, null);
        ViewGroup container = root.findViewById(R.id.content);
        View content = getContentView(inflater, container);
        container.addView(content);
        // Binding after addView lets lookups in root also reach views inside the content.
        unbinder = ButterKnife.bind(this, root);
        dialogTitle.setText(title);
        dialogTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        closeButton.setVisibility(isClosable() ? View.VISIBLE : View.GONE);
        closeButton.setOnClickListener(v -> dismiss());
        dialog.setContentView(root);
        // Runs after setContentView, with the same view that getContentView returned.
        initContentView(content);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // The null check makes a repeated call harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Hides the keyboard of the dialog's window; with allowStateLoss also closes the dialog,
     * allowing state loss.
     */
    public void hideKeyboard(boolean allowStateLoss) {
        Dialog dialog = getDialog();
        // Without a dialog or window the keyboard step is skipped, but the dismiss below still
        // runs.
        if (dialog != null && dialog.getWindow() != null) {
            InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
        if (allowStateLoss) {
            // Unlike dismiss, this does not throw when the state is already saved.
            dismissAllowingStateLoss();
        }
    }
}
