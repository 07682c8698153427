/*
 * Draws a grey, shimmering placeholder for a restaurant screen while it loads: a wide banner, then
 * a padded column of text-line bars, a large block, a wrapping row of short chips, and three
 * stacked rows. Every placeholder block is built from the one shared shimmer modifier and gets its
 * size from the calls chained after it. The file-level opt-in is there for FlowRow, which comes
 * from the experimental layout API.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package restaurant.guru.presentation.screens.restaurant.composable

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.Grey_D5
import restaurant.guru.ui.theme.dimens

@Composable
fun PlaceShimmer() {

    // Built once per call, with shimmer applied before the Grey_D5 background. Each Box adds its
    // own height and width after this value, so changing it restyles every block at once.
    val shimmer = Modifier.shimmer().background(Grey_D5)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Full-width banner block, 268dp tall and drawn outside the padded column, so it reaches
        // both screen edges.
        Box(
            modifier = shimmer.fillMaxWidth().height(268.dp)
        )

        SpacerHeight(MaterialTheme.dimens.dp10)

        // With 16dp on each side, every fillMaxWidth block inside this column is the screen width
        // minus 32dp.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Four 20dp bars of unequal width (170, 150, 200 and 120dp) and then one full-width
            // bar, so the lines look like ragged text.
            Box(
                modifier = shimmer.height(20.dp).width(170.dp)
            )

            SpacerHeight(MaterialTheme.dimens.dp6)

            Box(
                modifier = shimmer.height(20.dp).width(150.dp)
            )

            SpacerHeight(MaterialTheme.dimens.dp6)

            Box(
                modifier = shimmer.height(20.dp).width(200.dp)
            )

            SpacerHeight(MaterialTheme.dimens.dp6)

            Box(
                modifier = shimmer.height(20.dp).width(120.dp)
            )

            SpacerHeight(MaterialTheme.dimens.dp6)

            Box(
                modifier = shimmer.height(20.dp).fillMaxWidth()
            )

            SpacerHeight(MaterialTheme.dimens.dp20)

            // Large 150dp block between the text lines and the chip row.
            Box(
                modifier = shimmer.height(150.dp).fillMaxWidth()
            )

            SpacerHeight(MaterialTheme.dimens.dp20)

            // No horizontal spacing is set, so the chips sit edge to edge. Together they need
            // 100+70+90+50 = 310dp, so they wrap onto a second line only when the padded width is
            // less than that.
            FlowRow (
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
            ){
                Box(
                    modifier = shimmer.height(20.dp).width(100.dp)
                )

                Box(
                    modifier = shimmer.height(20.dp).width(70.dp)
                )

                Box(
                    modifier = shimmer.height(20.dp).width(90.dp)
                )

                Box(
                    modifier = shimmer.height(20.dp).width(50.dp)
                )
            }

            SpacerHeight(MaterialTheme.dimens.dp20)

            // Short 100dp bar placed above the three full-width 25dp rows.
            Box(
                modifier = shimmer.height(20.dp).width(100.dp)
            )

            SpacerHeight(MaterialTheme.dimens.dp10)

            Box(
                modifier = shimmer.height(25.dp).fillMaxWidth()
            )

            // The 1dp spacers keep the three rows nearly touching, so they read as one stacked
            // list.
            SpacerHeight(MaterialTheme.dimens.dp1)

            Box(
                modifier = shimmer.height(25.dp).fillMaxWidth()
            )

            SpacerHeight(MaterialTheme.dimens.dp1)

            Box(
                modifier = shimmer.height(25.dp).fillMaxWidth()
            )
        }
    }
}
