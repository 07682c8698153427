/*
 * Shows a restaurant's feature tags both as a flat ArrayAdapter list and split into FeatureKey
 * buckets, so a caller can render each group separately. setData fills the base list and the
 * buckets together, and both getView overloads inflate feature_item and bind it through
 * RestaurantFeatureViewHolder.fill. getMinVisibleCount and isExpandable work from bucket contents
 * to decide how many rows a collapsed group shows and whether anything is hidden.
 */
package restaurant.guru.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.R;
import restaurant.guru.protocol.FeatureTag;
import restaurant.guru.util.GlideAppModule;
import restaurant.guru.util.GlideAppProxy;
import restaurant.guru.util.Utils;
import restaurant.guru.widgets.CustomDrawables;

/**
 * Adapter for restaurant features
 */
public class RestaurantFeaturesAdapter extends ArrayAdapter<FeatureTag> {
    private LayoutInflater mInflater;
    private ActionListener listener;
    /**
     * Buckets keyed by FeatureKey ordinal; the constructor seeds an empty list for every key, so
     * lookups with a valid key never return null.
     */
    private SparseArray<List<FeatureTag>> sortedTags = new SparseArray<>();

    public RestaurantFeaturesAdapter(Context context, ActionListener listener) {
        // No row resource is given because both getView overloads inflate feature_item themselves.
        super(context, -1);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        for (FeatureKey value : FeatureKey.values()) {
            sortedTags.put(value.ordinal(), new ArrayList<>());
        }
    }

    public void setData(FeatureTag[] data) {
        clear();
        for (FeatureKey value : FeatureKey.values()) {
            // Buckets are emptied in place rather than replaced, keeping the lists created in the
            // constructor.
            sortedTags.get(value.ordinal()).clear();
        }
        if (data != null) {
            addAll(data);
            for (FeatureTag tag : data) {
                // Each tag also lands in exactly one bucket chosen by
                // FeatureKey.valueOf(FeatureTag), so the flat list and the buckets hold the same
                // tags.
                sortedTags.get(FeatureKey.valueOf(tag).ordinal()).add(tag);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeatureTag item = getItem(position);

        RestaurantFeatureViewHolder holder;

        // A recycled view is reused only if it carries a holder in its tag; otherwise a fresh row
        // is inflated.
        if (convertView == null || convertView.getTag() == null) {
            convertView = mInflater.inflate(R.layout.feature_item, parent, false);
            holder = new RestaurantFeatureViewHolder(getContext(), convertView);
            convertView.setTag(holder);
        } else {
            holder = (RestaurantFeatureViewHolder) convertView.getTag();
        }

        holder.fill(item, listener);

        return convertView;
    }

    public int getFeaturesCount(FeatureKey key) {
        int count = 0;
        // A null key yields 0 instead of failing.
        if (key != null && sortedTags.get(key.ordinal()) != null) {
            count = sortedTags.get(key.ordinal()).size();
        }
        return count;
    }

    public boolean isExpandable() {
        // DESERT and DRINK have a minimum visible count of 0, so any entry there means hidden
        // content; TAG and DISH count only when they hold more than their minimum, e.g. 4 tags
        // with 3 rated gives minimum 3, so 4 > 3 is expandable.
        return sortedTags.get(FeatureKey.TAG.ordinal()).size() > getMinVisibleCount(FeatureKey.TAG)
                || sortedTags.get(FeatureKey.DISH.ordinal()).size() > getMinVisibleCount(FeatureKey.DISH)
                || sortedTags.get(FeatureKey.DESERT.ordinal()).size() > 0
                || sortedTags.get(FeatureKey.DRINK.ordinal()).size() > 0;
    }

    /**
     * Returns **min-visible-count** for each feature key
     *
     * @param key type of FeatureTag
     * @return min visible count by key type
     */
    public int getMinVisibleCount(FeatureKey key) {
        // Only TAG (5) and DISH (10) get a limit; every other key returns 0.
        int limit = 0;
        if (key == FeatureKey.TAG) {
            limit = 5;
        } else if (key == FeatureKey.DISH) {
            limit = 10;
        }

        int minCount = 0;
        if (limit > 0) {
            // count rated tags, capped at the limit for this key
            List<FeatureTag> tags = sortedTags.get(key.ordinal());
            // Counts tags with a nonzero rating in list order, skipping unrated ones and stopping
            // at the limit: 12 dishes with 7 rated give 7, with 15 rated give 10.
            for (FeatureTag featureTag : tags) {
                if (featureTag != null && featureTag.rating != 0) {
                    if (minCount != limit) {

                        minCount++;
                    } else {
                        break;
                    }
                }
            }
        }

        return minCount;
    }

    public View getView(FeatureKey key, int position, View convertView, ViewGroup parent) {
        List<FeatureTag> tags = sortedTags.get(key.ordinal());
        // A missing bucket or out-of-range position returns convertView unchanged, which may be
        // null.
        if (tags != null && position < tags.size()) {
            FeatureTag item = tags.get(position);
            RestaurantFeatureViewHolder holder;
            if (convertView == null || convertView.getTag() == null) {
                convertView = mInflater.inflate(R.layout.feature_item, parent, false);
                holder = new RestaurantFeatureViewHolder(getContext(), convertView);
                convertView.setTag(holder);
            } else {
                holder = (RestaurantFeatureViewHolder) convertView.getTag();
            }

            holder.fill(item, listener);

        }
        return convertView;
    }

    /**
     * Sort by type
     */
    public enum FeatureKey {
        TAG,
        DISH,
        DESERT,
        DRINK;

        /**
         * Out-of-range ordinals return null instead of throwing.
         */
        public static FeatureKey valueOf(int ordinal) {
            FeatureKey result;
            if (ordinal < 0 || ordinal >= values().length) {
                result = null;
            } else {
                result = values()[ordinal];
            }
            return result;
        }

        public static FeatureKey valueOf(FeatureTag tag) {
            // Flags are checked in order isTag, isDesert, isDrink, so a tag flagged as both tag
            // and drink goes to TAG; a tag with none set falls back to DISH.
            FeatureKey result = DISH;
            if (tag.isTag > 0) {
                result = TAG;

            } else if (tag.isDesert > 0) {
                result = DESERT;
            } else if (tag.isDrink > 0) {
                result = DRINK;
            }
            return result;
        }
    }

    public interface ActionListener {
        void itemClick(long index, String loc);
    }

    public static class RestaurantFeatureViewHolder {
        @BindView(R.id.ratingIcon)
        protected ImageView ratingIcon;

        @BindView(R.id.title)
        protected TextView title;
        /**
         * Kept as a field so the title can be switched between underlined and plain text.
         */
        SpannableString underlinedText;
        private View rootView;
        private Context context;
        private final View.OnTouchListener textUnderlineTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    title.setText(underlinedText);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    title.setText(underlinedText.toString());
                    v.performClick();
                }
                return false;
            }
        };

