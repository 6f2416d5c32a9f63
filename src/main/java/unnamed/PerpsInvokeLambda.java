/*
 * One Function1 class with three behaviours picked by kind. Kinds 0 and 1 choose a transition for
 * a scope: kind 0 reads the scope's second state and returns an EnterSpec, and kind 1 reads its
 * first state and returns an ExitSpec. Any other kind, which the second constructor fixes at 2,
 * reformats decimal text typed into the trigger-price field, stores it with a clamped cursor and
 * recomputes the percentage text. The fields are shared across kinds, so what they hold depends on
 * which constructor built the instance.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlContent;

public final class PerpsInvokeLambda implements Function1 {
    public final byte kind;
    public final Object arg0;
    public final boolean flag;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int index;

    /**
     * Used for the transition kinds. It stores the spec, the index handed to it, a flag holder,
     * two fallback functions and the caller's kind.
     */
    public PerpsInvokeLambda(boolean isLongDirection, Function2 marker, int markWidth, FlagHolder screenReader, Function1 onPass, Function1 onError, byte b) {
        this.kind = b;
        this.flag = isLongDirection;
        this.arg0 = marker;
        this.index = markWidth;
        this.arg2 = screenReader;
        this.arg3 = onPass;
        this.arg4 = onError;
    }

    /**
     * Used for the text-change kind. It stores the percent text, mode flag and percent value
     * passed to the percentage calculation, plus the three states it reads or writes.
     */
    public PerpsInvokeLambda(PercentText negativePercentText, boolean isNegativeMode, int triggerPricePercent, androidx.compose.runtime.MutableState uiTriggerPrice, androidx.compose.runtime.MutableState isNegativeModeState, androidx.compose.runtime.MutableState triggerPricePercentText) {
        this.kind = (byte) 2;
        this.arg0 = negativePercentText;
        this.flag = isNegativeMode;
        this.index = triggerPricePercent;
        this.arg2 = uiTriggerPrice;
        this.arg3 = isNegativeModeState;
        this.arg4 = triggerPricePercentText;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case (byte) 0: {
                IndexedSpec spec = (IndexedSpec) this.arg0;
                FlagHolder screenReader = (FlagHolder) this.arg2;
                Function1 onPass = (Function1) this.arg3;
                Function1 onError = (Function1) this.arg4;
                TransitionScope scope = (TransitionScopeImpl) it;
                StateNode measurePolicy = ((ContentState) scope.getSecond()).measurePolicy;
                StateGroup group = (StateGroup) measurePolicy;
                EnterSpec result;
                // flag takes precedence over the holder. When flag is set, the spec gets the scope
                // and the stored index; otherwise the holder's Boolean state picks onPass when
                // true and onError when false.
                if (this.flag) {
                    int defaultId = StateNode.DEFAULT_ID;
                    for (Iterator iterator = StateGroups.children(group).iterator(); iterator.hasNext();) {
                        StateNode child = (StateNode) iterator.next();
                    }
                    result = (EnterSpec) spec.invoke(scope, Integer.valueOf(this.index));
                } else if ((Boolean) screenReader.state.getValue()) {
                    int defaultId = StateNode.DEFAULT_ID;
                    for (Iterator iterator = StateGroups.children(group).iterator(); iterator.hasNext();) {
                        StateNode child = (StateNode) iterator.next();
                    }
                    result = (EnterSpec) onPass.invoke(scope);
                } else {
                    int defaultId = StateNode.DEFAULT_ID;
                    for (Iterator iterator = StateGroups.children(group).iterator(); iterator.hasNext();) {
                        StateNode child = (StateNode) iterator.next();
                    }
                    result = (EnterSpec) onError.invoke(scope);
                }
                return result;
            }
            case (byte) 1: {
                IndexedSpec spec = (IndexedSpec) this.arg0;
                FlagHolder screenReader = (FlagHolder) this.arg2;
                Function1 onPass = (Function1) this.arg3;
                Function1 onError = (Function1) this.arg4;
                TransitionScope scope = (TransitionScopeImpl) it;
                StateNode measurePolicy = ((ContentState) scope.getFirst()).measurePolicy;
                StateGroup group = (StateGroup) measurePolicy;
                ExitSpec result;
                // Same choice as kind 0, but producing the exit transition.
                if (this.flag) {
                    int defaultId = StateNode.DEFAULT_ID;
                    for (Iterator iterator = StateGroups.children(group).iterator(); iterator.hasNext();) {
                        StateNode child = (StateNode) iterator.next();
                    }
                    result = (ExitSpec) spec.invoke(scope, Integer.valueOf(this.index));
                } else if ((Boolean) screenReader.state.getValue()) {
                    int defaultId = StateNode.DEFAULT_ID;
                    for (Iterator iterator = StateGroups.children(group).iterator(); iterator.hasNext();) {
                        StateNode child = (StateNode) iterator.next();
                    }
                    result = (ExitSpec) onPass.invoke(scope);
                } else {
                    int defaultId = StateNode.DEFAULT_ID;
                    for (Iterator iterator = StateGroups.children(group).iterator(); iterator.hasNext();) {
                        StateNode child = (StateNode) iterator.next();
                    }
                    result = (ExitSpec) onError.invoke(scope);
                }
                return result;
            }
            default: {
                PercentText negativePercentText = (PercentText) this.arg0;
                androidx.compose.runtime.MutableState uiTriggerPrice = (androidx.compose.runtime.MutableState) this.arg2;
                ValueSource isNegativeModeState = (androidx.compose.runtime.MutableState) this.arg3;
                androidx.compose.runtime.MutableState triggerPricePercentText = (androidx.compose.runtime.MutableState) this.arg4;
                TextChange change = (TextChange) it;
                // The raw text is reformatted before anything is stored, so both states see only
                // the formatted form.
                String formattedText = PerpsTpSlContent.formatDecimalInput(change.annotatedText.text);
                long selection = change.selection;
                int none = SelectionRange.NONE;
                // Keep the cursor inside the reformatted text.
                int selectionEnd = (int) (selection & 0xffffffffL);
                int length = formattedText.length();
                if (selectionEnd > length) {
                    selectionEnd = length;
                }
                // The trigger-price state gets a copy of the change carrying the new text and
                // cursor.
                uiTriggerPrice.setValue(TextChange.copy(change, formattedText, SelectionRanges.of(selectionEnd, selectionEnd), 4));
                // The percentage is recalculated from the formatted text, the percent text, flag,
                // the current negative-mode state and index, then written as a text field value.
                triggerPricePercentText.setValue(PerpsTpSlContent.toTextFieldValue(PerpsTpSlContent.calculatePercentValue(formattedText, negativePercentText, this.flag, (Boolean) isNegativeModeState.getValue(), this.index)));
                return Unit.INSTANCE;
            }
        }
    }
}
