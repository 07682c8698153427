/*
 * One block of an article as immutable data, with its kind given by ArticleBlockType and its map
 * position by a Location.
 */
package restaurant.guru.domain.entity.article

import restaurant.guru.data.model.article.ArticleBlockType
import restaurant.guru.location.domain.model.Location

/**
 * Every field is required, and rank and schedule are kept as plain strings.
 */
data class ArticleItemBlock(
    val id: String,
    val type: ArticleBlockType,
    val name: String,
    val rank: String,
    val isLiked: Boolean,
    val schedule: String,
    val address: String,
    val content: String,
    val photos: List<String>,
    val src: String,
    val geo: Location
)
