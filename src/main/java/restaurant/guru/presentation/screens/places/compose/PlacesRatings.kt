/*
 * Draws a restaurant's rating strip from a map of agencies keyed by name. PlacesRatings takes the
 * Michelin and Frommers entries and stacks them as badges in a left column. It then adds one
 * vertical gauge tile for each type from ratings() that has an Agency.Other entry, all in one row.
 * Each tile draws an animated fill bar behind either a placeholder or the score and review count.
 * A San Pellegrino banner is emitted after the row, as a sibling in the caller's layout.
 */
package restaurant.guru.presentation.screens.places.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableMap
import restaurant.guru.R
import restaurant.guru.domain.entity.Agency
import restaurant.guru.domain.entity.ratings
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsGrey
import restaurant.guru.ui.theme.ratingHighColor
import restaurant.guru.ui.theme.ratingMidColor
import restaurant.guru.ui.theme.typography

@Composable
fun PlacesRatings(
    modifier: Modifier = Modifier,
    agencies: ImmutableMap<String, Agency>,
    alwaysShow: Boolean = true,
    withPadding: Boolean = true
) {
    // A safe cast means a key holding a different subtype is treated the same as a missing key, so
    // that badge is simply not drawn.
    val michelin = agencies["Michelin"] as? Agency.Michelin
    val frommers = agencies["Frommers"] as? Agency.Frommers

    // Max intrinsic height makes the row as tall as its tallest child, so the column's
    // fillMaxHeight and the gauge tiles stretch to that height instead of filling the screen.
    Row(
        modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
    ) {
        // Built once and passed to both badges, so Michelin and Frommers share the same rounded
        // background, padding and sizing.
        val ratingModifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(MaterialTheme.dimens.dp4)
            )
            .background(color208)
            .padding(
                horizontal = MaterialTheme.dimens.dp10,
                vertical = MaterialTheme.dimens.dp5,
            )

        // Max intrinsic width makes the column as wide as its widest badge. Since each badge fills
        // that width, both badges line up at equal width. SpaceBetween pushes them to the top and
        // bottom edges when the row is taller than they are.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            if (michelin != null) {
                RatingMichelinWidget(
                    michelin,
                    ratingModifier
                )
            }

            // The vertical gap is added only when both badges are present, so a single badge gets
            // no dangling space.
            if (michelin != null && frommers != null) {
                SpacerHeight(MaterialTheme.dimens.dp4)
            }

            if (frommers != null) {
                RatingFrommersWidget(
                    frommers, ratingModifier
                )
            }
        }

        // The horizontal gap follows the column only if it holds at least one badge, so the tiles
        // start flush left when neither is present.
        if (michelin != null || frommers != null) {
            SpacerWidth(MaterialTheme.dimens.dp4)
        }

        // Tiles follow the order of ratings(), not the map's order. A type with no entry, or one
        // that is not Agency.Other, is skipped by return@forEach, which acts as a continue.
        ratings().forEach { ratingType ->
            val other = agencies[ratingType.name] as? Agency.Other ?: return@forEach
            // weight with fill = false lets tiles share the remaining width while still being
            // narrower than their share. RatingOtherWidget then clamps each tile's width.
            RatingOtherWidget(
                other,
                Modifier
                    .height(IntrinsicSize.Max)
                    .weight(1f, fill = false)
            )
        }
    }

    val pellegrino = agencies["SanPellegrino"] as? Agency.SanPellegrino
    // A missing entry gives an empty title. RatingSanPellegrinoWidget then either hides the banner
    // or draws an empty box, depending on alwaysShow.
    val pellegrinoTitle = pellegrino?.title.orEmpty()
    val pellegrinoModifier = if (withPadding) Modifier.padding(horizontal = MaterialTheme.dimens.dp10) else Modifier
    RatingSanPellegrinoWidget(pellegrinoTitle, pellegrinoModifier, alwaysShow)
}

