/*
 * A Compose content lambda with three behaviours, chosen by which constructor set caseIndex. Case
 * 0 builds a box-style layout node by hand with a background from firstArg and puts the payload
 * string inside it as text. Case 1 shows a toggle bound to a boolean MutableValueHolder. Case 2
 * forwards a ContentSlot to ContentComposables.content. firstArg and secondArg are passed along as
 * long values in every case, and payload holds the object whose type the chosen case expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    /**
     * 0 for the String constructor, 1 for the MutableValueHolder constructor and 2 for the
     * ContentSlot constructor; invoke casts payload to match.
     */
    public final byte caseIndex;
    public final long firstArg;
    public final Object payload;
    public final long secondArg;

    public ComposableLambda(long firstArg, String payload, long secondArg) {
        this.caseIndex = 0;
        this.firstArg = firstArg;
        this.payload = payload;
        this.secondArg = secondArg;
    }

    public ComposableLambda(long firstArg, long secondArg, MutableValueHolder payload) {
        this.caseIndex = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.payload = payload;
    }

    public ComposableLambda(ContentSlot payload, long firstArg, long secondArg, int dummy) {
        this.caseIndex = 2;
        this.payload = payload;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public Object invoke(Object composer, Object changed) {

        switch (caseIndex) {
            case 0: {
                Composer invokedChangedComposer0 = (Composer) composer;
                int invokedChanged0 = ((Integer) changed).intValue();
                // The body runs only when ComposerHelper.shouldExecute allows it for the changed
                // bits; otherwise skipToGroupEnd keeps the earlier output of this group.
                if (ComposerHelper.shouldExecute(invokedChangedComposer0, invokedChanged0 & 1, ((invokedChanged0 & 3) != 2))) {
                    androidx.compose.ui.graphics.Shape responseModifier = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                    Modifier modifierRoot = Modifier.Companion;
                    // firstArg and a rectangle shape are passed to PaddingModifiers.withColor to
                    // build the container modifier.
                    Modifier modifier = PaddingModifiers.withColor(modifierRoot, this.firstArg, responseModifier);
                    // A top-start, non-propagating Box measure policy; the false means the
                    // content's minimum constraints are not passed down.
                    androidx.compose.ui.layout.MeasurePolicy policy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int hash = Long.hashCode(invokedChangedComposer0.getCompoundKeyHash());
                    LocalValuesMap context = invokedChangedComposer0.getCurrentCompositionLocalMap();
                    Modifier modComposed = androidx.compose.ui.ComposedModifierKt.materializeModifier(invokedChangedComposer0, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    // startReusableNode must be balanced by endNode(true) further down, or the
                    // composer's group structure becomes corrupt.
                    invokedChangedComposer0.startReusableNode();
                    // A fresh node is created only while the composer is inserting; during
                    // recomposition the existing node is reused.
                    if (invokedChangedComposer0.getInserting()) {
                        invokedChangedComposer0.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        invokedChangedComposer0.useNode();
                    }
                    // The policy, locals, compound hash and modifier are written to the node after
                    // it is created or reused and before its children are emitted.
                    ComposerHelper.set(invokedChangedComposer0, policy, ComposeKeys.SET_POLICY);
                    ComposerHelper.set(invokedChangedComposer0, context, ComposeKeys.SET_LOCALS);
                    ComposerHelper.set(invokedChangedComposer0, hash, ComposeKeys.SET_HASH);
                    ComposerHelper.prepare(invokedChangedComposer0);
                    ComposerHelper.set(invokedChangedComposer0, modComposed, ComposeKeys.SET_MODIFIER);
                    androidx.compose.ui.text.TextStyle textStyle = TextStyleCalls.of(0L, SpUnits.of(14), null, 0L, 0L, null, 0, SpUnits.of(14), null, 16646141);

                    // The string payload is drawn with secondArg as its third argument, a 2.0
                    // first padding value, and the 14 sp style built above.
                    TextComposables.text((String) this.payload, ColorPacking.pad(modifierRoot, 2.0F, 0.0F, 2), this.secondArg, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, invokedChangedComposer0, 48, 1572864, 65528);
                    invokedChangedComposer0.endNode(true);
                } else {
                    invokedChangedComposer0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer rememberHandler = (Composer) composer;
                int wrappedHandler = ((Integer) changed).intValue();
                if (rememberHandler.shouldExecute(wrappedHandler & 1, ((wrappedHandler & 3) != 2))) {
                    MutableValueHolder state = (MutableValueHolder) this.payload;
                    // The current boolean is read on each run, so the toggle reflects the holder's
                    // latest value.
                    boolean checked = ((Boolean) state.getValue()).booleanValue();
                    Object remembered;

                    remembered = rememberHandler.rememberedValue();
                    // The setter is created only while the remembered slot is still empty. Later
                    // compositions reuse the same Function1, so the toggle gets a stable callback.
                    if (remembered == ComposerConstants.EMPTY) {
                        ValueSetterLambda setter = new ValueSetterLambda(state, (byte) 12);
                        rememberHandler.updateRememberedValue(setter);
                        remembered = setter;
                    }

                    Function1 onChange = (Function1) remembered;
                    ToggleComposables.toggle(checked, (Function1) onChange, this.firstArg, this.secondArg, rememberHandler, 48);
                } else {
                    rememberHandler.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // No skip check happens here; the content is composed on every invocation.
                ContentSlot content = (ContentSlot) this.payload;
                Composer contentComposer = (Composer) composer;
                ((Integer) changed).intValue();

                byte flag = 1;
                // mixBits(1) gives the flag word passed to ContentComposables.content, with the
                // low bit set.
                int k = TypeCaptureUtils.mixBits(flag);
                ContentComposables.content(content, this.firstArg, this.secondArg, contentComposer, k);

                return Unit.INSTANCE;
            }
        }

    }
}
