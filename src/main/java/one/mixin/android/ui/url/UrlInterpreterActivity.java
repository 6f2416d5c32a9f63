package one.mixin.android.ui.url;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.DeepLinkRouter;

/**
 * The app's entry for links opened from outside (its intent filters in the manifest: the app's own
 * scheme, its web host, and wallet-connection pairing links). It shows no screen of its own: the
 * link goes to DeepLinkRouter, which starts the home screen with the link under the key it picks
 * (a transfer's recipient, a wallet connection, a plain scanned text, or the link itself), and the
 * activity finishes.
 */
public class UrlInterpreterActivity extends AppCompatActivity {
    public static final int $stable = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data != null) {
            DeepLinkRouter.route(this, true, data.toString());
        }
        finish();
    }
}
