package restaurant.guru.presentation.screens.articles.detail.store

import java.util.function.Predicate

// Adapts a Kotlin predicate function to java.util.function.Predicate.
class ArticleStoreExternalSyntheticLambda1(val function: (Any?) -> Boolean) : Predicate<Any?> {

    /**
     * Each call runs the wrapped function on the same argument and returns its result.
     */
    override fun test(obj: Any?): Boolean {
        return function(obj)
    }
}
