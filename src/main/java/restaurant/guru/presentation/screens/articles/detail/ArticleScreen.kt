/*
 * A parcelable Voyager screen that renders one article as a lazy list of typed items taken from
 * the store's state. It also holds a modal bottom sheet for reporting a review, a confirm dialog
 * for removing a comment and a per-comment options dialog. Compose assigns the permission and
 * gallery launchers, and handleCustomEffects later fires them when the store emits an
 * AddPhotoEffect, so such effects must only be handled after Compose has run once. Launcher
 * results go back to the store through onPermissionResult and onFilePickedFromStorage, and the
 * store pushes list indices through scrollEvent, which the screen applies to the same list state
 * the scroll-to-top button uses.
 */
package restaurant.guru.presentation.screens.articles.detail

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import restaurant.guru.R
import restaurant.guru.presentation.base.AddPhotoEffect
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.articles.composable.ArticleToolbar
import restaurant.guru.presentation.screens.articles.detail.composables.ArticleCommentHeaderWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticleCommentWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesAddReviewWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesBestCuisineOrPlaceWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesContentImageWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesDishWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesDisclaimerWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesDivider
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesExpandableContentWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesHeaderWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesRelatedWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesRestaurantWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesSpacer
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesSubscribeOnNewWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesTagsWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesTextWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesTitleWidget
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesTitleWithButtonWidget
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState
import restaurant.guru.presentation.screens.articles.detail.store.ArticleStore
import restaurant.guru.presentation.screens.restaurant.PlaceBottomSheetState
import restaurant.guru.presentation.screens.restaurant.PlaceDialogState
import restaurant.guru.presentation.screens.review.reviews.composable.PlaceCommentMoreDialog
import restaurant.guru.presentation.screens.review.reviews.composable.ReviewBottomSheetContent
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.ui.IosDialogWithTwoButtons
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.button.FabButton
import restaurant.guru.ui.theme.getDimens
import restaurant.guru.utils.PermissionsProvider

/**
 * Parcelize writes only the constructor properties articleId and parentTab; every field marked
 * IgnoredOnParcel starts fresh after the screen is restored, and the lateinit launchers are
 * assigned again by the next Compose.
 */
