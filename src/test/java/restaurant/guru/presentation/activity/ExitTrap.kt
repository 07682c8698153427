package restaurant.guru.presentation.activity

import java.security.Permission

/** Thrown in place of the process exit the app asks for, with its status. */
class ProcessExit(val status: Int) : SecurityException("exit $status")

/** Runs [block] with System.exit turned into a [ProcessExit], and gives that exit (null if none was asked for). */
fun trapExit(block: () -> Unit): ProcessExit? {
    @Suppress("DEPRECATION")
    System.setSecurityManager(object : SecurityManager() {
        override fun checkPermission(perm: Permission) = Unit
        override fun checkExit(status: Int) = throw ProcessExit(status)
    })
    try {
        block()
        return null
    } catch (e: Throwable) {
        return generateSequence(e) { it.cause }.filterIsInstance<ProcessExit>().firstOrNull() ?: throw e
    } finally {
        @Suppress("DEPRECATION")
        System.setSecurityManager(null)
    }
}
