/*
 * Builds the menu content for one alert. For each AlertAction it emits a menu item, but leaves out
 * RESUME while the alert is RUNNING and PAUSE while it is PAUSED. Each item's callback is an
 * AlertActionHandler kept in the composer's remembered slot. That handler is rebuilt only when the
 * scope, action, onChange, alert entry or view model changes. invoke receives its three arguments
 * untyped and casts them to AppConfig, Composer and an int of change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.ui.wallet.alert.vo.AlertAction;
import one.mixin.android.ui.wallet.alert.vo.AlertStatus;

public final class AlertActionsContent implements TriFunction {
    /**
     * These values are captured from the enclosing composable. The two StateHolder delegates go
     * into every handler but are not part of its change check, so a new delegate on its own keeps
     * the old handler.
     */
    public final CoroutineScope $scope;
    public final AlertViewModel2 $alertStore;
    public final Function1 $onChange;
    public final AlertEntry $wallet;
    public final StateHolder $dispatcherA$delegate;
    public final StateHolder $dispatcherB$delegate;

    public AlertActionsContent(AlertEntry alertWallet, CoroutineScope coroutineScope, Function1<? super AlertEntry, Unit> onChange, AlertViewModel2 alertViewModel, StateHolder dispatcherA$delegate, StateHolder dispatcherB$delegate) {
        this.$wallet = alertWallet;
        this.$scope = coroutineScope;
        this.$onChange = onChange;
        this.$alertStore = alertViewModel;
        this.$dispatcherA$delegate = dispatcherA$delegate;
        this.$dispatcherB$delegate = dispatcherB$delegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AppConfig columnC = (AppConfig) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // Whether the body runs is left to shouldExecute, given the low flag bit and whether
        // iIntValue & 17 equals 16. When it returns false, skipToGroupEnd keeps the composer's
        // groups in step.
        if (ComposerHelper.shouldExecute(composer, iIntValue & 1, (iIntValue & 17) != 16)) {
            for (AlertAction alertAction : (Iterable<AlertAction>) AlertAction.getEntries()) {
                AlertEntry alertWallet = this.$wallet;
                AlertStatus status = alertWallet.getStatus();
                // a running alert offers no resume, a paused one no pause
                if ((status != AlertStatus.RUNNING || alertAction != AlertAction.RESUME) && (status != AlertStatus.PAUSED || alertAction != AlertAction.PAUSE)) {
                    CoroutineScope coroutineScope = this.$scope;
                    // This uses | rather than || so that every changed call runs. Each call
                    // records its value in the composer, and skipping one would misalign the
                    // comparisons that follow.
                    boolean zE = composer.changedInstance(coroutineScope) | composer.changed(alertAction.ordinal()) | composer.changed(this.$onChange) | composer.changedInstance(alertWallet);
                    AlertViewModel2 alertViewModel = this.$alertStore;
                    boolean iInvalidate = zE | composer.changedInstance(alertViewModel);
                    Object objG = composer.rememberedValue();
                    // EMPTY marks a slot with nothing remembered yet, as on the first composition.
                    if (iInvalidate || objG == ComposerDefaults.EMPTY) {
                        AlertActionHandler handler = new AlertActionHandler(coroutineScope, this.$dispatcherA$delegate, alertAction, this.$onChange, alertWallet, alertViewModel, this.$dispatcherB$delegate);
                        composer.updateRememberedValue(handler);
                        objG = handler;
                    }
                    MenuItems.item((Function0) objG, null, false, null, LambdaFactory.composableLambda(1788562744, new AlertActionLabel(alertAction), composer), composer, 196608, 30);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
