/*
 * Lets the component fill LocationService fields; Hilt_LocationService.inject casts to it.
 */
package common.location.service;

public interface LocationService_GeneratedInjector {
  void injectLocationService(LocationService locationService);
}
