/*
 * Contract for writing an error message under a tag.
 */
package restaurant.guru.data

interface LoggerInConsole {
    fun error(tag: String, log: String)
}