@Composable
private fun RatingOtherWidget(
    other: Agency.Other?,
    modifier: Modifier
) {
    // The end padding is applied before the clip, so the gap between tiles stays outside the
    // rounded shape. Width is held between 30 and 42 dp, and height is at least 56 dp.
    val widgetModifier = modifier
        .padding(end = MaterialTheme.dimens.dp2)
        .widthIn(min = MaterialTheme.dimens.dp30, max = MaterialTheme.dimens.dp42)
        .heightIn(min = MaterialTheme.dimens.dp56)
        .clip(RoundedCornerShape(MaterialTheme.dimens.dp4))

    Box(
        widgetModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // When there is no rating, the fallback of 0.001 over a max of 1 gives a gauge that is
        // practically empty.
        val rating = other?.rating?.rating ?: 0.001f
        val max = other?.rating?.type?.max ?: 1
        VerticalProgress(rating, max, Modifier.fillMaxSize())

        // Here `reviews` holds the score and `review` holds the review count.
        val reviews = other?.rating?.rating ?: 0f
        val review = other?.rating?.reviews ?: 0f

        // A null entry shows the default placeholder. A zero score with a zero count shows the
        // placeholder with the type's alternate icon. Anything else shows the full score.
        when {
            other == null -> NoneRating()
            reviews == 0f && review == 0 -> NoneRating(icon = other.rating.type.altIcon)
            else -> HasRating(other)
        }
    }
}

/**
 * Shows the icon with a short grey dash below it. The 0.4 and 0.6 spacer weights place the dash
 * about 40 percent of the way down the remaining height.
 */
@Composable
private fun NoneRating(icon: Int = R.drawable.ic_none_rating) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(MaterialTheme.dimens.dp4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(17.dp)
        )

        Spacer(modifier = Modifier.weight(.4f))
        Box(
            modifier = Modifier
                .height(3.dp)
                .width(10.dp)
                .background(lightsGrey)
        )
        Spacer(modifier = Modifier.weight(.6f))
    }
}

@Composable
private fun HasRating(other: Agency.Other) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(other.rating.type.altIcon),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp4))
                .size(MaterialTheme.dimens.dp16)
        )
        // A null score is printed as "0.0".
        val rating = other.rating.rating ?: 0f
        val review = other.rating.reviews

        Spacer(modifier = Modifier.weight(.6f))
        Row {
            Text(
                text = rating.toString(),
                color = darkGrey,
                style = typography.bodySnormalAkrobat
            )
            // The maximum is shown as a smaller "/max" suffix right after the score.
            Text(
                text = "/${other.rating.type.max}",
                color = darkGrey,
                style = typography.bodySnormalAkrobat.copy(fontSize = 9.sp)
            )
        }

        Spacer(modifier = Modifier.weight(.4f))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_human),
                contentDescription = null,
                modifier = Modifier
                    .height(9.dp)
                    .width(6.dp)
                    .padding(top = 1.dp),
                tint = darkGrey
            )
            SpacerWidth(MaterialTheme.dimens.dp4)
            // Integer division picks the format. For 1500 reviews, 1500 / 1000 is 1, so
            // count_format gets 1.5. For 999 reviews, 999 / 1000 is 0, so "999" is printed as is.
            val text = if (review / 1000 > 0) {
                stringResource(R.string.count_format, review.toFloat() / 1000)
            } else {
                review.toString()
            }
            Text(
                text = text,
                color = darkGrey,
                style = typography.bodySnormalRoboto.copy(fontSize = 9.sp, lineHeight = 10.sp)
            )
        }
    }
}

/**
 * Fills from the bottom up. The share value / max is animated, so a change in score slides the
 * bar. For example, a score of 4.5 out of 5 gives 0.9: the empty top box gets weight 0.1 and the
 * coloured bottom box gets 0.9.
 */
