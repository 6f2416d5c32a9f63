/*
 * Callback for ValidatorsFragment whose kind byte selects the behaviour. Kind 0 takes a chosen
 * ValidatorItem, navigates back and forwards the item to the fragment's onValidatorClick. Any
 * other kind takes a name and pushes it into both selectedName and _clickNameFlow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.home.web3.stake.ValidatorsFragment;

public final class ValidatorsFragmentCallback implements Function1 {
    public final byte kind;
    public final ValidatorsFragment fragment;

    public ValidatorsFragmentCallback(ValidatorsFragment instance, byte kind) {
        this.kind = kind;
        this.fragment = instance;
    }

    public Object invoke(Object packageName) {
        switch(this.kind) {
            case 0: {
                ValidatorItem updatedEvent = (ValidatorItem)packageName;
                // getClass() forces a null check, so a null item throws before any navigation.
                updatedEvent.getClass();
                BottomSheetHost nav = this.fragment.getActivity();
                // Navigating back is skipped when there is no activity or navigator, and the click
                // callback still runs.
                if(nav != null) {
                    Navigator navController = nav.getNavigator();
                    if(navController != null) {
                        navController.navigateBack();
                    }
                }

                Function1 callback = this.fragment.onValidatorClick;
                if(callback != null) {
                    callback.invoke(updatedEvent);
                }

                return Unit.INSTANCE;
            }
            default: {
                String name = (String)packageName;
                name.getClass();
                // Both holders receive the same name, selectedName first.
                this.fragment.selectedName.setValue(name);
                this.fragment._clickNameFlow.setValue(name);
                return Unit.INSTANCE;
            }
        }
    }
}
