package one.mixin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import one.mixin.android.ui.conversation.location.LocationActivity;
import one.mixin.android.ui.home.MainActivity;
import one.mixin.android.ui.landing.LandingActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void withNoAccountTheLauncherOpensTheLandingScreen() throws Exception {
        Activity shown = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        assertEquals(LandingActivity.class, shown.getClass());
        assertEquals(shown, ((MixinApplication) shown.getApplication()).getCurrentActivity());
        assertTrue(Screens.texts(shown).contains(shown.getString(R.string.landing_create_account)));
    }

    /** -Dstart=<activity class> of a screen that asks for a permission as it opens: the screen is shown, the system's permission dialog being no screen of the app. */
    @Test
    public void aScreenAskingForAPermissionAsItOpensIsShown() throws Exception {
        Activity shown = Screens.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), LocationActivity.class.getName()));

        assertEquals(LocationActivity.class, shown.getClass());
    }
}
