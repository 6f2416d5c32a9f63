/*
 * Bottom-sheet fragment base that gives the fragment a dependency-injection component. It lazily
 * wraps the host context in a ComponentContextWrapper, creates the component holder once under a
 * lock, and marks injection done on the first attach. getContext and onGetLayoutInflater hand out
 * wrapped contexts instead of the raw host context, and the view-model factory is wrapped through
 * Hilt's default factories.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment6 extends BaseBottomSheetDialogFragment implements GeneratedComponent {

	public ComponentContextWrapper contextWrapper;
	public volatile FragmentComponentHolder componentManager;
	/**
	 * Read from the Hilt flag when the wrapper is first built; while false, getContext returns
	 * null once super has no context.
	 */
	public boolean disableGetContext = false;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public final void initializeComponent() {
		// The wrapper is built once; later attaches keep it, which is why onAttach(Activity)
		// checks that it still wraps the same activity.
		if (contextWrapper == null) {
			Context context = super.getContext();
			contextWrapper = new ComponentContextWrapper(context, this);
			disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// A detached fragment reports no context instead of returning the wrapper built for an
		// earlier attach, unless the flag disables this.
		if (super.getContext() == null && !disableGetContext) {
			return null;
		}
		initializeComponent();
		return contextWrapper;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ComponentContextWrapper temp = contextWrapper;
		// Fails when a wrapper from an earlier attach unwraps to a different activity than the one
		// now attaching.
		dagger.hilt.internal.Preconditions.checkState(
				temp == null || FragmentComponentHolder.unwrapContext(temp) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
				+ " should not be retained.");
		initializeComponent();
		// Injection runs only once; the casts check the component and fragment types.
		if (!injected) {
			// The flag is set before the component is fetched, so a nested attach during injection
			// does not repeat it.
			injected = true;
			((FragmentInjector) generatedComponent()).getClass();
			((HiltBaseFragment6) this).getClass();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeComponent();
		if (!injected) {
			injected = true;
			((FragmentInjector) generatedComponent()).getClass();
			((HiltBaseFragment6) this).getClass();
		}
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field lets other threads see a fully built holder,
		// and the lock keeps two threads from each creating one.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentHolder(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
		// Each call clones the inflater around a fresh wrapper, so views inflated through it
		// receive the component context.
		return localInflater.cloneInContext(new ComponentContextWrapper(localInflater, this));
	}

	@Override
	public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