@Composable
private fun VerticalProgress(value: Float, max: Int, modifier: Modifier = Modifier) {
    val progress by animateFloatAsState(targetValue = value / max, label = "")

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color208)
            .width(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Above half of the maximum the bar uses the high colour. At half or below it uses the mid
        // colour.
        val color = if (progress > 0.5) ratingHighColor else ratingMidColor

        // weight must be positive, so a zero share is replaced by a tiny one
        Box(
            modifier = Modifier
                .weight(if ((1f - progress) == 0f) .0001f else (1f - progress))
                .fillMaxWidth()
        )

        // This is the coloured bottom part. Its weight is the animated share, so its height grows
        // with the score.
        Box(
            modifier = Modifier
                .weight(if (progress == 0f) .0001f else progress)
                .fillMaxWidth()
                .background(color)
        )
    }
}

/**
 * An icon id of -1 marks a missing quality or comfort icon. A missing quality icon is replaced by
 * a 4 dp gap so the comfort icon still has spacing.
 */
@Composable
private fun RatingMichelinWidget(
    michelin: Agency.Michelin,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_sort_michelin),
            contentDescription = null,
            modifier = Modifier.size(size = MaterialTheme.dimens.dp16),
        )

        if (michelin.iconQuality != -1) {
            SpacerWidth(MaterialTheme.dimens.dp8)
            Image(
                painter = painterResource(id = michelin.iconQuality),
                contentDescription = null
            )
        } else {
            SpacerWidth(MaterialTheme.dimens.dp4)
        }

        // The comfort icon is drawn only when its id is not -1, with a 5 dp gap before it.
        if (michelin.iconComfort != -1) {
            SpacerWidth(MaterialTheme.dimens.dp5)
            Image(
                painter = painterResource(id = michelin.iconComfort),
                contentDescription = null
            )
        }
    }
}

@Composable
private fun RatingSanPellegrinoWidget(title: String, modifier: Modifier = Modifier, alwaysShow: Boolean) {
    // The banner is skipped only when alwaysShow is false and the title is blank. With alwaysShow
    // true, a blank title still draws an empty box.
    if (!alwaysShow && title.isBlank()) {
        return
    }

    // The top padding comes before the clip and background, so it spaces the banner from the row
    // above. The padding after the background insets the content. The minimum height keeps an
    // empty banner visible.
    val designModifier = modifier
        .fillMaxWidth()
        .padding(
            top = MaterialTheme.dimens.dp4
        )
        .clip(RoundedCornerShape(MaterialTheme.dimens.dp4))
        .background(color208)
        .padding(horizontal = MaterialTheme.dimens.dp6, vertical = MaterialTheme.dimens.dp8)
        .heightIn(min = MaterialTheme.dimens.dp21)

    Row(
        modifier = designModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and text appear only for a non-blank title. Otherwise only the background box
        // remains.
        if (title.isNotBlank()) {
            Image(
                painter = painterResource(R.drawable.best50),
                contentDescription = null
            )

            SpacerWidth(MaterialTheme.dimens.dp10)
            Text(
                text = title,
                color = Color(0xFF4D4D4D),
                style = typography.bodyXsboldRoboto.copy(
                    fontSize = 11.sp,
                    lineHeight = 13.sp
                )
            )
        }
    }
}


@Composable
private fun RatingFrommersWidget(
    frommers: Agency.Frommers,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An Unspecified tint keeps the drawable's own colours instead of applying the content
        // colour.
        Icon(
            painter = painterResource(id = R.drawable.ic_frommers),
            contentDescription = null,
            modifier = Modifier.size(MaterialTheme.dimens.dp16),
            tint = Color.Unspecified
        )

        SpacerWidth(MaterialTheme.dimens.dp8)
        // The rating is compared exactly as a float. 3 and 2 get their own star images, and any
        // other value, such as 0, 1 or 2.5, falls back to the one-star image.
        val resourceId = when (frommers.rating) {
            3f -> R.drawable.ic_frommers_stars_3
            2f -> R.drawable.ic_frommers_stars_2
            else -> R.drawable.ic_frommers_stars_1
        }
        Image(
            painter = painterResource(id = resourceId),
            contentDescription = null
        )
    }
}
