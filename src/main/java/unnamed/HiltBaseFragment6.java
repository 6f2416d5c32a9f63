package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment6 extends BaseBottomSheetDialogFragment implements sj7 {

	public ComponentContextWrapper contextWrapper;
	public volatile FragmentComponentHolder componentManager;
	public boolean disableGetContext = false;
	public final Object componentLock = new Object();
	public boolean injected = false;

	/**
	 * Builds the wrapper only once; later calls keep the first wrapper and the flag read from the
	 * same base context.
	 */
	public final void initializeComponent() {
		if (contextWrapper == null) {
			Context context = super.H();
			contextWrapper = new ComponentContextWrapper(context, this);
			disableGetContext = ContextChecks.isGetContextFixDisabled(super.H());
		}
	}

	@Override
	public final Context H() {
		// With no base context and the check not disabled, returns null rather than wrapping a
		// null context.
		if (super.H() == null && !disableGetContext) {
			return null;
		}
		initializeComponent();
		return contextWrapper;
	}

	@Override
	public final void h0(Activity activity) {
		super.h0(activity);
		ComponentContextWrapper temp = contextWrapper;
		// Fails when an existing wrapper was built around a different activity, so a fragment
		// reattached to a new activity is rejected.
		afo.c(
				temp == null || FragmentComponentHolder.unwrapContext(temp) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
				+ " should not be retained.");
		initializeComponent();
		// Injection runs only once; the casts check the component and fragment types.
		if (!injected) {
			injected = true;
			((ComponentEntryPoint) p()).getClass();
			((ComponentEntryPointHolder) this).getClass();
		}
	}

	@Override
	public void i0(Context context) {
		super.i0(context);
		initializeComponent();
		if (!injected) {
			injected = true;
			((ComponentEntryPoint) p()).getClass();
			((ComponentEntryPointHolder) this).getClass();
		}
	}

	/**
	 * Double-checked locking: the volatile field lets other threads see the holder only after it
	 * is fully built.
	 */
	@Override
	public final Object p() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentHolder(this);
				}
			}
		}
		return componentManager.p();
	}

	@Override
	public final LayoutInflater p0(Bundle savedInstanceState) {
		LayoutInflater localInflater = super.p0(savedInstanceState);
		// Clones the inflater so views inflated here get the component-aware context.
		return localInflater.cloneInContext(new ComponentContextWrapper(localInflater, this));
	}

	@Override
	public final ViewModelProvider.Factory q() {
		return ComposeHelpers.createFragmentPresenter(this, super.q());
	}
}
