/*
 * A Compose content lambda that, unless the composer says to skip, builds remembered callbacks and
 * passes them to ProviderMarker.content. It also passes text and flags read from preferences. Each
 * callback lives in its own remembered slot: it is recreated when any of its keys reports a change
 * or when the slot still holds ComposerConstants.EMPTY. The composer matches slots by position, so
 * the five rememberedValue reads and their changed/changedInstance checks must run in the same
 * order on every composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final ConversationArgs host;
    public final ActionCallback callbacks;
    public final boolean isEnabled;
    public final ActionSettings settings;
    public final ViewEventListener viewModel;
    public final Item preferences;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean isCompact;
    public final boolean isDark;
    public final Map extras;

    public ContentComposable(ConversationArgs host, ActionCallback callbacks, boolean isEnabled, ActionSettings settings,
                             ViewEventListener viewModel, Item preferences, boolean showHeader, boolean showFooter,
                             boolean isCompact, boolean isDark, Map extras) {
        this.host = host;
        this.callbacks = callbacks;
        this.isEnabled = isEnabled;
        this.settings = settings;
        this.viewModel = viewModel;
        this.preferences = preferences;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.isCompact = isCompact;
        this.isDark = isDark;
        this.extras = extras;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        Composer composer = (Composer) p0;
        int flags = ((Integer) p1).intValue();
        int flag = flags & 1;
        // The low flag bits go to the helper; when it returns false, skipToGroupEnd keeps the
        // previous output unchanged.
        if (ComposerHelper.shouldExecute(composer, flag, (flags & 3) != 2)) {
            ConversationArgs host = this.host;

            // The first callback is keyed on isEnabled, settings, viewModel, preferences and
            // showHeader; a change in any of them makes a new ActionCallback.
            boolean changed1 = composer.changed(this.isEnabled);
            boolean enabled = composer.changedInstance(this.settings);
            changed1 |= enabled;
            boolean action = composer.changedInstance(this.viewModel);
            changed1 |= action;
            boolean action2 = composer.changedInstance(this.preferences);
            changed1 |= action2;
            boolean viewModel = composer.changed(this.showHeader);
            changed1 |= viewModel;
            Object obj = composer.rememberedValue();
            Object sessionHelper = ComposerConstants.EMPTY;
            boolean isChanged = false;
            ViewEventListener viewModel2 = this.viewModel;

            // EMPTY marks a slot that has never been written, as on the first composition.
            if (changed1 || obj == sessionHelper) {
                obj = new ActionCallback(this.isEnabled, this.settings, this.viewModel,
                        this.preferences, this.showHeader);
                composer.updateRememberedValue(obj);
            }
            Function0 function0 = (Function0) obj;
            boolean obj2 = composer.changedInstance(viewModel2);
            Object obj3 = composer.rememberedValue();
            ViewEventListener viewModel3 = this.viewModel;

            // The three EventHandlers differ only by kind byte 0, 1 and 2. Each is keyed on
            // viewModel alone, so it survives changes to the other fields.
            if (obj2 || obj3 == sessionHelper) {
                obj3 = new EventHandler(viewModel3, (byte) 0);
                composer.updateRememberedValue(obj3);
            }
            Function1 clickHandler = (Function1) obj3;
            boolean obj4 = composer.changedInstance(viewModel3);
            Object obj5 = composer.rememberedValue();

            if (obj4 || obj5 == sessionHelper) {
                obj5 = new EventHandler(viewModel3, (byte) 1);
                composer.updateRememberedValue(obj5);
            }
            Function1 function13 = (Function1) obj5;
            boolean obj6 = composer.changedInstance(viewModel3);
            Object obj7 = composer.rememberedValue();

            if (obj6 || obj7 == sessionHelper) {
                obj7 = new EventHandler(viewModel3, (byte) 2);
                composer.updateRememberedValue(obj7);
            }
            Function1 function14 = (Function1) obj7;
            String vm = this.preferences.getPrimaryText();
            boolean showFooter = this.showFooter;
            boolean compactMode = this.isCompact;
            String indentLevel = this.preferences.getSecondaryText();
            Boolean indented = this.preferences.getToggleState();

            // A null toggle state counts as false.
            if (indented != null) {
                isChanged = indented.booleanValue();
            }

            boolean isIndented = isChanged;
            // Computed on every composition rather than remembered, so it always reflects the
            // current preferences.
            boolean isEnabled = MessageFilter.isEligible(this.preferences);
            boolean obj10 = composer.changed(this.isEnabled);
            obj10 |= composer.changedInstance(this.viewModel);
            obj10 |= composer.changed(this.showHeader);
            obj10 |= composer.changedInstance(this.preferences);
            obj10 |= composer.changedInstance(this.settings);
            Object obj11 = composer.rememberedValue();

            // Uses the same five keys as the first callback, but with kind byte 1 and a different
            // argument order.
            if (obj10 || obj11 == sessionHelper) {
                ActionCallback function2 = new ActionCallback(this.isEnabled, this.viewModel, this.showHeader,
                        this.preferences, this.settings, (byte) 1);
                composer.updateRememberedValue(function2);
                obj11 = function2;
            }

            Function0 function2 = (Function0) obj11;
            ActionCallback callbacks = this.callbacks;
            Map event = this.extras;

            ProviderMarker.content(host, callbacks, function0, clickHandler, function13, function14, null,
                    vm, showFooter, compactMode, indentLevel, isIndented, this.isDark,
                    isEnabled, function2, event, composer, 1572872, 0, 16384);
        } else {
            // Reuses the previous output without reading any fields.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
