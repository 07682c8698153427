/*
 * Holds the answer of the filters call that the filter screens are built from. Filter items carry
 * int ids, while preferences and restaurant features carry String ids. Each feature has a yes and
 * a no variant of its name, icon and SVG key.
 */
package restaurant.guru.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Everything the filters screens offer: cuisines, types, sets, price levels, sort orders, user
 * preferences and restaurant features, plus how visits to restaurants are tracked.
 */
public class FiltersResponse extends DefaultResponse {
    @SerializedName("cuisines") public FilterItem[] cuisines;
    @SerializedName("types") public FilterItem[] types;
    @SerializedName("sets") public FilterItem[] sets;
    /**
     * Gson turns the JSON object's string keys into Integer through the key type, so a price level
     * is looked up as priceScore.get(2), not get("2").
     */
    @SerializedName("price_score") public Map<Integer, String> priceScore;
    /**
     * Two-level map of strings exactly as the server nests it; an absent key yields null at either
     * level.
     */
    @SerializedName("sorting") public Map<String, Map<String, String>> sorting;
    @SerializedName("preferences") public Preference[] preferences;
    @SerializedName("features") public RestaurantFeature[] features;
    /** seconds */
    @SerializedName("track_visit_interval") public int trackVisitInterval;
    /** metres */
    @SerializedName("track_visit_radius") public int trackVisitRadius;

    /**
     * One selectable cuisine, type or set; it may carry any of three picture sources: icon, image
     * or svgIndex.
     */
    public static class FilterItem {
        @SerializedName("id") public int id;
        @SerializedName("name") public String name;
        @SerializedName("icon") public String icon;
        @SerializedName("image") public String image;
        @SerializedName("svg_index") public String svgIndex;
    }

    public static class Preference {
        @SerializedName("id") public String id;
        @SerializedName("name") public String name;
    }

    /**
     * Each label, icon and SVG key comes in a yes and a no form, so the same feature can be shown
     * either way.
     */
    public static class RestaurantFeature {
        @SerializedName("id") public String id;
        @SerializedName("name_yes") public String nameYes;
        @SerializedName("name_no") public String nameNo;
        @SerializedName("icon_yes") public String iconYes;
        @SerializedName("icon_no") public String iconNo;
        @SerializedName("svg_index_yes") public String svgIndexYes;
        @SerializedName("svg_index_no") public String svgIndexNo;
    }
}
