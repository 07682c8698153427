// The replacement backend's map tiles (GuruServer.kt), standing in for the tile server the older offline map
// reads and downloads (RestaurantOSMFragment.SoftDeluxeMapSource, pointed here with the system property
// app.tiles.host): every tile z/x/y of the web-mercator grid is one plain placeholder image.
package restaurant.guru.server

object Tiles {
    private val tile by lazy { png("tile", 256, 256) }

    fun tile(z: Int, x: Int, y: Int): Raw {
        if (z !in 0..22 || x !in 0 until (1 shl z) || y !in 0 until (1 shl z)) throw Fail(404)
        return Raw("image/png", tile)
    }
}
