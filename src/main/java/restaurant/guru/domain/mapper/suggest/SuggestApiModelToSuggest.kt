/*
 * Declares an injectable class that takes no constructor arguments and has no members.
 */
package restaurant.guru.domain.mapper.suggest

import javax.inject.Inject

class SuggestApiModelToSuggest @Inject constructor(
) {
}
