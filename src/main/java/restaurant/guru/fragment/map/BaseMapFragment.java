/*
 * Shared base for map screens: it shows restaurant markers, loads restaurants for the visible area
 * and reports the city of a tapped point to the hosting activity. The order of calls matters:
 * onCreate makes the marker holder, onCreateView binds views and hides the controls, the subclass
 * then calls onMapReady and later onMapLoaded. onMapReady starts a camera controller that calls
 * refresh after the camera stops. Every load goes through one command handler, so a new request
 * cancels the one still running. The activity must implement MapUtils.OnMapPositionListener for
 * loading, city lookup and viewport reset to run.
 */
package restaurant.guru.fragment.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Set;

import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.OfflineProfile;
import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.adapter.FilterAdapter;
import restaurant.guru.command.Command;
import restaurant.guru.command.CommandGetCity;
import restaurant.guru.command.CommandGetDataRestaurants;
import restaurant.guru.command.CommandHandlerWrapper;
import restaurant.guru.command.ICommand;
import restaurant.guru.command.ILifecycleCommand;
import restaurant.guru.command.ProtocolError;
import restaurant.guru.fragment.OfflineProfileSelectDialog;
import restaurant.guru.fragment.RestaurantFilterData;
import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.Restaurant;
import restaurant.guru.util.AndroidActivities;
import restaurant.guru.util.CustomTypefaceSpan;
import restaurant.guru.util.GlideAppModule;
import restaurant.guru.util.GlideAppProxy;
import restaurant.guru.util.MapUtils;
import restaurant.guru.util.OfflineMode;
import restaurant.guru.util.StoredData;
import restaurant.guru.util.Utils;
import restaurant.guru.widgets.CustomDrawables;

/**
 * Subclasses supply the concrete map through getLayoutId, getCameraController, getViewport,
 * getCenter, updateMarkers and getDistanceFromPixels.
 */
public abstract class BaseMapFragment extends Fragment implements OfflineProfileSelectDialog.ActionListener, View.OnClickListener {
    public static final int MAP_UPDATE_DELAY_MS = 500;

    /**
     * Stays invisible and is used only as the template view that getMarkerIcon renders into
     * bitmaps.
     */
    @BindView(R.id.marker)
    View marker;
    @BindView(R.id.loadingBar)
    protected ProgressBar loadingBar;
    @BindView(R.id.locationButton)
    protected FloatingActionButton locationButton;
    @BindView(R.id.zoomInButton)
    protected FloatingActionButton zoomInButton;
    @BindView(R.id.zoomOutButton)
    protected FloatingActionButton zoomOutButton;
    @BindView(R.id.zoomViewportButton)
    protected FloatingActionButton zoomViewportButton;
    @BindView(R.id.distanceInfo)
    protected TextView distanceHint;

    @BindView(R.id.longTapHint)
    protected TextView longTapHint;

    /**
     * These two flags are combined by canAnyClickOnMap, and onPointSelected looks up a city only
     * when at least one is set.
     */
    protected boolean canClickOnMap;
    protected boolean canLongClickOnMap;

    public boolean canAnyClickOnMap() {
        return canClickOnMap || canLongClickOnMap;
    }

    private RestaurantMarkerHolder adapter;
    private MapUtils.MarkerViewHolder markerHolder;
    /**
     * Keyed by marker index and holds only inactive icons, because active icons are rendered again
     * on each request.
     */
    private SparseArray<Bitmap> markerCache = new SparseArray<>();
    protected double pointLatitude, pointLongitude;
    /**
     * When false, onPointSelected never starts a city lookup.
     */
    protected boolean updateOnSelectPoint = true;
    /**
     * Kept in a field so a hint set before the view exists can be applied in onCreateView.
     */
    protected String distanceHintText;
    /**
     * Set only in onMapLoaded and cleared in onDestroyView, so refresh does nothing before the map
     * has loaded or after its view is gone.
     */
    private boolean mapIsReady = false;
    private IMapCameraController cameraController;

