/*
 * Bottom-sheet fragment base that wires in Hilt injection. On attach it wraps the host context in
 * a component-aware context, then takes the job manager from the lazily built fragment component.
 * getContext and the layout inflater both hand out such wrappers, so lookups made through them
 * resolve against the fragment's component. The component holder is created once under a lock, and
 * the injectorInjected flag makes injection run at most once per instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;

public abstract class InjectableFragment9 extends BaseBottomSheetDialogFragment implements GeneratedComponent {
	public ComponentContextWrapper componentManager;
	public volatile FragmentComponentHolder componentSupplier;
	public boolean contextReady = false;
	public final Object componentLock = new Object();
	public boolean injectorInjected = false;
	// The job manager the fragment component injects (its screen subclass is not in the tree).
	public MixinJobManager jobManager;

	/**
	 * Builds the wrapper only on the first call. When the library flag reports the context fix
	 * disabled, contextReady lets getContext keep returning the wrapper even after
	 * super.getContext() becomes null.
	 */
	public final void ensureComponentManager() {
		if (this.componentManager == null) {
			Context context = super.getContext();
			this.componentManager = new ComponentContextWrapper(context, this);
			this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * The casts assume the generated component is a Web3FragmentInjector; any other component type
	 * fails with ClassCastException.
	 */
	public final void injectFragment() {
		if (!this.injectorInjected) {
			this.injectorInjected = true;
			FragmentInjector bottomSheetViewModel = (FragmentInjector) generatedComponent();
			BaseJobInjector componentEntryPoint = ((Web3FragmentInjector) bottomSheetViewModel).component;
			this.jobManager = (MixinJobManager) componentEntryPoint.jobManagerProvider.get();
		}
	}

	@Override
	public final Context getContext() {
		// Before attachment there is no base context, so this returns null instead of wrapping
		// nothing, unless contextReady was set earlier.
		if (super.getContext() == null && !this.contextReady) {
			return null;
		}
		ensureComponentManager();
		return this.componentManager;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ComponentContextWrapper componentContextWrapper = this.componentManager;
		// The check passes when no wrapper exists yet, or when the existing wrapper unwraps to
		// this same activity. Attaching the instance to a different activity fails the
		// precondition.
		boolean z2 = componentContextWrapper == null || FragmentComponentHolder.unwrapContext(componentContextWrapper) == activity;
		dagger.hilt.internal.Preconditions.checkState(z2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		injectFragment();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		injectFragment();
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking on the volatile field makes concurrent callers build a single
		// holder, which then produces the component.
		if (this.componentSupplier == null) {
			synchronized (this.componentLock) {
				if (this.componentSupplier == null) {
					this.componentSupplier = new FragmentComponentHolder(this);
				}
			}
		}
		return this.componentSupplier.generatedComponent();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
		// Clones the inflater with a context that wraps both the inflater and this fragment, so
		// views inflated here resolve through the fragment's component.
		return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
	}

	@Override
	public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The default factory lets Hilt create view models, with the superclass factory as the
		// fallback.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
