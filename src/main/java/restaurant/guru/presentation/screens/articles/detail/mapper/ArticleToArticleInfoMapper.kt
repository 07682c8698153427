/*
 * Turns one Article into the flat, ordered list of ArticleInfo items that the article detail
 * screen renders. invoke fixes the section order, and each private MutableList extension appends
 * one section, returning early when the article has nothing for it. Spacers and dividers are list
 * items too, so the gaps between sections are decided here and not in the UI. The injected
 * AuthRepository decides whether the forms start signed in and pre-filled, and ResourceProvider
 * supplies the localized button labels. Top-level extensions convert sets, blocks and comments on
 * their own, so they can be used without the mapper.
 */
package restaurant.guru.presentation.screens.articles.detail.mapper

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import javax.inject.Inject
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import restaurant.guru.R
import restaurant.guru.data.model.article.ArticleBlockType
import restaurant.guru.data.repository.AuthRepository
import restaurant.guru.domain.entity.article.Article
import restaurant.guru.domain.entity.article.ArticleContentMealItem
import restaurant.guru.domain.entity.article.ArticleItemBlock
import restaurant.guru.presentation.screens.articles.detail.models.ArticleContentHeaderButton
import restaurant.guru.presentation.screens.articles.detail.models.ArticleContentShortInfo
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.articles.detail.models.ArticleTag
import restaurant.guru.presentation.screens.articles.detail.models.ArticleViewAllType
import restaurant.guru.presentation.screens.articles.detail.models.DisclaimerItem
import restaurant.guru.ui.textfields.TextFieldState
import restaurant.guru.utils.resources.ResourceProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.core.text.HtmlCompat
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.common.map.GuruMarkerOption
import restaurant.guru.domain.entity.article.ArticleComment
import restaurant.guru.domain.entity.article.ArticleSet
import restaurant.guru.utils.toAnnotatedString

/**
 * Besides the two injected services, it holds only the lazy regexes and a date captured when the
 * instance is created, so one instance can map several articles.
 */