    /**
     * A single handler for every command, so cancel() in refresh or onPointSelected drops
     * whichever request is still running, whether a restaurant load or a city lookup.
     */
    private CommandHandlerWrapper commandHandler = new CommandHandlerWrapper(new ILifecycleCommand() {
        @Override
        public Lifecycle getLifecycle() {
            return BaseMapFragment.this.getLifecycle();
        }

        @Override
        public boolean onCommandState(Command command, ICommand.CommandState state) {
            // Any started command shows the loading bar, and FINISHED always hides it; FAILED and
            // SUCCESS hide it only for restaurant loads.
            switch (state) {
                case STARTED:
                    loadingBar.setVisibility(View.VISIBLE);
                    break;
                case FAILED:
                    if (adapter != null) {
                        if (command instanceof CommandGetDataRestaurants) {
                            loadingBar.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
                case SUCCESS:
                    if (adapter != null) {
                        // A successful load replaces the holder's data and then redraws every
                        // marker from the holder's full list.
                        if (command instanceof CommandGetDataRestaurants) {
                            CommandGetDataRestaurants commandGetDataRestaurants = (CommandGetDataRestaurants) command;
                            // Обновляем данные
                            adapter.setData(commandGetDataRestaurants.getData());
                            // Добавляем информацию о маркерах на карту
                            updateMarkers(adapter.getAllData());
                            // Скрываем индикатор загрузки
                            loadingBar.setVisibility(View.INVISIBLE);
                        }
                    }
                    // A resolved city is passed to the activity with the flag set to true, but
                    // only if the activity is a position listener.
                    if (command instanceof CommandGetCity) {
                        CommandGetCity getCity = (CommandGetCity) command;
                        if (getActivity() instanceof MapUtils.OnMapPositionListener) {
                            ((MapUtils.OnMapPositionListener) getActivity()).onLocationSelected(getCity.getLocation(), getCity.getCity(), true);
                        }
                    }
                    break;
                case FINISHED:
                    loadingBar.setVisibility(View.INVISIBLE);
                    break;
            }
            return false;
        }

        @Override
        public boolean onCommandError(Command command, ProtocolError e) {
            return false;
        }

        @Override
        public boolean onCommandProgress(Command command, int progress) {
            return false;
        }
    }, true);

    public boolean isMapIsReady() {
        return mapIsReady;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here and not in onCreateView, so the loaded restaurants outlive a recreated
        // view.
        adapter = new RestaurantMarkerHolder();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The viewport is reset only after onMapLoaded, because resetViewport needs the camera
        // controller set up in onMapReady.
        if (!hidden && mapIsReady) {
            // При повторном показе сбрасываем позицию принудительно
            resetViewport();
        }
    }

    @CallSuper
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);

        // The marker template stays hidden; only bitmaps rendered from it appear on the map.
        marker.setVisibility(View.INVISIBLE);

        markerHolder = new MapUtils.MarkerViewHolder(getContext(), marker);
        locationButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        zoomViewportButton.setOnClickListener(this);

        // Buttons stay hidden until onMapReady shows them, so no click can reach a camera
        // controller that is still null.
        locationButton.hide();
        zoomInButton.hide();
        zoomOutButton.hide();
        zoomViewportButton.hide();
        loadingBar.setVisibility(View.INVISIBLE);

        // Applies a hint stored by setDistanceInfo before the view existed; an empty or null hint
        // hides the view.
        distanceHint.setText(distanceHintText);
        distanceHint.setVisibility(TextUtils.isEmpty(distanceHintText) ? View.GONE : View.VISIBLE);

        return view;
    }

    @CallSuper
    protected void onMapReady() {
        cameraController = getCameraController();
        // After this call the controller runs refresh each time the camera settles, so data loads
        // track camera movement.
        cameraController.start(this::refresh);

        locationButton.show();
        zoomInButton.show();
        zoomOutButton.show();
        // The viewport zoom button appears only in offline mode; the other three always appear.
        if (OfflineMode.isInOfflineMode())
            zoomViewportButton.show();
    }

    @CallSuper
    protected void onMapLoaded() {
        // Marks the map usable for refresh and resetViewport; onMapReady must already have run,
        // since resetViewport uses cameraController.
        mapIsReady = true;
        if (!isHidden()) {
            resetViewport();
        }
    }

    public void setDistanceInfo(String info) {
        // The field always takes the value, and the view is updated only while it exists.
        distanceHintText = info;
        if (distanceHint != null) {
            distanceHint.setText(info);
            distanceHint.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
        }
    }

    public void setCanClickOnMap(boolean canClickOnMap) {
        this.canClickOnMap = canClickOnMap;
    }

    public void setCanLongClickOnMap(boolean canLongTapOnMap) {
        this.canLongClickOnMap = canLongTapOnMap;
    }

