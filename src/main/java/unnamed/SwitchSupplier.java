/*
 * Packs many unrelated no-argument suppliers into one class, chosen by a byte set at construction.
 * These include relay and push accessors, sorted registry snapshots, new state holders, the IO
 * dispatcher, and system services looked up from an application context. Each call builds or
 * fetches its value anew, except where a branch returns a shared object such as the dispatcher or
 * Unit.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;
import android.view.WindowManager;

import com.valtatix.android.internal.common.model.type.RelayJsonRpcInteractorInterface;
import com.valtatix.android.push.client.PushClient;
import com.valtatix.android.push.notifications.PushMessagingService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.ProduceKt;

import one.mixin.android.ui.PipVideoView;
import one.mixin.android.widget.PipCallView;

// Supplies one of several values, chosen by kind.
public final class SwitchSupplier implements Function0 {
    /**
     * Cases 0 to 28 are handled; any other value reaches the relay accessor after the switch.
     */
    public final byte kind;

    public SwitchSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 24 to 28 and the default case return results of static accessors on the relay
            // interactor interface.
            case (byte) 28: {
                return RelayJsonRpcInteractorInterface.s();
            }
            case (byte) 27: {
                return RelayJsonRpcInteractorInterface.l();
            }
            case (byte) 26: {
                return RelayJsonRpcInteractorInterface.o();
            }
            case (byte) 25: {
                return RelayJsonRpcInteractorInterface.c();
            }
            case (byte) 24: {
                return RelayJsonRpcInteractorInterface.n();
            }
            case (byte) 23: {
                // Kinds 5, 12 and 23 supply null, so callers of those kinds must accept a null
                // result.
                return null;
            }
            case (byte) 22: {
                // Factories are sorted with the kind-14 ordering and then created in that order,
                // so the returned list follows the sorted order rather than the registry's.
                List factories = CollectionsKt.sortedWith((List) EntryRegistry.entryFactories.getValue(), new EntryOrder((byte) 14));
                ArrayList created = new ArrayList<>();
                int size = factories.size();
                for (int i = 0; i < size; i++) {
                    created.add(((EntryFactory) factories.get(i)).create());
                }
                return created;
            }
            case (byte) 21: {
                // Keeps only the entries that have a type, as key-type pairs in kind-13 sort
                // order. For example, three entries whose middle one has a null type yield two
                // pairs.
                List entries = CollectionsKt.sortedWith((List) EntryRegistry.typedEntries.getValue(), new EntryOrder((byte) 13));
                ArrayList pairs = new ArrayList<>();
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    TypedEntry entry = (TypedEntry) entries.get(i);
                    EntryKey key = entry.key();
                    EntryType type = entry.type();
                    Pair pair;
                    if (type == null) {
                        pair = null;
                    } else {
                        pair = TuplesKt.to(key, type);
                    }
                    if (pair != null) {
                        pairs.add(pair);
                    }
                }
                return pairs;
            }
            case (byte) 20: {
                // Each call creates a new state holder, here starting at -1.
                return StateFactory.create(-1);
            }
            case (byte) 19: {
                // Kinds 14 to 19 forward to static accessors on the push client and messaging
                // service.
                return PushMessagingService.b();
            }
            case (byte) 18: {
                return PushMessagingService.c();
            }
            case (byte) 17: {
                return PushClient.b();
            }
            case (byte) 16: {
                return PushClient.c();
            }
            case (byte) 15: {
                return PushClient.a();
            }
            case (byte) 14: {
                return PushClient.d();
            }
            case (byte) 13: {
                return ProduceKt.a();
            }
            case (byte) 12: {
                return null;
            }
            case (byte) 11: {
                // Returns the shared IO dispatcher, not a new one.
                return Dispatchers.getIO();
            }
            case (byte) 10: {
                PipState pipState = PipVideoView.pipState;
                // Looks up the power service by class and throws NullPointerException instead of
                // returning null when the lookup fails.
                Object systemService = AppContext.get().getSystemService(PowerManager.class);
                if (systemService != null) {
                    return (PowerManager) systemService;
                }
                throw new NullPointerException();
            }
            case (byte) 9: {
                PipState pipState = PipVideoView.pipState;
                // Looks up the window service by name through AppContext and also throws when none
                // is found.
                Object systemService = AppContext.get().getSystemService("window");
                if (systemService != null) {
                    return (WindowManager) systemService;
                }
                throw new NullPointerException();
            }
            case (byte) 8: {
                PipState pipState = PipVideoView.pipState;
                Context context = AppContext.context;
                // Kinds 6 and 8 both return the value from ContextProvider2.provide().
                return ContextProvider2.provide();
            }
            case (byte) 7: {
                PipCallState callState = PipCallView.callState;
                // Same as kind 9, but looks the service up through ContextHolder, not
                // AppContext.
                Object systemService = ContextHolder.get().getSystemService("window");
                if (systemService != null) {
                    return (WindowManager) systemService;
                }
                throw new NullPointerException();
            }
            case (byte) 6: {
                PipCallState callState = PipCallView.callState;
                Context context = AppContext.context;
                return ContextProvider2.provide();
            }
            case (byte) 5: {
                return null;
            }
            case (byte) 4: {
                CollectionConfig config = CollectionDefaults.DEFAULT;
                // Gives each call its own empty list, so buckets never share items.
                ItemBucket bucket = new ItemBucket();
                bucket.items = new ArrayList<>();
                return bucket;
            }
            case (byte) 3: {
                // Kinds 2 and 3 each create a separate state holder starting at true; kind 1
                // starts at the string "100".
                return StateFactory.create(Boolean.TRUE);
            }
            case (byte) 2: {
                return StateFactory.create(Boolean.TRUE);
            }
            case (byte) 1: {
                return StateFactory.create("100");
            }
            case (byte) 0: {
                // Kind 0 supplies Unit.
                return Unit.INSTANCE;
            }
            default: 
        }
        return RelayJsonRpcInteractorInterface.f();
    }
}
