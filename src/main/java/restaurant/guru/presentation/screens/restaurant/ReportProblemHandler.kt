/*
 * Turns the store into a three-string function that forwards brand, filial and source to
 * onReportProblemClick in that order.
 */
package restaurant.guru.presentation.screens.restaurant

private class ReportProblemHandler(private val store: PlaceStore) : (String, String, String) -> Unit {
    override fun invoke(brandId: String, filialId: String, source: String) {
        store.onReportProblemClick(brandId, filialId, source)
    }
}
