package restaurant.guru.widgets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import restaurant.guru.R;

/**
 * Drawables built in code: rating badges and views drawn to bitmaps.
 */
public class CustomDrawables {

    public static class DrawableResource {
        public final int color;
        public final int drawable;

        DrawableResource(int color, int drawable) {
            this.color = color;
            this.drawable = drawable;
        }
    }

    private static final int[] RATING_ICONS = {
            R.drawable.ic_map_help_ratings_0, R.drawable.ic_map_help_ratings_1,
            R.drawable.ic_map_help_ratings_2, R.drawable.ic_map_help_ratings_3};
    private static final int[] RATING_COLORS = {
            R.color.common_grey, R.color.common_red, R.color.teal_700, R.color.open_green};

    /**
     * The badge for rating out of maxRating, in four levels: none, up to 60%, up to 80%, above.
     * An inactive badge keeps its icon and turns grey.
     */
    public static DrawableResource getRatingIconResources(float rating, int maxRating, boolean inactive) {
        float share = maxRating > 0 ? rating / maxRating : 0;
        int level = share <= 0 ? 0 : share <= 0.6f ? 1 : share <= 0.8f ? 2 : 3;
        return new DrawableResource(inactive ? R.color.common_grey : RATING_COLORS[level], RATING_ICONS[level]);
    }

    /**
     * Measures and lays out a view that is not attached, then draws it into a bitmap of its size.
     */
    public static Bitmap getBitmapFromView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
