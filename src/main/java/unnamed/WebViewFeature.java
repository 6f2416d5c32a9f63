/*
 * Feature check in which a kind byte adds conditions on top of FeatureCheck. Kind 0 also needs a
 * current WebView package whose version code is at least 636700000. Kind 1 needs the MULTI_PROCESS
 * flag and then asks the WebView factory statics whether multi-process is on. Other kinds need the
 * MULTI_PROFILE flag before the base check runs.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.util.WeakHashMap;

public final class WebViewFeature extends FeatureCheck {
    public final byte kind;

    @Override
    public final boolean isFeatureSupported() {
        boolean isMultiProcessEnabled = false;
        switch (this.kind) {
            case 0:
                if (!super.isFeatureSupported()) {
                    return false;
                }
                WeakHashMap instances = WebViewState.instances;
                PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
                // A null package gives false; from API 28 the long version code comes from
                // CompatUtils2, and older versions use the int versionCode.
                if (currentWebViewPackage == null || (Build.VERSION.SDK_INT >= 28 ? CompatUtils2.getLongVersionCodeCompat(currentWebViewPackage) : currentWebViewPackage.versionCode) < 636700000L) {
                    return false;
                }
                return true;
            case 1:
                if (!super.isFeatureSupported() || !WebViewFeatureFlags.isSupported("MULTI_PROCESS")) {
                    return false;
                }
                WeakHashMap registeredInstances = WebViewState.instances;
                if (WebViewFeatureFlags.frameworkFeature.isFeatureSupported()) {
                    isMultiProcessEnabled = WebViewFactoryHolder.FACTORY.getStatics().isMultiProcessEnabled();
                } else {
                    // If throwUnsupported returns, the result stays false.
                    PlatformHelper2.throwUnsupported("This method is not supported by the current version of the framework and the current WebView APK");
                }
                return isMultiProcessEnabled;
            default:
                if (!WebViewFeatureFlags.isSupported("MULTI_PROFILE")) {
                    return false;
                }
                return super.isFeatureSupported();
        }
    }

    public WebViewFeature(String name, String value, byte kind) {
        // The superclass always receives kind byte 2, whatever kind this check stores.
        super(name, value, (byte) 2);
        this.kind = kind;
    }
}
