/*
 * Builds or refreshes a HomeToolbarView from a title and three click callbacks. The byte variant
 * chosen at construction decides whether invoke receives a Context and returns a new view, or
 * receives an existing view and returns Unit. Each callback is wrapped in a ClickListenerAdapter
 * before it is attached.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.HomeToolbarView;

public final class HomeToolbarBinder implements Function1 {
    /**
     * Variant 0 takes the creation path; any other value, including negatives, takes the update
     * path.
     */
    public final byte variant;
    public final String title;
    public final Function0 onSearchClick;
    public final Function0 onScanClick;
    public final Function0 onSettingsClick;

    public HomeToolbarBinder(String title, Function0 onSearchClick, Function0 onScanClick, Function0 onSettingsClick, byte b2) {
        this.variant = b2;
        this.title = title;
        this.onSearchClick = onSearchClick;
        this.onScanClick = onScanClick;
        this.onSettingsClick = onSettingsClick;
    }

    // Variant 0 creates the toolbar from a context; any other variant updates an existing toolbar.
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Context context = (Context) obj;
                // The new view is fully configured here and returned to the caller, which takes
                // ownership of it.
                HomeToolbarView homeToolbarView = new HomeToolbarView(context, null, 6);
                homeToolbarView.setTitle(this.title);
                // The create path tags its adapters 5, 6 and 7, while the update path below uses
                // 2, 3 and 4, so the two paths never share an adapter code.
                homeToolbarView.setOnSearchClickListener(new ClickListenerAdapter(this.onSearchClick, (byte) 5));
                homeToolbarView.setOnScanClickListener(new ClickListenerAdapter(this.onScanClick, (byte) 6));
                homeToolbarView.setOnSettingsClickListener(new ClickListenerAdapter(this.onSettingsClick, (byte) 7));
                return homeToolbarView;
            default:
                // This path casts its argument to HomeToolbarView, so passing a Context here
                // throws ClassCastException.
                HomeToolbarView homeToolbarView2 = (HomeToolbarView) obj;
                // Title and listeners are reapplied on every invoke, replacing whatever listeners
                // the view held before.
                homeToolbarView2.setTitle(this.title);
                homeToolbarView2.setOnSearchClickListener(new ClickListenerAdapter(this.onSearchClick, (byte) 2));
                homeToolbarView2.setOnScanClickListener(new ClickListenerAdapter(this.onScanClick, (byte) 3));
                homeToolbarView2.setOnSettingsClickListener(new ClickListenerAdapter(this.onSettingsClick, (byte) 4));
                return Unit.INSTANCE;
        }
    }
}
