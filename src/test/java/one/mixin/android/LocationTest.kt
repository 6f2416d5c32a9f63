/*
 * Drives the location screen under Robolectric. The first test grants the permission and seeds a
 * last-known GPS fix, then checks that the fix is shown with its accuracy and that tapping the
 * first row returns it as the activity result. The second test recreates the screen twice while
 * the permission request is pending, then delivers the grant to the latest instance. The third
 * test opens the screen with a received location and checks the map's marker and centre, and that
 * no permission is requested.
 */
package one.mixin.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.ui.conversation.location.LocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.osmdroid.views.overlay.Marker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.LocationPayload

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    @Test
    fun theGpsFixIsShownAndSentBackAsTheResult() {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before the activity is built, so the screen can read the fix
        // without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8584
            longitude = 2.2945
            accuracy = 12f
            time = System.currentTimeMillis()
        }
        // The screen's current location is expected to come from this stored fix, shown by the
        // latitude assertion below.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)

        val activity = Robolectric.buildActivity(LocationActivity::class.java, Intent(app, LocationActivity::class.java)).setup().get()
        // Runs the work posted to the main looper during setup, so the fix has been applied before
        // it is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(48.8584, activity.currentLocation.latitude, 1e-9)

        val list = activity.findViewById<RecyclerView>(R.id.location_recycler)!!
        // Robolectric does not lay views out on its own; measuring and laying out the list gives
        // it a child at position 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 400)
        val row = list.getChildAt(0)
        // The expected subtitle is the accuracy plural picked by the count 12 and formatted with
        // 12, matching the fix's 12f accuracy.
        assertEquals(
            app.resources.getQuantityString(R.plurals.location_peer_accuracy, 12, 12),
            row.findViewById<TextView>(R.id.location_sub_title)!!.text.toString(),
        )
        row.performClick()

        // The row click must set RESULT_OK and finish the activity, with the fix's coordinates in
        // the LOCATION extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val sent = shadowOf(activity).resultIntent.getParcelableExtra<LocationPayload>(LocationActivity.LOCATION)!!
        assertEquals(48.8584, sent.latitude, 1e-9)
        assertEquals(2.2945, sent.longitude, 1e-9)
        assertTrue(activity.isFinishing)
    }

    /** A rotation (a second one too) while the system asks for the permission asks no second time (a refusal at once) and takes the answer. */
    @Test
    fun aRotationWhileThePermissionIsAskedShowsNoRefusalAndTheGrantStillComes() {
        val app = RuntimeEnvironment.getApplication()
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.8584 })
        val screen = Robolectric.buildActivity(LocationActivity::class.java, Intent(app, LocationActivity::class.java)).setup()
        // The request is read from the first instance; its requestCode and permissions are reused
        // later for the recreated screen.
        val asked = shadowOf(screen.get()).lastRequestedPermission
        repeat(2) {
            screen.pause()
            screen.recreate()
            ShadowLooper.idleMainLooper()
            // After each recreation no toast may appear, because a toast there would mean the
            // pending request was taken as a refusal.
            assertNull(ShadowToast.getTextOfLatestToast())
        }

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The grant goes to the instance left after both recreations, using the original request's
        // code.
        screen.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()
        assertEquals(48.8584, screen.get().currentLocation.latitude, 1e-9)
    }

    /** A received location (the "location" extra) is marked and centred on the map; no fix is asked for. */
    @Test
    fun aReceivedLocationIsMarkedAndCentredOnTheMap() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LocationActivity::class.java).putExtra(LocationActivity.LOCATION, LocationPayload(35.5, 139.25, "Place", "Address", null))
        val activity = Robolectric.buildActivity(LocationActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val map = activity.mixinMapView.osmMapView!!
        // single() fails unless the map holds exactly one overlay, and the cast fails unless that
        // overlay is a Marker.
        val marker = map.overlays.single() as Marker
        assertEquals(listOf(35.5, 139.25), listOf(marker.position.latitude, marker.position.longitude))
        // The centre is compared with a 1e-4 tolerance, coarser than the exact marker position
        // above.
        assertEquals(35.5, map.mapCenter.latitude, 1e-4)
        assertEquals(139.25, map.mapCenter.longitude, 1e-4)
        // A null here means the screen never asked for the location permission when it was given a
        // location.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }
}
