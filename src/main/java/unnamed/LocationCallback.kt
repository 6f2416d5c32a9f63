/*
 * Acts as a single callback whose mode byte picks the behaviour for a LocationActivity. Modes 0
 * and 1 cast the argument to a LocationItem and pass it to selectLocation. Any other mode treats
 * the argument as a location permission result. If permission is granted and GPS is off, it shows
 * a dialog and stops. Otherwise it seeds the current position from last-known fixes and subscribes
 * to GPS updates. A denial is passed to the permission-denied handler.
 */
package unnamed

import one.mixin.android.R

import android.location.LocationManager
import one.mixin.android.ui.conversation.location.LocationActivity
import one.mixin.android.ui.conversation.location.MixinLatLng

class LocationCallback(val activity: LocationActivity, val mode: Byte) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        when (mode) {
            0.toByte() -> {
                // The cast throws ClassCastException if a caller in this mode passes anything
                // other than a LocationItem.
                val p = it as LocationItem
                activity.selectLocation(p)
            }
            1.toByte() -> {
                val p = it as LocationItem
                activity.selectLocation(p)
            }
            else -> {
                val isGranted = it as Boolean
                if (isGranted) {

                    // getSystemService can return null, so every later use of the manager is
                    // null-guarded and the whole lookup is skipped when it is absent.
                    val locationManager = activity.getSystemService(LocationManager::class.java)
                    if (locationManager != null) {
                        var gpsEnabled: Boolean =
                            try {
                                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            } catch (ex: Exception) {
                                AppLogger.instance.w(ex)
                                false
                            }
                        if (!gpsEnabled) {
                            val gpsDialogBuilder = MixinAlertDialogBuilder(activity)
                            gpsDialogBuilder.setMessage(R.string.location_gps_disable_tip)
                            val gpsDialog =
                                gpsDialogBuilder
                                    .setPositiveButton(R.string.action_yes, ClickListener(10, activity))
                                    .show()
                            activity.gpsDialog = gpsDialog
                            // Returning here skips both the last-known lookup and the update
                            // registration until GPS is enabled and the callback runs again.
                            return Unit
                        }
                    }
                    if (locationManager != null) {
                        val providers: List<String>? = locationManager.getProviders(true)
                        if (providers != null) {
                            // Each enabled provider with a cached fix overwrites currentPosition,
                            // so the last such provider in the list wins, and the zoom and
                            // accuracy refresh repeat per fix.
                            for (provider in providers) {
                                val location = locationManager.getLastKnownLocation(provider)
                                if (location != null) {
                                    activity.currentPosition =
                                        MixinLatLng(location.latitude, location.longitude)
                                    activity.updateCurrentLocation(
                                        MixinLatLng(location.latitude, location.longitude),
                                    )
                                    // The map only recenters on the device when the user has not
                                    // already selected a location, so a chosen place is not
                                    // overridden.
                                    if (activity.selectedLocation() == null) {
                                        activity.currentPosition?.let {
                                            activity.mixinMapView
                                                .zoomTo(it)
                                            activity.zoomPending = false
                                        }
                                        activity.locationAdapter().also { p ->
                                            p.accuracy =
                                                activity.resources.getQuantityString(
                                                    R.plurals.location_peer_accuracy,
                                                    location.accuracy.toInt(),
                                                    location.accuracy.toInt(),
                                                )
                                            p.refresh()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Registration happens even when no cached fix was found, asking for GPS fixes
                    // at most every 1000 ms and 100 m apart.
                    locationManager?.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        1000L,
                        100.0f,
                        activity.locationListener,
                    )
                } else {
                    ActivityUtils.onPermissionDenied(true, activity)
                }
            }
        }
        return Unit
    }
}
