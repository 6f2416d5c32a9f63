/*
 * One Function1 class carries three separate lambdas, and kind chooses among them. Kind 0
 * registers a StateObserver on a Key2 and returns the matching DisposeAction. Kind 1 installs
 * slider page accessibility actions on a ValueConsumer. Any other kind fills a MenuItemBuilder's
 * title, icon and click handler. owner, state and flag are cast differently in each branch, so a
 * kind must be built with field types that fit it.
 */
package unnamed;

import kotlin.reflect.KProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ConfigInitializer2 implements Function1 {
    /**
     * 0 and 1 pick their own branches in invoke; every other value falls to the menu-item branch.
     */
    public final byte kind;
    public final Object owner;
    public final boolean flag;
    public final Object state;

    public ConfigInitializer2(boolean flag, Object owner, Object state, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.owner = owner;
        this.state = state;
    }

    /**
     * Fixes kind at 0, so this constructor always builds the observer-registration lambda.
     */
    public ConfigInitializer2(Key2 owner, SnapshotParcelableList state, boolean flag) {
        this.kind = 0;
        this.owner = owner;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0 -> {
                Key2 PreferencesFragmentHelper = (Key2) owner;
                SnapshotParcelableList list = (SnapshotParcelableList) state;
                Event3 DisposableEffectScope = (Event3) p1;

                // The observer built from owner, list and flag is added to the owner's observers,
                // and a DisposeAction tagged 1 that holds the same owner and observer is returned
                // to the caller.
                StateObserver observer = new StateObserver(PreferencesFragmentHelper, list, flag);
                PreferencesFragmentHelper.observers.add(observer);
                return new DisposeAction(PreferencesFragmentHelper, observer, (byte) 1);
            }

            case 1 -> {
                SliderState sliderState = (SliderState) owner;
                CoroutineScope scope = (CoroutineScope) state;
                ValueConsumer consumer = (ValueConsumer) p1;

                // When flag is true, page up and down are installed with SliderAction tags 0 and
                // 1; when false, page left and right get tags 2 and 3. Every action shares the
                // same slider state and coroutine scope.
                if (flag) {
                    SliderAction action = new SliderAction(sliderState, scope, (byte) 0);
                    KProperty[] entries = SemanticsDefaults.entries;
                    consumer.set(SemanticsActionKeys.pageUpAction, new AccessibilityAction(null, action));

                    action = new SliderAction(sliderState, scope, (byte) 1);
                    consumer.set(SemanticsActionKeys.pageDownAction, new AccessibilityAction(null, action));
                } else {
                    SliderAction action = new SliderAction(sliderState, scope, (byte) 2);
                    KProperty[] entries = SemanticsDefaults.entries;
                    consumer.set(SemanticsActionKeys.pageLeftAction, new AccessibilityAction(null, action));

                    action = new SliderAction(sliderState, scope, (byte) 3);
                    consumer.set(SemanticsActionKeys.pageRightAction, new AccessibilityAction(null, action));
                }
                return Unit.INSTANCE;
            }

            default -> {
                androidx.fragment.app.Fragment fragment = (SettingsFragmentHost) owner;
                BottomSheetDialog dialog = (BottomSheetDialog) state;
                MenuItemBuilder PopupAction = (MenuItemBuilder) p1;
                // These getClass() calls serve as null checks: a null argument or a null title
                // throws NullPointerException here.
                PopupAction.getClass();

                String title;
                // The same flag picks one of two strings and one of two icons, and it is passed on
                // to the ToggleAction along with the fragment and the dialog.
                if (flag) {
                    title = fragment.P(2132017296);
                    title.getClass();
                } else {
                    title = fragment.P(2132017566);
                    title.getClass();
                }
                PopupAction.title = title;
                PopupAction.iconRes = flag ? 2131232272 : 2131232271;

                PopupAction.onClick = new ToggleAction(flag, fragment, dialog, (byte) 8);
                return Unit.INSTANCE;
            }
        }
    }
}
