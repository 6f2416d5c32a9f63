/*
 * Callback that takes a String and a TokenItem in a single onTokenResult call.
 */
package unnamed;

import one.mixin.android.vo.safe.TokenItem;

public interface TokenCallback {
    void onTokenResult(String str, TokenItem tokenItem);
}
