/*
 * Pulls labelled extra fields (service, meal type, price, food, service and atmosphere ranks,
 * recommended dishes) out of a review's raw HTML, and can also cut those fields off to leave only
 * the review text. Both public methods strip b and br tags. getReviewAdditionalFromReview runs one
 * private extractor per label over the same cleaned text, and each extractor appends at most one
 * key/value pair to a shared list.
 */
package restaurant.guru.domain.reviews

/**
 * Parse HTML and extract additional information of review
 */
class ParserReviewAdditions {

    /**
     * Labels as they appear in the review text; each also serves as the key of its returned pair.
     * WHITE_SPACES, two spaces, ends the recommended-dishes value.
     */
    companion object {
        private const val SERVICE = "Service:"
        private const val MEAL_TYPE = "Meal type:"
        private const val ATMOSPHERE = "Atmosphere:"
        private const val PRICE = "Price per person:"
        private const val RECOMMEND = "Recommended dishes:"
        private const val FOOD = "Food:"
        private const val WHITE_SPACES = "  "
    }

    /**
     * Separator the rank extractors use to split a matched label from its value.
     */
    private val character = ':'

    /**
     * Matches a label, 1–3 whitespace, one word character, then 1–5 whitespace or the end of the
     * text. For example,
     * "Food: 5  " gives key "Food:" and value "5".
     */
    private val foodRankRegex = "$FOOD\\s{1,3}\\w(?:\\s{1,5}|\\z)".toRegex()
    /**
     * Same pattern as the food rank, so a longer value such as "10" or "Dine in" never matches and
     * is left to addService.
     */
    private val serviceRankRegex = "$SERVICE\\s{1,3}\\w(?:\\s{1,5}|\\z)".toRegex()
    private val atmosphereRankRegex = "$ATMOSPHERE\\s{1,3}\\w(?:\\s{1,5}|\\z)".toRegex()

    /**
     * Whole string is a single digit; lets addService skip a rank such as "Service: 5", which
     * addServiceRank reports instead.
     */
    private val digitRegex = "^\\d$".toRegex()
    /**
     * Removes each <b>, </b> and <br> so tags do not end up inside extracted values.
     */
    private val unUsedHtmlTagRegex = "</b>|<br>|<b>|".toRegex()

    /**
     * Parse HTML string and return key/value list
     *
     * @param review: review string[raw HTML]
     * @return: list of additional review fields [key-value]
     */
    fun getReviewAdditionalFromReview(review: String): List<Pair<String, String>> {
        val removeReviewHint = review.replace(unUsedHtmlTagRegex, "")
        val result: MutableList<Pair<String, String>> = mutableListOf()

        // Call order fixes the order of pairs in the result: service, meal type and price first,
        // then the three ranks, then recommended dishes.
        addService(result, removeReviewHint)
        addMealType(result, removeReviewHint)
        addPrice(result, removeReviewHint)
        addFoodRank(result, removeReviewHint)
        addServiceRank(result, removeReviewHint)
        addAtmosphereRank(result, removeReviewHint)
        addRecommend(result, removeReviewHint)

        return result
    }

    /**
     * Remove additional information from review string
     *
     * @param review: review string[raw HTML]
     * @return: raw HTML string without additional review fields
     */
    fun removeReviewAdditionalFromReview(review: String): String {
        val additionalFieldsName = listOf(SERVICE, MEAL_TYPE, PRICE, FOOD, ATMOSPHERE, RECOMMEND)
        // The earliest position of any label marks where the extra fields begin; "Nice
        // food<br>Food: 5" is cut at index 13 and gives "Nice food". If no label is found, the
        // review is returned as given, tags included.
        val minIndexForReview = additionalFieldsName
            .map { review.indexOf(it) }
            .filter { it > -1 }
            .minOrNull()?.let {
                review.substring(0, it).replace(unUsedHtmlTagRegex, "")
            } ?: review

        return minIndexForReview
    }

