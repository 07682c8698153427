/*
 * A search field sits above a horizontally scrolling row of filter chips, and the row is the same
 * shared chip and label helpers that RatingsDropDown also uses. Every value and selection comes
 * from the caller, and every edit, tap and pick goes back to it through a callback. The visibility
 * flags are read here but never written. Each dropdown keeps only its own open or closed flag. The
 * field's interaction source is shared with an effect so that, off the reviews screen, a press on
 * the field can be routed elsewhere.
 */
package restaurant.guru.presentation.screens.review.reviews.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import restaurant.guru.R
import restaurant.guru.presentation.screens.review.models.CommentsFilter
import restaurant.guru.presentation.screens.review.models.SortReview
import restaurant.guru.ui.icons.search
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.textfields.AppTextField
import restaurant.guru.ui.textfields.TextFieldInnerIcon
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color207
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.typography

/**
 * Search field and filter row above a review list. On the reviews screen the field is edited in
 * place and cleared with onSearchClose; elsewhere (isReviewsScreen = false) it only reacts to a
 * press with onAllReviewsClick, which opens the reviews screen. The platform, rating and sort
 * controls show while their visibility flags are set.
 */
@Composable
fun PlaceSearchComments(
    searchText: TextFieldValue,
    isSearchVisible: MutableState<Boolean>,
    isPlatformVisible: MutableState<Boolean>,
    isSortVisible: MutableState<Boolean>,
    isRatingFilterVisible: MutableState<Boolean>,
    ratingSelected: Int?,
    areaFilter: CommentsFilter,
    sortReviewList: List<SortReview>,
    filters: List<CommentsFilter>,
    onSearchTextChange: (TextFieldValue) -> Unit,
    onFilterClick: (CommentsFilter) -> Unit,
    onSortClick: (SortReview) -> Unit,
    onRatingSelect: (Int?) -> Unit,
    isReviewsScreen: Boolean = true,
    isEmptySearchByQuery: Boolean = false,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onSearchButtonClick: () -> Unit = {},
    onAllReviewsClick: () -> Unit = {},
    onSearchClose: () -> Unit = {},
) {
    // Remembered so the text field and the effect key hold the same instance across
    // recompositions. A fresh source on each pass would restart the effect and cut it off from the
    // field.
    val interactionSource = remember { MutableInteractionSource() }
    // The effect is part of composition only while isReviewsScreen is false. If the flag turns
    // true, the effect leaves composition and its collection is cancelled.
    if (!isReviewsScreen) {
        LaunchedEffect(interactionSource) { collectSearchPresses(interactionSource, onAllReviewsClick) }
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        // The field and the spacer under it appear only while this flag holds. The chip row below
        // is shown either way.
        if (isSearchVisible.value) {
            // The field is controlled: it shows whatever searchText the caller passes back after
            // onSearchTextChange. The focusRequester lets the caller move focus into it; by
            // default it is a requester remembered here.
            AppTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.dimens.dp16)
                    .height(MaterialTheme.dimens.dp40)
                    .focusRequester(focusRequester),
                value = searchText,
                onValueChange = onSearchTextChange,
                singleLine = true,
                placeholder = { Text(stringResource(R.string.search)) },
                leadingIcon = TextFieldInnerIcon.VectorIcon(
                    vector = search,
                    tint = color203,
                    modifier = Modifier
                        .size(MaterialTheme.dimens.dp16)
                        .noRippleClickable(onClick = onSearchButtonClick),
                ),
                trailingIcon = if (isReviewsScreen && searchText.text.isNotEmpty()) {
                    // Example: on the reviews screen, with text "pi", the close icon appears and a
                    // tap on it calls onSearchClose. When the text is empty, no icon is shown.
                    TextFieldInnerIcon.PainterIcon(
                        painter = painterResource(R.drawable.ic_close_32),
                        tint = grey_99,
                        clickable = onSearchClose
                    )
                } else {
                    // Off the reviews screen there is never a close icon, even when text is
                    // present.
                    TextFieldInnerIcon.None
                },
                interactionSource = interactionSource,
            )
            // The spacer is inside the visibility check, so a hidden field leaves no gap above the
            // chips.
            SpacerHeight(height = MaterialTheme.dimens.dp16)
        }
        // The padding comes after horizontalScroll, so it pads the scrolled content. The 16dp
        // inset before the first chip therefore scrolls away with the chips.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = MaterialTheme.dimens.dp16),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The platform chip needs both the flag and at least one filter. With an empty list,
            // its menu would open with no items.
            if (isPlatformVisible.value && filters.isNotEmpty()) {
                PlatformDropDown(areaFilter, filters, onFilterClick)
            }
            if (isRatingFilterVisible.value) {
                // A null ratingSelected is passed through unchanged and is shown as "all ratings".
                RatingsDropDown(ratingSelected, onRatingSelect)
            }
            if (isSortVisible.value) {
                // Each sort option gets its own chip, highlighted from its own isSelected. Nothing
                // here limits how many are selected; the tapped option is handed to onSortClick.
                sortReviewList.forEach { sort ->
                    ReviewFilterChip(isSelected = sort.isSelected, onClick = { onSortClick(sort) }) {
                        ChipText(sort.title)
                    }
                }
            }
        }
        // The no-results note does not depend on isSearchVisible, so it shows under the chips even
        // when the field is hidden.
        if (isEmptySearchByQuery) {
            SpacerHeight(height = MaterialTheme.dimens.dp16)
            Text(
                text = stringResource(R.string.review_empty_search_by_query),
                modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
                color = darkGrey,
                style = typography.bodyMnormalRoboto
            )
        }
    }
}

