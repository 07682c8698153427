/*
 * Renders the profile tab. At the top is a clickable header with an avatar, the user's name and an
 * optional city. Below it is a list of menu rows, some with count badges, and an offer
 * notification dialog that can appear. ProfileWidget passes the intent's methods down as plain
 * lambdas, so Header, Body and BodyItem never touch ProfileWidgetIntent themselves. The reviews
 * count comes from the profile itself, while the caller supplies the favorites and promo counts.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.tab_profile.main.compose

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import restaurant.guru.R
import restaurant.guru.domain.entity.Profile
import restaurant.guru.presentation.screens.notification.dialog.OfferNotificationDialog
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.gray91
import restaurant.guru.ui.theme.grey_D5
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

import unnamed.arrowRight
import unnamed.locationNew

@Composable
fun ProfileWidget(
    intent: ProfileWidgetIntent,
    profile: Profile,
    favoritesCount: Int,
    promoCount: Int,
    isOfferNotificationDialogVisible: State<Boolean>
) {
    Column(Modifier.fillMaxWidth()) {
        // The whole header row is clickable, so a tap anywhere on the avatar, name or city calls
        // onEditClick.
        Header(profile, intent::onEditClick)
        SpacerHeight(MaterialTheme.dimens.dp10)
        // The notification and logout rows have no count of their own, so Body passes them -1 to
        // hide their badges.
        Body(
            favoritesCount,
            promoCount,
            profile.reviews.count(),
            intent::onFavoriteClick,
            intent::onPromoClick,
            intent::onNotificationClick,
            intent::onReviewsClick,
            intent::onCollectionsClick,
            intent::onLogoutClick
        )
        // Takes up the leftover height of the Column, so anything after it is pushed to the bottom
        // when the Column is given a bounded height.
        Spacer(Modifier.weight(1f))
        // Reading .value during composition subscribes to the State, so changing it recomposes
        // this function and adds or removes the dialog.
        if (isOfferNotificationDialogVisible.value) {
            OfferNotificationDialog(
                intent::onNotificationClick,
                intent::onDismissOfferNotificationDialog
            )
        }
    }
}

@Composable
private fun Header(
    profile: Profile,
    onEditClick: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = { onEditClick() })
            .background(color208)
            .padding(horizontal = MaterialTheme.dimens.dp18, vertical = 20.dp)
    ) {
        // isNullOrBlank sends both a null URL and a whitespace-only URL to the letter placeholder
        // instead of trying to load them.
        if (profile.photoUrl.isNullOrBlank()) {
            // No photo: show the first letter of the name on a colored circle
            Box(
                modifier = Modifier
                    .size(MaterialTheme.dimens.dp70)
                    .border(MaterialTheme.dimens.dp2, lightsWhite, CircleShape)
                    .background(profile.randomColor(), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // profile.name must be non-empty here, because first() throws on an empty string.
                Text(
                    text = profile.name.first().toString(),
                    color = lightsWhite,
                    style = typography.titleAkrobatH1.copy(fontSize = 45.sp)
                )
            }
        } else {
            // ContentScale.Crop scales the photo to fill the square, and clip then cuts it to a
            // circle, so non-square photos are not stretched.
            RemoteImage(
                profile.photoUrl,
                Modifier
                    .size(MaterialTheme.dimens.dp72)
                    .border(MaterialTheme.dimens.dp4, lightsWhite, CircleShape)
                    .clip(CircleShape),
                ContentScale.Crop
            )
        }

        SpacerWidth(MaterialTheme.dimens.dp20)

        // weight(1f) gives this column all the width left after the avatar and the 20dp spacer,
        // and SpaceBetween spreads the name row and the city row across its height.
        Column(
            Modifier.weight(1f).padding(vertical = 4.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // weight(1f, false) lets the name take only the width it needs, up to what is
                // left. The arrow then sits right after a short name, and a long name wraps to two
                // lines and then ellipsizes instead of pushing the arrow off screen.
                Text(
                    profile.name,
                    Modifier.weight(1f, false),
                    color = darkGrey,
                    style = typography.titleAkrobatH2,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                SpacerWidth(MaterialTheme.dimens.dp10)
                Icon(arrowRight, null, tint = Color.Unspecified)
            }
            // The city row and the spacer above it are added only for a non-blank city. The null
            // check smart-casts cityName, so it can be passed to Text as a String.
            if (!profile.cityName.isNullOrBlank()) {
                SpacerHeight(MaterialTheme.dimens.dp10)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(locationNew, null, tint = darkGrey)
                    SpacerWidth(MaterialTheme.dimens.dp8)
                    Text(
                        profile.cityName, style = typography.robotoNormal15sp, color = darkGrey
                    )
                }
            }
        }
    }
}

/**
 * Emits its rows straight into the caller's Column, in a fixed order: favorites, reviews, promo,
 * notifications, a divider, then logout.
 */
@Composable
private fun Body(
    favoritesCount: Int,
    promoCount: Int,
    reviewsCount: Int,
    onFavoriteClick: () -> Unit,
    onPromoClick: () -> Unit,
    onNotificationClick: () -> Unit,
    onReviewsClick: () -> Unit,
    onCollectionsClick: () -> Unit,
    onLogoutClick: () -> Unit
) {
    BodyItem(R.drawable.ic_favorite_30, R.string.profile_favorite, favoritesCount, onFavoriteClick)
    BodyItem(R.drawable.ic_profile_reviews, R.string.reviews, reviewsCount, onReviewsClick)
    BodyItem(R.drawable.ic_profile_promo, R.string.profile_promo, promoCount, onPromoClick)
    BodyItem(R.drawable.ic_profile_notification, R.string.profile_notification, -1, onNotificationClick)
    HorizontalDivider(
        Modifier.padding(horizontal = MaterialTheme.dimens.dp10),
        color = grey_D5
    )
    BodyItem(R.drawable.ic_profile_exit, R.string.profile_edit_button_logout, -1, onLogoutClick)
}

/**
 * The badge appears only for a positive count, so null, zero and negative values all hide it. For
 * example, a promoCount of 0 shows no badge, and 3 shows "3".
 */
@Composable
private fun BodyItem(@DrawableRes iconRes: Int, @StringRes titleRes: Int, badge: Int? = null, onClick: () -> Unit) {
    // Padding comes before clickable, so the touch target and its ripple cover only the area
    // inside the 15dp inset, not the padding around it.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.dimens.dp15)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(MaterialTheme.dimens.dp30),
            tint = color203
        )
        SpacerWidth(MaterialTheme.dimens.dp10)

        Text(stringResource(id = titleRes), style = typography.bodyLnormalRoboto, color = darkGrey)

        if (badge != null && badge > 0) {
            // This weighted spacer exists only when a badge is shown, and it pushes the badge to
            // the end of the row.
            Spacer(Modifier.weight(1f))
            // The fontSize argument overrides the size from bodyMmediumRoboto, so the badge text
            // is 13sp while keeping the style's other attributes.
            Text(
                modifier = Modifier
                    .background(gray91, RoundedCornerShape(MaterialTheme.dimens.dp16))
                    .padding(horizontal = 7.dp),
                text = badge.toString(),
                fontSize = TextUnit(13f, TextUnitType.Sp),
                style = typography.bodyMmediumRoboto,
                color = darkGrey
            )
        }
    }
}
