// Stands in for the device and its user: Robolectric plays the phone (it creates App from the manifest and
// launches MainActivity), this driver plays the person in front of it. It reads steps from the file named by
// -Dsteps, does each one, and prints the texts on screen after it. Start:
//   mvn -o test-compile surefire:test@device-tests -Dtest=AppDriver -Dsteps=stubs/driver/home.steps
// Steps, one a line (# starts a comment):
//   tap TEXT | touch X Y (dp from the screen's top left, where no text is) | type [LABEL=]VALUE | submit | scroll up|down | back | wait TEXT | grant PERM | deny PERM
//   location LAT LNG | gps on|off | token TOKEN | push ID TITLE|BODY | notification | link URI | screenshot FILE.png
//   markers (lists what is on the map shown) | marker TITLE|TAG (taps that marker)
//   google ACCOUNT [ID_TOKEN] | google cancel | facebook TOKEN [USER_ID] | facebook cancel (answers the open sign-in)
package restaurant.guru.driver

import android.app.Activity
import android.app.Instrumentation
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.RuntimeEnvironment
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.maps.GoogleMap
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import restaurant.guru.fcm.FirebaseMessageService
import restaurant.guru.server.GuruServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class AppDriver {

    @Test
    fun drive() {
        // Surefire's forked JVM talks to Maven over its standard input, so the steps come from a file.
        val lines = File(System.getProperty("steps") ?: error("name the steps file: -Dsteps=FILE")).readLines()
        Device().use { device ->
            println("[start]\n" + device.texts().joinToString("\n"))
            lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { step ->
                device.step(step)
                println("[$step]\n" + device.texts().joinToString("\n"))
            }
        }
    }
}

/**
 * The phone with the app's MainActivity opened from the launcher (or by [intent], e.g. a link's). Without -Dapp.api.host
 * it starts the replacement server on a free port first, since the app reads app.api.host when its graph builds the clients.
 */
class Device(pacedFrames: Boolean = true, intent: Intent? = null) : AutoCloseable {
    private val server = if (System.getProperty("app.api.host") == null) GuruServer(0).start() else null
    private val roots = mutableListOf<ViewRootForTest>()
    private val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    private val app: Context = RuntimeEnvironment.getApplication()
    val controller: ActivityController<Activity>
    val activity: Activity get() = controller.get()