class ArticleToArticleInfoMapper @Inject constructor(
	private val authRepository: AuthRepository,
	private val resourceProvider: ResourceProvider,
) {
	/**
	 * Matches only the leading number, dot and space, for example "3. " in "3. Pasta", so
	 * replaceFirst can strip it.
	 */
	private val startWithNumberRegex by lazy { "^[0-9]+\\. ".toRegex() }
	/**
	 * Must match the whole title: "3. Pasta" matches, but "3.Pasta" and "Pasta" do not.
	 */
	private val titleWithNumberRegex by lazy { "^[0-9]+\\. .*".toRegex() }

	/**
	 * Read once when the mapper is constructed, not on each invoke; only its year is used, in the
	 * footer.
	 */
	private val currentDate = Clock.System.now()
		.toLocalDateTime(TimeZone.currentSystemDefault())

	/**
	 * Sections that have no data add nothing. The spacers and dividers placed directly in this
	 * block are added on every call, whatever the article holds.
	 */
	operator fun invoke(article: Article): List<ArticleInfo> = buildList {
        Log.e("commentsInfo", "invoke mapping")

        addSpacer(16)
		addHeader(article)
		addSpacer(16)

		addExpandableContent(article)
        addSpacer(16)

		addContent(article)

		// The review form is added even when the article has no comments; only the comment list
		// below it depends on the data.
		addDivider()
		addAddReview()
		addComments(article)

		addDivider()
		addSubscribeOnNew(article)
		addSets(article)

		addMeals(article)

		addTagMeals(article)
		addRelatedArticles(article)

		addDisclaimer()
	}


	/**
	 * Adds four buttons in a fixed order: comment, route, share and wishlist. The route targets
	 * the article's city geo position rather than a restaurant, and share uses the article URL.
	 * The wishlist flag starts from isFavorite in mutable state, so it can change without
	 * rebuilding the list.
	 */
	private fun MutableList<ArticleInfo>.addHeader(article: Article) {
		val restaurantLatLng = article.city.geo
		val routeIcon = R.drawable.ic_location_dark_gray

		val articleUrl = article.url
		val shareIcon = R.drawable.ic_share_dark_gray
		val buttonsInfos = listOf(
			ArticleContentHeaderButton.Comment(R.drawable.ic_commet_dark_gray),
			ArticleContentHeaderButton.Route(restaurantLatLng, routeIcon),
			ArticleContentHeaderButton.Share(articleUrl, shareIcon),
			ArticleContentHeaderButton.WishList(R.drawable.ic_article_dark_gray, mutableStateOf(article.isFavorite)),
		)
		val headerInfo = ArticleInfo.HeaderInfo(
			title = article.title,
			authorImageUrl = "",
			authorName = article.authorName,
			buttons = buttonsInfos,
			imageUrl = article.image,
		)

		add(headerInfo)
	}

	/**
	 * Wraps the whole numbered summary from createArticleContentShortInfo in a single list item.
	 */
	private fun MutableList<ArticleInfo>.addExpandableContent(article: Article) {
		val shortInfo = createArticleContentShortInfo(article)
		add(ArticleInfo.ExpandableContentInfo(shorts = shortInfo))
	}

	/**
	 * For each content section, this adds its title if the title is not blank, then one item per
	 * block. A text block becomes a description, an image block becomes an image, and a restaurant
	 * block becomes a restaurant card followed by the section's meals. Blocks of any other type
	 * are dropped.
	 */
	private fun MutableList<ArticleInfo>.addContent(article: Article) {
		article.content.forEach { item ->
			if (item.title.isNotBlank()) {
				add(ArticleInfo.TitleInfo(item.title))
			}

			item.blocks.forEach { block ->
				when (block.type) {
					ArticleBlockType.Text -> addDescription(block.content)
					ArticleBlockType.Image -> addContentItemImage(block)
					ArticleBlockType.Restaurant -> {
						addRestaurantItem(block)
						// The section's meals are added after every restaurant block in that
						// section. A section with two restaurant blocks therefore lists its meals
						// twice.
						for(dish in item.meals)
						addDish(dish)
					}
					else -> {}
				}
			}
		}
	}

	private fun MutableList<ArticleInfo>.addDescription(description: String) {
		if (description.isNotBlank()) {
			add(ArticleInfo.DescriptionInfo(description))
		}
	}

	/**
	 * The query pairs the meal item's own cityId with its mealId, not the article's city id.
	 */
	private fun MutableList<ArticleInfo>.addDish(block: ArticleContentMealItem) {
		add(
			ArticleInfo.DishInfo(
				mealId = block.mealId,
				name = block.name,
				description = block.description,
				imageUrl = block.image,
				subText = block.linkText,
				subTextUrl = block.link,
				query = mapOf(
					"city_id" to block.cityId,
					"meals" to block.mealId,
				),
			)
		)
	}

	private fun MutableList<ArticleInfo>.addRestaurantItem(block: ArticleItemBlock) {
		val restaurantItem = block.toRestaurantItem()
		add(restaurantItem)
	}

	private fun MutableList<ArticleInfo>.addContentItemImage(block: ArticleItemBlock) {
		// Image blocks with a blank src add nothing.
		if (block.src.isNotBlank()) {
			add(ArticleInfo.ContentItemImageInfo(block.src))
		}
	}

	private fun MutableList<ArticleInfo>.addDivider() {
		add(ArticleInfo.Divider)
	}

	private fun MutableList<ArticleInfo>.addSpacer(spacerSize: Int) {
		add(ArticleInfo.ArticleSpacer(spacerSize))
	}

	/**
	 * Reads the current user once. When signed in, isAuth is true and name and email start with
	 * the user's values. Otherwise both start empty. The comment field and the photo list always
	 * start empty.
	 */
	private fun MutableList<ArticleInfo>.addAddReview() {
		val user = authRepository.user()
		add(
            ArticleInfo.AddReviewInfo(
                isAuth = mutableStateOf(user != null),
                name = TextFieldState(TextFieldValue(user?.name.orEmpty())),
                email = TextFieldState(TextFieldValue(user?.email.orEmpty())),
                comment = TextFieldState.INITIAL,
                photos = mutableStateOf(emptyList()),
            )
        )
	}

	/**
	 * Adds nothing when commentsCount is zero or negative. Otherwise it adds a 24 spacer, the
	 * header with the count, and then a 20 spacer before each top-level comment. The header uses
	 * commentsCount while the loop walks the comments list; with a positive count and an empty
	 * list, only the header appears.
	 */
	private fun MutableList<ArticleInfo>.addComments(article: Article) {
        val articleComments = article.comments
		if (articleComments.commentsCount <= 0) return

		addSpacer(24)

        Log.e("commentsInfo", articleComments.commentsCount.toString())

        add(
            ArticleInfo.ArticleCommentHeaderInfo(
                commentCount = articleComments.commentsCount,
            )
        )

        articleComments.comments.forEachIndexed { _, comment ->
            addSpacer(20)
            add(comment.toCommentInfo(isChild = false))
        }
	}

	private fun MutableList<ArticleInfo>.addSubscribeOnNew(article: Article) {
		// isAuth records whether a user was signed in at mapping time; the email field always
		// starts empty.
		if (!article.showSubscribeForm) return

		val isAuthorized = authRepository.user() != null
		add(
            ArticleInfo.SubscribeOnNewInfo(
                email = mutableStateOf(TextFieldState.INITIAL),
                isAuth = mutableStateOf(isAuthorized)
            )
        )
	}

	/**
	 * Shows at most MAX_VISIBLE_SETS sets. With more than that, the title gets a see-all button;
	 * otherwise it is a plain title. When the translated title is blank, no title item is added in
	 * either case, but the cards still are. Example: 8 sets give a see-all header and 6 cards; 3
	 * sets give a plain title and 3 cards.
	 */
	private fun MutableList<ArticleInfo>.addSets(article: Article) {
		if (article.sets.isEmpty()) return

		addDivider()

		val items = article.sets.take(MAX_VISIBLE_SETS)

		if (article.sets.count() > MAX_VISIBLE_SETS) {
			if (article.translates.sets.isNotBlank()) {
				add(
                    ArticleInfo.TitleWithButtonInfo(
                        type = ArticleViewAllType.Sets,
                        title = article.translates.sets,
                        buttonTitle = resourceProvider.getString(R.string.see_all),
                    )
                )
			}
		}
		else if (article.translates.sets.isNotBlank()) {
			add(ArticleInfo.TitleInfo(article.translates.sets))
		}

		// Each set's query uses the article's city id.
		items.forEach { set ->
			add(set.toBestCuisinesOrPlace(cityId = article.city.id))
		}
	}

	/**
	 * All meals go into one tag group titled translates.meals, whose blankness is not checked.
	 * Each tag's query pairs the article's city id with the meal id.
	 */
	private fun MutableList<ArticleInfo>.addMeals(article: Article) {
		if (article.meals.isEmpty()) return

		addDivider()

		val title = article.translates.meals
        val tags = article.meals.map { meal ->
            ArticleTag(
                id = meal.mealId,
                name = meal.name,
                imageUrl = meal.image,
                query = mapOf(
                    "city_id" to article.city.id,
                    "meals" to meal.mealId,
                ),
            )
        }
		add(ArticleInfo.TagsInfo(title, tags))
	}

	/**
	 * Works like addMeals but reads tagMeals, uses each meal's icon as the image and
	 * translates.tags as the title.
	 */
	private fun MutableList<ArticleInfo>.addTagMeals(article: Article) {
		if (article.tagMeals.isEmpty()) return

		addDivider()

		val title = article.translates.tags
        val tags = article.tagMeals.map { meal ->
            ArticleTag(
                id = meal.mealId,
                name = meal.name,
                imageUrl = meal.icon,
                query = mapOf(
                    "city_id" to article.city.id,
                    "meals" to meal.mealId,
                ),
            )
        }
		add(ArticleInfo.TagsInfo(title, tags))
	}

	/**
	 * Adds a divider first. When the translated heading is not blank, it adds a see-all header and
	 * a 20 spacer. Then it adds one card per related article, with no limit, each with its own
	 * wishlist state.
	 */
	private fun MutableList<ArticleInfo>.addRelatedArticles(article: Article) {
		val articleTranslates = article.translates
		val comments = article.relatedArticle

		if (comments.isEmpty()) return

		addDivider()

		if (articleTranslates.relatedArticles.isNotBlank()) {
			add(
                ArticleInfo.TitleWithButtonInfo(
                    type = ArticleViewAllType.RelatedArticles,
                    title = articleTranslates.relatedArticles,
                    buttonTitle = resourceProvider.getString(R.string.see_all),
                )
            )
			addSpacer(20)
		}
		comments.forEach { comment ->
			add(
                ArticleInfo.RelatedArticle(
                    id = comment.id,
                    imageUrl = comment.imageUrl,
                    title = comment.postTitle,
                    datePublish = comment.postedDate,
                    numberOfViews = comment.views,
                    isWishList = mutableStateOf(comment.isInWishList)
                )
            )
		}
	}

	/**
	 * The footer always lists the same five links in this order. Its year comes from currentDate,
	 * so it is the year at which the mapper was created.
	 */
	private fun MutableList<ArticleInfo>.addDisclaimer() {
		val list = listOf(
			DisclaimerItem(
				R.string.request_remove_info,
				"https://foodsite.example/request_content_removal",
			),
			DisclaimerItem(
				R.string.about_us,
				"https://foodsite.example/aboutus",
			),
			DisclaimerItem(
				R.string.privacy_policy,
				"https://foodsite.example/privacy_policy",
			),
			DisclaimerItem(
				R.string.disclaimer,
				"https://foodsite.example/disclaimer",
			),
			DisclaimerItem(
				R.string.help,
				"https://foodsite.example/tutorial",
			),
		)
		add(
			ArticleInfo.DisclaimerInfo(
				feedBackUrl = "https://foodsite.example/contactus",
				listItems = list,
				year = currentDate.year.toString(),
			)
		)
	}

	// A numbered title takes the following unnumbered title as its description.
	private fun createArticleContentShortInfo(article: Article): List<ArticleContentShortInfo> =
		article.content
			.filter { it.title.isNotBlank() }
			.run {
				// A manual index is used because a numbered title may consume the next entry as
				// well. Example: ["1. Soup", "Warm dishes", "2. Salad", "Tips"] gives ("1.",
				// "Soup", "Warm dishes") and ("2.", "Salad", "Tips"). ["1. Soup", "2. Salad"]
				// gives two entries with empty descriptions.
				buildList {
					var idx = 0
					while (idx in this@run.indices) {
						val item = this@run[idx]
						if (item.title.matches(titleWithNumberRegex)) {
							val title = startWithNumberRegex.replaceFirst(item.title, "")
							// The number keeps its dot: "12. Fish" gives "12.".
							val number = item.title.substringBefore(' ')
							// Null when there is no next title or the next title is numbered
							// itself; then only one entry is consumed.
							val description = this@run.getOrNull(idx + 1)?.title?.takeIf { !it.matches(titleWithNumberRegex) }

							add(ArticleContentShortInfo(number, title, description.orEmpty(), usePadding = true))
							idx += if (description != null) 2 else 1
						} else {
							// An unnumbered title that no numbered title consumed becomes its own
							// entry, with no number and no padding.
							add(ArticleContentShortInfo(title = item.title, description = "", usePadding = false))
							idx += 1
						}
					}
				}
			}

	companion object {
		/**
		 * Sets beyond this count are not added to the list.
		 */
		private const val MAX_VISIBLE_SETS = 6
	}
}

