/*
 * Packs many unrelated two-argument callbacks into one class, chosen by a byte set at
 * construction. These include Compose render lambdas, a tag-and-index key builder,
 * dependency-injection factory calls, coroutine thread-context folds, and save and restore helpers
 * for state. Each branch casts its arguments to the types it expects, so a caller must pass the
 * pair that matches the kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.valtatix.android.internal.common.di.VerifyModuleKt;
import com.valtatix.sign.di.StorageModuleKt;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadContextKt;

import one.mixin.android.widget.linktext.AutoLinkMode;

// Runs one of several two-argument functions, chosen by kind.
public final class SwitchFunction22 implements Function2 {
    /**
     * Cases 0 to 16 are handled; any other value falls through to the copying code after the
     * switch.
     */
    public final byte kind;

    public SwitchFunction22(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case (byte) 16: {
                Composer composerState = (Composer) first;
                int changed = (Integer) second;
                // Always passes Flags.update(1) as the change flags and returns Unit.
                RowContent.render(Flags.update(1), composerState);
                return Unit.INSTANCE;
            }
            case (byte) 15: {
                Composer composerState = (Composer) first;
                int changed = (Integer) second;
                ItemContent.render(Flags.update(1), composerState);
                return Unit.INSTANCE;
            }
            case (byte) 14: {
                int index = (Integer) first;
                TagInfo tagInfo = (TagInfo) second;
                String tag = tagInfo.tag;
                // Builds a key of the form tag-index, using "all" when the tag is null. For
                // example, index 3 with no tag gives "all-3", and index 0 with tag "news" gives
                // "news-0".
                String prefix = tag == null ? "all" : tag;
                StringBuilder stringBuilder = new StringBuilder(prefix);
                String result = stringBuilder.append("-").append(index).toString();
                return result;
            }
            case (byte) 13: {
                // Kinds 7 to 13 and 0 hand the scope and parameters straight to a module factory
                // function and return what it builds.
                return VerifyModuleKt.d((DependencyScope) first, (DefinitionParameters) second);
            }
            case (byte) 12: {
                return VerifyModuleKt.a((DependencyScope) first, (DefinitionParameters) second);
            }
            case (byte) 11: {
                return VerifyModuleKt.b((DependencyScope) first, (DefinitionParameters) second);
            }
            case (byte) 10: {
                return VerifyModuleKt.c((DependencyScope) first, (DefinitionParameters) second);
            }
            case (byte) 9: {
                return VerifyModuleKt.e((DependencyScope) first, (DefinitionParameters) second);
            }
            case (byte) 8: {
                return VerifyModuleKt.g((DependencyScope) first, (DefinitionParameters) second);
            }
            case (byte) 7: {
                return VerifyModuleKt.f((DependencyScope) first, (DefinitionParameters) second);
            }
            case (byte) 6: {
                ValueCallback callback = DispatchingValue.SINGLE_LINE_LIMITS;
                Unit unit = (Unit) second;
                // Any result of the callback is discarded, and the branch always returns Unit.
                callback.invoke(first);
                return Unit.INSTANCE;
            }
            case (byte) 5: {
                int changed = (Integer) second;
                Composer composerState = (Composer) first;
                SectionContent.render(Flags.update(1), composerState);
                return Unit.INSTANCE;
            }
            case (byte) 4: {
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Kinds 3 and 4 are fold steps over coroutine context elements; they pass the
                // running value and the current element to the thread-context helpers.
                return ThreadContextKt.c((ThreadContextElement) first, element);
            }
            case (byte) 3: {
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                return ThreadContextKt.b(first, element);
            }
            case (byte) 2: {
                // The saved form is a fixed four-slot list: the three plain fields in order, then
                // savable converted by the shared saver's save function using the same scope.
                Object[] values = new Object[4];
                SaveScope scope = (SaveScope) first;
                SavableState state = (SavableState) second;
                values[0] = state.first;
                values[1] = state.second;
                values[2] = state.third;
                SavableValue savable = state.savable;
                values[3] = ((Function2) SavableValue.saver.save).invoke(scope, savable);
                return ListFactory.of(values);
            }
            case (byte) 1: {
                AutoLinkMode mode = (AutoLinkMode) first;
                String text = (String) second;
                // The ordinal is read and dropped, so this branch always returns Unit.
                mode.ordinal();
                return Unit.INSTANCE;
            }
            case (byte) 0: {
                return StorageModuleKt.j((DependencyScope) first, (DefinitionParameters) second);
            }
            default: 
        }
        SaveScope scope = (SaveScope) first;
        androidx.compose.runtime.State valueState = (MutableValueState) second;
        // Copies the state's collection into a new list, so changing the returned list leaves the
        // state's collection as it was; a value that is not a Collection throws
        // ClassCastException.
        ArrayList arrayList = new ArrayList<>((Collection) valueState.getValue());
        return arrayList;
    }

    /**
     * Same as the one-argument constructor; the int is ignored.
     */
    public SwitchFunction22(byte b, int ignored) {
        this.kind = b;
    }
}
