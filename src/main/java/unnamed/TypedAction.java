/*
 * A single Function1 type whose behavior is picked by the kind byte given at construction. invoke
 * switches on that byte, casts the argument to the type the case expects, and returns a constant,
 * a projection of the argument, or Unit after side effects. Several cases only force a null check
 * through getClass before returning. The two-argument constructor ignores its second argument.
 */
package unnamed;

import android.app.ProgressDialog;
import android.util.Log;

import com.valtatix.android.Core;
import com.valtatix.android.sdk.storage.data.dao.EventQueries;
import com.valtatix.sign.engine.use_case.calls.GetPairingForSessionAuthenticateUseCase;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import one.mixin.android.vo.UserItem;
import one.mixin.android.vo.safe.TokenItem;

public final class TypedAction implements Function1 {
    /**
     * Selects the case in invoke; values outside 0 to 28 reach the default branch, which expects a
     * ub8.
     */
    public final byte kind;

    public TypedAction(byte kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Ignores the state and always answers true.
                OpenState state = (OpenState) obj;
                return Boolean.TRUE;
            }
            case 1: {
                BridgeManager manager = (BridgeManager) obj;
                manager.getClass();
                return manager;
            }
            case 2: {
                LayoutScope scope = (LayoutScope) obj;
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) obj;
                return Boolean.FALSE;
            }
            case 4: {
                Throwable throwable = (Throwable) obj;
                throwable.getClass();
                // Unwraps one level of cause, which is null when the throwable has none.
                return throwable.getCause();
            }
            case 5:
                return EventQueries.d((Function1) obj);
            case 6:
                return EventQueries.g((Function1) obj);
            case 7:
                return EventQueries.f((Function1) obj);
            case 8:
                return ((ExecutorCoroutineDispatcher.Key) null).a((CoroutineContext.Element) obj);
            case 9: {
                SelectableItem item = (SelectableItem) obj;
                item.getClass();
                // Builds a key such as id_categoryKey from the item's id and its category's key.
                return StringUtils.concat(item.id, "_", item.category.getKey());
            }
            case 10:
                ((SelectableItem) obj).getClass();
                // Every item maps to the same constant, unlike case 9.
                return "wallet_item";
            case 11: {
                TokenItem tokenItem = (TokenItem) obj;
                tokenItem.getClass();
                // Wraps the asset id in single quotes, so abc becomes 'abc'.
                return StringConcat.concat("'", tokenItem.getAssetId(), "'");
            }
            case 12: {
                UserItem userItem = (UserItem) obj;
                userItem.getClass();
                return StringConcat.concat("'", userItem.getUserId(), "'");
            }
            case 13: {
                we4 corruption = (we4) obj;
                corruption.getClass();
                // Logs the corruption with its stack trace and returns rhp.b0 in its place.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", corruption);
                return rhp.b0;
            }
            case 14: {
                Throwable throwable = (Throwable) obj;
                throwable.getClass();
                return throwable.getCause();
            }
            case 15: {
                Throwable throwable = (Throwable) obj;
                // Logs only when q6p.o approves the CXCP tag; the throwable itself is not used.
                if (q6p.o(3, "CXCP")) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed");
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Throwable throwable = (Throwable) obj;
                if (q6p.o(3, "CXCP")) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                }
                return Unit.INSTANCE;
            }
            case 17: {
                LayoutScope scope = (LayoutScope) obj;
                return Unit.INSTANCE;
            }
            case 18: {
                LayoutScope scope = (LayoutScope) obj;
                return Unit.INSTANCE;
            }
            case 19: {
                oq2 camera = (oq2) obj;
                return Unit.INSTANCE;
            }
            case 20: {
                oq2 camera = (oq2) obj;
                return Unit.INSTANCE;
            }
            case 21: {
                CharSequence sequence = (CharSequence) obj;
                sequence.getClass();
                String string = sequence.toString();
                sz2.a(16);
                // Parses the text in base 16 and narrows the result to a byte: "7f" gives 127, and
                // "ff" gives 255, stored as -1. Text that isn't hex throws NumberFormatException.
                return Byte.valueOf((byte) Integer.parseInt(string, 16));
            }
            case 22: {
                Throwable throwable = (Throwable) obj;
                // Reading the field makes sure its class is initialized.
                ina unused = o37.C1;
                return Unit.INSTANCE;
            }
            case 23: {
                Pair pair = (Pair) obj;
                pair.getClass();
                return (String) pair.getFirst();
            }
            case 24:
                ((wh4) obj).getClass();
                return new u87.a();
            case 25:
                return GetPairingForSessionAuthenticateUseCase.a((Core.Model.Error) obj);
            case 26:
                // Each Function1 in rvh.i gets the argument while rvh.c is held, and the index
                // loop reads the size once, before it starts.
                synchronized (rvh.c) {
                    List list = rvh.i;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((Function1) list.get(i)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            case 27:
                ((ProgressDialog) obj).setCancelable(false);
                return Unit.INSTANCE;
            case 28: {
                qlc preferences = (qlc) obj;
                // The loop walks snapshot, taken from preferences.a(), while removals go to the
                // stored map preferences.a.
                Map snapshot = preferences.a();
                Map stored = preferences.a;
                long count = 0L;
                for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
                    // Only entries whose value is a Set are examined; other values are left alone
                    // and not counted.
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    cye key = (cye) entry.getKey();
                    Set value = (Set) entry.getValue();
                    String today = jz7.b(System.currentTimeMillis());
                    // A set that lacks the stamp jz7.b makes for the current time is dropped along
                    // with its key.
                    if (!value.contains(today)) {
                        key.getClass();
                        preferences.b();
                        stored.remove(key);
                        continue;
                    }
                    // Keep only today's entry for this key.
                    Object[] elements = {today};
                    HashSet set = new HashSet<>(1);
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    if (!set.add(element)) {
                        Logger3.fail(mp2.m(element, "duplicate element: "));
                        return null;
                    }
                    // A kept key is rewritten as an unmodifiable one-element set holding just the
                    // stamp, and is counted.
                    preferences.c(key, Collections.unmodifiableSet(set));
                    count += 1L;
                }
                cye countKey = jz7.c;
                // The number of kept keys is stored under jz7.c, or that key is removed when none
                // survive; two keys with one current give 1.
                if (count == 0L) {
                    countKey.getClass();
                    preferences.b();
                    stored.remove(countKey);
                } else {
                    preferences.c(countKey, Long.valueOf(count));
                }
                // This case returns null, not Unit, on every path.
                return null;
            }
            default:
                ((ub8) obj).getClass();
                return Boolean.TRUE;
        }
    }

    public TypedAction(byte kind, Object obj) {
        // The second argument is not stored.
        this.kind = kind;
    }
}
