package one.mixin.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import one.mixin.android.stub.relay.RelayServer;
import one.mixin.android.stub.server.StubServer;
import one.mixin.android.ui.home.MainActivity;

/**
 * The start command (see README): opens the launcher activity, or the activity class or deep link
 * given as -Dstart=..., prints the texts on the screen and saves a screenshot (-Dshot=..., by
 * default target/screen.png), with the backend and relay stand-ins running for it. Not part of the test run: its name is not a test class name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    // The wallet-connection relay is the stand-in too; the application reads its URL when it is created.
    @BeforeClass
    public static void startRelay() {
        RelayServer.start(0);
        System.setProperty(MixinApplication.RELAY_URL_PROPERTY, RelayServer.url());
    }

    @Test
    public void start() throws Exception {
        // The app's backend is the stand-in on this machine; the base URLs are settings.
        StubServer.start(0);
        System.setProperty("mixin.api.baseUrl", StubServer.baseUrl());
        System.setProperty("mixin.ws.url", StubServer.webSocketUrl());
        String target = System.getProperty("start", "");
        Intent intent;
        if (target.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        } else if (target.contains(":")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target))
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), target);
        }
        Activity activity = Screens.open(intent);
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : Screens.texts(activity)) {
            System.out.println("  " + text);
        }
        String shot = System.getProperty("shot", "target/screen.png");
        Screens.screenshot(activity, shot);
        System.out.println("Screenshot: " + shot);
    }
}