    init {
        // Frames come at the display's pace as device time passes, so an endless animation (a spinner) lets time run on.
        // (Robolectric's ActivityController.recreate needs frames unpaced: Device(pacedFrames = false).)
        ShadowChoreographer.setPaused(pacedFrames)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        server?.let { System.setProperty("app.api.host", "http://127.0.0.1:${it.port}") }
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        @Suppress("UNCHECKED_CAST")
        val main = Class.forName("restaurant.guru.presentation.activity.MainActivity") as Class<Activity>
        controller = Robolectric.buildActivity(main, intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        settle()
    }

    override fun close() {
        controller.pause().stop().destroy()
        server?.let { it.stop(); System.clearProperty("app.api.host") }
    }

    /**
     * Runs the main thread for a while of device time, letting background work (network) hand back, then draws a
     * frame as the phone's display would (Compose lays out what changed when it draws).
     */
    fun settle(millis: Long = 1500) {
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        liveRoots().forEach { it.view.rootView.draw(frame) }
    }

    private fun liveRoots() = roots.filter { it.view.isAttachedToWindow }

    private fun nodes(): List<SemanticsNode> = liveRoots().flatMap { root ->
        generateSequence(listOf(root.semanticsOwner.rootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    fun texts(): List<String> = nodes().flatMap { it.texts() }.filter { it.isNotBlank() }

    private fun find(text: String, ok: (SemanticsNode) -> Boolean): SemanticsNode? = nodes().filter(ok).let { all ->
        all.firstOrNull { n -> n.texts().any { it == text } } ?: all.firstOrNull { n -> n.texts().any { it.contains(text, true) } }
    }

    private fun tap(node: SemanticsNode) {
        val view = node.root!!.let { r -> liveRoots().first { it === r }.view }
        val at = node.boundsInRoot.center
        touch(view, at.x, at.y)
    }

    private fun touch(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Waits for [text] on a node that [ok] accepts (for a tap: one laid out on screen, not one just composed). */
    private fun waitFor(text: String, millis: Long = 30_000, ok: (SemanticsNode) -> Boolean = { true }): SemanticsNode {
        val end = System.currentTimeMillis() + millis
        while (true) {
            find(text, ok)?.let { return it }
            check(System.currentTimeMillis() < end) { "\"$text\" is not on screen: ${texts()}" }
            settle(200)
        }
    }

    fun step(line: String) {
        val verb = line.substringBefore(' ')
        val arg = line.substringAfter(' ', "")
        when (verb) {
            "tap" -> tap(waitFor(arg, 5_000) { !it.boundsInRoot.isEmpty })
            "touch" -> {
                val (x, y) = arg.split(' ').map { it.toFloat() * app.resources.displayMetrics.density }
                touch(liveRoots().last().view.rootView, x, y)
            }
            "type" -> {
                val label = if ('=' in arg) arg.substringBefore('=') else null
                val field = nodes().filter { SemanticsActions.SetText in it.config }
                    .first { n -> label == null || n.texts().any { it.contains(label, true) } }
                field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(arg.substringAfter('=')))
            }
            "submit" -> nodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action?.invoke()
            "scroll" -> nodes().filter { SemanticsActions.ScrollBy in it.config }.maxBy { it.size.height }.let {
                it.config[SemanticsActions.ScrollBy].action?.invoke(0f, (if (arg == "up") -1 else 1) * it.size.height * 0.6f)
            }
            "back" -> (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            "wait" -> waitFor(arg)
            "grant", "deny" -> permission(arg.split(' ').map { if ('.' in it) it else "android.permission.$it" }, verb == "grant")
            "location" -> {
                val (lat, lng) = arg.split(' ').map { it.toDouble() }
                val manager = shadowOf(app.getSystemService(LocationManager::class.java))
                manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = lat; longitude = lng; accuracy = 10f; time = System.currentTimeMillis()
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
            }
            "gps" -> shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, arg == "on")
            "token" -> Robolectric.buildService(FirebaseMessageService::class.java).create().get().onNewToken(arg)
            "push" -> {
                val (title, body) = arg.substringAfter(' ').split('|') + ""
                val data = Bundle().apply {
                    putString("notification_id", arg.substringBefore(' '))
                    putString("gcm.n.e", "1"); putString("gcm.n.title", title); putString("gcm.n.body", body)
                }
                Robolectric.buildService(FirebaseMessageService::class.java).create().get().onMessageReceived(RemoteMessage(data))
                shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.forEach {
                    println("notification: ${it.extras.getString("android.title")} / ${it.extras.getString("android.text")}")
                }
            }
            "notification" -> shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
                .contentIntent.let { controller.newIntent(shadowOf(it).savedIntent) }
            // A link tapped while the app is open reaches it as Branch hands it over: asking for a new session.
            "link" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)).putExtra("branch_force_new_session", true))
            "markers" -> map().markers.forEach { println("marker: ${it.title ?: it.tag} at ${it.position.latitude},${it.position.longitude}") }
            "marker" -> map().let { map ->
                map.clickMarker(map.markers.firstOrNull { it.title == arg || it.tag?.toString() == arg }
                    ?: map.markers.first { it.title?.contains(arg, true) == true })
            }
            "google" -> {
                val words = arg.split(' ')
                if (arg == "cancel") GoogleSignIn.chooseCancel() else GoogleSignIn.chooseAccount(words[0], words.getOrElse(1) { words[0] })
                answer(GoogleSignIn.ACTION_SIGN_IN) { GoogleSignIn.chooserResult() }
            }
            "facebook" -> {
                val words = arg.split(' ')
                if (arg == "cancel") LoginManager.chooseCancel() else LoginManager.chooseToken(words[0], words.getOrElse(1) { "" })
                answer(LoginManager.ACTION_LOGIN) { LoginManager.chooserResult(it) }
            }
            "screenshot" -> {
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File(arg).apply { parentFile?.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            else -> error("unknown step: $line")
        }
        settle()
    }

    /** The stand-in map on screen now (the newest one whose view is shown). */
    private fun map() = checkNotNull(GoogleMap.current()) { "no map on screen" }

    /** Hands the result the chooser gives back to the activity that launched the chooser's intent. */
    private fun answer(action: String, result: (Intent) -> Instrumentation.ActivityResult) {
        val shadow = shadowOf(activity)
        val request = generateSequence { shadow.nextStartedActivityForResult }.firstOrNull { it.intent.action == action }
            ?: error("no $action is open")
        val answer = result(request.intent)
        shadow.receiveResult(request.intent, answer.resultCode, answer.resultData)
    }

    /** Answers the app's pending permission request (if any) the way the user chose. */
    private fun permission(names: List<String>, grant: Boolean) {
        val shadowApp = shadowOf(activity.application)
        if (grant) shadowApp.grantPermissions(*names.toTypedArray()) else shadowApp.denyPermissions(*names.toTypedArray())
        // The app may ask a moment later (the splash asks once its GIF has played): wait for its request (10 s at most).
        val end = System.currentTimeMillis() + 10_000
        var request = shadowOf(activity).lastRequestedPermission
        while (request == null && System.currentTimeMillis() < end) {
            settle(200)
            request = shadowOf(activity).lastRequestedPermission
        }
        if (request == null) return
        activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            request.requestedPermissions.map {
                if (activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED) PackageManager.PERMISSION_GRANTED
                else PackageManager.PERMISSION_DENIED
            }.toIntArray(),
        )
    }
}
