/*
 * Writes a Timber debug line tagged DEBUGLOCATION with the process id, the given class name and
 * the subject's hash code.
 */
package restaurant.guru.location.domain

import android.os.Process
import timber.log.Timber

inline fun Timber.Forest.debugLocation(
    subject: Any,
    className: String,
    message: String,
    th: Throwable? = null
) {
    d(th, "DEBUGLOCATION pid=" + Process.myPid() + " " + className + " hashCode=" + subject.hashCode() + " " + message)
}
