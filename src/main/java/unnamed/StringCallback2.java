package unnamed;

import android.webkit.ValueCallback;

public final class StringCallback2 implements ValueCallback<String> {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String value) {
        // The script result (a JSON string, or null) is read and ignored.
        String token = (String)value;
    }
}
