/*
 * Parses a two-photo page into UserItemContainer<UserPhotoItem> with Gson. It writes the page to a
 * Parcel, rewinds, and reads it back through CREATOR. It then checks that each item's restaurant
 * name and image URL survive in order.
 */
package restaurant.guru.protocol

import android.os.Parcel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserItemContainerTest {

    // A page of the user's photos comes back from a parcel as photos, with their place and images.
    @Test
    fun photosSurviveParcelling() {
        val photos: UserItemContainer<UserPhotoItem> = Gson().fromJson("""{"count": 2, "items": [
            {"id": 1, "posted_date": "2024-01-01", "object_name": "Cafe", "object_id": 7, "src": {"w400": "a.jpg"}},
            {"id": 2, "posted_date": "2024-01-02", "object_name": "Bar", "object_id": 8, "src": {"w400": "b.jpg"}}]}""",
            object : TypeToken<UserItemContainer<UserPhotoItem>>() {}.type)
        val parcel = Parcel.obtain()
        photos.writeToParcel(parcel, 0)
        // Reading starts where writing ended unless the position is reset to 0.
        parcel.setDataPosition(0)
        @Suppress("UNCHECKED_CAST")
        val restored = UserItemContainer.CREATOR.createFromParcel(parcel) as UserItemContainer<UserPhotoItem>
        assertEquals(listOf("Cafe a.jpg", "Bar b.jpg"), restored.items.map { "${it.restaurantName} ${it.imageUrl}" })
    }
}
