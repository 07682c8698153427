/*
 * Holds the ReviewsStore class name as a string that matches the LazyClassKey on
 * KeyModule.provide.
 */
package restaurant.guru.presentation.screens.review.reviews;

public final class ReviewsStore_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReviewsStore keepFieldType;

  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.review.reviews.ReviewsStore";
}