private const val RESTAURANT_GURU_PATH = "https://dining-portal.example"
private const val ABOUT_US_URL = "$RESTAURANT_GURU_PATH/aboutus"
private const val PRIVACY_POLICY_URL = "$RESTAURANT_GURU_PATH/privacy_policy"
private const val DISCLAIMER_URL = "$RESTAURANT_GURU_PATH/disclaimer"
private const val HELP_URL = "$RESTAURANT_GURU_PATH/tutorial"
private const val FEEDBACK_URL = "$RESTAURANT_GURU_PATH/contactus"
private const val REQUEST_REMOVE_INFO_URL = "$RESTAURANT_GURU_PATH/request_content_removal"



/**
 * The first query entry is keyed by typeFilter. Its value is cuisineId when typeFilter is
 * "cuisines", and setId for any other type. City id and sorting order follow it. A places value
 * that is not a number becomes a count of 0.
 */
fun ArticleSet.toBestCuisinesOrPlace(cityId: String): ArticleInfo.BestCuisineOrPlaceInfo {

    val objectFilter = if (typeFilter == "cuisines") {
        typeFilter to cuisineId
    } else {
        typeFilter to setId
    }

    return ArticleInfo.BestCuisineOrPlaceInfo(
        name = name,
        placeCount = places.toIntOrNull() ?: 0,
        imageUrl = image,
        query = mapOf(objectFilter, "city_id" to cityId, "sorting" to order)
    )
}

