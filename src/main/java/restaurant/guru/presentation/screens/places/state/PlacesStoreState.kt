package restaurant.guru.presentation.screens.places.state

/**
 * The when has no else branch, so it must cover every subtype and a new subtype without a branch
 * will not compile. Each branch calls that subtype's own copy, changing only isVisible and keeping
 * its other fields.
 */
fun PlacesBottomSheetState.copyPlace(isVisible: Boolean): PlacesBottomSheetState =
    when (this) {
        is PlacesBottomSheetState.BeveragesFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.CollectionsFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.DishesFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.DistanceFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.EstablishmentFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.FeaturesFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.KitchenFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.PriceFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.WorkTimeFilterBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.MapHelpBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.MapSettingsBottomSheetState -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.None -> copy(isVisible = isVisible)
        is PlacesBottomSheetState.SortingBottomSheetState -> copy(isVisible = isVisible)
    }
