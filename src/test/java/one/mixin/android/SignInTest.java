/*
 * Drives sign-in under Robolectric from the landing screens against a local stub server that is
 * started before and stopped after every test, then checks what the app stores and which screen it
 * opens next. Most tests reach the code step through codeScreenFor, which opens MainActivity, taps
 * a button, types a number and taps continue twice. After that a test types or pastes the code
 * that StubServer.verificationCode reports for the E.164 form of that number. Results are read
 * from the next started activity, the latest toast, the pref_session preferences and the requests
 * the server records. The rotation tests set StubServer.held to a latch before a tap and count it
 * down only after the activity is recreated.
 */
package one.mixin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import one.mixin.android.api.BackendTest;
import one.mixin.android.api.NetworkModule;
import one.mixin.android.stub.server.StubServer;
import one.mixin.android.ui.home.MainActivity;
import one.mixin.android.ui.landing.LandingActivity;
import one.mixin.android.ui.landing.RestoreActivity;
import unnamed.UserApi;

/** Sign-in from the landing page against the backend stand-in: phone, code, then (no local database yet) the restore step; a rotation while the number is sent or the code is checked does not stop it. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Runs before every test, so each test signs in against a backend that was started for it
     * alone.
     */
    @Before
    public void startBackend() throws Exception {
        BackendTest.startBackend();
    }

    @After
    public void stopBackend() {
        // JUnit runs @After even when the test fails, so a failing test does not leave the server
        // running into the next one.
        StubServer.stop();
    }

    @Test
    public void aVerifiedPhoneSignsInAndGoesOnToTheRestoreStep() throws Exception {
        // The recorded requests are static on StubServer and are cleared first, so the counts
        // below only see this test's traffic.
        StubServer.requests.clear();
        // codeScreenFor also taps continue twice, so the single "POST verifications" counted below
        // covers the doubled tap on the phone step as well.
        Activity landing = codeScreenFor("555 0001");
        ((EditText) landing.findViewById(R.id.verification_code_edit)).setText(StubServer.verificationCode("+15550001"));
        // Two quick taps on each step's button: one code sent, one account session made.
        landing.findViewById(R.id.verification_next_btn).performClick();
        // The second tap goes through click, which idles the main looper, so both taps are
        // processed before the wait.
        click(landing, R.id.verification_next_btn);
        // peekNextStartedActivity leaves the intent queued, so the class check further down can
        // read it again.
        Screens.waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);
        // The pause and the extra idle give a late duplicate request time to reach the server
        // before counting, so a double send shows up as a count of 2 and does not slip past.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // Exact match on the phone step's request; the code check is a separate path with a
        // suffix, such as "POST verifications/abc", which only the startsWith below matches,
        // because of the slash.
        assertEquals(1, StubServer.requests.stream().filter(r -> r.equals("POST verifications")).count());
        assertEquals(1, StubServer.requests.stream().filter(r -> r.startsWith("POST verifications/")).count());

        assertEquals(RestoreActivity.class.getName(), shadowOf(landing).peekNextStartedActivity().getComponent().getClassName());
        // Mode 0 is Context.MODE_PRIVATE; the "" default makes a missing account fail the contains
        // check instead of throwing.
        String account = RuntimeEnvironment.getApplication().getSharedPreferences("pref_session", 0)
                .getString("pref_name_account", "");
        // "555 0001" was typed, but the stored account holds the number in E.164 as "+15550001".
        assertTrue(account.contains("\"phone\":\"+15550001\""));

        // After sign-in the app's client signs its requests with the session; unsigned ones are refused.
        String userId = new org.json.JSONObject(account).getString("user_id");
        // The client is built from the activity and so carries the stored session; the call on the
        // next line uses retrofit() without it, for the same user id.
        UserApi users = NetworkModule.INSTANCE.userApi(NetworkModule.INSTANCE.retrofit(NetworkModule.INSTANCE.client(landing)));
        // Relationship "ME" means the fetched user is the signed-in account itself.
        assertEquals("ME", users.fetchUser(userId).execute().body().getData().getRelationship());
        assertEquals(401, NetworkModule.INSTANCE.userApi(NetworkModule.INSTANCE.retrofit()).fetchUser(userId).execute().code());
    }

    @Test
    public void aWrongCodeIsShownAndSignsNobodyIn() throws Exception {
        // A different number from the first test, so this sign-in does not overlap with one
        // already made.
        Activity landing = codeScreenFor("555 0002");
        String code = StubServer.verificationCode("+15550002");
        ((EditText) landing.findViewById(R.id.verification_code_edit)).setText(code.equals("000000") ? "111111" : "000000");
        click(landing, R.id.verification_next_btn);
        // A failed check opens no new screen, so the test waits on the toast.
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("the verification code does not match", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(landing).peekNextStartedActivity());
        // contains is used rather than reading the value, so even an empty stored account fails
        // the check.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("pref_session", 0).contains("pref_name_account"));
    }

    /** A code pasted with a space in it ("123 456", as a message may group it) is taken whole and signs in: the field's length cap cut its last digit before the space was dropped. */
    @Test
    public void aCodePastedWithASpaceSignsIn() throws Exception {
        Activity landing = codeScreenFor("555 0008");
        String code = StubServer.verificationCode("+15550008");
        // Splits the six-character code after three characters, so "123456" goes to the clipboard
        // as "123 456".
        landing.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(null, code.substring(0, 3) + " " + code.substring(3)));
        EditText codeEdit = landing.findViewById(R.id.verification_code_edit);
        // Pastes through the text field's context-menu action, as a user's paste would, so the
        // field's own paste and input handling runs; setText would skip it.
        codeEdit.onTextContextMenuItem(android.R.id.paste);
        // The field must hold the whole code with the space dropped, all six digits present.
        assertEquals(code, codeEdit.getText().toString());
        click(landing, R.id.verification_next_btn);
        Screens.waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);
        assertEquals(RestoreActivity.class.getName(), shadowOf(landing).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createAccountMakesANewAccountAndGoesOnToTheRestoreStep() throws Exception {
        // Enters through the create-account button instead of sign_in_btn; the phone and code
        // steps after it are the same.
        Activity landing = codeScreenFor("555 0003", R.id.create_account_btn);
        ((EditText) landing.findViewById(R.id.verification_code_edit)).setText(StubServer.verificationCode("+15550003"));
        click(landing, R.id.verification_next_btn);
        Screens.waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);

        assertEquals(RestoreActivity.class.getName(), shadowOf(landing).peekNextStartedActivity().getComponent().getClassName());
        // The "{}" default makes a missing account fail at getString with a JSONException instead
        // of a null pointer.
        org.json.JSONObject account = new org.json.JSONObject(RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_session", 0).getString("pref_name_account", "{}"));
        assertEquals("+15550003", account.getString("phone"));
        UserApi users = NetworkModule.INSTANCE.userApi(NetworkModule.INSTANCE.retrofit(NetworkModule.INSTANCE.client(landing)));
        assertEquals("ME", users.fetchUser(account.getString("user_id")).execute().body().getData().getRelationship());
    }

    @Test
    public void anUnreachableBackendShowsTheNetworkErrorAndKeepsThePhoneStep() throws Exception {
        // With no stored account the launcher lands on the landing screen, as StartTest also
        // checks.
        Activity landing = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // performClick without idling leaves the first tap's work queued, so both taps are
        // processed together by the next click.
        landing.findViewById(R.id.sign_in_btn).performClick(); // a quick second tap opens no second phone step
        click(landing, R.id.sign_in_btn);
        // Exactly one MobileFragment must exist after the two taps.
        assertEquals(1, ((androidx.fragment.app.FragmentActivity) landing).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof one.mixin.android.ui.landing.MobileFragment).count());
        ((EditText) landing.findViewById(R.id.phone_edit)).setText("555 0004");
        // Stopped only after the phone step is on screen, so it is the continue request that finds
        // no server.
        StubServer.stop();
        click(landing, R.id.continue_btn);
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Network error, try again", ShadowToast.getTextOfLatestToast());
        // No code field means the screen stayed on the phone step.
        assertNull(landing.findViewById(R.id.verification_code_edit));
        // The continue button is enabled again, so the user can retry.
        assertTrue(landing.findViewById(R.id.continue_btn).isEnabled());
    }

    @Test
    public void homesFirstStartAfterASignInFetchesTheAccountsOwnUser() throws Exception {
        Activity landing = codeScreenFor("555 0005");
        ((EditText) landing.findViewById(R.id.verification_code_edit)).setText(StubServer.verificationCode("+15550005"));
        click(landing, R.id.verification_next_btn);
        Screens.waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);
        android.app.Application app = RuntimeEnvironment.getApplication();
        String userId = new org.json.JSONObject(app.getSharedPreferences("pref_session", 0).getString("pref_name_account", "{}")).getString("user_id");
        Screens.online(app);
        // RestoreActivity is built directly and its skip button tapped, so the restore step counts
        // as passed; without it, home would open the restore step again, as the test after this
        // one shows.
        org.robolectric.Robolectric.buildActivity(RestoreActivity.class).setup().get().findViewById(R.id.skip_btn).performClick();
        // Home's first start after the skip. The wait below queries the database on a pool thread
        // through CompletableFuture, because Room rejects queries on the main thread by default.
        Screens.open(new Intent(app, MainActivity.class));

        // Home's start-up runs PostLoginTask once after a sign-in: RefreshUserJob stores the account's own user.
        Screens.waitFor(() -> java.util.concurrent.CompletableFuture.supplyAsync(
                () -> one.mixin.android.db.MixinDatabase.getDatabase(app).userDao().findUserById(userId)).join() != null);
    }

    /** A sign-in cut by the process's end at its restore step (the account stored, the step not passed): the next start opens the restore step again, not home over an empty database. */
    @Test
    public void aSignInCutAtTheRestoreStepOpensItAgainOnTheNextStart() throws Exception {
        Activity landing = codeScreenFor("555 0009");
        ((EditText) landing.findViewById(R.id.verification_code_edit)).setText(StubServer.verificationCode("+15550009"));
        click(landing, R.id.verification_next_btn);
        Screens.waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);
        // getNextStartedActivity takes this intent off the queue, so the read after home starts
        // sees the intent home starts and not this one left over.
        assertEquals(RestoreActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());

        // A fresh home activity with the account stored but the restore step never run, as on the
        // next start after the process ended.
        Activity home = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(home).getNextStartedActivity();
        // A null check guards the intent, so a home that starts nothing fails this assert with
        // null instead of throwing.
        assertEquals(RestoreActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void aRotationWhileTheCodeIsCheckedStillSignsInAndGoesOnToTheRestoreStep() throws Exception {
        // Reuses the landing activity's own launch intent, so the controller builds
        // LandingActivity as the app itself started it.
        Intent toLanding = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).getIntent();
        org.robolectric.android.controller.ActivityController<LandingActivity> controller =
                org.robolectric.Robolectric.buildActivity(LandingActivity.class, toLanding).setup();
        click(controller.get(), R.id.sign_in_btn);
        ((EditText) controller.get().findViewById(R.id.phone_edit)).setText("555 0006");
        click(controller.get(), R.id.continue_btn);
        Screens.waitFor(() -> controller.get().findViewById(R.id.verification_code_edit) != null);
        ((EditText) controller.get().findViewById(R.id.verification_code_edit)).setText(StubServer.verificationCode("+15550006"));
        // The latch is set before the tap and counted down only after recreate, so the recreation
        // happens while the request is still in flight.
        StubServer.held = new java.util.concurrent.CountDownLatch(1);
        click(controller.get(), R.id.verification_next_btn);
        // recreate() destroys the activity and builds a new one, as a rotation does;
        // controller.get() returns the new instance from here on.
        controller.recreate();
        StubServer.held.countDown();
        // Cleared so that no later request is held.
        StubServer.held = null;

        // Captured after recreate, so the waits and checks run on the activity that replaced the
        // one that was tapped.
        Activity rotated = controller.get();
        Screens.waitFor(() -> shadowOf(rotated).peekNextStartedActivity() != null);
        assertEquals(RestoreActivity.class.getName(), shadowOf(rotated).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("pref_session", 0)
                .getString("pref_name_account", "").contains("\"phone\":\"+15550006\""));
    }

    @Test
    public void aRotationWhileTheNumberIsSentStillOpensTheCodeStepForThatNumber() throws Exception {
        Intent toLanding = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).getIntent();
        org.robolectric.android.controller.ActivityController<LandingActivity> controller =
                org.robolectric.Robolectric.buildActivity(LandingActivity.class, toLanding).setup();
        click(controller.get(), R.id.sign_in_btn);
        ((EditText) controller.get().findViewById(R.id.phone_edit)).setText("555 0007");
        // Here the latch is set before continue, the phone step's request, so the recreation falls
        // between sending the number and showing the code step.
        StubServer.held = new java.util.concurrent.CountDownLatch(1);
        click(controller.get(), R.id.continue_btn);
        controller.recreate();
        StubServer.held.countDown();
        StubServer.held = null;

        Activity rotated = controller.get();
        Screens.waitFor(() -> rotated.findViewById(R.id.verification_title_tv) != null);
        // The code step's title names the number in E.164, not as typed, so "555 0007" shows as
        // "+15550007".
        assertTrue(((android.widget.TextView) rotated.findViewById(R.id.verification_title_tv)).getText().toString().contains("+15550007"));
    }

    @Test
    public void aNumberTypedWithItsLeadingZeroIsSentWithoutIt() throws Exception {
        Activity landing = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(landing, R.id.sign_in_btn);
        ((EditText) landing.findViewById(R.id.code_edit)).setText("+44");
        ((EditText) landing.findViewById(R.id.phone_edit)).setText("07700 900123");
        // Only one tap, unlike codeScreenFor.
        click(landing, R.id.continue_btn);
        Screens.waitFor(() -> landing.findViewById(R.id.verification_code_edit) != null);

        // The code goes to the number in E.164, the national leading 0 dropped (not "+4407700900123").
        assertNotNull(StubServer.verificationCode("+447700900123"));
    }

    @Test
    public void aPastedInternationalNumberKeepsItsOwnCountryCode() throws Exception {
        // The number pasted into the phone field already carries its own +44.
        codeScreenFor("+44 7700 900124");

        // The dial code field still shows +1; the pasted number's +44 is the one sent (not "+1447700900124").
        assertNotNull(StubServer.verificationCode("+447700900124"));
    }

    /**
     * Signing in is the default entry; the create-account test passes its own button.
     */
    private static Activity codeScreenFor(String phone) throws Exception {
        return codeScreenFor(phone, R.id.sign_in_btn);
    }

    /**
     * Opens home, taps the given button, types the number and taps continue twice, the first time
     * without idling, then waits for the code field and returns the same activity. The phone and
     * code steps both live inside this activity, so findViewById on it finds the code field.
     */
    private static Activity codeScreenFor(String phone, int button) throws Exception {
        Activity landing = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(landing, button);
        ((EditText) landing.findViewById(R.id.phone_edit)).setText(phone);
        landing.findViewById(R.id.continue_btn).performClick();
        click(landing, R.id.continue_btn);
        Screens.waitFor(() -> landing.findViewById(R.id.verification_code_edit) != null);
        return landing;
    }

    /**
     * Idling the main looper after the click runs the work the click posted before the test's next
     * step; a bare performClick leaves that work queued.
     */
    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

}
