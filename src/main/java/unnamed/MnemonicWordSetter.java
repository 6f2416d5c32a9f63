/*
 * Text-change callback for one mnemonic word slot. It copies the current word list, puts the new
 * text at the slot given by wrongIndex, and passes that copy, with the captured state, callback
 * and counts, to MnemonicComposablesKt.updateWords. It then stores the same text as the input's
 * value, so the words state is refreshed before the displayed input.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.landing.components.MnemonicState;

public final class MnemonicWordSetter implements Function1 {
    public final MutableState inputState$delegate;
    public final MutableState $errorState$delegate;
    public final Function1 $onWordsChanged;
    public final String $text;
    public final MutableState $wordsState;
    public final List<String> $words;
    public final MnemonicState $wrongBottom;
    public final int $wrongIndex;
    public final int $wrongLength;
    public final int $wrongWordCountIndex;

    public MnemonicWordSetter(MutableState mutableState, int i, MnemonicState mnemonicState, Function1 function1, String str, List list, int i2, int i3, MutableState mutableState2, MutableState mutableState3) {
        this.$wordsState = mutableState;
        this.$wrongIndex = i;
        this.$wrongBottom = mnemonicState;
        this.$onWordsChanged = function1;
        this.$text = str;
        this.$words = list;
        this.$wrongLength = i2;
        this.$wrongWordCountIndex = i3;
        this.$errorState$delegate = mutableState2;
        this.inputState$delegate = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        MutableState wordsState = this.$wordsState;
        // A copy is edited so the list held in wordsState is not changed in place. wrongIndex must
        // be below the list size, else set throws IndexOutOfBoundsException; for example, index 12
        // fails on a 12-word list.
        ArrayList arrayList = (ArrayList) CollectionsKt.toMutableList((List) wordsState.getValue());
        arrayList.set(this.$wrongIndex, it);
        Unit unit = Unit.INSTANCE;
        MnemonicState mnemonicState = this.$wrongBottom;
        Function1 function1 = this.$onWordsChanged;
        MnemonicComposablesKt.updateWords(wordsState, mnemonicState, function1, this.$text, this.$words, this.$wrongLength, this.$wrongWordCountIndex, this.$errorState$delegate, arrayList);
        this.inputState$delegate.setValue(it);
        return unit;
    }
}
