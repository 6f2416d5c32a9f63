package unnamed;

import one.mixin.android.ui.landing.RestoreActivity;

/** Marks the restore host as injected the first time it is called. */
public class RestoreActivityInjector implements Injector2 {

    public final RestoreHost host;

    @Override
    public final void inject(FragmentActivityHolder fragmentActivityHolder) {
        RestoreHost host = this.host;
        if (!host.injected) {
            // The flag is set before the casts, so a failing cast still leaves the host marked
            // injected and later calls do nothing.
            host.injected = true;
            // The casts check the component type and that the host is a RestoreActivity.
            RestoreComponent component = (RestoreComponent) host.generatedComponent();
            RestoreActivity activity = (RestoreActivity) host;
        }
    }

    public RestoreActivityInjector(RestoreHost restoreHost) {
        this.host = restoreHost;
    }
}
