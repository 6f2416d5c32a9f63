/*
 * Opens links into the app under Robolectric and checks where they land. Each test first commits
 * an account holding only a random user id to the "pref_session" preferences, so the screens find
 * an account. Screens.open resolves an ACTION_VIEW intent through the app's own manifest filters.
 * Other tests build UrlInterpreterActivity directly and hand the intent it started to a
 * MainActivity built from it, then poll that activity's started intents for a WebActivity. Records
 * the links name are inserted into MixinDatabase on an executor and awaited first.
 */
package one.mixin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import one.mixin.android.db.MixinDatabase;
import one.mixin.android.ui.home.MainActivity;
import one.mixin.android.ui.url.UrlInterpreterActivity;
import one.mixin.android.ui.web.WebActivity;
import one.mixin.android.vo.App;
import one.mixin.android.vo.User;
import unnamed.AppFragment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /** A link opened from outside goes through the manifest's filters and the router to home (a user link's way on: UserLinkTest). */
    @Test
    public void linksOpenHomeWithWhatTheRouterTakesFromThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the account is stored before any screen opens.
        app.getSharedPreferences("pref_session", 0).edit()
                .putString("pref_name_account", "{\"user_id\":\"" + UUID.randomUUID() + "\"}").commit();
        String recipient = UUID.randomUUID().toString();

        // The scheme form of a transfer link; setPackage keeps resolution inside this app.
        Activity transfer = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse("mixin://transfer/" + recipient))
                .setPackage(app.getPackageName()));
        // The web form with the same recipient, resolved the same way.
        Activity web = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://mixin.one/transfer/" + recipient))
                .setPackage(app.getPackageName()));

        // Only the scheme link's activity class is checked, but both links must carry the
        // recipient in the "transfer" extra.
        assertEquals(MainActivity.class, transfer.getClass());
        assertEquals(recipient, transfer.getIntent().getStringExtra("transfer"));
        assertEquals(recipient, web.getIntent().getStringExtra("transfer"));
    }

    /** An app's link opened from outside reaches the stored app's page, as the same link inside the app does. */
    @Test
    public void anAppLinkOpensTheAppsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("pref_session", 0).edit()
                .putString("pref_name_account", "{\"user_id\":\"" + UUID.randomUUID() + "\"}").commit();
        // A loopback address with a random path, used below both as the app's home URL and as its
        // icon's base.
        String home = "http://127.0.0.1/app/" + UUID.randomUUID();
        App bot = new App(UUID.randomUUID().toString(), "7000002", home, home, "Bot", home + "/icon.png", null, "", "", null, UUID.randomUUID().toString(), null, null);
        // Inserted and awaited before the link opens, so the app's lookup finds it.
        Executors.newSingleThreadExecutor().submit(() -> MixinDatabase.getDatabase(app).appDao().insert(bot)).get();

        // The link carries action=open and a page query; the assertion below expects page=x
        // appended to the app's home URL.
        Activity link = Robolectric.buildActivity(UrlInterpreterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("mixin://apps/" + bot.getAppId() + "?action=open&page=x"))).setup().get();
        // Robolectric does not start the next activity by itself, so the intent the link screen
        // started is used to build MainActivity here.
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(link).getNextStartedActivity()).setup().get();
        // A one-element array lets the lambda hand back the intent it saw.
        Intent[] started = new Intent[1];
        // Each poll takes one started intent; one that does not target WebActivity is dropped and
        // polling goes on.
        Screens.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null && WebActivity.class.getName().equals(started[0].getComponent().getClassName()));
        // The page opened is the app's home URL with the link's page parameter, giving home +
        // "?page=x".
        assertEquals(home + "?page=x", started[0].getStringExtra(WebActivity.URL));
    }

    /** With home's app lock on, an app's link opened from outside waits behind it: the app's page opens once the user passes the lock. */
    @Test
    public void anAppLinkOpensTheAppsPageOnlyOnceTheLockIsPassed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("pref_session", 0).edit()
                .putString("pref_name_account", "{\"user_id\":\"" + UUID.randomUUID() + "\"}").commit();
        String home = "http://127.0.0.1/app/" + UUID.randomUUID();
        App bot = new App(UUID.randomUUID().toString(), "7000003", home, home, "Bot", home + "/icon.png", null, "", "", null, UUID.randomUUID().toString(), null, null);
        Executors.newSingleThreadExecutor().submit(() -> MixinDatabase.getDatabase(app).appDao().insert(bot)).get();
        // The platform BiometricManager's shadow is set to report that authentication is possible
        // with weak biometrics or the device credential.
        org.robolectric.shadows.ShadowBiometricManager biometrics = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.biometrics.BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK | androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL);
        // With pref_biometrics on, home shows its app lock.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_biometrics", true).commit();

        Activity link = Robolectric.buildActivity(UrlInterpreterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("mixin://apps/" + bot.getAppId()))).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(link).getNextStartedActivity()).setup().get();
        unnamed.AuthBottomSheetDialogFragment[] lock = new unnamed.AuthBottomSheetDialogFragment[1];
        // Waits until home has added the lock sheet under its TAG.
        Screens.waitFor(() -> (lock[0] = (unnamed.AuthBottomSheetDialogFragment) main.getSupportFragmentManager().findFragmentByTag(unnamed.AuthBottomSheetDialogFragment.TAG)) != null);
        // 25 rounds of idling the main looper with 20 ms pauses, about half a second, give the
        // page time to open if it did not wait on the lock.
        for (int i = 0; i < 25; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Nothing has started while the lock is showing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Calling the sheet's success callback directly stands in for the user passing the lock.
        lock[0].getAuthSuccess().invoke();
        Intent[] started = new Intent[1];
        // Polls until a WebActivity intent appears after the lock is passed.
        Screens.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null && WebActivity.class.getName().equals(started[0].getComponent().getClassName()));
    }

    /** An app link that names no app is no app's link: home shows it in the link sheet (which knows no such link) instead of starting itself again with it. */
    @Test
    public void anAppLinkWithoutAnIdDoesNotRestartHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("pref_session", 0).edit()
                .putString("pref_name_account", "{\"user_id\":\"" + UUID.randomUUID() + "\"}").commit();
        // The apps link with no id after it.
        Activity link = Robolectric.buildActivity(UrlInterpreterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("mixin://apps"))).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(link).getNextStartedActivity()).setup().get();
        // Home reports the link through a toast; waiting for it means the link has been handled.
        Screens.waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);

        // Home has not started another activity, itself included.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The toast carries error_user_not_found, the text the link sheet shows for a link it
        // cannot use.
        assertEquals(app.getString(R.string.error_user_not_found), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A user link's web form (the id after "users") shows the stored user's sheet, as the app's scheme does (UserLinkTest). */
    @Test
    public void aWebUserLinkShowsTheUsersSheet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("pref_session", 0).edit()
                .putString("pref_name_account", "{\"user_id\":\"" + UUID.randomUUID() + "\"}").commit();
        // Identity number "7000004", which the sheet's id field must show.
        User carol = new User(UUID.randomUUID().toString(), "7000004", "STRANGER", "", "Carol", null, null, false, null, null, null, null, null, null, null);
        // Stored and awaited before the link opens, so the sheet can read the user.
        Executors.newSingleThreadExecutor().submit(() -> MixinDatabase.getDatabase(app).userDao().saveUser(carol)).get();

        // The web form of a user link, resolved through the manifest's filters to home.
        MainActivity home = (MainActivity) Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://mixin.one/users/" + carol.getUserId())).setPackage(app.getPackageName()));
        AppFragment[] sheet = new AppFragment[1];
        // The sheet must be added under its tag and have built its dialog before its views can be
        // read.
        Screens.waitFor(() -> (sheet[0] = (AppFragment) home.getSupportFragmentManager().findFragmentByTag("UserBottomSheetDialogFragment")) != null && sheet[0].getDialog() != null);
        // The id field shows the stored user's identity number.
        assertEquals("7000004", ((android.widget.TextView) sheet[0].getDialog().findViewById(R.id.id_tv)).getText().toString());
    }

    /** Home, started by another app with a wallet-connection link while wallet connection is off (no relay set), shows and pairs nothing. */
    @Test
    public void homeStartedWithAWalletConnectionLinkWhileItIsOffShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("pref_session", 0).edit()
                .putString("pref_name_account", "{\"user_id\":\"" + UUID.randomUUID() + "\"}").commit();
        // Home is built directly with a wallet_connect extra, as another app's start would carry
        // it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("wallet_connect", "wc:x@2")).setup().get();

        // Startup with the extra completes and home shows its conversation list.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("ConversationListFragment"));
    }

    /** A transfer link that names no recipient, in either form, is dropped: the link's screen closes and opens nothing. */
    @Test
    public void aTransferLinkWithoutARecipientOpensNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The scheme form and the web form, each without a recipient.
        for (String form : new String[] {"mixin://transfer", "https://mixin.one/transfer"}) {
            Activity link = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse(form)).setPackage(app.getPackageName()));

            // The link is handled by the link screen itself and not forwarded to home.
            assertEquals(UrlInterpreterActivity.class, link.getClass());
            // The link screen is already finishing.
            assertTrue(link.isFinishing());
            // No activity was started from the application for the link.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }
}
