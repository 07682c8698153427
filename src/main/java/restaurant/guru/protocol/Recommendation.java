/*
 * Models one recommendation entry from JSON, adding meal, set, cuisine, type, city and article
 * fields to ListItem. Helpers classify the entry by its type string, pick a display name, shrink
 * its image URL, build a city Place, and convert it to a CollectionItem. Parceling runs the
 * ListItem superclass first, then the subclass fields in the same order on both sides.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import restaurant.guru.Enums;
import restaurant.guru.util.Utils;

/**
 * Модель рекомендации ресторанов
 */
public class Recommendation extends ListItem implements Parcelable, Serializable {

    @SerializedName("is_tag")
    public int isFeature;

    @SerializedName("viewport")
    public BaseResponse.Viewport viewport;

    @SerializedName("geo")
    public BaseResponse.GeoPoint geo;

    /**
     * Type string that drives isNearby, isArticle, and which id toCollectionItem picks.
     */
    public String type;

    /**
     * Sort name resolved by getDefaultOrder.
     */
    public String order;

    public long count;

    @SerializedName("meal")
    public int mealId;

    @SerializedName("set_id")
    public int setId;

    @SerializedName("meal_name")
    public String mealName;

    @SerializedName("meal_category")
    public String mealCategory;

    @SerializedName("cuisine_id")
    public int cuisineId;

    @SerializedName("type_id")
    public int typeId;

    @SerializedName("search_name")
    public String searchName;

    @SerializedName("city_id")
    public int cityId;

    @SerializedName("city_name")
    public String cityName;

    @SerializedName("name_clean")
    public String cleanName;

    @SerializedName("custom_type")
    public String customType;

    @SerializedName("icon")
    public String icon;

    @SerializedName("post_title")
    public String articleTitle;

    public Recommendation() {
    }

    public Recommendation(String type, String order) {
        this.type = type;
        this.order = order;
    }

    /**
     * Must read exactly the fields writeToParcel writes, in the same order, after the superclass
     * has consumed its own part.
     */
    public Recommendation(Parcel in) {
        super(in);
        type = in.readString();
        order = in.readString();
        count = in.readLong();
        mealId = in.readInt();
        setId = in.readInt();
        mealName = in.readString();
        mealCategory = in.readString();
        // cuisineId and typeId go through writeSerializable as boxed Integers and are unboxed
        // here, so both sides must stay symmetric.
        cuisineId = (Integer) in.readSerializable();
        typeId = (Integer) in.readSerializable();
        searchName = in.readString();
        cleanName = in.readString();
        customType = in.readString();
        icon = in.readString();
        articleTitle = in.readString();
    }

    public boolean isFeature() {
        // True for a positive is_tag value or for a meal category of exactly "feature".
        return isFeature > 0 || TextUtils.equals("feature", mealCategory);
    }

    public String getDefaultOrder() {
        // An order that Enums.Sort.from cannot resolve, null included, falls back to the Rating
        // sort's id.
        Enums.Sort sort = Enums.Sort.from(order);
        return (sort == null ? Enums.Sort.Rating : sort).getId();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(type);
        dest.writeString(order);
        dest.writeLong(count);
        dest.writeInt(mealId);
        dest.writeInt(setId);
        dest.writeString(mealName);
        dest.writeString(mealCategory);
        dest.writeSerializable(cuisineId);
        dest.writeSerializable(typeId);
        dest.writeString(searchName);
        dest.writeString(cleanName);
        dest.writeString(customType);
        dest.writeString(icon);
        dest.writeString(articleTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Recommendation> CREATOR = new Creator<Recommendation>() {
        @Override
        public Recommendation createFromParcel(Parcel in) {
            return new Recommendation(in);
        }

        @Override
        public Recommendation[] newArray(int size) {
            return new Recommendation[size];
        }
    };

    public boolean isNearby() {
        return "nearby".equals(type);
    }

    public boolean isArticle() {
        return "article".equals(type);
    }

    public String getName() {
        // Priority: a non-empty meal name, capitalized; then the article title for article
        // entries; then the inherited name.
        if (!TextUtils.isEmpty(mealName)) {
            return Utils.capitalize(mealName);
        } else if (isArticle()) {
            return articleTitle;
        } else {
            return name;
        }
    }

    public String getSmallImageUrl() {
        // Rewrites the first w-digits and h-digits runs to 50. For example, img_w640_h480.jpg
        // becomes img_w50_h50.jpg, and a null image gives an empty string.
        return image != null ?
                image.replaceFirst("w\\d{1,}", "w50").replaceFirst("h\\d{1,}", "h50") :
                "";
    }

    public Place getCity() {

        // A Place is built only when cityId is positive and both geo and viewport are present.
        // Otherwise the result is null.
        return cityId > 0 && geo != null && viewport != null ?
                new Place(cityId, cityName, "", "", "city", geo, viewport) :
                null;
    }

    public CollectionItem toCollectionItem() {
        CollectionItem item = new CollectionItem();
        item.type = type;
        item.count = count;
        item.image = icon;
        item.svgResId = svgResId;
        item.name = name;
        item.description = searchName;
        // The id comes from the field matching the type. For an unmatched type it is the sum of
        // all four ids; for example, setId 0, mealId 0, cuisineId 7 and typeId 0 give 7.
        if (Enums.RecommendType.Set.getType().equals(type)) item.id = setId;
        else if (Enums.RecommendType.Meal.getType().equals(type)) item.id = mealId;
        else if (Enums.RecommendType.Cuisine.getType().equals(type)) item.id = cuisineId;
        else if (Enums.RecommendType.Type.getType().equals(type)) item.id = typeId;
        else item.id = setId + mealId + cuisineId + typeId;
        // Always false, even when isFeature() would be true for this recommendation.
        item.isFeature = false;
        return item;
    }
}