    public void setUpdateOnSelectPoint(boolean updateOnSelectPoint) {
        this.updateOnSelectPoint = updateOnSelectPoint;
    }

    public void setDistanceInfoVisible(boolean visible) {
        if (distanceHint != null) {
            distanceHint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setLongTapHintVisible(boolean visible) {
        if (longTapHint != null) {
            longTapHint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void onPointSelected(double latitude, double longitude, boolean force) {
        // Cancels any running command first, so quick repeated taps leave only the last lookup
        // running.
        if (updateOnSelectPoint && canAnyClickOnMap()) {
            commandHandler.cancel();
            new CommandGetCity(latitude, longitude, commandHandler).execute();
        }
    }

    public void resetViewport() {
        if (getActivity() instanceof MapUtils.OnMapPositionListener) {
            // resetByGeo picks the camera target: the listener's geo point at a fixed zoom, or the
            // listener's whole viewport.
            if (resetByGeo()) {
                BaseResponse.GeoPoint point = ((MapUtils.OnMapPositionListener) getActivity()).getGeo();
                cameraController.move(point.toLatLng(), false, true);
            } else {
                BaseResponse.Viewport viewport = ((MapUtils.OnMapPositionListener) getActivity()).getViewport();
                cameraController.move(viewport, false, true);
            }
        }
    }

    public void refresh() {
        // Cancels first, so a camera move that happens during a load replaces that load instead of
        // running beside it.
        commandHandler.cancel();

        // Выполняем загрузку только после готовности карты
        if (mapIsReady && getActivity() instanceof MapUtils.OnMapPositionListener) {
            CommandGetDataRestaurants command = new CommandGetDataRestaurants(commandHandler);

            MapUtils.OnMapPositionListener listener = (MapUtils.OnMapPositionListener) getActivity();
            // The activity is cast without a check, so it must also implement
            // FilterAdapter.FilterProvider.
            FilterAdapter.FilterProvider filterProvider = (FilterAdapter.FilterProvider) getActivity();
            RestaurantFilterData filterData = filterProvider != null ? filterProvider.getFilterData() : null;
            // Пытаемся использовать внутренние данные о точке
            BaseResponse.GeoPoint point = listener != null ? listener.getGeo() : getCenter();
            // Пытаемся использовать внутренние данные о граница карты
            BaseResponse.Viewport viewport = listener != null ? listener.getViewport() : null;
            // MapUtils.min combines the listener's viewport with the map's visible one before the
            // request is sent.
            viewport = MapUtils.min(viewport, getViewport());

            // Nothing is requested when the point or the viewport is null or empty.
            if (point != null && !point.isEmpty() && viewport != null && !viewport.isEmpty()) {
                command.setParams(filterData, point.toString());
                // The marker template's pixel height is turned into a map distance and sent with
                // the viewport.
                command.setViewport(viewport, getDistanceFromPixels(markerHolder.getView().getHeight()));
                // Each refresh asks for the first page again and does not append to earlier
                // results.
                command.setPaging(1, false);
                command.execute();
            }
        }

    }

    @Override
    public void profileSelected(OfflineProfile offlineProfile) {
        // Profiles with no stored viewport are ignored and the camera stays where it is.
        if (offlineProfile != null && offlineProfile.hasViewport()) {
            cameraController.move(offlineProfile.getViewport(), false, true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.locationButton:
                // The camera moves when the app is neither in offline mode nor online, or when the
                // current location lies inside the bounding box of any cached offline profile;
                // otherwise a toast is shown.
                boolean needCheck = !OfflineMode.isInOfflineMode() && !RestaurantGuide.isOnline();
                LatLng latLng = StoredData.get(getContext()).getCurrentLocation();
                if (!needCheck) {
                    // The labelled break ends the scan at the first profile that contains the
                    // location.
                    outter: for (OfflineProfile offlineProfile : DatabaseHelper.getAllFromCache(OfflineProfile.class)) {
                        if (offlineProfile.getBoundingBox().contains(latLng.latitude, latLng.longitude)) {
                            needCheck = true;
                            break outter;
                        }
                    }
                }
                // Перемещаемся к текущему местоположению, если оно в доступной области
                if (needCheck) {
                    cameraController.move(latLng, false, true);
                } else {
                    Toast.makeText(getContext(), R.string.location_outside_viewport, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.zoomInButton:
                cameraController.zoomIn(1);
                break;
            case R.id.zoomOutButton:
                cameraController.zoomOut(1);
                break;
            case R.id.zoomViewportButton:
                Set<OfflineProfile> profiles = DatabaseHelper.getAllFromCache(OfflineProfile.class);
                // A single cached profile is zoomed to directly; with several, the user picks one
                // in a dialog; with none, nothing happens.
                if (profiles.size() == 1) {
                    profileSelected(profiles.iterator().next());
                } else if (profiles.size() > 0) {
                    OfflineProfileSelectDialog.showDialog(getChildFragmentManager());
                }
        }
    }

    /**
     * Example: the first inactive request for index 3 renders and caches a bitmap, and later
     * inactive requests for 3 return that bitmap; active requests render each time.
     */
    public Bitmap getMarkerIcon(boolean active, int index) {
        if (active || markerCache.get(index) == null) {
            // Prepares the shared template view for this state and index before it is turned into
            // a bitmap.
            markerHolder.set(active, index);
            Bitmap bitmap = CustomDrawables.getBitmapFromView(markerHolder.getView());
            if (!active) {
                markerCache.put(index, bitmap);
            }
            return bitmap;
        }
        return markerCache.get(index);
    }

    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();
        // The controller is null until onMapReady, so this check covers a fragment that goes away
        // before the map is ready.
        if (cameraController != null) {
            cameraController.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraController != null) {
            cameraController.stop();
        }
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // refresh stops loading from here until onMapLoaded runs again for the new view.
        mapIsReady = false;
    }

    @Nullable
    public Restaurant getRestaurant(long id) {
        return adapter.find(id);
    }

    public void setInitialMarker(double latitude, double longitude) {
        pointLatitude = latitude;
        pointLongitude = longitude;
    }

    protected abstract int getLayoutId();

    protected abstract BaseResponse.GeoPoint getCenter();

    protected abstract IMapCameraController getCameraController();

    protected abstract BaseResponse.Viewport getViewport();

    abstract boolean resetByGeo();

    /**
     * Called with the holder's full data after each successful restaurant load.
     */
    abstract protected void updateMarkers(List<RestaurantMarkerHolder.MarkerTag> tags);

    /**
     * Turns a pixel length on screen into the distance value passed to
     * CommandGetDataRestaurants.setViewport.
     */
    abstract protected int getDistanceFromPixels(int pixels);

    /**
     * Wraps a marker of the map library's own type M, so info window code is the same for any map
     * backend.
     */
    public static abstract class MarkerWindowWrapper<M> {
        M marker;

        MarkerWindowWrapper(M marker) {
            this.marker = marker;
        }

        public abstract void closeInfoWindow();

        public M getMarker() {
            return marker;
        }

        public abstract boolean isInfoWindowShown();

        public void setMarker(M marker) {
            this.marker = marker;
        }

        public abstract void showInfoWindow();
    }

    /**
     * Binds an info window layout, fills it from a Restaurant and keeps the coordinates and phone
     * that the navigate and book actions use.
     */
    protected static class MapInfoWindowViewHolder {
        @BindView(R.id.header_container)
        protected View headContainer;

        @BindView(R.id.image)
        protected ImageView image;

        @BindView(R.id.title)
        protected TextView title;

        @BindView(R.id.number)
        protected TextView numberInCity;

        @BindView(R.id.open_hours)
        protected TextView openHours;

        @BindView(R.id.distance)
        protected TextView distance;

        @BindView(R.id.price_score)
        protected TextView priceScore;

        @BindView(R.id.book_button)
        protected View bookButton;

        @BindView(R.id.navigate_button)
        protected View navigateButton;

        private View rootView;
        long id;

        double lat, lng;
        String restaurantAddress, phone, restaurantName;

        /**
         * With inited false, the root gets the primary color as background and loses its padding.
         */
        public MapInfoWindowViewHolder(@NonNull View view, boolean inited) {
            ButterKnife.bind(this, view);

            rootView = view;
            if (!inited) {
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));
                rootView.setPadding(0, 0, 0, 0);
            }

            numberInCity.setTypeface(Utils.robotoRegular);
            openHours.setTypeface(Utils.robotoRegular);
            distance.setTypeface(Utils.robotoRegular);
            priceScore.setTypeface(Utils.robotoRegular);
        }

        public View getRootView() {
            return rootView;
        }

        /**
         * The marker wrapper may be null; it is only used to show the window again once the photo
         * has loaded.
         */
        public void fill(Restaurant data, final MarkerWindowWrapper marker) {
            id = data.id;

            float textSize = title.getContext().getResources().getDimension(R.dimen.default_text_size);
            int color = title.getContext().getResources().getColor(R.color.text);
            float smallSize = textSize * 0.7f;
            int smallColor = title.getContext().getResources().getColor(R.color.grey_text);

            // Ограничиваем типы ресторанов до 2
            List<String> types = data.getTypes();
            // Removes entries from the end of the list returned by getTypes until at most two
            // remain.
            while (types.size() > 2) {
                types.remove(types.size() - 1);
            }
            SpannableStringBuilder spannable = new SpannableStringBuilder(data.name);
            if (types.size() > 0) {
                spannable.append(" / ").append(Utils.join(", ", types));
            }
            // The name is bold at normal size; the types part is smaller and grey. Example: name
            // "Cafe" and types [Bar] give "Cafe / Bar", bold on 0 to 4 and small style on 5 to 10,
            // which covers "/ Bar".
            spannable.setSpan(new CustomTypefaceSpan(
                    Utils.robotoBold,
                    textSize, color,
                    false), 0, data.name.length(), 0);
            if (types.size() > 0) {
                spannable.setSpan(new CustomTypefaceSpan(
                        Utils.robotoRegular,
                        smallSize, smallColor,
                        false), data.name.length() + 1, spannable.length(), 0);
            }
            title.setText(spannable);

            // Colors the first priceScore characters of the existing text black and leaves the
            // rest in the view's color. Example: four characters with score 2 gives two black and
            // two in the normal color; the min keeps the span inside the text.
            int priceScoreCount = Math.min(data.priceScore, priceScore.length());
            SpannableString ss = new SpannableString(priceScore.getText());
            ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, priceScoreCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(priceScore.getCurrentTextColor()), priceScoreCount, priceScore.length(), 0);
            priceScore.setText(ss);

            numberInCity.setText(data.getCityRanking(true));
            openHours.setText(data.getClosestWorkTime());

            // A distance of zero or below is still set as text but hidden with INVISIBLE, so the
            // layout keeps its space.
            boolean hasDistance = data.getDistance() > 0;
            distance.setText(Utils.formatDistance(data.getDistance(), true, true));
            distance.setVisibility(hasDistance ? View.VISIBLE : View.INVISIBLE);

            boolean hasGeo = data.geo != null;
            if (data.geo != null) {
                lat = data.geo.lat;
                lng = data.geo.lng;
            }
            // Stored as an empty string rather than null for navigateOnMap.
            restaurantAddress = TextUtils.isEmpty(data.addressFormated) ? "" : data.addressFormated;

            navigateButton.setVisibility(hasGeo ? View.VISIBLE : View.GONE);

            boolean hasPhone = !TextUtils.isEmpty(data.phone);
            // Phone and name are stored together only when a phone exists, and the book button
            // shows only then.
            if (hasPhone) {
                phone = data.phone;
                restaurantName = data.name;
            }
            bookButton.setVisibility(hasPhone ? View.VISIBLE : View.GONE);

            final String url = data.getPhotoUrl();
            // No image load happens when GlideAppModule returns no request for this view.
            GlideAppProxy request = GlideAppModule.getRequest(this.rootView);
            if (request != null) {
                request.load(url).placeholder(R.drawable.restaurant_stub).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // После загрузки изображения заново открываем окно
                        if (marker != null && marker.isInfoWindowShown()) {
                            // Showing the window again makes the wrapper redraw it, so the loaded
                            // photo appears in an info window that is already open.
                            marker.showInfoWindow();
                        }
                        // Returning false lets Glide still place the image into the view.
                        return false;
                    }
                }).into(image);
            }
        }

        protected void navigate(Context context) {
            // Navigation runs only when a coordinate has been set.
            if (lat != 0 || lng != 0) {
                AndroidActivities.navigateOnMap(context, lat, lng, restaurantAddress);
            }
        }

        protected void bookTable(Context context) {
            // Calls only when fill stored a non-empty phone.
            if (!TextUtils.isEmpty(phone)) {
                AndroidActivities.makeCall(context, phone, restaurantName);
            }
        }
    }
}
