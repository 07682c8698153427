/*
 * Static helpers that each forward one call: a cache lookup keyed by a class, a
 * FileSystemException constructor, or a new CompletableFuture; none keeps state, so call order
 * does not matter.
 */
package okio

import java.nio.file.FileSystemException
import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.internal.`ClassValueCtorCache$cache$1`

public final class `NioSystemFileSystem$$ExternalSyntheticApiModelOutline0` {
    public companion object {
        @JvmStatic
        public fun m(cache: `ClassValueCtorCache$cache$1`, cls: Class<*>): Any? {
            return cache.get(cls)
        }

        @JvmStatic
        public fun m(file: String?, otherFile: String?, reason: String?): FileSystemException {
            return FileSystemException(file, otherFile, reason)
        }

        @JvmStatic
        public fun m(): CompletableFuture<Any?> {
            return CompletableFuture()
        }

        @JvmStatic
        public fun doNothing() {
        }
    }
}
