/*
 * Defers the autocomplete filtering of AppCompatAutoCompleteTextView until typing pauses, and
 * shows an optional ProgressBar meanwhile. Each call to performFiltering shows the indicator and
 * swaps any pending filter run for a new delayed one on a main-thread handler, so only the last
 * text typed within the pause reaches the superclass filter. onFilterComplete hides the indicator
 * again, and detaching from the window drops any run still pending.
 */
package restaurant.guru.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Filters only after typing pauses, so a remote search is not run for every key, and shows a
 * loading indicator until the results arrive.
 */
public class DelayedAutocompleteTextView extends AppCompatAutoCompleteTextView {
    private static final int FILTER_DELAY_MS = 750;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressBar loadingIndicator;

    public DelayedAutocompleteTextView(Context context) {
        super(context);
    }

    public DelayedAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingIndicator(ProgressBar loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    protected void performFiltering(final CharSequence text, final int keyCode) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        // Clearing every callback first keeps at most one filter run pending: three keys typed 200
        // ms apart start a single filter, 750 ms after the third key.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> DelayedAutocompleteTextView.super.performFiltering(text, keyCode), FILTER_DELAY_MS);
    }

    @Override
    public void onFilterComplete(int count) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.INVISIBLE);
        }
        super.onFilterComplete(count);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, a pending run could still filter after the view has left its window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
