/*
 * Groups the app's fixed sizes in one object so layouts read dimensions from a theme value instead
 * of literals. The constructor sizes can be overridden when an instance is built. The dpN
 * properties in the body and layoutPadding cannot be overridden. DEFAULT is one shared instance
 * built with every default.
 */
package restaurant.guru.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The screen-width sets in Dimensions.kt scale the _Ndp values; DEFAULT keeps each at the size its
 * name states (_01dp is 1dp, _16dp is 16dp). The dpN values and layoutPadding are the same in every set.
 */
class Dimensions(
    val _0dp: Dp = 0.dp,
    val _01dp: Dp = 1.dp,
    val _02dp: Dp = 2.dp,
    val _03dp: Dp = 3.dp,
    val _04dp: Dp = 4.dp,
    val _05dp: Dp = 5.dp,
    val _06dp: Dp = 6.dp,
    val _08dp: Dp = 8.dp,
    val _10dp: Dp = 10.dp,
    val _12dp: Dp = 12.dp,
    val _13dp: Dp = 13.dp,
    val _16dp: Dp = 16.dp,
    val _17dp: Dp = 17.dp,
    val _18dp: Dp = 18.dp,
    val _20dp: Dp = 20.dp,
    val _22dp: Dp = 22.dp,
    val _24dp: Dp = 24.dp,
    val _26dp: Dp = 26.dp,
    val _28dp: Dp = 28.dp,
    val _30dp: Dp = 30.dp,
    val _31dp: Dp = 31.dp,
    val _32dp: Dp = 32.dp,
    val _34dp: Dp = 34.dp,
    val _36dp: Dp = 36.dp,
    val _38dp: Dp = 38.dp,
    val _39dp: Dp = 39.dp,
    val _44dp: Dp = 44.dp,
    val _46dp: Dp = 46.dp,
    val _50dp: Dp = 50.dp,
    val _54dp: Dp = 54.dp,
    val _56dp: Dp = 56.dp,
    val _60dp: Dp = 60.dp,
    val _62dp: Dp = 62.dp,
    val _70dp: Dp = 70.dp,
    val _76dp: Dp = 76.dp,
    val _80dp: Dp = 80.dp,
    val _88dp: Dp = 88.dp,
    val _97dp: Dp = 97.dp,
    val _98dp: Dp = 98.dp,
    val _108dp: Dp = 108.dp,
    val _112dp: Dp = 112.dp,
    val _115dp: Dp = 115.dp,
    val _120dp: Dp = 120.dp,
    val _128dp: Dp = 128.dp,
    val _131dp: Dp = 131.dp,
    val _132dp: Dp = 132.dp,
    val _144dp: Dp = 144.dp,
    val _150dp: Dp = 150.dp,
    val _157dp: Dp = 157.dp,
    val _165dp: Dp = 165.dp,
    val _172dp: Dp = 172.dp,
    val _180dp: Dp = 180.dp,
    val _214dp: Dp = 214.dp,
    val _226dp: Dp = 226.dp,
    val _240dp: Dp = 240.dp,
    val _244dp: Dp = 244.dp,
    val _259dp: Dp = 259.dp,
    val _260dp: Dp = 260.dp,
    val _276dp: Dp = 276.dp,
    val _285dp: Dp = 285.dp,
    val _300dp: Dp = 300.dp,
    val _335dp: Dp = 335.dp,
    val _346dp: Dp = 346.dp,
    val _353dp: Dp = 353.dp,
    val _361dp: Dp = 361.dp,
    val _402dp: Dp = 402.dp,
    val _433dp: Dp = 433.dp,
    val _458dp: Dp = 458.dp,
    val _900dp: Dp = 900.dp
) {
    // These are body properties, not constructor parameters, so no instance can give them other
    // values. They include sizes absent from the _Ndp set, such as 14dp, 15dp and 48dp.
    val dp0 = 0.dp
    val dp1 = 1.dp
    val dp2 = 2.dp
    val dp3 = 3.dp
    val dp4 = 4.dp
    val dp5 = 5.dp
    val dp6 = 6.dp
    val dp8 = 8.dp
    val dp10 = 10.dp
    val dp12 = 12.dp
    val dp13 = 13.dp
    val dp14 = 14.dp
    val dp15 = 15.dp
    val dp16 = 16.dp
    val dp18 = 18.dp
    val dp20 = 20.dp
    val dp21 = 21.dp
    val dp24 = 24.dp
    val dp25 = 25.dp
    val dp26 = 26.dp
    val dp30 = 30.dp
    val dp32 = 32.dp
    val dp34 = 34.dp
    val dp35 = 35.dp
    val dp38 = 38.dp
    val dp40 = 40.dp
    val dp42 = 42.dp
    val dp44 = 44.dp
    val dp48 = 48.dp
    val dp50 = 50.dp
    val dp56 = 56.dp
    val dp58 = 58.dp
    val dp60 = 60.dp
    val dp64 = 64.dp
    val dp70 = 70.dp
    val dp72 = 72.dp
    val dp74 = 74.dp
    val dp80 = 80.dp
    val dp84 = 84.dp
    val dp90 = 90.dp
    val dp100 = 100.dp
    val dp110 = 110.dp
    val dp120 = 120.dp
    val dp140 = 140.dp
    val dp150 = 150.dp
    val dp160 = 160.dp
    val dp180 = 180.dp
    val dp195 = 195.dp
    val dp200 = 200.dp
    val dp220 = 220.dp
    val dp230 = 230.dp
    val dp250 = 250.dp
    // Equal to dp16, and in DEFAULT also to _16dp.
    val layoutPadding = 16.dp

    companion object {
        /**
         * Created once with the companion object and shared. Its _Ndp values equal their names, so
         * DEFAULT._24dp is 24dp.
         */
        val DEFAULT = Dimensions()
    }
}
