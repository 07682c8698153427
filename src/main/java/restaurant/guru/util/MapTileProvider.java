/*
 * Supplies osmdroid map tiles through the basic tile provider and allows network downloads only
 * while offline mode is off.
 */
package restaurant.guru.util;

import android.content.Context;

import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.tilesource.ITileSource;

import restaurant.guru.RestaurantGuide;

public class MapTileProvider extends MapTileProviderBasic {
    public MapTileProvider(Context pContext, ITileSource pTileSource) {
        // Uses the application context from RestaurantGuide rather than pContext.
        super(RestaurantGuide.getContext(), pTileSource);
    }

    @Override
    public boolean useDataConnection() {
        return !OfflineMode.isInOfflineMode();
    }
}
