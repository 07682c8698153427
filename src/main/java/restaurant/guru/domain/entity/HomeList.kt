package restaurant.guru.domain.entity

import java.io.Serializable
import kotlinx.datetime.LocalTime
import restaurant.guru.domain.entity.article.ArticlePreview
import restaurant.guru.presentation.screens.tab_home.compose.HomeActions

/**
 * The main data class of the home page
 * */
data class HomeList(
    val city: Place,
    val restaurants: List<HomeRestaurant>,
    val featureActions: HomeActions,
    val dishActions: HomeActions,
    val filters: List<HomeFilter>,
    val articles: List<ArticlePreview>,
    val nearEventTime: LocalTime
) : Serializable
