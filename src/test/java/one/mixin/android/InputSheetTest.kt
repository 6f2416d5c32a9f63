package one.mixin.android

import android.content.Intent
import one.mixin.android.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.InputDialogFragment

/**
 * The text input sheet, shown over the settings host as its pages show it ("EditDialog"): it
 * shows the given text, refuses a blank entry and hands the typed text to its confirm callback;
 * its two actions read on the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class InputSheetTest {
    @Test
    fun theInputSheetShowsItsTextAndHandsOnTheEntry() {
        val app = RuntimeEnvironment.getApplication()
        val host = Screens.open(Intent(app, SettingActivity::class.java)) as SettingActivity
        var confirmed: String? = null
        val sheet = InputDialogFragment()
        sheet.subtitle = "Name"
        sheet.text = "Alice"
        sheet.maxLength = 40
        sheet.allowEmpty = false
        sheet.onConfirm = { confirmed = it }
        sheet.show(host.supportFragmentManager, "EditDialog")
        ShadowLooper.idleMainLooper()

        val b = sheet.binding
        assertEquals("Alice", b.input.text.toString())
        assertEquals("Name", b.subtitle.text.toString())
        assertTrue(listOf(b.leftAction, b.rightAction).all { Screens.contrast(it) >= 4.5 })
        b.input.setText("  ")
        assertFalse(b.rightAction.isEnabled)
        b.input.setText("Bob")
        assertTrue(b.rightAction.isEnabled)
        b.rightAction.performClick()
        assertEquals("Bob", confirmed)
    }
}
