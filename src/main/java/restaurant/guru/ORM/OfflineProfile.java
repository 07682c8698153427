package restaurant.guru.ORM;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.osmdroid.util.BoundingBox;

import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.OfflineStatResponse;

/**
 * A map region the user keeps for offline use: its bounds and map zoom range, and how far the
 * download of its restaurant pages, cities' lists, images and map tiles has come. Kept in main.db
 * and cached by profile id.
 */
public class OfflineProfile extends RealmObject {
    /** Restaurants per downloaded page (CommandDownloadOfflineData.PERPAGE). */
    private static final int PAGE_SIZE = 100;

    @PrimaryKey
    private Integer profileId;
    private String name;
    private double north;
    private double east;
    private double south;
    private double west;
    private int zoomMin;
    private int zoomMax;
    private Long relatedCommandId;
    private int expectedRestaurantsCount;
    private long eta;
    private int downloadError;
    /** Comma separated numbers of the restaurant pages already stored. */
    private String downloadedPages = "";
    private int totalRestaurantCount;
    private int totalCitiesCount;
    private int citiesCached;
    private int totalImageCount;
    private int imagesCached;
    private int totalTilesCount;
    private int mapTilesCached;

    public OfflineProfile() {
    }

    public OfflineProfile(int profileId, String name) {
        this.profileId = profileId;
        this.name = name;
    }

    /**
     * A copy to change apart from the cached row; a null source gives an empty profile.
     */
    public OfflineProfile(OfflineProfile source) {
        if (source == null) return;
        profileId = source.profileId;
        name = source.name;
        north = source.north;
        east = source.east;
        south = source.south;
        west = source.west;
        zoomMin = source.zoomMin;
        zoomMax = source.zoomMax;
        relatedCommandId = source.relatedCommandId;
        expectedRestaurantsCount = source.expectedRestaurantsCount;
        eta = source.eta;
        downloadError = source.downloadError;
        downloadedPages = source.downloadedPages;
        totalRestaurantCount = source.totalRestaurantCount;
        totalCitiesCount = source.totalCitiesCount;
        citiesCached = source.citiesCached;
        totalImageCount = source.totalImageCount;
        imagesCached = source.imagesCached;
        totalTilesCount = source.totalTilesCount;
        mapTilesCached = source.mapTilesCached;
    }

    public Integer getCachedId() {
        return profileId;
    }