    private fun addService(list: MutableList<Pair<String, String>>, review: String) {
        if (review.contains(SERVICE)) {
            val substringAfterService = review.substringAfter(SERVICE)

            // Picks the first label in this list order that appears anywhere after "Service:",
            // which need not be the nearest one; " Dine in  Meal type: Lunch" gives "Dine in".
            // With no later label, nothing is added.
            val keyAf = listOf(MEAL_TYPE, PRICE, FOOD, SERVICE, ATMOSPHERE, RECOMMEND).firstOrNull {
                substringAfterService.contains(it)
            } ?: return

            val valueAf = substringAfterService.substringBefore(keyAf).trim()

            if (valueAf.matches(digitRegex)) return

            list.add(SERVICE to valueAf)
        }
    }

    private fun addMealType(list: MutableList<Pair<String, String>>, review: String) {
        if (review.contains(MEAL_TYPE)) {
            val substringAfterMeal = review.substringAfter(MEAL_TYPE)

            // The value runs up to a later label; with none, meal type is dropped even if text
            // follows it.
            val keyAf = listOf(PRICE, FOOD, SERVICE, ATMOSPHERE, RECOMMEND).firstOrNull {
                substringAfterMeal.contains(it)
            } ?: return

            list.add(MEAL_TYPE to substringAfterMeal.substringBefore(keyAf).trim())
        }
    }

    private fun addPrice(list: MutableList<Pair<String, String>>, review: String) {
        if (review.contains(PRICE)) {
            val substringAfterPrice = review.substringAfter(PRICE)

            // Price is kept only when one of these four labels appears after it.
            val keyAf = listOf(FOOD, SERVICE, ATMOSPHERE, RECOMMEND).firstOrNull {
                substringAfterPrice.contains(it)
            } ?: return

            list.add(PRICE to substringAfterPrice.substringBefore(keyAf).trim())
        }
    }

    private fun addRecommend(list: MutableList<Pair<String, String>>, review: String) {
        if (review.contains(RECOMMEND)) {
            // The value ends at the first double space in the trimmed rest, so " Pizza, Pasta
            // Great" gives "Pizza, Pasta"; with no double space, the whole rest is taken.
            list.add(
                RECOMMEND to
                        review.substringAfter(RECOMMEND).trim().substringBefore(WHITE_SPACES).trim(),
            )
        }
    }

    private fun addFoodRank(list: MutableList<Pair<String, String>>, review: String) {
        // Only the first match counts. The key is the match up to its first whitespace ("Food:"),
        // and the value is the trimmed text after the last colon, so "Food: 5  " yields "5".
        val findElement = foodRankRegex.find(review) ?: return

        val key = findElement.value.takeWhile { char ->
            !char.isWhitespace()
        }
        val lastIndexOfColon = findElement.value.lastIndexOf(character).let { index ->
            if (index >= 0) {
                findElement.value.substring(index + 1)
            } else {
                findElement.value
            }
        }

        val value = lastIndexOfColon.trim()

        list.add(key to value)
    }

    private fun addServiceRank(list: MutableList<Pair<String, String>>, review: String) {
        // Same key/value split as addFoodRank, applied to the service label.
        val findElement = serviceRankRegex.find(review) ?: return

        val key = findElement.value.takeWhile { char ->
            !char.isWhitespace()
        }
        val lastIndexOfColon = findElement.value.lastIndexOf(character).let { index ->
            if (index >= 0) {
                findElement.value.substring(index + 1)
            } else {
                findElement.value
            }
        }

        val value = lastIndexOfColon.trim()

        list.add(key to value)
    }

    private fun addAtmosphereRank(list: MutableList<Pair<String, String>>, review: String) {
        // Same key/value split as addFoodRank, applied to the atmosphere label.
        val findElement = atmosphereRankRegex.find(review) ?: return

        val key = findElement.value.takeWhile { char ->
            !char.isWhitespace()
        }
        val lastIndexOfColon = findElement.value.lastIndexOf(character).let { index ->
            if (index >= 0) {
                findElement.value.substring(index + 1)
            } else {
                findElement.value
            }
        }

        val value = lastIndexOfColon.trim()

        list.add(key to value)
    }
}
