/*
 * Declares one method that injects members into a MainActivity.
 */
package restaurant.guru.presentation.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
