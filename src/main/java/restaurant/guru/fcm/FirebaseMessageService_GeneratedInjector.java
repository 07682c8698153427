/*
 * Lets a component inject dependencies into an existing FirebaseMessageService.
 */
package restaurant.guru.fcm;

public interface FirebaseMessageService_GeneratedInjector {
  void injectFirebaseMessageService(FirebaseMessageService firebaseMessageService);
}
