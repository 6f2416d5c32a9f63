/*
 * A WebView whose back key steps back through its own page history while it has any.
 */
package unnamed;

import android.content.MutableContextWrapper;
import android.view.KeyEvent;
import android.webkit.WebView;

public final class BackNavigationWebView extends WebView {
    public BackNavigationWebView(MutableContextWrapper mutableContextWrapper) {
        super(mutableContextWrapper);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Code 4 is KEYCODE_BACK; returning true consumes the key so no default handling follows.
        if (i != 4 || !canGoBack()) {
            return super.onKeyDown(i, keyEvent);
        }
        goBack();
        return true;
    }
}
