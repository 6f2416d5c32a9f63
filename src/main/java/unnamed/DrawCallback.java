/*
 * Captures the arguments of one draw call on a CodecA so that Compose can run it later as a
 * two-argument function. The generic invoke unboxes the Composer and the Integer. The typed invoke
 * then passes every captured field to draw, in the order draw takes them, together with the
 * composer.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawCallback implements Function2 {
    public final LineStyle $lineSpanStyle;
    public final TextLayoutSpec $lineTextSpanLayout;
    public final ComposableLambda $options;
    public final boolean $removePrefixQuantifiersPerLine;
    public final long $spanEndOffset;
    public final long $spanStartOffset;
    public final CodecA this$0;

    public DrawCallback(CodecA codecA, TextLayoutSpec textLayoutSpec, long spanStartOffset, long spanEndOffset, LineStyle lineStyle, boolean removePrefixQuantifiersPerLine, ComposableLambda colorScheme3, int changed) {
        this.this$0 = codecA;
        this.$lineTextSpanLayout = textLayoutSpec;
        this.$spanStartOffset = spanStartOffset;
        this.$spanEndOffset = spanEndOffset;
        this.$lineSpanStyle = lineStyle;
        this.$removePrefixQuantifiersPerLine = removePrefixQuantifiersPerLine;
        this.$options = colorScheme3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The incoming changed value is not passed on. Draw always gets the flags that
     * updateChangedFlags produces from the same constant, so each replay passes identical flags.
     */
    public final void invoke(Composer composer, int changed) {
        this.this$0.draw(this.$lineTextSpanLayout, this.$spanStartOffset, this.$spanEndOffset, this.$lineSpanStyle, this.$removePrefixQuantifiersPerLine, this.$options, composer, RecomposeScopeImplKt.updateChangedFlags(1769473));
    }
}
