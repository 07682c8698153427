// Stand-in for voyager-hilt's internal helpers (cafe.adriel.voyager.hilt.internal, not served): the
// ComponentActivity behind a Compose Context, unwrapping ContextWrappers.
package cafe.adriel.voyager.hilt.internal

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

@get:JvmName("componentActivity")
val Context.componentActivity: ComponentActivity
    get() = getComponentActivity()

tailrec fun Context.getComponentActivity(): ComponentActivity = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.getComponentActivity()
    else -> error("Context is not a ComponentActivity: $this")
}
