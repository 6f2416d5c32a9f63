/*
 * An activity base that lazily creates one ac per instance and calls its c, a and p methods from
 * onCreate, onDestroy and generatedComponent. View-model defaults come from
 * ViewModelFactories.createPresenter, which wraps what the superclass provides.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

public abstract class RestoreHost extends BaseActivity implements ComponentHolder2 {
    /**
     * volatile makes the double-checked creation in componentManager publish a fully built object
     * to other threads.
     */
    public volatile ac componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public RestoreHost() {
        // The injector is registered in the constructor, so it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new RestoreActivityInjector(this));
    }

    public final ac componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ac(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the base activity finishes its own setup first.
        componentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().a();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().p();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelCreationExtras() {
        return ViewModelFactories.createPresenter(this, super.getDefaultViewModelCreationExtras());
    }
}
