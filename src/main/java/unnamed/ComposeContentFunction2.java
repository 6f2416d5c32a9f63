/*
 * A Compose content lambda that captures picker values and, when invoked, lays out a dialog. It
 * resolves a title string and wraps three child lambdas through ComposableLambdas.remember, one
 * each for the title bar, a context-based slot and the body. It then hands them, together with the
 * dismiss callback, to PickerDialogLayout.show. The sixteen captured values are only passed on and
 * never changed here. When the composer reports that the group can be skipped, it skips to the
 * group end instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction2 implements Function2 {
    public final Function0 $onDismiss;
    public final String $sourceUrl;
    public final ListState $navigator;
    public final Context $context;
    public final ListState $state;
    public final MediaRepository $repository;
    public final ListState $sheetState;
    public final PickerSettings $settings;
    public final ListState $listState;
    public final PickerDialogTheme $theme;
    public final String $caption;
    public final Function2 $onResult;
    public final String $hint;
    public final String $label;
    public final String $subtitle;
    public final String $footer;

    public ComposeContentFunction2(Function0 function0, String str, ListState navigator, Context context, ListState state, MediaRepository repository, ListState sheetState, PickerSettings settings, ListState listState, PickerDialogTheme pickerDialogTheme, String str2, Function2 function2, String str3, String str4, String str5, String str6) {
        this.$onDismiss = function0;
        this.$sourceUrl = str;
        this.$navigator = navigator;
        this.$context = context;
        this.$state = state;
        this.$repository = repository;
        this.$sheetState = sheetState;
        this.$settings = settings;
        this.$listState = listState;
        this.$theme = pickerDialogTheme;
        this.$caption = str2;
        this.$onResult = function2;
        this.$hint = str3;
        this.$label = str4;
        this.$subtitle = str5;
        this.$footer = str6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The second argument is an int mask. Bit 0 and whether its low two bits differ from 2 are
        // passed to shouldExecute; for example, mask 2 gives false for the second argument and
        // mask 3 gives true.
        if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
            String str = ComposeResources.stringResource(2132017846, composer);
            // Each remembered lambda has its own fixed integer key. The title bar receives
            // sourceUrl and navigator, the second slot receives only the context, and the body
            // receives every captured value except onDismiss.
            ComposeStyle fmVarF = ComposableLambdas.remember(-707146701, new TitleBarContent(this.$sourceUrl, this.$navigator, (byte) 2), composer);
            ComposeStyle fmVarF3 = ComposableLambdas.remember(-1301217785, new ContextContent(this.$context, (byte) 7), composer);
            ComposeStyle fmVarF2 = ComposableLambdas.remember(660559228, new PickerBodyContent(this.$state, this.$sourceUrl, this.$repository, this.$sheetState, this.$context, this.$settings, this.$listState, this.$theme, this.$caption, this.$onResult, this.$hint, this.$label, this.$subtitle, this.$footer, this.$navigator), composer);
            // onDismiss goes straight to show rather than through a remembered lambda. The two
            // trailing integers are passed to show unchanged.
            PickerDialogLayout.show(str, fmVarF, false, this.$onDismiss, null, fmVarF3, 0, null, fmVarF2, composer, 100859952, 212);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