/**
 * The chip shows the name of the current areaFilter and is highlighted only when that filter's
 * filter value is non-null. The menu lists every entry of filters.
 */
@Composable
private fun PlatformDropDown(
    areaFilter: CommentsFilter,
    filters: List<CommentsFilter>,
    onFilterClick: (CommentsFilter) -> Unit,
) {
    // The open flag is local and remembered, so it starts closed each time this chip enters
    // composition.
    var isExpanded by remember { mutableStateOf(false) }
    Box {
        // A tap on the chip only opens the menu. A choice is reported only from a menu item.
        ReviewFilterChip(isSelected = areaFilter.filter != null, onClick = { isExpanded = true }) {
            ChipText(stringResource(areaFilter.nameRes))
        }
        // Dismissing the menu, by tapping outside or pressing back, closes it without calling
        // onFilterClick.
        DropdownMenu(expanded = isExpanded, onDismissRequest = { isExpanded = false }) {
            // Each item first closes the menu and then reports the tapped filter. Picking the
            // current filter again still calls onFilterClick.
            filters.forEach { filter ->
                DropdownMenuItem(
                    text = { ChipText(stringResource(filter.nameRes)) },
                    onClick = {
                        isExpanded = false
                        onFilterClick(filter)
                    }
                )
            }
        }
    }
}

/**
 * One text style is shared by the chip labels and the menu item labels.
 */
@Composable
private fun ChipText(text: String) {
    Text(text = text, color = darkGrey, style = typography.bodyMnormalRoboto)
}

/**
 * Rounded chip of the review filter row; a selected chip takes the accent background.
 */
@Composable
internal fun ReviewFilterChip(
    isSelected: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // The modifier order is background, then click, then padding. The colored rounded shape and
    // the tap area therefore both cover the inner 16dp/8dp padding, so the whole chip responds. A
    // selected chip uses color207; any other uses color208.
    Row(
        modifier = Modifier
            .background(
                if (isSelected) color207 else color208,
                RoundedCornerShape(MaterialTheme.dimens.dp10)
            )
            .noRippleClickable(onClick = onClick)
            .padding(horizontal = MaterialTheme.dimens.dp16, vertical = MaterialTheme.dimens.dp8),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
