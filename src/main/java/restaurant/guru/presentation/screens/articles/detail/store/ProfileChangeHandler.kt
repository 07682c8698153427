/*
 * Forwards each received profile to ArticleStore.changeAuthStateOnItems, suspending until that
 * call returns.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import restaurant.guru.domain.entity.Profile

internal class ProfileChangeHandler(private val store: ArticleStore) {

    suspend operator fun invoke(profile: Profile) {
        store.changeAuthStateOnItems(profile)
    }
}
