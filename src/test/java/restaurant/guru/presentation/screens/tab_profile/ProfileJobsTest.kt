/*
 * Runs each Profile store against the app's graph after signing in, then drives the store's public
 * calls and waits until its state, the recorded effects or the server's records change. The
 * server's data is read directly to check what reached the account. app.effects is cleared where a
 * test must see only the effects of its own later calls. Stores come from app.store, through their
 * factory when they need an argument.
 */
package restaurant.guru.presentation.screens.tab_profile

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.graph
import restaurant.guru.presentation.screens.common.composeRoot
import restaurant.guru.presentation.screens.common.semanticsNodes
import restaurant.guru.signInAsAnna
import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType
import restaurant.guru.presentation.screens.galleryProfile.store.GalleryProfileStore
import restaurant.guru.presentation.screens.galleryWithCategory.GalleryNewScreen
import restaurant.guru.presentation.screens.login.LoginScreen
import restaurant.guru.presentation.screens.places.AppGraph
import restaurant.guru.presentation.screens.tab_profile.detail.store.ProfileDetailStore
import restaurant.guru.presentation.screens.tab_profile.editEmail.store.ProfileEditEmailStore
import restaurant.guru.presentation.screens.tab_profile.editNew.store.ProfileEditNewStore
import restaurant.guru.presentation.screens.tab_profile.favorites.store.ProfileFavoriteStore
import restaurant.guru.presentation.screens.tab_profile.main.store.ProfileState
import restaurant.guru.presentation.screens.tab_profile.main.store.ProfileStore
import restaurant.guru.presentation.screens.tab_profile.specialOffers.compose.ProfilePromoWidget
import restaurant.guru.presentation.screens.tab_profile.specialOffers.store.ProfileSpecialOffersStore

