package one.mixin.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import one.mixin.android.ui.home.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /** A link opened from outside goes through the manifest's filters and the router to home (a user link's way on: UserLinkTest). */
    @Test
    public void linksOpenHomeWithWhatTheRouterTakesFromThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("pref_session", 0).edit()
                .putString("pref_name_account", "{\"user_id\":\"" + UUID.randomUUID() + "\"}").commit();
        String recipient = UUID.randomUUID().toString();

        Activity transfer = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse("mixin://transfer/" + recipient))
                .setPackage(app.getPackageName()));

        assertEquals(MainActivity.class, transfer.getClass());
        assertEquals(recipient, transfer.getIntent().getStringExtra("transfer"));
    }
}
