/*
 * Captures every argument of one SheetContent.ActionSheet call so that the composable can be run
 * later as a two-argument function of a Composer and an Integer. The constructor only stores its
 * parameters in final fields. invoke casts the first argument to Composer, checks the second for
 * null, and then calls ActionSheet with the stored values in the constructor's order, plus a fixed
 * changed-flags value. Nothing changes after construction, so every invoke call passes the same
 * values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker2 implements Function2 {
    public final String buttonText;
    public final String description;
    public final TriFunction colorResolver;
    public final String extra;
    public final Integer iconRes;
    public final String hint;
    public final String key;
    public final String label;
    public final String note;
    public final Modifier sheetState;
    public final Function1 onDismiss;
    public final Function1 onSelect;
    public final Function0 onStart;
    public final Function0 onStop;
    public final String subtitle;
    public final String title;
    public final String url;

    public ActionInvoker2(String str, Function0 function0, Function0 function02, Function1 function1, Function1 function12, TriFunction triFunction, Modifier modifier2, String str2, String str3, String str4, String str5, String str6, String str7, String str8, Integer num, String str9, String str10, int i) {
        this.key = str;
        this.onStart = function0;
        this.onStop = function02;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.colorResolver = triFunction;
        this.sheetState = modifier2;
        this.title = str2;
        this.subtitle = str3;
        this.description = str4;
        this.note = str5;
        this.hint = str6;
        this.label = str7;
        this.buttonText = str8;
        this.iconRes = num;
        this.url = str9;
        this.extra = str10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from the constant 1, not from the Integer argument.
        int changed = TypeCaptureUtils.mixBits(1);
        SheetContent.ActionSheet(this.key, this.onStart, this.onStop, this.onSelect, this.onDismiss, this.colorResolver, this.sheetState, this.title, this.subtitle, this.description, this.note, this.hint, this.label, this.buttonText, this.iconRes, this.url, this.extra, composer, changed);
        return Unit.INSTANCE;
    }
}
