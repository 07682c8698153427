package restaurant.guru.presentation.screens.articles.detail.store

import kotlinx.coroutines.flow.FlowCollector

// Errors from the report flow are swallowed.
internal suspend fun FlowCollector<Unit>.onReportProblemClick(event: Throwable) {

}
