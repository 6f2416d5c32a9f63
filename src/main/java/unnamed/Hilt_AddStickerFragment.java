/*
 * Gives the add-sticker fragment its Hilt component and wraps the fragment's own default
 * view-model factory, so Hilt-injected view models can be created for it.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's base of the add-sticker page (@AndroidEntryPoint): the fragment's component and the Hilt view-model factory. */
public abstract class Hilt_AddStickerFragment extends BaseFragment2 implements GeneratedComponentManager<Object> {
    private FragmentComponentHolder componentManager;

    @Override
    public final Object generatedComponent() {
        // The holder is made on the first call and kept, so every later call returns the same
        // component.
        if (componentManager == null) {
            componentManager = new FragmentComponentHolder(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
