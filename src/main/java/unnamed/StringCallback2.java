package unnamed;

import android.webkit.ValueCallback;

public final class StringCallback2 implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        // The received value must be a String or null, or the cast throws.
        String token = (String)value;
    }
}
