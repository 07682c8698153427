/*
 * Opens GalleryActivity for a restaurant fetched from a local GuruServer and checks its photo
 * list, the full-screen pager and the report menu. The place is loaded through the app's Retrofit
 * service, so the activity gets the same RestaurantFull the app would. openGallery starts the
 * gallery from a plain host activity, then builds the activity from the intent that call recorded.
 * Each test destroys its controller at the end, and tearDown stops the server and clears
 * app.api.host.
 */
package restaurant.guru.activity

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import restaurant.guru.R
import restaurant.guru.protocol.RestaurantFull
import restaurant.guru.protocol.RetrofitHelper
import restaurant.guru.server.GuruServer

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {
    private val server = GuruServer(0).start().also { System.setProperty("app.api.host", "http://127.0.0.1:${it.port}") }

    @After
    fun tearDown() {
        server.stop(); System.clearProperty("app.api.host")
    }

    private fun firstPlace() = RetrofitHelper.getRetrofitService()
        .place(server.data.places.first().id, 2526907002L, "device", "en", null, null).execute().body()!!

    private fun openGallery(place: RestaurantFull): ActivityController<GalleryActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GalleryActivity.startActivity(host, place, -1)
        // nextStartedActivity returns the intent that startActivity recorded, so the gallery is
        // built with exactly the extras GalleryActivity.startActivity put into it.
        return Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    @Test
    fun showsARestaurantsPhotosAndOpensOne() {
        val place = firstPlace()
        val controller = openGallery(place)
        val gallery = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = gallery.findViewById<android.view.ViewGroup>(R.id.list_container)!!.getChildAt(0) as RecyclerView
        assertEquals(place.photos.size, list.adapter!!.itemCount)
        // Clicking the second photo opens the pager fragment tagged PAGER_TAG. Its first child is
        // a RecyclerView whose item at the same position must be laid out with a height.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = gallery.supportFragmentManager.findFragmentByTag("PAGER_TAG")!!.requireView() as android.view.ViewGroup
        val photo = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue("photo ${photo.width}x${photo.height}", photo.height > 0)
        controller.pause().stop().destroy()
    }

    @Test
    fun reportWithNoImageSelectedDoesNotCrash() {
        val controller = openGallery(firstPlace())
        assertTrue(controller.get().onOptionsItemSelected(RoboMenuItem(R.id.menu_report_photo)))
        controller.pause().stop().destroy()
    }
}
