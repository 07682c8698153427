/*
 * Maps the device language onto a fixed list of supported tags and falls back to the first entry.
 */
package restaurant.guru.utils.resources

import java.util.Locale
import javax.inject.Inject

class LocaleProviderImpl @Inject constructor(): LocaleProvider {

    /**
     * Read once, on first access, so later changes to the default locale are not seen.
     */
    private val default by lazy { Locale.getDefault().language }
    private val supportLocales = listOf("en_US", "ru_RU", "es_ES", "fr_FR", "de_DE", "it_IT", "pt_PT")

    override val locale: String
        get() = supportLocales.firstOrNull { it.contains(default) } ?: supportLocales[0]
}
