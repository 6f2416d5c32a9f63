/*
 * Drives the home screen under Robolectric against the stub backend and polls for what its
 * start-up work leaves behind. The first test seeds the stub for a freshly signed-in account, then
 * opens home. It reads the database, default preferences, FiatRateCache and the stub's prekeys
 * until each holds the seeded values. The second test turns on the biometric app lock and
 * recreates home around its auth sheet. StubServer stops after each test, so each test starts its
 * own backend.
 */
package one.mixin.android

import android.content.Intent
import androidx.preference.PreferenceManager
import java.util.UUID
import java.util.concurrent.Executors
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import one.mixin.android.api.BackendTest
import one.mixin.android.api.NetworkModule
import one.mixin.android.db.WalletDatabase
import kotlinx.coroutines.runBlocking
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.stub.server.StubStartup
import one.mixin.android.ui.home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowLooper
import unnamed.AuthBottomSheetDialogFragment
import unnamed.FiatRateCache

/** Home's start with an account signed in runs the start-up tasks: the jobs they queue fetch and store (circles, schemes, prekeys, fiat rates, wallets, sticker albums). */
@RunWith(RobolectricTestRunner::class)
class StartupTasksTest {
    /**
     * Runs after failing tests too, so one test's stub server never answers the next test.
     */
    @After
    fun stopBackend() = StubServer.stop()

    @Test
    fun homesStartQueuesTheRefreshJobsWhichStoreWhatTheServerHolds() {
        val app = RuntimeEnvironment.getApplication()
        FiatRateCache.rates.clear() // none stored, as on a first start: the object keeps rates an earlier test class saved (MarketAlertsTest's GBP)
        BackendTest.startBackend()
        Screens.online(app)
        val me = BackendTest.signInAndStore(app, "+10000000090")
        // Both values are random, so rows other tests left in the shared database can't match the
        // queries below; circleId also suffixes the wallet ids and the sticker bytes.
        val (circleId, scheme) = listOf(UUID.randomUUID().toString(), "https://${UUID.randomUUID()}.example/")
        StubStartup.putCircle(me.userId, circleId, "Family")
        StubStartup.putScheme(scheme)
        // A fiat rate, a safe wallet and a web3 wallet of the account, and its own sticker album (a sticker it added).
        StubStartup.putFiat("EUR", 0.9)
        StubStartup.putWallet(me.userId, true, "safe-$circleId", "Vault")
        StubStartup.putWallet(me.userId, false, "web3-$circleId", "Hot")
        // Appending circleId makes each run send different image bytes.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10) + circleId.toByteArray()
        // Posted through the app's own client as the signed-in account before home opens, so the
        // sticker exists when the album refresh runs.
        NetworkModule.client { me }.newCall(Request.Builder().url(StubServer.baseUrl() + "stickers/favorite/add")
            .post("""{"data_base64":"${java.util.Base64.getEncoder().encodeToString(png)}","width":8,"height":8}""".toRequestBody()).build()).execute().close()
        // Sits at the top of cacheDir and must be gone after start-up, while the avatar under
        // avatars/ must survive the same pass.
        val stale = java.io.File(app.cacheDir, "stale-${UUID.randomUUID()}").apply { writeText("x") }
        // A member's avatar the avatar workers downloaded for a group icon they have yet to draw stays.
        val avatar = java.io.File(app.cacheDir, "avatars/${UUID.randomUUID()}").apply { parentFile!!.mkdirs(); writeText("x") }

        Screens.open(Intent(app, MainActivity::class.java))

        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Runs the query on a separate thread and blocks for its result; null while no row
        // matches.
        fun circleName() = Executors.newSingleThreadExecutor().submit<String?> {
            MixinDatabase.getDatabase(app).openHelper.readableDatabase
                .query("SELECT name FROM circles WHERE circle_id = ?", arrayOf(circleId)).use { if (it.moveToFirst()) it.getString(0) else null }
        }.get()
        // One wait covers the circle row, the scheme set, the prekeys and the stale file's
        // removal, so the assertions below read settled values.
        Screens.waitFor { circleName() != null && prefs.getStringSet("pref_external_schemes", null) != null && StubStartup.preKeys(me.userId).isNotEmpty() && !stale.exists() }
        assertEquals("Family", circleName())
        assertEquals(setOf(scheme), prefs.getStringSet("pref_external_schemes", null))
        // Checks the exact number of prekeys the stub holds for the account.
        assertEquals(700, StubStartup.preKeys(me.userId).size)
        assertFalse(stale.exists())
        assertTrue(avatar.exists())
        Screens.waitFor { FiatRateCache.rates["EUR"] == 0.9 }
        // The circleId suffix keeps only this test's two wallets; for example putWallet with true
        // gives ("Vault", "mixin_safe") and with false ("Hot", "classic").
        val wallets = { runBlocking { WalletDatabase.getDatabase(app).web3WalletDao().getAllWallets() }.filter { it.id.endsWith(circleId) }.map { it.name to it.category } }
        Screens.waitFor { wallets().size == 2 }
        assertEquals(setOf("Vault" to "mixin_safe", "Hot" to "classic"), wallets().toSet())
        fun albumCategory() = Executors.newSingleThreadExecutor().submit<String?> {
            MixinDatabase.getDatabase(app).openHelper.readableDatabase
                .query("SELECT category FROM sticker_albums WHERE user_id = ?", arrayOf(me.userId)).use { if (it.moveToFirst()) it.getString(0) else null }
        }.get()
        // Looked up by the account's user id, since the album id comes from the stub.
        Screens.waitFor { albumCategory() != null }
        assertEquals("PERSONAL", albumCategory())
    }

    @Test
    fun aRotatedHomeUnderTheAppLockStaysOpenItsOneSheetStillPassesAndOncePassedIsNotAskedAgain() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        Screens.online(app)
        BackendTest.signInAndStore(app, "+10000000091")
        // With both authenticator types available and pref_biometrics true, home shows the auth
        // sheet.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK or androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL)
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_biometrics", true).commit()
        // Built through a controller so recreate() can be driven.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun sheets() = home.get().supportFragmentManager.fragments.filterIsInstance<AuthBottomSheetDialogFragment>()
        Screens.waitFor { sheets().isNotEmpty() }
        val beforeRotation = home.get()

        home.recreate()
        // The sheet restored after recreate is only usable once its authSuccess callback is set
        // again.
        Screens.waitFor { sheets().any { it.authSuccess != null } }
        assertFalse(beforeRotation.isFinishing)
        // single() also requires exactly one sheet after the rotation; invoking authSuccess passes
        // the check.
        sheets().single().authSuccess!!.invoke()
        Screens.waitFor { sheets().isEmpty() }
        assertFalse(home.get().isFinishing)

        // Once passed, a rotation does not ask again.
        home.recreate()
        // Waits until the recreated home is through its start-up; idling the main looper then runs
        // any posted sheet show before the check.
        Screens.waitFor { home.get().startupStateReady }
        ShadowLooper.idleMainLooper()
        assertTrue(sheets().isEmpty())
    }
}
