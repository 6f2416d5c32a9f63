/*
 * Robolectric tests of the QR scan screen. Most tests draw a QR code with ZXing into a 300×300
 * bitmap, hand it to ScannerFragment's cameraScan.analyze as a StillCameraFrame, idle the main
 * looper, and then check what the screen did: the result it returned, the activity it started, and
 * whether it finished. The other tests cover the camera permission: refused, taken away before a
 * rebuild, or granted from home's wallet tab.
 */
package one.mixin.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import one.mixin.android.api.BackendTest
import one.mixin.android.stub.camera.StillCameraFrame
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.qr.CaptureActivity
import one.mixin.android.ui.url.UrlInterpreterActivity
import one.mixin.android.ui.wallet.WalletSetupHost
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.ScannerFragment

/**
 * Native graphics mode makes Bitmap pixel writes go through the real graphics code, so the decoder
 * reads the drawn code.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScanTest {
    @Test
    fun aQrCodeInFrontOfTheCameraIsReadAndHandedBackToTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val text = "mixin://users/4a1e2b6c-0f0d-4c1a-9a55-2d3c1e7b8f90"
        // The BitMatrix is 300×300, and code[x, y] is true for a dark module.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val scene = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Each dark module is painted black and everything else white, which gives the decoder a
        // high-contrast image.
        for (x in 0 until 300) for (y in 0 until 300) scene.setPixel(x, y, if (code[x, y]) Color.BLACK else Color.WHITE)

        // The args_for_scan_result extra asks the screen to hand the text back to its caller
        // instead of acting on it.
        val capture = Screens.open(
            Intent(app, CaptureActivity::class.java).putExtra("args_for_scan_result", true),
        ) as CaptureActivity
        val scan = capture.supportFragmentManager.findFragmentByTag("ScanFragment") as ScannerFragment
        val frame = StillCameraFrame(scene, 0L)
        // The frame is analyzed directly on the test thread. The idle that follows runs the UI
        // work the analysis posted.
        scan.cameraScan.analyze(frame)
        ShadowLooper.idleMainLooper()

        // The frame must be closed once it has been read.
        assertTrue(frame.isClosed)
        assertTrue(capture.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        // The decoded text comes back under the same extra key that requested it.
        assertEquals(text, shadowOf(capture).resultIntent.getStringExtra("args_for_scan_result"))
    }

    @Test
    fun aRefusedCameraPermissionClosesTheScan() {
        val app = RuntimeEnvironment.getApplication()
        // No camera permission is granted here, so setup() leads the screen to request it.
        val capture = Robolectric.buildActivity(CaptureActivity::class.java, Intent(app, CaptureActivity::class.java)).setup().get()
        val asked = shadowOf(capture).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())

        // The callback is called with the request's own code and a denial, as the system would
        // deliver it.
        capture.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        assertTrue(capture.isFinishing)
        // The scan fragment must never be added once the permission is refused.
        assertNull(capture.supportFragmentManager.findFragmentByTag("ScanFragment"))
    }

    /** Taking the permission away ends the process: the scan restored after it closes, as a refused one does. */
    @Test
    fun aScanRestoredAfterItsCameraPermissionWasTakenAwayCloses() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val capture = Robolectric.buildActivity(CaptureActivity::class.java, Intent(app, CaptureActivity::class.java)).setup()
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        // The permission is revoked between creation and recreate(), so only the rebuilt activity
        // finds it missing.
        capture.recreate()

        assertTrue(capture.get().isFinishing)
    }

    /** The system's permission dialog pauses home: the camera granted there opens the wallet tab's scan (a second quick tap, whose request the dialog interrupts, tells of no refusal). */
    @Test
    fun theCameraGrantedInThePermissionDialogOpensTheWalletsScan() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            // Before setup, the test marks the app online, signs in, and stores a minimal account
            // JSON with has_pin set to true.
            Screens.online(app)
            val session = BackendTest.signIn("+1558" + (1000000..9999999).random())
            BackendTest.storeSession(app, session, """{"user_id":"${session.userId}","session_id":"${session.sessionId}","has_pin":true}""")
            val home = Robolectric.buildActivity(MainActivity::class.java).setup()
            // The test selects this bottom-navigation item, runs the resulting transaction, and
            // then looks up the tab by WalletSetupHost.TAG.
            home.get().binding.bottomNav.selectedItemId = R.id.id_7f0a05b2
            ShadowLooper.idleMainLooper()
            val tab = home.get().supportFragmentManager.findFragmentByTag(WalletSetupHost.TAG) as WalletSetupHost
            ((tab.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(2).performClick()
            val asked = shadowOf(home.get()).lastRequestedPermission
            ((tab.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(2).performClick()
            // Home is paused as the system dialog would pause it. The permission is then granted
            // and the result delivered before home resumes.
            home.pause()
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            home.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            home.resume()
            ShadowLooper.idleMainLooper()

            // generateSequence drains every started intent until it reaches null. Any one of them
            // opening CaptureActivity passes the check.
            assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == CaptureActivity::class.java.name })
            // No toast means neither tap was reported as a refused permission.
            assertNull(ShadowToast.getTextOfLatestToast())
        } finally {
            // The server is stopped in finally so it is not left running when the test fails.
            StubServer.stop()
        }
    }

    /** A text that is no link goes to home's scanned-text sheet (the router's "scan"), as a code decoded in the media pager does; once. */
    @Test
    fun aFrameWithNoCodeIsSkippedAndAScannedTextGoesOnceToHomesScannedTextSheet() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val capture = Screens.open(Intent(app, CaptureActivity::class.java)) as CaptureActivity
        val scan = capture.supportFragmentManager.findFragmentByTag("ScanFragment") as ScannerFragment
        fun show(scene: Bitmap) = StillCameraFrame(scene, 0L).also { scan.cameraScan.analyze(it); ShadowLooper.idleMainLooper() }

        // A plain white frame contains no code. It must still be closed and must show no message.
        val blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        assertTrue(show(blank).isClosed)
        assertEquals(0, ShadowToast.shownToastCount())
        val code = QRCodeWriter().encode("just some words", BarcodeFormat.QR_CODE, 300, 300)
        val words = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) words.setPixel(x, y, if (code[x, y]) Color.BLACK else Color.WHITE)
        // The same code is shown twice to check that a scanned text is handed on only once.
        show(words)
        show(words)

        val opened = shadowOf(capture).nextStartedActivity
        // Home is started with the text under the scan extra.
        assertEquals(listOf(MainActivity::class.java.name, "just some words"), listOf(opened?.component?.className, opened?.getStringExtra("scan")))
        // A second started intent here would mean the text was handed on twice.
        assertNull(shadowOf(capture).nextStartedActivity)
        assertTrue(capture.isFinishing)
    }

    @Test
    fun aLinkScannedFromTheWalletsScanOpensTheAppsLinkHandlerAndTheScanCloses() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val link = "mixin://users/4a1e2b6c-0f0d-4c1a-9a55-2d3c1e7b8f90"
        val code = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300)
        val scene = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) scene.setPixel(x, y, if (code[x, y]) Color.BLACK else Color.WHITE)
        // The args_show_scan extra is set here. This test checks only that the scanned link is
        // opened and the scan closes.
        val capture = Screens.open(Intent(app, CaptureActivity::class.java).putExtra("args_show_scan", true)) as CaptureActivity
        val scan = capture.supportFragmentManager.findFragmentByTag("ScanFragment") as ScannerFragment

        scan.cameraScan.analyze(StillCameraFrame(scene, 0L))
        ShadowLooper.idleMainLooper()

        val opened = shadowOf(capture).nextStartedActivity
        // The started intent is resolved through the package manager to check that it reaches
        // UrlInterpreterActivity.
        assertEquals(UrlInterpreterActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
        // The intent's data must be exactly the scanned link.
        assertEquals(link, opened.dataString)
        assertTrue(capture.isFinishing)
    }

    /** A code made in the QR code's alphanumeric mode has its text in capitals: its user link (MIXIN://USERS/<ID>) opens the app's link handler as written in small letters does. */
    @Test
    fun aLinkScannedInCapitalsOpensTheAppsLinkHandler() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The link is written entirely in capitals.
        val code = QRCodeWriter().encode("MIXIN://USERS/4A1E2B6C-0F0D-4C1A-9A55-2D3C1E7B8F90", BarcodeFormat.QR_CODE, 300, 300)
        val scene = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) scene.setPixel(x, y, if (code[x, y]) Color.BLACK else Color.WHITE)
        val capture = Screens.open(Intent(app, CaptureActivity::class.java)) as CaptureActivity
        val scan = capture.supportFragmentManager.findFragmentByTag("ScanFragment") as ScannerFragment

        scan.cameraScan.analyze(StillCameraFrame(scene, 0L))
        ShadowLooper.idleMainLooper()

        val opened = shadowOf(capture).nextStartedActivity
        // The null-safe chain turns a missing intent into an assertion failure instead of an
        // exception.
        assertEquals(UrlInterpreterActivity::class.java.name, opened?.let { app.packageManager.resolveActivity(it, 0) }?.activityInfo?.name)
        assertTrue(capture.isFinishing)
    }

    /** A code whose text ends in a line break (as some generators write it) opens its link without it: the user's id is the path's last part. */
    @Test
    fun aScannedLinkEndingInALineBreakOpensTheLinkWithoutIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val link = "mixin://users/4a1e2b6c-0f0d-4c1a-9a55-2d3c1e7b8f90"
        // The code's text is the link followed by a trailing line break.
        val code = QRCodeWriter().encode("$link\n", BarcodeFormat.QR_CODE, 300, 300)
        val scene = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) scene.setPixel(x, y, if (code[x, y]) Color.BLACK else Color.WHITE)
        val capture = Screens.open(Intent(app, CaptureActivity::class.java)) as CaptureActivity
        val scan = capture.supportFragmentManager.findFragmentByTag("ScanFragment") as ScannerFragment

        scan.cameraScan.analyze(StillCameraFrame(scene, 0L))
        ShadowLooper.idleMainLooper()

        // The opened link's data must equal the link without the line break.
        assertEquals(link, shadowOf(capture).nextStartedActivity.dataString)
    }

    /** A frame read as back is pressed: its link, answered once the scan is left, opens nothing over the screen below. */
    @Test
    fun aCodeReadAsTheScanIsLeftOpensNothing() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val code = QRCodeWriter().encode("mixin://users/4a1e2b6c-0f0d-4c1a-9a55-2d3c1e7b8f90", BarcodeFormat.QR_CODE, 300, 300)
        val scene = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) scene.setPixel(x, y, if (code[x, y]) Color.BLACK else Color.WHITE)
        val capture = Screens.open(Intent(app, CaptureActivity::class.java)) as CaptureActivity
        val scan = capture.supportFragmentManager.findFragmentByTag("ScanFragment") as ScannerFragment

        // Back is pressed before the looper idles, so whatever the analysis posted runs after the
        // scan is left.
        scan.cameraScan.analyze(StillCameraFrame(scene, 0L))
        capture.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()

        // Nothing is started, because the code was read as the screen was being left.
        assertNull(shadowOf(capture).nextStartedActivity)
    }
}
