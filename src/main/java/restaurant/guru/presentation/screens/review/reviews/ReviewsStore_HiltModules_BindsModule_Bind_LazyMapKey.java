/*
 * Holds the ReviewsStore class name as a string that matches the LazyClassKey on BindsModule.bind.
 */
package restaurant.guru.presentation.screens.review.reviews;

public final class ReviewsStore_HiltModules_BindsModule_Bind_LazyMapKey {
  static ReviewsStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.review.reviews.ReviewsStore";
}
