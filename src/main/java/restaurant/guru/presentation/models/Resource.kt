/*
 * Holds a load state: loaded data, loading or an error. asUnit drops the payload but carries over
 * the mutable isProcessable flag.
 */
package restaurant.guru.presentation.models

import restaurant.guru.data.model.error.AppException

sealed class Resource<out T>(var isProcessable: Boolean = false) {

    class Loaded<T>(val data: T) : Resource<T>()

    object Loading : Resource<Nothing>()

    class Error(val error: AppException) : Resource<Nothing>()

    fun foldResult(): T? = (this as? Loaded<T>)?.data

    fun asUnit(): Resource<Unit> = when (this) {
        is Loaded<*> -> Loaded(Unit).also { it.isProcessable = isProcessable }
        // Loading is one shared object, so this writes the flag onto the instance every Loading
        // reference sees.
        Loading -> Loading.also { it.isProcessable = isProcessable }
        is Error -> Error(error).also { it.isProcessable = isProcessable }
    }
}
