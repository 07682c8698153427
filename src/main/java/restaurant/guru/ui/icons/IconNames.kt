package restaurant.guru.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import restaurant.guru.R

/**
 * The other forms under which the screens import these icons; each reads the one declaration in
 * its own file. Kept apart from those files, where the same getter names would clash on the JVM.
 */
val arrowLeft get() = ArrowLeft
val call get() = Call
val distance get() = Distance
val Favorite get() = favorite
val forkKnife get() = ForkKnife
val fourBlackDollars get() = FourBlackDollars
val homeSetRing get() = HomeSetRing
val location get() = Location
val map get() = Map
val mapFilters get() = MapFilters
val oneBlackDollar get() = OneBlackDollar
val oneDollar get() = OneDollar
val outFavorite get() = OutFavorite
val placeHomePlaceholder get() = PlaceHomePlaceholder
val search get() = Search
val searchGray get() = SearchGray
val star get() = Star
val threeBlackDollars get() = ThreeBlackDollars
val threeDollars get() = ThreeDollars
val twoBLackDollars get() = getTwoBLackDollars()
val twoDollars get() = TwoDollars
val typeplaceholder get() = Typeplaceholder
val zeroDollars get() = ZeroDollars

/**
 * The dish icon of the search suggestions, from the app's ic_suggest_dish vector drawable.
 */
val dish: ImageVector
    @Composable get() = ImageVector.vectorResource(R.drawable.ic_suggest_dish)
