/*
 * Runs BranchDeeplinkHandler through Branch's session flow. A short link is made for restaurant id
 * 42, and an activity is launched with that link as its VIEW intent. The session callback then
 * hands Branch's latest referring params to the handler. The handler's output is read from
 * SharedMemoryStorage.eventFlow by a collector started before anything is emitted.
 */
package restaurant.guru.presentation.utils.appLink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restaurant.guru.presentation.screens.splash.shared.IntentData
import restaurant.guru.utils.SharedMemoryStorage

@RunWith(RobolectricTestRunner::class)
class BranchDeeplinkHandlerTest {

    // A shared restaurant link, opened in the app, resolves without Branch's server to the params that open that restaurant.
    @Test
    fun sharedRestaurantLinkOpensTheRestaurant() {
        val app = RuntimeEnvironment.getApplication()
        // getAutoInstance must come first, because getInstance() below fails without an instance.
        Branch.getAutoInstance(app)
        val link = BranchUniversalObject().setContentMetadata(ContentMetadata().addCustomMetadata("restaurantId", "42"))
            .getShortUrl(app, LinkProperties().setFeature("sharing"))
        val events = mutableListOf<Any>()
        // UNDISPATCHED with Unconfined begins collecting inside launch, so no early event is
        // missed.
        CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) { SharedMemoryStorage.eventFlow.collect { events += it } }

        val activity = Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get()
        Branch.sessionBuilder(activity)
            .withCallback { _, _, _ -> BranchDeeplinkHandler().handleBranchDeeplink(Branch.getInstance().latestReferringParams) }
            .init()
        // One second of looper time covers the session's delayed answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // Branch answers after its round trip

        // Exactly one event is expected: opening restaurant 42.
        assertEquals(listOf(IntentData.OpenRestaurant("42")), events)
    }
}
