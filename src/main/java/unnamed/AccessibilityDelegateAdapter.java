/*
 * Adapts a platform View.AccessibilityDelegate to an AccessibilityDelegateBase. Every callback is
 * passed straight to the wrapped delegate except node-info initialization, which adds compat state
 * first. For node info, the raw AccessibilityNodeInfo is wrapped in a NodeInfoWrapper.
 * Screen-reader focusability, heading, pane title and state description are then read from the
 * view: through the platform on newer API levels, and from view tags before them. The delegate
 * sees a node that already carries these values, and actions stored in a view tag are appended
 * last.
 */
package unnamed;

import one.mixin.android.R;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public final class AccessibilityDelegateAdapter extends View.AccessibilityDelegate {
    /**
     * Receives every forwarded call; it is fixed at construction.
     */
    public final AccessibilityDelegateBase delegate;

    public AccessibilityDelegateAdapter(AccessibilityDelegateBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        // The delegate returns a wrapper whose target is the platform provider; a null wrapper
        // means the host has no custom provider.
        TaggedWrapper provider = delegate.getAccessibilityNodeProvider(host);
        return provider != null ? (AccessibilityNodeProvider) provider.target : null;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        delegate.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        NodeInfoWrapper compat = new NodeInfoWrapper(info);
        WeakHashMap viewMap = ViewCompatHelper2.viewMap;

        // Before API 28 the flags are kept as view tags.
        Object screenReaderFocusable;
        if (Build.VERSION.SDK_INT >= 28) {
            screenReaderFocusable = ViewApi28Helper.isScreenReaderFocusable(host);
        } else {
            screenReaderFocusable = host.getTag(R.id.tag_screen_reader_focusable);
            // A tag that is missing or not a Boolean is treated as absent, which ends up as false
            // below.
            if (!Boolean.class.isInstance(screenReaderFocusable)) {
                screenReaderFocusable = null;
            }
        }
        Boolean isScreenReaderFocusable = (Boolean) screenReaderFocusable;
        // Null counts as false, so a view with no flag is reported as not focusable.
        compat.setScreenReaderFocusable(isScreenReaderFocusable != null && isScreenReaderFocusable.booleanValue());

        Object heading;
        if (Build.VERSION.SDK_INT >= 28) {
            heading = ViewApi28Helper.isAccessibilityHeading(host);
        } else {
            heading = host.getTag(R.id.tag_accessibility_heading);
            if (!Boolean.class.isInstance(heading)) {
                heading = null;
            }
        }
        Boolean isHeading = (Boolean) heading;
        compat.setHeading(isHeading != null && isHeading.booleanValue());

        compat.setPaneTitle(ViewCompatHelper2.getPaneTitle(host));

        Object stateDescription = null;
        // State description has a platform getter only from API 30, one level later than the two
        // flags above.
        if (Build.VERSION.SDK_INT >= 30) {
            stateDescription = ViewApi30Helper.getStateDescription(host);
        } else {
            Object tag = host.getTag(R.id.tag_state_description);
            // Any tag that is not a CharSequence leaves the description null.
            if (CharSequence.class.isInstance(tag)) {
                stateDescription = tag;
            }
        }
        compat.setStateDescription((CharSequence) stateDescription);

        // Runs after the compat fields are set, so the delegate can read or override them.
        delegate.onInitializeAccessibilityNodeInfo(host, compat);

        info.getText();
        // The tag is cast unchecked, so each element must be a NodeAction or the cast in the loop
        // fails; a missing tag means no extra actions.
        List<NodeAction> actions = (List) host.getTag(R.id.tag_accessibility_actions);
        if (actions == null) {
            actions = Collections.emptyList();
        }
        for (int i = 0; i < actions.size(); i++) {
            compat.addAction((NodeAction) actions.get(i));
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        delegate.onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return delegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        return delegate.performAccessibilityAction(host, action, args);
    }

    @Override
    public final void sendAccessibilityEvent(View host, int eventType) {
        delegate.sendAccessibilityEvent(host, eventType);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        delegate.sendAccessibilityEventUnchecked(host, event);
    }
}
