package one.mixin.android

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import one.mixin.android.api.BackendTest
import one.mixin.android.stub.server.StubPin
import one.mixin.android.stub.server.StubServer
import one.mixin.android.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import unnamed.PinVerifyDialog

/**
 * The PIN sheet (PinVerifyDialog over BiometricBottomSheetFragment), shown over the settings host
 * as the settings' biometric page shows it: a PIN typed on its keyboard is checked by the backend
 * stand-in against the PIN set for the signed-in account; a wrong one is refused and the sheet
 * stays, the account's PIN is accepted and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class PinVerifyTest {
    @Test
    fun thePinSheetAcceptsTheAccountsPinAndRefusesAWrongOne() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        try {
            val session = BackendTest.signInAndStore(app, "+10000000150")
            StubPin.setPin(session.userId, "246810")
            val host = Screens.open(Intent(app, SettingActivity::class.java)) as SettingActivity

            fun enter(sheet: PinVerifyDialog, pin: String, done: () -> Boolean) {
                val keyboard = sheet.biometricLayout().keyboard
                pin.forEach { keyboard.keyboardListener.onKeyClick(0, it.toString()) }
                Screens.waitFor { done() }
            }

            val wrong = PinVerifyDialog.newInstance(false)
            wrong.show(host.supportFragmentManager, "PinBiometricsBottomSheetDialogFragment")
            ShadowLooper.idleMainLooper()
            val layout = wrong.biometricLayout()
            enter(wrong, "135790") { layout.displayedChild == 0 && layout.pin.code().isEmpty() }
            assertFalse(wrong.pinVerified)
            assertTrue(wrong.isAdded)
            assertEquals("", layout.pin.code())
            wrong.dismiss()
            ShadowLooper.idleMainLooper()

            val right = PinVerifyDialog.newInstance(false)
            right.show(host.supportFragmentManager, "PinBiometricsBottomSheetDialogFragment")
            ShadowLooper.idleMainLooper()
            enter(right, "246810") { !right.isAdded }
            assertTrue(right.pinVerified)
            assertFalse(right.isAdded)
        } finally {
            StubServer.stop()
        }
    }

    /** A key held down (a long press, then its release) types its digit once, as a tap does. */
    @Test
    fun aHeldKeyTypesItsDigitOnce() {
        val app = RuntimeEnvironment.getApplication()
        val host = Screens.open(Intent(app, SettingActivity::class.java)) as SettingActivity
        val sheet = PinVerifyDialog.newInstance(false)
        sheet.show(host.supportFragmentManager, "PinBiometricsBottomSheetDialogFragment")
        ShadowLooper.idleMainLooper()
        val layout = sheet.biometricLayout()
        // The third row's first key: 7.
        val key = (layout.keyboard.getChildAt(2) as ViewGroup).getChildAt(0)
        val down = SystemClock.uptimeMillis()
        key.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        key.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        ShadowLooper.idleMainLooper()
        assertEquals("7", layout.pin.code())
    }
}
