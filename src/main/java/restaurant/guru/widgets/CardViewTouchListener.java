package restaurant.guru.widgets;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Lifts a card while it is pressed and lowers it again on release. The touch is not consumed, so
 * the card's click still fires.
 */
public class CardViewTouchListener implements View.OnTouchListener {
    private final CardView cardView;
    private final float elevation;

    public CardViewTouchListener(CardView cardView) {
        this.cardView = cardView;
        this.elevation = cardView.getCardElevation();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cardView.setCardElevation(elevation * 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cardView.setCardElevation(elevation);
                break;
        }
        return false;
    }
}
