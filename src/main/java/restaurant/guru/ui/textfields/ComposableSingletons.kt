/*
 * Holds four composable text lambdas kept as properties of nested singletons, so each one is
 * created once. Three show the localized search string as a start-aligned grey line. The fourth
 * shows a fixed literal, end-aligned, with bottom padding.
 */
package restaurant.guru.ui.textfields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.typography

object ComposableSingletons {
    /**
     * Not named AppTextFieldKt: the Compose compiler already builds the class
     * ComposableSingletons$AppTextFieldKt for AppTextField.kt's own lambdas, and two classes cannot
     * share that JVM name.
     */
    object AppTextField {
        /**
         * Each lambda is a single val, initialized when the object is first accessed, so every
         * caller shares the same instance.
         */
        internal val lambda_1: (@Composable() () -> Unit) = @Composable {
            Text(
                text = stringResource(id = R.string.search),
                modifier = Modifier.fillMaxWidth(),
                color = grey_99, textAlign = TextAlign.Start
            )
        }

        internal val lambda_2: (@Composable() () -> Unit) = @Composable {
            Text(
                text = stringResource(id = R.string.search),
                modifier = Modifier.fillMaxWidth(),
                color = grey_99, textAlign = TextAlign.Start
            )
        }

        internal val lambda_3: (@Composable() () -> Unit) = @Composable {
            Text(
                text = stringResource(id = R.string.search),
                modifier = Modifier.fillMaxWidth(),
                color = grey_99, textAlign = TextAlign.Start
            )
        }

        /**
         * Unlike the search lambdas, this text is a literal rather than a resource, so it does not
         * change with locale. It also uses the bodySnormalRoboto style with 10 dp of padding
         * below.
         */
        internal val lambda_4: (@Composable() () -> Unit) = @Composable {
            Text(
                text = "10 / 2000",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                color = grey_99, textAlign = TextAlign.End,
                style = typography.bodySnormalRoboto
            )
        }
    }
}
