/*
 * Handles the outcome of a web page's permission request for a WebViewFragment. Kind 0 receives
 * the runtime prompt result as a Boolean and either grants or denies the request. Other kinds
 * receive a Throwable and deny. Every path updates the fragment's lastUrl.
 */
package unnamed;

import android.content.Context;
import android.webkit.PermissionRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebPermissionHandler implements Function1 {
    public final byte kind;
    public final WebViewFragment fragment;
    public final PermissionRequest request;

    public WebPermissionHandler(WebViewFragment fragment, PermissionRequest request, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final Object invoke(Object o) {
        byte kind = this.kind;
        PermissionRequest request = this.request;
        WebViewFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Result of the runtime permission prompt.
                if ((Boolean) o) {
                    // On grant, the request's origin is kept as lastUrl and every resource the
                    // page asked for is granted.
                    fragment.lastUrl = request.getOrigin().toString();
                    request.grant(request.getResources());
                } else {
                    // Denial clears lastUrl, and the denied notice runs only while the fragment
                    // still has a context.
                    fragment.lastUrl = null;
                    request.deny();
                    Context context = fragment.getContext();
                    if (context != null) {
                        ActivityUtils.onPermissionDenied(true, context);
                    }
                }
                return Unit.INSTANCE;
            default:
                {
                    // The throwable is only cast; whatever failed, the request is denied.
                    Throwable throwable = (Throwable) o;
                    fragment.lastUrl = null;
                    request.deny();
                    return Unit.INSTANCE;
                }
        }
    }
}
