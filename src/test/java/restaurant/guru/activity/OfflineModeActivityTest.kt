package restaurant.guru.activity

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restaurant.guru.ORM.DatabaseHelper
import restaurant.guru.ORM.OfflineProfile
import restaurant.guru.R
import restaurant.guru.command.CommandController
import restaurant.guru.command.CommandDownloadOfflineData
import restaurant.guru.protocol.RetrofitHelper
import restaurant.guru.server.GuruServer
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
        server.stop(); System.clearProperty("app.api.host")
    }

    @Test
    fun downloadsARegionAndAnswersFromItOffline() {
        val place = server.data.places.first()
        // A region around the first place whose map tiles are stored already (the tile server is not reachable here).
        profile.setMapParams(place.lat + 0.05, place.lng + 0.05, place.lat - 0.05, place.lng - 0.05, 4, 5)
        // As the screen does after the region is drawn: the server's count of its restaurants.
        profile.updateFromStat(RetrofitHelper.service().getOfflineStat(2526907002L, "device", "en", null, profile.viewport.toString(), 100).execute().body())
        profile.setTotalTilesCount(1)
        profile.setMapTilesCached(1)
        DatabaseHelper.save(profile)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(OfflineModeActivity::class.java, Intent(app, OfflineModeActivity::class.java)).setup().get()
        activity.findViewById<CheckBox>(R.id.wifi_only)!!.isChecked = false
        activity.findViewById<android.view.View>(R.id.restart_download)!!.performClick()
        val deadline = System.currentTimeMillis() + 30_000
        while ((CommandController.hasRunning(CommandDownloadOfflineData::class.java) ||
                DatabaseHelper.getFromCache(OfflineProfile::class.java, profile.profileId)?.isDataLoaded != true) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        OfflineMode.setOfflineMode(true)
        val stored = RetrofitHelper.getRetrofitService().place(place.id, 2526907002L, "device", "en", null, null).execute().body()!!
        assertEquals(place.name, stored.name)
    }
}
