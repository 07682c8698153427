/*
 * Holds AddReviewStore's fully qualified class name as text for the lazy class key of
 * BindsModule's map entry.
 */
package restaurant.guru.presentation.screens.review.add_review;

public final class AddReviewStore_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "restaurant.guru.presentation.screens.review.add_review.AddReviewStore";

  /**
   * Unused field to require AddReviewStore.
   */
  static AddReviewStore keepFieldType;
}