/**
 * Copies the block into a restaurant card whose wishlist state starts from isLiked.
 */
fun ArticleItemBlock.toRestaurantItem(): ArticleInfo.RestaurantItemInfo {
    return ArticleInfo.RestaurantItemInfo(
        id = id,
        isInWishList = mutableStateOf(isLiked),
        images = photos,
        name = name,
        rank = rank,
        address = address,
        workTime = schedule
    )
}

/**
 * Builds a map pin at the block's geo position, using a fixed pin icon and the block id.
 */
fun ArticleItemBlock.toRestaurantMarkerItem(): GuruMarkerOption {
    return GuruMarkerOption(
        id = id,
        icon = R.drawable.ic_restaurant_map_pin,
        position = geo
    )
}

/**
 * Puts a 16 spacer before each comment and marks each one as a child. An empty input gives an
 * empty list.
 */
fun List<@JvmSuppressWildcards ArticleComment>.toChild(): List<ArticleInfo> {
    val list = mutableListOf<ArticleInfo>()
    for (item in this) {
        list.add(ArticleInfo.ArticleSpacer(16))
        list.add(item.toCommentInfo(isChild = true))
    }
    return list
}

/**
 * Comments are always built not moderated, collapsed and with no replies loaded.
 */
fun ArticleComment.toCommentInfo(isChild: Boolean): ArticleInfo.ArticleCommentInfo {
    // Parses the HTML content in compact mode and converts the result to an AnnotatedString for
    // Compose text.
    val htmlParsedContent = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
    val contentText = htmlParsedContent.toAnnotatedString()
    // Ids that fail to parse become -1 for commentId and objectId, and null for replyId. A
    // parentId of 0 or one that cannot be parsed becomes null, so only nonzero parents are kept.
    return ArticleInfo.ArticleCommentInfo(
        authorImageUrl = photoUrl,
        authorName = authorName,
        postedDate = shortPublishDateStamp,
        content = contentText,
        isChild = isChild,
        photos = photos.toImmutableList(),
        childCount = childsCount,
        isModerated = false,
        isCommentOwner = isCommentOwner,
        isExpandContent = mutableStateOf(false),
        isChildLoaded = false,
        parentId = parentId?.toLongOrNull()?.let { if (it == 0L) null else it },
        replyId = replyId.toLongOrNull(),
        commentId = id.toLongOrNull() ?: -1,
        objectId = objectId.toLongOrNull() ?: -1,
        likeCount = mutableIntStateOf(likesCount),
        dislikeCount = mutableIntStateOf(dislikesCount),
        isLike = mutableStateOf(isLike),
        isDislike = mutableStateOf(isDislike)
    )
}
