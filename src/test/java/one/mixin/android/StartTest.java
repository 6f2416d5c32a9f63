package one.mixin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.FragmentActivity;

import one.mixin.android.ui.conversation.ConversationActivity;
import one.mixin.android.ui.conversation.ConversationFragment;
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

    @Test
    public void withAnAccountStoredTheLauncherStays() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_session", 0).edit()
                .putString("pref_name_account", "{\"user_id\":\"u1\"}").commit();

        Activity shown = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        assertEquals(MainActivity.class, shown.getClass());
    }

    @Test
    public void aConversationOpensInTheContainerItsCodeNamesByNumber() throws Exception {
        Activity shown = Screens.open(ConversationActivity.createIntent(RuntimeEnvironment.getApplication(), "c1"));

        ConversationFragment chat = (ConversationFragment) ((FragmentActivity) shown)
                .getSupportFragmentManager().findFragmentById(2131362341);
        assertEquals("c1", chat.getConversationId());
    }
}