@Parcelize
class ArticleScreen(
    private val articleId: String,
    private val parentTab: ParentSearchTab
) : BaseScreen<ArticleState, ArticleStore>() {

    /**
     * The key joins parentTab and articleId, so the same article opened under two different tabs
     * gets two distinct keys, while reopening it under the same tab gives the same key.
     */
    @IgnoredOnParcel
    override val key: ScreenKey = "ArticleScreen parentTab=$parentTab, articleId=$articleId"

    // Launchers are registered during composition and used later by effect handling
    @IgnoredOnParcel
    private lateinit var getPermission: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>

    /**
     * Source of the storage permission array that OnPermissionRequest asks for.
     */
    @IgnoredOnParcel
    private val permissionProvider = PermissionsProvider()

    /**
     * GetMultipleContents hands back a list of picked URIs, which can be empty when the user picks
     * nothing.
     */
    @IgnoredOnParcel
    private lateinit var galleryLauncher: ManagedActivityResultLauncher<String, List<Uri>>

    /**
     * The getter returns a composable lambda, so the view model is resolved inside composition
     * through the Hilt assisted factory, with articleId and parentTab passed to
     * ArticleStore.Factory.create.
     */
    override val storeFactory: @Composable () -> ArticleStore
        get() = {
            getViewModel<ArticleStore, ArticleStore.Factory> { factory ->
                factory.create(articleId = articleId, parentTab = parentTab)
            }
        }

    /**
     * Only AddPhotoEffect is acted on here; any other effect object falls through the outer when
     * and is ignored. Both branches use launchers that Compose assigns, so reaching them before
     * the first composition would hit an uninitialised lateinit property.
     */
    override fun handleCustomEffects(effect: Any) {
        when (effect) {
            is AddPhotoEffect -> {
                // The inner when is a statement, so any AddPhotoEffect case other than these two
                // does nothing.
                when (effect) {
                    AddPhotoEffect.OnPermissionRequest -> {
                        // Requests every permission in the array at once; the resulting map of
                        // permission name to granted flag is delivered to
                        // store.onPermissionResult.
                        getPermission.launch(permissionProvider.getStoragePermissions())
                    }

                    AddPhotoEffect.OpenFilePicker -> {
                        galleryLauncher.launch(
                            "image/*"
                        )
                    }
                }
            }
        }
    }

    @Composable
    override fun Compose() {
        // rememberLauncherForActivityResult keeps one registration across recompositions, and
        // reassigning the field on every pass keeps handleCustomEffects pointing at the current
        // launcher.
        getPermission = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { store.onPermissionResult(it) }
        )

        galleryLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetMultipleContents(),
            onResult = { uris ->
                store.onFilePickedFromStorage(uris)
            }
        )

        // Written on every composition, so the bottom tab bar stays hidden for as long as this
        // screen is shown.
        isBottomTabVisible.value = false

        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // With skipHalfExpanded set, show() opens the sheet fully and never stops at a
        // half-expanded position.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
        )

        // The constant key starts the collector once when the screen enters composition, and
        // recompositions do not restart it. collectLatest cancels a running scroll animation when
        // a newer index arrives, so only the latest target is reached.
        LaunchedEffect(key1 = "ScrollEvent") {
            store.scrollEvent.collectLatest {
                listState.animateScrollToItem(it)
            }
        }

        // Only ComplainReviewBottomSheetDialog produces sheet content; for any other
        // placeBottomSheetState the sheet body is empty.
        ModalBottomSheetLayout(
            sheetContent = {
                when (val dialog = state.placeBottomSheetState) {
                    is PlaceBottomSheetState.ComplainReviewBottomSheetDialog -> {
                        // The dialog id is passed as a string, and sending the report goes to
                        // store.onReportProblemClick.
                        ReviewBottomSheetContent(
                            id = dialog.id.toString(),
                            onSendReview = store::onReportProblemClick,
                            onClose = {
                                coroutineScope.launch {
                                    // hide() suspends while the sheet animates, so it runs in the
                                    // remembered coroutine scope and not in the click callback
                                    // itself.
                                    bottomSheetState.hide()
                                }
                            }
                        )
                    }

                    else -> {}
                }
            },
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(
                topStart = MaterialTheme.getDimens().dp10,
                topEnd = MaterialTheme.getDimens().dp10
            )
        ) {
            // ResourceContentV2 chooses between loading, error and content from state.resource;
            // its retry action calls onCloseResourceErrorClick on the store.
            ResourceContentV2(
                resource = state.resource,
                onRepeat = { store.onCloseResourceErrorClick() }
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    ArticleToolbar(
                        title = stringResource(id = R.string.article_gourmet_guides),
                        onLeftButtonClick = { store.onBackClick() }
                    )

                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The LazyColumn shares listState with the scrollEvent collector and the
                        // FAB, so a store-driven scroll and the FAB's visibility both track this
                        // list.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                        ) {
                            // Each ArticleInfo subtype maps to exactly one widget. Widgets that
                            // receive intent = store send user actions back to the store; the
                            // comment header, spacer, content image, title and divider receive no
                            // intent and only display their data.
                            items(state.items) { item ->
                                when (item) {
                                    is ArticleInfo.ArticleCommentHeaderInfo -> {
                                        ArticleCommentHeaderWidget(info = item)
                                    }

                                    is ArticleInfo.ArticleCommentInfo -> {
                                        ArticleCommentWidget(info = item, intent = store)
                                    }

                                    is ArticleInfo.AddReviewInfo -> {
                                        ArticlesAddReviewWidget(info = item, intent = store)
                                    }

                                    is ArticleInfo.ArticleSpacer -> {
                                        ArticlesSpacer(height = item.height)
                                    }

                                    is ArticleInfo.BestCuisineOrPlaceInfo -> {
                                        ArticlesBestCuisineOrPlaceWidget(
                                            info = item,
                                            intent = store
                                        )
                                    }

                                    is ArticleInfo.DescriptionInfo -> {
                                        ArticlesTextWidget(info = item, intent = store)
                                    }

                                    is ArticleInfo.ContentItemImageInfo -> {
                                        ArticlesContentImageWidget(info = item)
                                    }

                                    is ArticleInfo.DisclaimerInfo -> {
                                        ArticlesDisclaimerWidget(info = item, intent = store)
                                    }

                                    // Divider is matched by equality, without is, because it is a
                                    // single object and carries no data.
                                    ArticleInfo.Divider -> {
                                        ArticlesDivider()
                                    }

                                    is ArticleInfo.DishInfo -> {
                                        ArticlesDishWidget(info = item, intent = store)
                                    }

                                    is ArticleInfo.ExpandableContentInfo -> {
                                        ArticlesExpandableContentWidget(
                                            info = item,
                                            intent = store
                                        )
                                    }

                                    is ArticleInfo.HeaderInfo -> {
                                        ArticlesHeaderWidget(info = item, intent = store)
                                    }

                                    is ArticleInfo.RelatedArticle -> {
                                        ArticlesRelatedWidget(info = item, intent = store)
                                    }

                                    is ArticleInfo.TagsInfo -> {
                                        ArticlesTagsWidget(info = item, intent = store)
                                    }

                                    is ArticleInfo.TitleInfo -> {
                                        ArticlesTitleWidget(info = item)
                                    }

                                    is ArticleInfo.SubscribeOnNewInfo -> {
                                        ArticlesSubscribeOnNewWidget(info = item, intent = store)
                                    }

                                    is ArticleInfo.TitleWithButtonInfo -> {
                                        ArticlesTitleWithButtonWidget(info = item, intent = store)
                                    }

                                    is ArticleInfo.RestaurantItemInfo -> {
                                        ArticlesRestaurantWidget(info = item, intent = store)
                                    }
                                }
                            }

                            // The trailing spacer is one extra item after state.items, so indices
                            // 0 to items.size - 1 still match the store's item positions, and
                            // indices from scrollEvent land on the same entries. For example, with
                            // 10 article items the spacer is item 10.
                            item {
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(MaterialTheme.getDimens().dp60)
                                )
                            }
                        }

                        // isVisible is a lambda, so the button reads canScrollBackward again as
                        // the list moves. It shows only when the list is scrolled away from its
                        // first position, and hides again once the list is back at the top.
                        FabButton(
                            onClick = {
                                coroutineScope.launch {
                                    // Index 0 is the first article item, so a click animates the
                                    // list back to the top.
                                    listState.animateScrollToItem(0)
                                }
                            },
                            isVisible = {
                                listState.canScrollBackward
                            }
                        )
                    }
                }

                // -1L means no comment is pending removal
                if (state.removeCommentCandidat.value != -1L) {
                    // Yes confirms the removal through onApplyRemoveCommentClick, and No calls
                    // onCancelRemoveCommentClick.
                    IosDialogWithTwoButtons(
                        message = stringResource(id = R.string.profile_remove_review_title),
                        leftButtonTitle = stringResource(id = R.string.yes),
                        rightButtonTitle = stringResource(id = R.string.no),
                        onLeftButtonClick = { store.onApplyRemoveCommentClick() },
                        onRightButtonClick = { store.onCancelRemoveCommentClick() },
                    )
                }

                // A PlaceReviewDialog state shows the per-comment options menu; any other
                // placeDialogState shows nothing here.
                when (val dialog = state.placeDialogState) {
                    is PlaceDialogState.PlaceReviewDialog -> {
                        // Picking an option first stores a ComplainReviewBottomSheetDialog built
                        // from the picked value, then opens the sheet. This order lets the sheet's
                        // content come from the new state, and the dismiss request is reported to
                        // store.onDismissBottomSheet.
                        PlaceCommentMoreDialog(
                            id = dialog.id.toString(),
                            onItemClick = {
                                store.showBottomSheet(
                                    PlaceBottomSheetState.ComplainReviewBottomSheetDialog(
                                        it
                                    )
                                )

                                coroutineScope.launch {
                                    // show() suspends through the opening animation, so it runs in
                                    // the remembered scope, and it reveals the sheet fully because
                                    // half expansion is skipped.
                                    bottomSheetState.show()
                                }
                            },
                            onDismissRequest = { store.onDismissBottomSheet() }
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
