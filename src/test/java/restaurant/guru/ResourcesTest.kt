package restaurant.guru

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import restaurant.guru.data.model.error.AppError
import restaurant.guru.presentation.uiMessage
import restaurant.guru.ui.theme.RobotoItalicFontFamily
import restaurant.guru.utils.branch.DialogPlusShareStyle
import restaurant.guru.utils.branch.ShareDialogPlusManager
import restaurant.guru.utils.resources.ResourceProviderImpl

/** The app's code reads its strings, plurals, arrays, fonts and layouts from the resource package aapt builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun stringsWithArgumentsPluralsAndArraysResolve() {
        val resources = ResourceProviderImpl(context)
        assertEquals("Unknown error, code 404", AppError.HttpError(404).uiMessage(context.resources))
        assertEquals("2 reviews", resources.getQuantityString(R.plurals.reviews_count, 2, 2))
        assertEquals(7, resources.getStringArray(R.array.days_of_the_week_short).size)
    }

    @Test
    fun typographyFontsLoad() {
        val typeface = createFontFamilyResolver(context).resolve(RobotoItalicFontFamily, FontWeight.Medium).value
        assertTrue(typeface is Typeface)
    }

    @Test
    fun shareSheetLayoutsHoldTheViewsTheManagerUses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        for (app in listOf("Chat", "Mail")) {
            shadowOf(activity.packageManager).addResolveInfoForIntent(send, ResolveInfo().apply {
                nonLocalizedLabel = app
                activityInfo = ActivityInfo().apply {
                    packageName = "com.example.$app"
                    name = "Share"
                    applicationInfo = ApplicationInfo().apply { packageName = "com.example.$app" }
                }
            })
        }
        val style = DialogPlusShareStyle(activity, "Title", "Body").setMinPreferredAppsCount(2)
        val dialog = ShareDialogPlusManager(activity, "http://localhost/x", style, null).shareLink()!!
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(dialog.headerView.findViewById(R.id.close_button))
        assertNotNull(dialog.footerView.findViewById(R.id.footer_confirm_button))
        assertEquals("Chat", dialog.findViewById(R.id.text_view).let { (it as TextView).text.toString() })
    }
}
