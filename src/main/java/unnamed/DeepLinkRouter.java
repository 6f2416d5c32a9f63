/*
 * Decides how a scanned or shared link is handed on. It tags an Intent extra by link kind, then
 * either starts MainActivity with the intent or returns it as this activity's result. The checks
 * run in a fixed order, so a link that matches an earlier test never reaches a later one.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import one.mixin.android.tip.wc.WalletConnect;
import one.mixin.android.ui.home.MainActivity;

public abstract class DeepLinkRouter {
    public static final void route(FragmentActivity activity, boolean z, String str) {
        // Throws NullPointerException for a null link before any routing.
        str.getClass();
        Intent intent = z ? new Intent(activity, MainActivity.class) : new Intent();
        if (MessageSharer.opensInApp(activity, str) || MessageSharer.isExternalUrl(str) || MessageSharer.isMixinUrl(str)) {
            intent.putExtra("url", str);
        } else if (WalletConnect.Companion.isEnabled() && WalletConnect.Companion.isWalletConnectUri(str)) {
            intent.putExtra("wallet_connect", str);
        } else if (kotlin.text.StringsKt.startsWith(str, "wc:", false) && WalletConnect.Companion.isEnabled()) {
            intent.putExtra("wallet_connect", str);
        } else if (!MessageSharer.isRecognizedLink(str)) {
            intent.putExtra("scan", str);
        } else if (kotlin.text.StringsKt.startsWith(str, "mixin://transfer", true) || kotlin.text.StringsKt.startsWith(str, "https://mixin.one/transfer", true)) {
            List<String> pathSegments = Uri.parse(str).getPathSegments();
            // The recipient is the first path segment of the app's scheme, the one after "transfer"
            // of its web address. A transfer link with no recipient ends routing without starting
            // or finishing anything.
            int index = kotlin.text.StringsKt.startsWith(str, "https://", true) ? 1 : 0;
            if (pathSegments.size() <= index) {
                return;
            }
            intent.putExtra("transfer", pathSegments.get(index));
        } else {
            intent.putExtra("url", str);
        }
        // When z is false, the intent is handed back with RESULT_OK (-1) and this activity
        // finishes; when z is true, MainActivity is started with it.
        if (!z) {
            activity.setResult(-1, intent);
            activity.finish();
            return;
        }
        int i = MainActivity.launchCount;
        intent.addFlags(270565376);
        activity.startActivity(intent);
    }
}
