package restaurant.guru.ORM;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * SVG text of a filter icon by its key; kept in main.db and cached by key.
 */
public class SVGIcon extends RealmObject {
    @PrimaryKey
    private String id;
    private String svg;

    public SVGIcon() {
    }

    public SVGIcon(String id, String svg) {
        this.id = id;
        this.svg = svg;
    }

    public String getCachedId() {
        return id;
    }

    /**
     * The parsed icon of that key; null when there is none or its text is not valid SVG.
     */
    public static SVG getByResId(String resId) {
        SVGIcon icon = DatabaseHelper.getFromCache(SVGIcon.class, resId);
        if (icon == null) return null;
        try {
            return SVG.getFromString(icon.svg);
        } catch (SVGParseException e) {
            return null;
        }
    }
}
