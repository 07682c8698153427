/*
 * Gson-mapped kinds of article content block.
 */
package restaurant.guru.data.model.article

import com.google.gson.annotations.SerializedName

enum class ArticleBlockType {
    @SerializedName("restaurant")
    Restaurant,
    @SerializedName("text")
    Text,
    @SerializedName("image")
    Image,
    Unknown
}