    /**
     * One more than the highest stored id; 1 when there is none.
     */
    public static int getNextId() {
        int max = 0;
        for (OfflineProfile profile : DatabaseHelper.getAllFromCache(OfflineProfile.class)) {
            max = Math.max(max, profile.profileId);
        }
        return max + 1;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public String getName() {
        return name;
    }

    public void setMapParams(double northEastLat, double northEastLng, double southWestLat, double southWestLng, int zoomMin, int zoomMax) {
        north = northEastLat;
        east = northEastLng;
        south = southWestLat;
        west = southWestLng;
        this.zoomMin = zoomMin;
        this.zoomMax = zoomMax;
    }

    public void updateFromStat(OfflineStatResponse stat) {
        expectedRestaurantsCount = stat != null && stat.pager != null ? stat.pager.found : 0;
    }

    public boolean hasViewport() {
        return north != south && east != west;
    }

    public BaseResponse.Viewport getViewport() {
        return new BaseResponse.Viewport(north, east, south, west);
    }

    public BoundingBox getBoundingBox() {
        return new BoundingBox(north, east, south, west);
    }

    /**
     * True when the viewport lies in the region, each of its corners allowed up to radius metres
     * outside.
     */
    public boolean isViewportInProfile(BaseResponse.Viewport viewport, int radius) {
        if (viewport == null || !viewport.hasValues()) return false;
        LatLng ne = SphericalUtil.computeOffset(new LatLng(north, east), radius * 1.414213562, 45.0);
        LatLng sw = SphericalUtil.computeOffset(new LatLng(south, west), radius * 1.414213562, 225.0);
        BaseResponse.Viewport area = new BaseResponse.Viewport(ne.latitude, ne.longitude, sw.latitude, sw.longitude);
        return area.contains(viewport.northeast.lat, viewport.northeast.lng)
                && area.contains(viewport.southwest.lat, viewport.southwest.lng);
    }

    public int getZoomMin() {
        return zoomMin;
    }

    public int getZoomMax() {
        return zoomMax;
    }

    public Long getRelatedCommandId() {
        return relatedCommandId;
    }

    public void setRelatedCommandId(Long relatedCommandId) {
        this.relatedCommandId = relatedCommandId;
    }

    public int getExpectedRestaurantsCount() {
        return expectedRestaurantsCount;
    }

    public long getETA() {
        return eta;
    }

    public void setETA(long eta) {
        this.eta = eta;
    }

    public boolean isDownloadedWithError() {
        return downloadError != 0;
    }

    public void setDownloadError(int downloadError) {
        this.downloadError = downloadError;
    }

    /**
     * Pages the expected restaurants fill, e.g. 250 restaurants make 3 pages.
     */
    public int getPageCount() {
        return (expectedRestaurantsCount + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private Set<Integer> getDownloadedPages() {
        Set<Integer> pages = new HashSet<>();
        for (String page : downloadedPages.split(",")) {
            if (!page.isEmpty()) pages.add(Integer.valueOf(page));
        }
        return pages;
    }

    /**
     * The page numbers (from 1) not stored yet, in order.
     */
    public List<Integer> getPagesToDownload() {
        Set<Integer> done = getDownloadedPages();
        List<Integer> pages = new ArrayList<>();
        for (int page = 1; page <= getPageCount(); page++) {
            if (!done.contains(page)) pages.add(page);
        }
        return pages;
    }

    public void setPageDownloaded(int page, int restaurantCount) {
        if (getDownloadedPages().contains(page)) return;
        downloadedPages = downloadedPages.isEmpty() ? String.valueOf(page) : downloadedPages + "," + page;
        totalRestaurantCount += restaurantCount;
    }

    public int getTotalRestaurantCount() {
        return totalRestaurantCount;
    }

    /**
     * Starts the count of the cities whose lists are stored.
     */
    public void setTotalCitiesCount(int totalCitiesCount) {
        this.totalCitiesCount = totalCitiesCount;
        citiesCached = 0;
    }

    public void setCityCached(String cityName, long restaurantCount) {
        citiesCached++;
    }

    public void setTotalImageCount(int totalImageCount) {
        this.totalImageCount = totalImageCount;
    }

    /**
     * Adds a batch of stored images.
     */
    public void setImagesCached(int count) {
        imagesCached = (int) Math.min(Integer.MAX_VALUE, (long) imagesCached + count);
    }

    public int getTotalTilesCount() {
        return totalTilesCount;
    }

    public void setTotalTilesCount(int totalTilesCount) {
        this.totalTilesCount = totalTilesCount;
    }

    public void setMapTilesCached(int mapTilesCached) {
        this.mapTilesCached = mapTilesCached;
    }

    public boolean isMapCached() {
        return totalTilesCount > 0 && mapTilesCached >= totalTilesCount;
    }

    /**
     * Every page, city list, image and map tile is stored and the download ended without error.
     */
    public boolean isDataLoaded() {
        return !isDownloadedWithError() && getPageCount() > 0 && getPagesToDownload().isEmpty()
                && citiesCached >= totalCitiesCount && imagesCached >= totalImageCount && isMapCached();
    }

    /**
     * Percent done, the four parts (pages, cities, images, tiles) weighing the same.
     */
    public int getTotalProgress() {
        float pages = getPageCount() > 0 ? (float) getDownloadedPages().size() / getPageCount() : 0;
        float cities = totalCitiesCount > 0 ? Math.min(1f, (float) citiesCached / totalCitiesCount) : 0;
        float images = totalImageCount > 0 ? Math.min(1f, (float) imagesCached / totalImageCount) : 0;
        float tiles = totalTilesCount > 0 ? Math.min(1f, (float) mapTilesCached / totalTilesCount) : 0;
        return Math.round((pages + cities + images + tiles) * 25);
    }
}
