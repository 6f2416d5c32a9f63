/*
 * A Compose content function with two variants chosen by the byte. Variant 0 wraps variant 1 in
 * ThemeDefaults.ThemedContent, passing a copy of itself with every field carried over. Variant 1
 * renders PerpsScreen. Each callback it hands the screen is cached in the composer's remembered
 * slots and rebuilt only when the activity instance or isSell changes, so the screen gets the same
 * lambda objects across recompositions. Both variants skip their body when shouldExecute returns
 * false.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity;
import one.mixin.android.ui.home.web3.trade.perps.PerpsScreenKt;
import one.mixin.android.vo.safe.TokenItem;

public final class PerpsContentLambda implements Function2 {

    /**
     * Chooses the branch in invoke: 0 for the themed wrapper, any other value for the screen
     * itself.
     */
    public final byte variant;
    public final Integer index;
    public final PerpetualNotificationDataSource perpetualNotificationDataSource;
    public final Boolean buyNotification;
    public final String sellNotification;
    public final boolean isSell;
    public final PerpsActivity perpsActivity;
    public final String address;

    public PerpsContentLambda(PerpetualNotificationDataSource perpetualNotificationDataSource, Boolean buyNotification, String sellNotification, PerpsActivity perpsActivity, boolean isSell, Integer index, String address, byte i) {
        this.variant = i;
        this.perpetualNotificationDataSource = perpetualNotificationDataSource;
        this.buyNotification = buyNotification;
        this.sellNotification = sellNotification;
        this.perpsActivity = perpsActivity;
        this.isSell = isSell;
        this.index = index;
        this.address = address;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        boolean z = false;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Bit 0 of the second argument, and whether its low two bits equal 2, are passed
                // to shouldExecute. For example, a value of 2 gives 0 and false, while 3 gives 1
                // and true.
                if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    ThemeDefaults.ThemedContent(false, LambdaFactory.create(336418332, new PerpsContentLambda(this.perpetualNotificationDataSource, this.buyNotification, this.sellNotification, this.perpsActivity, this.isSell, this.index, this.address, (byte) 1), composer), composer, 48, 1);
                } else {
                    // When nothing needs to run, skipping to the group end keeps the previously
                    // emitted content.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // This is the same test as in variant 0, written with an explicit flag.
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                if (ComposerHelper.shouldExecute(composer2, intValue2 & 1, z)) {
                    PerpsActivity perpsActivity = this.perpsActivity;
                    // Each remember block below reads the next remembered slot in turn, so these
                    // blocks must keep the same order in every composition. A slot is replaced
                    // when its key changed or when it still holds the EMPTY marker.
                    boolean changed = composer2.changedInstance(perpsActivity);
                    Object rememberedValue3 = composer2.rememberedValue();
                    MarkerValue emptyMarker = EmptyMarker.EMPTY;
                    if (changed || rememberedValue3 == emptyMarker) {
                        rememberedValue3 = new PerpsActivityAction(perpsActivity, (byte) 1);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function0 = (Function0) rememberedValue3;
                    boolean changedActivity = composer2.changedInstance(perpsActivity);
                    boolean z2 = this.isSell;
                    // The non-short-circuit | makes both changed checks run every time. This keeps
                    // the composer's slot sequence the same whatever the first result is.
                    boolean changed2 = changedActivity | composer2.changed(z2);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed2 || rememberedValue4 == emptyMarker) {
                        // This callback also captures isSell, so a toggle of isSell produces a
                        // fresh instance.
                        rememberedValue4 = new ActivityToggleAction(perpsActivity, z2, (byte) 3);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    Function0 function02 = (Function0) rememberedValue4;
                    // The keys match the previous block and are only checked in the other order.
                    boolean changed3 = composer2.changed(z2) | composer2.changedInstance(perpsActivity);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changed3 || rememberedValue5 == emptyMarker) {
                        rememberedValue5 = new ToggleActivityCallback(z2, perpsActivity, (byte) 6);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    Function1 function1 = (Function1) rememberedValue5;
                    // The selected token is read on each execution and passed through directly,
                    // not remembered.
                    TokenItem value = (TokenItem) perpsActivity.selectedToken.getValue();
                    boolean changed4 = composer2.changedInstance(perpsActivity);
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (changed4 || rememberedValue6 == emptyMarker) {
                        rememberedValue6 = new PerpsActivityCallback(perpsActivity, (byte) 1);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    Function1 function12 = (Function1) rememberedValue6;
                    boolean changed5 = composer2.changedInstance(perpsActivity);
                    Object rememberedValue7 = composer2.rememberedValue();
                    if (changed5 || rememberedValue7 == emptyMarker) {
                        // This is the same callback class as the one above, differing only in its
                        // byte variant, so the two are kept in separate slots.
                        rememberedValue7 = new PerpsActivityCallback(perpsActivity, (byte) 2);
                        composer2.updateRememberedValue(rememberedValue7);
                    }
                    // The data fields pass through unchanged, and the selected symbol is read from
                    // the activity at this point.
                    PerpsScreenKt.PerpsScreen(this.perpetualNotificationDataSource, this.buyNotification, this.sellNotification, function0, function02, function1, value, function12, (Function1) rememberedValue7, perpsActivity.getSelectedSymbol(), this.index, this.address, composer2, 2097152);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