        public View getView() {
            return rootView;
        }

        public RestaurantFeatureViewHolder(Context context, View rootView) {
            ButterKnife.bind(this, rootView);
            this.rootView = rootView;
            this.context = context;
            title.setTypeface(Utils.robotoRegular);
        }

        public void fill(FeatureTag item, ActionListener listener) {
            // Rows with no item or with neither name nor loc are hidden, so a recycled row never
            // shows stale content.
            if (item != null && (!TextUtils.isEmpty(item.name) || !TextUtils.isEmpty(item.loc))) {
                rootView.setVisibility(View.VISIBLE);
                // loc takes priority over name both for display and for the value passed to the
                // listener.
                String name = TextUtils.isEmpty(item.loc) ? item.name : item.loc;
                // Rows are clickable only when a listener exists and the tag is not
                // fromTripadvisor; the click listener is set to null otherwise, clearing any left
                // by a recycled row.
                boolean clickable = listener != null && !item.fromTripadvisor;
                rootView.setOnClickListener(clickable ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.itemClick(item.getId(), name);
                    }
                } : null);

                rootView.setClickable(clickable);
                fill(item.rating, name, clickable);
            } else {
                rootView.setVisibility(View.GONE);
            }
        }

        public void fill(float rating, String title, boolean clickable) {
            // The underline span covers the whole title; clickable rows show the span, others show
            // the plain string without it.
            underlinedText = new SpannableString(title);
            underlinedText.setSpan(new UnderlineSpan(), 0, underlinedText.length(), 0);

            this.title.setText(clickable ? underlinedText : underlinedText.toString());
            if (rating > 0) {
                // The badge colour and icon come from CustomDrawables for this rating.
                CustomDrawables.DrawableResource ratingIconResources = CustomDrawables.getRatingIconResources(rating, 5, false);
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                // Radii are x/y pairs for top-left, top-right, bottom-right, bottom-left, so only
                // the left corners are rounded by 8px.
                shape.setCornerRadii(new float[]{8, 8, 0, 0, 0, 0, 8, 8});
                shape.setColor(ContextCompat.getColor(context, ratingIconResources.color));

                ratingIcon.setBackground(shape);
                Drawable ratingIconDrawable = ContextCompat.getDrawable(context, ratingIconResources.drawable);
                ratingIcon.setPadding(8, 8, 8, 8);
                ratingIcon.setImageDrawable(ratingIconDrawable);
            }
            // The icon is hidden for ratings of 0 or below so a recycled row doesn't keep a
            // previous badge.
            ratingIcon.setVisibility(rating > 0 ? View.VISIBLE : View.GONE);
        }

        public void fill(String iconUrl, String title) {
            this.title.setText(title);
            boolean hasIcon = !TextUtils.isEmpty(iconUrl);
            ratingIcon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
            if (hasIcon) {
                // The Glide request is tied to rootView; when none is returned the icon is left
                // visible but nothing is loaded.
                GlideAppProxy request = GlideAppModule.getRequest(rootView);
                if (request != null) {
                    request
                            .load(iconUrl)
                            .into(ratingIcon);
                }
            }
        }
    }
}
