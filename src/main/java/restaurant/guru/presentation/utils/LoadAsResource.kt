/*
 * Connects Orbit container logic to data calls. loadAsResource reduces state to Loading when
 * collection starts, to Loaded for each mapped emission, and to Error when the flow, the mapper or
 * the start step throws; it suspends until the flow ends. The singleRequest overloads run a call
 * directly and pass its result or throwable to callbacks, leaving state changes to the caller.
 */
package restaurant.guru.presentation.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.data.model.error.AppError
import restaurant.guru.data.model.error.AppException
import restaurant.guru.presentation.models.Resource

suspend inline fun <STATE : Any, RESOURCE, MODEL> SimpleSyntax<STATE, *>.loadAsResource(
    flow: Flow<MODEL>,
    crossinline dataMapper: (MODEL) -> RESOURCE,
    crossinline stateReducer: (STATE, Resource<RESOURCE>) -> STATE,
) {
    flow
        .onStart {
            reduce { stateReducer(state, Resource.Loading) }
        }
        .map { dataMapper(it) }
        .catch {
            // Errors that are not already AppException are wrapped as an API error
            reduce {
                // catch covers only upstream steps, so an exception thrown by the reducer in
                // collect is not turned into Error.
                stateReducer(
                    state,
                    Resource.Error(
                        if (it is AppException) it else
                            AppException(AppError.ApiError(""), it)
                    )
                )
            }
        }
        .collect {
            reduce { stateReducer(state, Resource.Loaded(it)) }
        }
}

inline fun <STATE : Any, DOMAIN : Any, UI : Any> SimpleSyntax<STATE, *>.singleRequest(
    crossinline request: () -> DOMAIN,
    crossinline mapper: (DOMAIN) -> UI,
    crossinline onSuccess: (UI) -> Unit = {},
    crossinline onFailure: (Throwable) -> Unit = {},
) {
    // Mapper failures are caught too, so onFailure sees errors from either request or mapper, and
    // only one callback runs.
    runCatching { mapper(request()) }
        .onFailure { onFailure(it) }
        .onSuccess { onSuccess(it) }
}

inline fun <STATE : Any, reified MODEL : Any> SimpleSyntax<STATE, *>.singleRequest(
    crossinline request: () -> MODEL,
    crossinline onFailure: (Throwable) -> Unit = {},
    crossinline onSuccess: (MODEL) -> Unit = {},
) {
    // Same flow without a mapping step; here onFailure comes before onSuccess in the parameter
    // list.
    runCatching { request() }
        .onFailure { onFailure(it) }
        .onSuccess { onSuccess(it) }
}
