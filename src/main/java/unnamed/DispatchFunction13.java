/*
 * A single Function1 whose kind byte, fixed at construction, selects one of thirty unrelated
 * one-argument operations. Kinds 0 to 28 each have a branch, and every other value falls to the
 * default. The branches cover unwrapping, restoring saved text-input state, building transcript
 * requests, session query helpers, hex and text cleanup, and slide transitions.
 */
package unnamed;

import com.valtatix.foundation.common.model.Topic;
import com.valtatix.sign.engine.use_case.calls.SessionRequestUseCase;
import com.valtatix.sign.storage.data.dao.session.SessionDaoQueries;
import com.valtatix.sign.storage.sequence.SessionStorageRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

import one.mixin.android.job.SendTranscriptAttachmentMessageJob;
import one.mixin.android.job.SendTranscriptJob;
import one.mixin.android.ui.landing.SetupPinFragment;
import one.mixin.android.vo.TranscriptMessage;

public final class DispatchFunction13 implements Function1 {

    public final byte kind;

    public DispatchFunction13(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Each branch casts value to the type it needs, so a mismatched argument throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ((ValueHolder) value).value;
            case 1:
                // Boxes a Long into a TextOffset. A null value throws NullPointerException on
                // unboxing.
                return new TextOffset(((Long) value).longValue());
            case 2: {
                // Expects a saved list laid out as follows. Index 0 is the item list and 1 is the
                // start offset. Then come the start id (Long), the start direction name, the end
                // offset (Integer), the end id (Long), the end direction name and the
                // handles-crossed flag.
                List saved = (List) value;
                TextInputState state = new TextInputState();
                List savedItems = (List) saved.get(0);
                MultiDispatcher dispatcher = TextInput.dispatcher;
                // Fails with NullPointerException before any restore if the dispatcher is null.
                dispatcher.getClass();
                ArrayList items = new ArrayList(savedItems.size());
                int size = savedItems.size();
                for (int i = 0; i < size; i++) {
                    // Each saved entry is restored through the dispatcher's secondary function,
                    // and null results are dropped. The restored list can therefore be shorter
                    // than the saved one.
                    TextInput item = (TextInput) ((Function1) dispatcher.secondary).invoke(savedItems.get(i));
                    if (item != null) {
                        items.add(item);
                    }
                }
                state.items.setValue(items);
                Object savedStart = saved.get(1);
                // Anything other than an Integer at index 1, including null, skips the selection
                // entirely, and indices 2 to 7 are not read.
                Integer startOffset = savedStart instanceof Integer ? (Integer) savedStart : null;
                // the selection is only restored when a start offset was saved
                if (startOffset != null) {
                    long startId = ((Long) saved.get(2)).longValue();
                    String startDirection = (String) saved.get(3);
                    int endOffset = ((Integer) saved.get(4)).intValue();
                    long endId = ((Long) saved.get(5)).longValue();
                    String endDirection = (String) saved.get(6);
                    boolean handlesCrossed = ((Boolean) saved.get(7)).booleanValue();

                    // SelectionDirection.valueOf throws IllegalArgumentException for a direction
                    // name that is not a constant.
                    SelectionRange range = new SelectionRange(new SelectionPoint(SelectionDirection.valueOf(startDirection), startOffset.intValue(), startId), new SelectionPoint(SelectionDirection.valueOf(endDirection), endOffset, endId), handlesCrossed);
                    state.selection.setValue(range);
                }
                return state;
            }
            case 3: {
                SendTranscriptAttachmentMessageJob.Companion companion = SendTranscriptAttachmentMessageJob.Companion;
                // Kinds 3 and 4 build the request through the same helper; they differ only in
                // which companion they reference first.
                return TranscriptRequests.getTranscriptMessageRequest(((TranscriptMessage) value));
            }
            case 4: {
                SendTranscriptJob.Companion companion = SendTranscriptJob.Companion;
                return TranscriptRequests.getTranscriptMessageRequest(((TranscriptMessage) value));
            }
            case 5: {
                Sequence sequence = (Sequence) value;
                return sequence.iterator();
            }
            case 6:
                // Identity: kind 6 returns its argument unchanged.
                return value;
            case 7:
                // True only for a null argument.
                return Boolean.valueOf(value == null);
            case 8:
                // Kinds 8 to 16 delegate to the session query helpers. Kinds 8, 9, 10, 14 and 16
                // take a SessionQuery, while 11, 12, 13 and 15 take a Function1.
                return SessionDaoQueries.j(((SessionQuery) value));
            case 9:
                return SessionDaoQueries.i(((SessionQuery) value));
            case 10:
                return SessionDaoQueries.d(((SessionQuery) value));
            case 11:
                return SessionDaoQueries.k(((Function1) value));
            case 12:
                return SessionDaoQueries.l(((Function1) value));
            case 13:
                return SessionDaoQueries.m(((Function1) value));
            case 14:
                return SessionDaoQueries.n(((SessionQuery) value));
            case 15:
                return SessionDaoQueries.p(((Function1) value));
            case 16:
                return SessionDaoQueries.o(((SessionQuery) value));
            case 17:
                // Formats one Byte as two lowercase hex digits. Negative bytes print unsigned, so
                // 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{((Byte) value)}, 1));
            case 18:
                return SessionRequestUseCase.b(((AsyncResult) value));
            case 19:
                return SessionStorageRepository.a(((Topic) value));
            case 20:
                // firstPattern is removed first, then secondPattern is removed from that result,
                // then surrounding whitespace is trimmed.
                return StringsKt.trim((CharSequence) TextPatterns.secondPattern.replace(TextPatterns.firstPattern.replace(((String) value), ""), "")).toString();
            case 21:
                // True when the string has non-blank content that does not match the validator.
                // Blank input is always false.
                return Boolean.valueOf(!StringsKt.isBlank(((String) value)) && !TextPatterns.validator.matches(((String) value)));
            case 22:
                // Kinds 22 to 28 and the default build slide transitions with the same tween(300,
                // 0, null, 6) spec. Kind 26 repeats 23, 27 repeats 24, 28 repeats 25, and the
                // default repeats 22.
                return ((ContentTransitionScope) value).slideIn(1, AnimationSpecs.tween(300, 0, null, 6));
            case 23:
                return ((ContentTransitionScope) value).slideOut(0, AnimationSpecs.tween(300, 0, null, 6));
            case 24:
                return ((ContentTransitionScope) value).slideIn(0, AnimationSpecs.tween(300, 0, null, 6));
            case 25:
                return ((ContentTransitionScope) value).slideOut(1, AnimationSpecs.tween(300, 0, null, 6));
            case 26: {
                ContentTransitionScope scope = (ContentTransitionScope) value;
                SetupPinFragment.Companion companion = SetupPinFragment.Companion;
                return scope.slideOut(0, AnimationSpecs.tween(300, 0, null, 6));
            }
            case 27: {
                ContentTransitionScope scope = (ContentTransitionScope) value;
                SetupPinFragment.Companion companion = SetupPinFragment.Companion;
                return scope.slideIn(0, AnimationSpecs.tween(300, 0, null, 6));
            }
            case 28: {
                ContentTransitionScope scope = (ContentTransitionScope) value;
                SetupPinFragment.Companion companion = SetupPinFragment.Companion;
                return scope.slideOut(1, AnimationSpecs.tween(300, 0, null, 6));
            }
            default: {
                ContentTransitionScope scope = (ContentTransitionScope) value;
                SetupPinFragment.Companion companion = SetupPinFragment.Companion;
                return scope.slideIn(1, AnimationSpecs.tween(300, 0, null, 6));
            }
        }
    }
}
