/*
 * Supplies a locale as a string, such as a language-region tag.
 */
package restaurant.guru.utils.resources

interface LocaleProvider {
    val locale: String
}
