package restaurant.guru.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.SwitchCompat
import com.sun.net.httpserver.HttpServer
import io.realm.Realm
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restaurant.guru.ORM.DatabaseConfiguration
import restaurant.guru.ORM.DatabaseHelper
import restaurant.guru.ORM.OfflineProfile
import restaurant.guru.R
import restaurant.guru.command.CommandController
import restaurant.guru.command.CommandDownloadOfflineData
import restaurant.guru.fragment.map.RestaurantOSMFragment
import restaurant.guru.offlineDB.Image
import restaurant.guru.protocol.RetrofitHelper
import restaurant.guru.services.OfflineDownloadProgressService
import restaurant.guru.server.GuruServer
import restaurant.guru.util.FiltersData
import restaurant.guru.util.OfflineMode

@RunWith(RobolectricTestRunner::class)
class OfflineModeActivityTest {
    private val server = GuruServer(0).start().also { System.setProperty("app.api.host", "http://127.0.0.1:${it.port}") }
    private val profile = OfflineProfile(OfflineProfile.getNextId(), "")

    @After
    fun tearDown() {
        OfflineMode.setOfflineMode(false)
        OfflineMode.setLoadOfflineData(false)
        DatabaseHelper.delete(profile)
        server.stop(); System.clearProperty("app.api.host"); System.clearProperty("app.tiles.host")
    }

    @Test
    fun downloadsARegionAndAnswersFromItOffline() {
        val app = RuntimeEnvironment.getApplication()
        // The map's tiles come from the replacement server.
        System.setProperty("app.tiles.host", "http://127.0.0.1:${server.port}")
        // With no region yet the screen opens on the map to draw one, with the download button under it.
        val create = Robolectric.buildActivity(OfflineModeActivity::class.java, Intent(app, OfflineModeActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame: the window lays the screen out
        assertTrue("the download button is on screen", create.get().findViewById<View>(R.id.restart_download)!!.getGlobalVisibleRect(Rect()))
        create.pause().stop().destroy()

        val place = server.data.places.first()
        // A region around the first place, its map tiles not stored yet.
        saveRegion()
        val activity = Robolectric.buildActivity(OfflineModeActivity::class.java, Intent(app, OfflineModeActivity::class.java)).setup().get()
        activity.findViewById<CheckBox>(R.id.wifi_only)!!.isChecked = false
        activity.findViewById<View>(R.id.restart_download)!!.performClick()
        val deadline = System.currentTimeMillis() + 30_000
        while ((CommandController.hasRunning(CommandDownloadOfflineData::class.java) ||
                DatabaseHelper.getFromCache(OfflineProfile::class.java, profile.profileId)?.isDataLoaded != true) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertTrue("the region's tiles are stored", DatabaseHelper.getFromCache(OfflineProfile::class.java, profile.profileId)!!.isMapCached)
        // Android hands the download's progress and completion to the progress service, which tells the screen.
        val service = Robolectric.buildService(OfflineDownloadProgressService::class.java).create().get()
        generateSequence { shadowOf(app).nextStartedService }.forEach { service.onStartCommand(it, 0, 1) }
        shadowOf(Looper.getMainLooper()).idle()
        val offline = activity.findViewById<SwitchCompat>(R.id.activate_offline)!!
        assertTrue("offline mode can be switched on", offline.isShown)
        offline.performClick()
        assertTrue(OfflineMode.isInOfflineMode())
        val stored = RetrofitHelper.getRetrofitService().place(place.id, 2526907002L, "device", "en", null, null).execute().body()!!
        assertEquals(place.name, stored.name)
    }

    /** A region around the first place with the server's count of its restaurants, as the screen saves it. */
    private fun saveRegion(zoomMin: Int = 4, zoomMax: Int = 5) {
        val place = server.data.places.first()
        profile.setMapParams(place.lat + 0.05, place.lng + 0.05, place.lat - 0.05, place.lng - 0.05, zoomMin, zoomMax)
        profile.updateFromStat(RetrofitHelper.service().getOfflineStat(2526907002L, "device", "en", null, profile.viewport.toString(), 100).execute().body())
        DatabaseHelper.save(profile)
    }

    private fun download() {
        FiltersData.update() // as a screen does when it opens: the download waits for the filters
        CommandDownloadOfflineData(profile.profileId, RestaurantOSMFragment.SoftDeluxeMapSource(4, 18)).execute()
        val deadline = System.currentTimeMillis() + 60_000
        while (CommandController.hasRunning(CommandDownloadOfflineData::class.java) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    @Test
    fun aTileFailureAfterTheDataEndsTheDownload() {
        // The tiles (of a zoom no other test stores) fail, and only once the data is in and the download waits for them.
        val tiles = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        tiles.createContext("/") { ex ->
            while (CommandController.hasRunning(CommandDownloadOfflineData::class.java) &&
                Thread.getAllStackTraces().values.none { s -> s.any { it.methodName == "waitToComplete" } }) Thread.sleep(20)
            ex.sendResponseHeaders(404, -1); ex.close()
        }
        tiles.start()
        System.setProperty("app.tiles.host", "http://127.0.0.1:${tiles.address.port}")
        saveRegion(6, 6)
        download()
        tiles.stop(0)
        assertFalse("the download ends", CommandController.hasRunning(CommandDownloadOfflineData::class.java))
        assertTrue(DatabaseHelper.getFromCache(OfflineProfile::class.java, profile.profileId)!!.isDownloadedWithError)
    }

    @Test
    fun anImageCutOffMidStreamIsFetchedWholeOnRetry() {
        System.setProperty("app.tiles.host", "http://127.0.0.1:${server.port}")
        val body = ByteArray(1000) { it.toByte() }
        var cut = true
        // The first answer promises the whole image and breaks off after 10 bytes; later ones are whole.
        val images = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        images.createContext("/") { ex ->
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.write(body, 0, if (cut) 10 else body.size); cut = false
            ex.close()
        }
        images.start()
        val image = Image("http://127.0.0.1:${images.address.port}/photo.jpg")
        Realm.getInstance(DatabaseConfiguration.offline()).executeTransaction { it.copyToRealmOrUpdate(image) }
        saveRegion()
        download()
        assertTrue("the broken image fails the download", DatabaseHelper.getFromCache(OfflineProfile::class.java, profile.profileId)!!.isDownloadedWithError)
        download()
        images.stop(0)
        val stored = image.offlineFile.readBytes()
        Realm.getInstance(DatabaseConfiguration.offline()).executeTransaction { image.deleteFromRealm() }
        assertArrayEquals(body, stored)
    }

    @Test
    fun aStopStartedInTheForegroundGoesForegroundBeforeStopping() {
        // Two deletes overlap: the first one's stop ended the service, so Android starts it anew, in the foreground
        // (where API 26+ requires startForeground), for the second one's stop.
        OfflineDownloadProgressService.notifyDelete(profile.profileId, true)
        val stop = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        val service = Robolectric.buildService(OfflineDownloadProgressService::class.java, stop).create().startCommand(0, 1).get()
        assertNotEquals(0, shadowOf(service).lastForegroundNotificationId)
    }
}
