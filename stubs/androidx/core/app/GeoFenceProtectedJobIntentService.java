// Stand-in for the IoT SDK's GeoFenceProtectedJobIntentService (the SDK places it beside
// JobIntentService): the base of its geofence work service.
package androidx.core.app;

public abstract class GeoFenceProtectedJobIntentService extends JobIntentService {
}
