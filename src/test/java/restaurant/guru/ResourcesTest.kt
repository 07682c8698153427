/*
 * Checks that the compiled resources the app's code relies on resolve at run time. A plain
 * Application replaces App, so the app's own startup does not run. Each test goes through the code
 * that reads the resources: error messages and plurals through uiMessage and ResourceProviderImpl,
 * a Compose font family through the font resolver, old-style layouts inflated under the app theme,
 * and the share dialog built by ShareDialogPlusManager.
 */
package restaurant.guru

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.text.font.FontWeight
import com.google.android.material.textfield.TextInputLayout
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
import restaurant.guru.ui.theme.robotoItalicFontFamily
import restaurant.guru.utils.branch.DialogPlusShareStyle
import restaurant.guru.utils.branch.ShareDialogPlusManager
import restaurant.guru.utils.resources.ResourceProviderImpl

/** The app's code reads its strings, plurals, arrays, drawables, fonts and layouts from the resource package aapt builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun stringsWithArgumentsPluralsAndArraysResolve() {
        val resources = ResourceProviderImpl(context)
        // The HTTP code is formatted into the message's argument, so 404 shows up in the text.
        assertEquals("Unknown error, code 404", AppError.HttpError(404).uiMessage(context.resources))
        // The count 2 both picks the plural form and fills in the number shown in the text.
        assertEquals("2 reviews", resources.getQuantityString(R.plurals.reviews_count, 2, 2))
        assertEquals(7, resources.getStringArray(R.array.days_of_the_week_short).size)
        assertNotNull(resources.getDrawable(R.drawable.ic_rounded_check))
    }

    @Test
    fun typographyFontsLoad() {
        // resolve returns a State, whose value holds the platform Typeface the resolver loaded for
        // that family and weight.
        val typeface = createFontFamilyResolver(context).resolve(robotoItalicFontFamily, FontWeight.Medium).value
        assertTrue(typeface is Typeface)
    }

    @Test
    fun olderLayerLayoutsInflateWithTheAppTheme() {
        // The Material and AppCompat widgets in these layouts need the app theme, so they are
        // inflated through a themed wrapper rather than the bare application context.
        val themed = LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Restaurant))
        assertTrue(themed.inflate(R.layout.activity_offline_mode, null).findViewById<SwitchCompat>(R.id.activate_offline) is SwitchCompat)
        assertTrue(themed.inflate(R.layout.register_panel, null).findViewById<TextInputLayout>(R.id.email_input_layout) is TextInputLayout)
    }

    @Test
    fun shareSheetLayoutsHoldTheViewsTheManagerUses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        for (app in listOf("Chat", "Mail")) {
            // Two share targets, Chat and Mail, are registered in the shadow package manager for
            // the plain-text send intent, so the share dialog has apps to list.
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
        // Idling lets work the dialog posted to the main thread run before its views are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(dialog.headerView.findViewById(R.id.close_button))
        assertNotNull(dialog.footerView.findViewById(R.id.footer_confirm_button))
        // findViewById returns the first matching text_view, which is expected to hold the label
        // of the first registered app.
        assertEquals("Chat", dialog.findViewById(R.id.text_view).let { (it as TextView).text.toString() })
    }
}