/** The Profile tab's jobs: its stores from the app's Hilt graph over the replacement server, signed in as Anna (id 77). */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh graph, closed by stop.
     */
    private val app = AppGraph()
    /**
     * Looked up on first use, which comes after signInAsAnna in every test that uses it.
     */
    private val auth by lazy { graph<AuthInteractor>("authInteractorProvider") }
    /**
     * Reads app.server.data anew on each access.
     */
    private val server get() = app.server.data

    @After
    fun stop() = app.close()

    /**
     * app.await returns on timeout without failing, so done is checked once more and a miss fails
     * with the label what.
     */
    private fun await(what: String, done: () -> Boolean) {
        app.await(done = done)
        assertTrue(what, done())
    }

    // Profile home: the signed-in user with her counts; logging out asks for the sign-in again.
    @Test
    fun profileHomeShowsTheCountsAndLogsOut() {
        signInAsAnna()
        // Bookmarks offer 501 before the store exists; first() waits for the call's first result.
        runBlocking { auth.addPromotionToWishlist(501).first() }
        val store = app.store(ProfileStore::class.java)
        await("profile shown") { (store.state.screenState as? ProfileState.User)?.profile?.name == "Anna Rossi" }
        store.updateWishListCount()
        // The bookmarked offer counts under promotionsCount, while the place wishlist stays at 0.
        await("counts") { store.state.wishListCount == 0 && store.state.promotionsCount == 1 }

        // Cleared so the LoginScreen check sees only what logout posts.
        app.effects.clear()
        store.onLogoutClick()
        await("dialog") { store.state.isLogoutDialogVisible }
        // Called directly, as confirming the dialog does.
        store.logout()
        await("login asked") { app.effects.any { (it as? CompositeEffect.Navigate)?.screen == LoginScreen } }
        assertEquals(ProfileState.Login, store.state.screenState)
    }

    // Delete account: the account is gone from the server and the app goes back to Home.
    @Test
    fun deletedAccountLeavesForHome() {
        signInAsAnna()
        val store = app.store(ProfileStore::class.java)
        await("profile shown") { store.state.screenState is ProfileState.User }
        store.removeAccount()
        // Waits for both the server's record to be gone and the switch to the Home tab.
        await("deleted") { server.user(77) == null && CompositeEffect.SwitchBottomTab(BottomTab.TAB_HOME) in app.effects }
        // The local user is cleared as well.
        assertTrue(auth.user() == null)
    }

    // My reviews: Anna's reviews with the places they are about; deleting one takes it off the list and the server.
    @Test
    fun myReviewsListTheReviewedPlaces() {
        signInAsAnna()
        val store = app.store(ProfileDetailStore::class.java)
        // Only her comments with parentId 0 are expected on the list.
        val mine = server.comments.filter { it.userId == 77L && it.parentId == 0L }
        await("reviews") { store.state.reviews.size == mine.size }
        // Each place name is looked up by the comment's objectId; mapNotNull skips comments whose
        // place the server lacks.
        assertTrue(store.state.reviews.map { it.placeName }.containsAll(mine.mapNotNull { server.place(it.objectId)?.name }))

        val gone = store.state.reviews.first().reviewId
        // Only asks first: the review goes only after onApplyDeleteReviewClick.
        store.onRemoveReviewClick(gone)
        await("asked") { store.state.isRemoveReviewVisible }
        store.onApplyDeleteReviewClick()
        // The list shrinks by exactly one, and the removed id is absent.
        await("deleted") { store.state.reviews.size == mine.size - 1 && store.state.reviews.none { it.reviewId == gone } }
        assertTrue(server.comment(gone) == null)
    }

    // Job 14, a photo of mine: it opens titled with its place, and "Restaurant photos" opens that place's gallery.
    @Test
    fun myPhotoShowsItsPlaceAndOpensItsGallery() {
        signInAsAnna()
        val profile = app.store(ProfileDetailStore::class.java)
        await("photos") { profile.state.photos.isNotEmpty() }
        val photo = profile.state.photos.first()
        // The store is built through its factory, with the photo's url passed as FromProfile.
        val store = app.store(GalleryProfileStore::class.java) {
            (it as GalleryProfileStore.Factory).create(GalleryIncomingType.FromProfile(photo.url))
        }
        // The title is built from the title the profile list gave the photo.
        await("titled") { store.state.title == "Photos of ${photo.title}" }
        store.onOpenRestaurantPhotosClick()
        await("place gallery") { app.effects.any { (it as? CompositeEffect.Navigate)?.screen is GalleryNewScreen } }
    }

    // Edit profile and e-mail: the new name and the new e-mail (with the password) reach the account.
    @Test
    fun editedNameAndEmailAreSaved() {
        signInAsAnna()
        val edit = app.store(ProfileEditNewStore::class.java)
        await("profile loaded") { edit.state.info.nameTextFieldValue.text == "Anna Rossi" }
        edit.onNameChange(TextFieldValue("Anna Maria Rossi"))
        await("name typed") { edit.state.info.nameTextFieldValue.text == "Anna Maria Rossi" }
        // The save dialog shows after the save, so the server's name can be checked at once.
        edit.onSaveClick()
        await("saved") { edit.state.isEditSaveDialogVisible }
        assertEquals("Anna Maria Rossi", server.user(77)!!.name)

        // A separate store, which loads the account's e-mail on its own.
        val email = app.store(ProfileEditEmailStore::class.java)
        await("e-mail shown") { email.state.email.text == "anna@example.org" }
        email.onEmailChange(TextFieldValue("anna.rossi@example.org"))
        email.onPasswordChange(TextFieldValue("anna-pass"))
        email.onApplyChanges()
        // The change needs the e-mail and the password together.
        await("e-mail changed") { server.user(77)!!.email == "anna.rossi@example.org" }
    }

    // Change e-mail with a wrong password: the server refuses it, so the screen stays open with its form.
    @Test
    fun refusedEmailChangeKeepsTheScreenOpen() {
        signInAsAnna()
        val email = app.store(ProfileEditEmailStore::class.java)
        await("e-mail shown") { email.state.email.text == "anna@example.org" }
        // Cleared so a NavigateUp from before cannot pass for one from this change.
        app.effects.clear()
        email.onEmailChange(TextFieldValue("anna.rossi@example.org"))
        email.onPasswordChange(TextFieldValue("wrong-pass"))
        email.onApplyChanges()
        // Waits the full three seconds for a NavigateUp that must not come, then the next line
        // asserts its absence.
        app.await(3_000) { CompositeEffect.NavigateUp in app.effects }
        assertTrue(CompositeEffect.NavigateUp !in app.effects)
        // The form stays loaded, and the server keeps the old address.
        assertTrue(email.state.content is Resource.Loaded)
        assertEquals("anna@example.org", server.user(77)!!.email)
    }

    // Favorites: a place added to the wishlist is listed; removing it takes it off the list and the account.
    @Test
    fun favoritesListAndRemove() {
        signInAsAnna()
        // Place 1001 is put on the wishlist before the store exists, so its first load lists it.
        runBlocking { graph<RestaurantInteractor>("restaurantInteractorProvider").addPlaceToWishlist(1001).first() }
        val store = app.store(ProfileFavoriteStore::class.java)
        await("listed") { store.state.places.map { it.placeName } == listOf("Trattoria da Enzo") }
        // Sharing posts an intent effect.
        store.onShareClick("1001")
        await("shared") { app.effects.any { it is CompositeEffect.IntentEffect } }
        // With true the call takes the place off the list, and the server's wishlist empties too.
        store.onWishlistClick(1001, true)
        await("removed") { store.state.places.isEmpty() && server.user(77)!!.wishlist.isEmpty() }
    }

    // Special offers: the bookmarked offer is listed; its bookmark is taken off (the header still counts it) and put back.
    @Test
    fun specialOffersListAndBookmark() {
        signInAsAnna()
        runBlocking { auth.addPromotionToWishlist(501).first() }
        val store = app.store(ProfileSpecialOffersStore::class.java)
        // Yields an empty list while content is not Loaded.
        fun offers() = (store.state.content as? Resource.Loaded)?.data.orEmpty()
        await("listed") { offers().map { it.title } == listOf("Pasta lunch menu") }
        store.onDelWishlistClick(501)
        // single() shows the offer stays listed, only unmarked, while the server's promos empty.
        await("unmarked") { !offers().single().inWishlist && server.user(77)!!.promos.isEmpty() }
        // The widget is rendered in a bare ComponentActivity and the main looper is idled, so its
        // texts can be read from the semantics tree.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ProfilePromoWidget(offers().toImmutableList(), store) }
        shadowOf(Looper.getMainLooper()).idle()
        val texts = composeRoot(activity).semanticsNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // The header still counts the unmarked offer: one.
        assertTrue(texts.toString(), "Special offers (1)" in texts)
        store.onAddWishlist(501)
        // Marking it again restores both the flag and the server's set, to 501 alone.
        await("marked") { offers().single().inWishlist && server.user(77)!!.promos == setOf(501L) }
    }
}
