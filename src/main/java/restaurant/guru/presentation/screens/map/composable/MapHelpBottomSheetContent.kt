/*
 * Builds a scrollable help panel that explains the map's legend. From top to bottom it shows a
 * header with a close icon, two rows of five place-type icons, four rating icons, an events icon
 * and a closing note about the user's location. The private helpers Title, TypeItem and RatingItem
 * give every section the same padding, colours and text styles. The panel holds no state of its
 * own, and its only link to the caller is the onClose callback, which fires when the cross is
 * tapped.
 */
package restaurant.guru.presentation.screens.map.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.getDimens
import restaurant.guru.ui.theme.getTypography
import restaurant.guru.ui.theme.grey_54
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.lightsGrey

@Composable
fun MapHelpBottomSheetContent(
    modifier: Modifier,
    onClose: () -> Unit,
) {
    // The caller's modifier comes first and the vertical scroll goes after it, so the caller's
    // size limits set the viewport. When the content is taller than that, it scrolls.
    // rememberScrollState keeps the scroll offset across recompositions.
    Column (
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ){
        // The header paints its background with only the top two corners rounded (10dp) and square
        // bottom corners, so it joins the first section below with no visible gap. The padding
        // comes after the background, so the colour also fills the 16dp inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = color208,
                    shape = RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp,
                    )
                )
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.help),
                color = darkGrey,
                style = getTypography().bodyXlmediumAkrobat,
            )
            // This weighted spacer takes all width the title does not use, which pushes the cross
            // icon to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(R.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        // The whole icon is the tap target. Closing is left to the caller: this
                        // panel only reports the tap.
                        onClose.invoke()
                    },
                tint = grey_54,
            )
        }
        Title(stringResource(R.string.map_help_types))
        SpacerHeight(MaterialTheme.getDimens().dp16)
        // Both type rows use the same weight sequence, 0.20, 0.19, 0.22, 0.19 and 0.20, which adds
        // up to 1.0. Each column therefore gets that exact share of the row width left after the
        // 10dp side padding, and the columns line up between the two rows. For example, on a 360dp
        // row the inner width is 340dp, so a 0.22 column is 74.8dp and a 0.19 column is 64.6dp.
        // Alignment.Top keeps the icons level even when the labels wrap to different numbers of
        // lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            TypeItem(
                modifier = Modifier.weight(0.20f),
                text = stringResource(R.string.map_help_types_pub),
                painter = painterResource(R.drawable.ic_map_help_types_pub)
            )
            TypeItem(
                modifier = Modifier.weight(0.19f),
                text = stringResource(R.string.map_help_types_sushi),
                painter = painterResource(R.drawable.ic_map_help_types_sushi)
            )
            // This is the only item that replaces TypeItem's default 12sp style. It uses the 10sp
            // style for its label, together with the widest weight in the row.
            TypeItem(
                modifier = Modifier.weight(0.22f),
                text = stringResource(R.string.map_help_types_vegetarian_restaurant),
                painter = painterResource(R.drawable.ic_map_help_types_vegetarian_restaurant),
                style = getTypography().robotoNormal10sp
            )
            TypeItem(
                modifier = Modifier.weight(0.19f),
                text = stringResource(R.string.map_help_types_cafe),
                painter = painterResource(R.drawable.ic_map_help_types_cafe)
            )
            TypeItem(
                modifier = Modifier.weight(0.20f),
                text = stringResource(R.string.map_help_types_fish_restaurant),
                painter = painterResource(R.drawable.ic_map_help_types_fish_restaurant)
            )
        }
        SpacerHeight(MaterialTheme.getDimens().dp16)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            TypeItem(
                modifier = Modifier.weight(0.20f),
                text = stringResource(R.string.map_help_types_club),
                painter = painterResource(R.drawable.ic_map_help_types_club)
            )
            TypeItem(
                modifier = Modifier.weight(0.19f),
                text = stringResource(R.string.map_help_types_restaurant),
                painter = painterResource(R.drawable.ic_map_help_types_restaurant)
            )
            TypeItem(
                modifier = Modifier.weight(0.22f),
                text = stringResource(R.string.map_help_types_pizza),
                painter = painterResource(R.drawable.ic_map_help_types_pizza)
            )
            TypeItem(
                modifier = Modifier.weight(0.19f),
                text = stringResource(R.string.map_help_types_steakhouse),
                painter = painterResource(R.drawable.ic_map_help_types_steakhouse)
            )
            TypeItem(
                modifier = Modifier.weight(0.20f),
                text = stringResource(R.string.map_help_types_fast_food),
                painter = painterResource(R.drawable.ic_map_help_types_fast_food)
            )
        }
        SpacerHeight(MaterialTheme.getDimens().dp16)
        Divider(
            color = lightsGrey,
        )
        // The rating rows appear in descending order, from 3 to 0. Each row is a fixed-size icon
        // followed by its description.
        Title(stringResource(R.string.map_help_ratings))
        SpacerHeight(MaterialTheme.getDimens().dp8)
        RatingItem(
            text = stringResource(R.string.map_help_ratings_3),
            painter = painterResource(R.drawable.ic_map_help_ratings_3)
        )
        RatingItem(
            text = stringResource(R.string.map_help_ratings_2),
            painter = painterResource(R.drawable.ic_map_help_ratings_2)
        )
        RatingItem(
            text = stringResource(R.string.map_help_ratings_1),
            painter = painterResource(R.drawable.ic_map_help_ratings_1)
        )
        RatingItem(
            text = stringResource(R.string.map_help_ratings_0),
            painter = painterResource(R.drawable.ic_map_help_ratings_0)
        )
        // This bottom gap matches the 8dp spacer under the ratings title, so the list has equal
        // space above and below it.
        SpacerHeight(MaterialTheme.getDimens().dp8)
        Divider(
            color = lightsGrey,
        )
        Title(stringResource(R.string.map_help_events))
        // The events section has no spacer after its title, because the row's own 16dp padding on
        // all sides supplies the gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The modifiers apply from outside in. The border is drawn around the 25dp circle, and
            // the 3dp padding inside that size shrinks the drawn icon to 19dp (25 minus 3 on each
            // side), which keeps it clear of the ring.
            Icon(
                painter = painterResource(R.drawable.ic_filter_events),
                contentDescription = null,
                modifier = Modifier
                    .border(1.dp, color208, shape = CircleShape)
                    .size(25.dp)
                    .padding(3.dp),
                tint = color203
            )
            SpacerWidth(MaterialTheme.getDimens().dp20)
            Text(
                text = stringResource(R.string.map_help_events_description),
                color = darkGrey,
                style = getTypography().bodySnormalRoboto,
            )
        }
        // This full-width footer reuses the header's background colour. Because the background is
        // applied before the padding, the colour fills the 16dp inset as well.
        Text(
            text = stringResource(R.string.map_help_user_location),
            modifier = Modifier
                .fillMaxWidth()
                .background(color208)
                .padding(16.dp),
            color = grey_65,
            style = getTypography().bodySnormalRoboto,
        )
    }
}

