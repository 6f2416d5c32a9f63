/*
 * Panel callbacks: entering swaps the target's delegate to the disabled value, and exiting sets
 * loading to true, then installs a FeatureFlag built with true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class LoadingStateListener extends PanelComposables
{
    public final MutableState loadingState;
    public final DelegatingHolder target;

    public LoadingStateListener(final MutableState loadingState, final DelegatingHolder target) {
        this.loadingState = loadingState;
        this.target = target;
    }

    @Override
    public final void onEnter() {
        this.target.delegate = BundleUtils.DISABLED;
    }

    @Override
    public final void onExit() {
        this.loadingState.setValue(Boolean.TRUE);
        this.target.delegate = new FeatureFlag(true);
    }
}
