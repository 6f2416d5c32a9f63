/*
 * Shows which message source a setting currently uses, for one of two groups of choice rows in the
 * container's UiBundle. Kind 0 updates the first group's views and any other kind the second's.
 * The Integer input is compared with the ordinal of MessageSource.EVERYBODY: a match shows the
 * everybody check mark, anything else shows the other mark. Both progress indicators are hidden,
 * and the row that is not selected gets a click listener.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.vo.MessageSource;

public final class VisibilityUpdater implements Function1 {
    public final byte kind;
    public final AppContainer owner;

    public VisibilityUpdater(AppContainer appContainer, byte b) {
        this.kind = b;
        this.owner = appContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AppContainerCompanion companion = AppContainer.Companion;
                AppContainer appContainer = this.owner;
                Integer num = (Integer) obj;
                // A null input leaves every view as it is and still returns Unit.
                if (num != null) {
                    int intValue = num.intValue();
                    // The binding is read through the first delegated property on every call.
                    UiBundle uiBundle = (UiBundle) appContainer.bindingDelegate.getValue(appContainer, AppContainer.delegatedProperties[0]);
                    // Visibility 0 and 8 are Android's VISIBLE and GONE values; any value other
                    // than EVERYBODY's ordinal counts as the other choice.
                    if (intValue == MessageSource.EVERYBODY.ordinal()) {
                        uiBundle.firstEverybodyMark.setVisibility(0);
                        uiBundle.firstOtherMark.setVisibility(8);
                        uiBundle.firstEverybodyProgress.setVisibility(8);
                        uiBundle.firstOtherProgress.setVisibility(8);
                        // Only the unselected row gets a new listener, kind 2 here and kind 3 in
                        // the other branch; the selected row keeps whatever listener it had
                        // before.
                        uiBundle.firstOtherRow.setOnClickListener(new ActionClickListener(uiBundle, appContainer, (byte) 2));
                    } else {
                        uiBundle.firstEverybodyMark.setVisibility(8);
                        uiBundle.firstOtherMark.setVisibility(0);
                        uiBundle.firstEverybodyProgress.setVisibility(8);
                        uiBundle.firstOtherProgress.setVisibility(8);
                        uiBundle.firstEverybodyRow.setOnClickListener(new ActionClickListener(uiBundle, appContainer, (byte) 3));
                    }
                }
                return Unit.INSTANCE;
            // Same steps on the second group's views, with ActionClickListener kinds 0 and 1.
            default:
                AppContainerCompanion companion2 = AppContainer.Companion;
                AppContainer appContainer2 = this.owner;
                Integer num2 = (Integer) obj;
                if (num2 != null) {
                    int intValue2 = num2.intValue();
                    UiBundle uiBundle2 = (UiBundle) appContainer2.bindingDelegate.getValue(appContainer2, AppContainer.delegatedProperties[0]);
                    if (intValue2 == MessageSource.EVERYBODY.ordinal()) {
                        uiBundle2.secondEverybodyMark.setVisibility(0);
                        uiBundle2.secondOtherMark.setVisibility(8);
                        uiBundle2.secondEverybodyProgress.setVisibility(8);
                        uiBundle2.secondOtherProgress.setVisibility(8);
                        uiBundle2.secondOtherRow.setOnClickListener(new ActionClickListener(uiBundle2, appContainer2, (byte) 0));
                    } else {
                        uiBundle2.secondEverybodyMark.setVisibility(8);
                        uiBundle2.secondOtherMark.setVisibility(0);
                        uiBundle2.secondEverybodyProgress.setVisibility(8);
                        uiBundle2.secondOtherProgress.setVisibility(8);
                        uiBundle2.secondEverybodyRow.setOnClickListener(new ActionClickListener(uiBundle2, appContainer2, (byte) 1));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