/**
 * Draws a section heading with the theme's 8dp gap above it. Every section after a divider
 * therefore starts with the same space, and callers add no spacer before calling it.
 */
@Composable
private fun Title(
    text: String,
) {
    SpacerHeight(MaterialTheme.getDimens().dp8)
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = darkGrey,
        style = getTypography().bodyLmediumRoboto,
    )
}

/**
 * Draws one legend row: an icon, the theme's 20dp gap and a label, all centred vertically within
 * 8dp vertical and 16dp horizontal padding.
 */
@Composable
private fun RatingItem(
    text: String,
    painter: Painter,
) {
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        // The fixed 28dp size makes every rating icon take the same width whatever its source
        // size, so all four labels start at the same x position.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp),
        )
        SpacerWidth(MaterialTheme.getDimens().dp20)
        Text(
            text = text,
            color = darkGrey,
            style = getTypography().bodySnormalRoboto,
        )
    }
}

/**
 * Draws one centred legend cell: an icon, an 8dp gap and a centred label. The caller's modifier
 * carries the row weight that sets the cell's width. The default style is read from the theme each
 * time the function is called without a style.
 */
@Composable
private fun TypeItem(
    modifier: Modifier = Modifier,
    text: String,
    painter: Painter,
    style: TextStyle = getTypography().robotoNormal12sp
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No size is set on this image, so it draws at the painter's intrinsic size. The cell's
        // width comes only from the weight in the caller's modifier.
        Image(
            painter = painter,
            contentDescription = null
        )
        SpacerHeight(MaterialTheme.getDimens().dp8)
        Text(
            text = text,
            color = darkGrey,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}
