/*
 * Turns a raw type string into the only supported ArticleType value.
 */
package restaurant.guru.domain.entity.article

enum class ArticleType {
    Article;

    companion object {
        /**
         * Only the exact lowercase "article" matches; any other string throws
         * IllegalStateException.
         */
        fun getType(type: String) = when (type) {
            "article" -> Article
            else -> error("Unknown ArticleType: $type")
        }
    }
}
