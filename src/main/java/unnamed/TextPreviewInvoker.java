/*
 * A no-argument function that, when invoked, returns one of three values from the held preview
 * activity, chosen by the kind byte fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.preview.TextPreviewActivity;

public final class TextPreviewInvoker implements Function0 {
    public final byte kind;
    public final TextPreviewActivity activity;

    public TextPreviewInvoker(TextPreviewActivity textPreviewActivity, byte kind) {
        this.kind = kind;
        this.activity = textPreviewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        TextPreviewActivity textPreviewActivity = this.activity;
        switch (kind) {
            case 0:
                return textPreviewActivity.lazyPrimary();
            case 1:
                return textPreviewActivity.lazySecondary();
            // Any kind other than 0 or 1, including negative bytes, returns the tertiary value.
            default:
                return textPreviewActivity.lazyTertiary();
        }
    }
}
