/*
 * Passes its WindowLayoutComponent and PermissionRequestBuilder unchanged to
 * WindowFeaturesProvider, adding no behaviour of its own.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public final class WindowLayoutComponentWrapper extends WindowFeaturesProvider {
    public WindowLayoutComponentWrapper(WindowLayoutComponent windowLayoutComponent, PermissionRequestBuilder permissionRequestBuilder) {
        super(windowLayoutComponent, permissionRequestBuilder);
    }
}
