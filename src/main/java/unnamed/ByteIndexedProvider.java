/*
 * Acts as one zero-argument function whose result depends on the byte given to the constructor, so
 * a single class serves as many small suppliers. Each call to invoke switches on that byte, and
 * each branch builds or fetches one value: a system service from the application context, a toast
 * shown as a side effect, a coroutine dispatcher wrapping an executor, a serializer or descriptor
 * for date-time units, a fixed set of pairs, a main-thread Handler, or a file URI string. The
 * selector is the only state, so branches that create executors make a new one on every call.
 */
package unnamed;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.ExecutorsKt;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.job.DecryptCallMessage;
import one.mixin.android.job.DecryptMessage;
import one.mixin.android.ui.conversation.ConversationFragment;

/**
 * Implementing Function0 lets an instance be passed anywhere a no-argument supplier is expected.
 */
public final class ByteIndexedProvider implements Function0 {

    /**
     * Values 0 through 28 each have their own case; 29 and any other value, negatives included, go
     * to the default branch.
     */
    public final byte type;

    public ByteIndexedProvider(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        // Only case 18 assigns this; every other branch either returns directly or breaks out to
        // the final return null.
        Object result = null;
        switch (type) {
            case 0: {
                ConversationFragmentCompanion conversationCompanion = ConversationFragment.Companion;
                Context context = AppContext.Companion;
                Object systemService = AppContextProvider.getApplicationContext().getSystemService(PowerManager.class);
                // The getClass() call throws a NullPointerException if the service lookup gave
                // null, so this branch never returns null.
                systemService.getClass();
                return (PowerManager) systemService;
            }
            case 1: {
                // The companion reference has no further use; the branch only returns Unit.
                ConversationFragmentCompanion conversationCompanion = ConversationFragment.Companion;
                return Unit.INSTANCE;
            }
            case 2: {
                ToastDuration duration = ToastDuration.Long;
                Context context = AppContext.Companion;
                String text = StringResolver2.getString(AppContextProvider.getApplicationContext(), 2132018038);
                // From API level 30 the toast goes through ToastHelper.showToast; older releases
                // build the Toast here so its message TextView can be re-aligned before it is
                // shown.
                if (Build.VERSION.SDK_INT >= 30) {
                    ToastHelper.showToast(duration, AppContextProvider.getApplicationContext(), text);
                } else {
                    Toast toast = Toast.makeText(AppContextProvider.getApplicationContext(), text, duration.getValue());
                    ((TextView) ToastHelper.findViewById(toast, android.R.id.message)).setGravity(17);
                    toast.show();
                }
                return Unit.INSTANCE;
            }
            // Identical to case 2: same string resource, same long duration and same API-level
            // split.
            case 3: {
                ToastDuration duration = ToastDuration.Long;
                Context context = AppContext.Companion;
                String text = StringResolver2.getString(AppContextProvider.getApplicationContext(), 2132018038);
                if (Build.VERSION.SDK_INT >= 30) {
                    ToastHelper.showToast(duration, AppContextProvider.getApplicationContext(), text);
                } else {
                    Toast toast = Toast.makeText(AppContextProvider.getApplicationContext(), text, duration.getValue());
                    ((TextView) ToastHelper.findViewById(toast, android.R.id.message)).setGravity(17);
                    toast.show();
                }
                return Unit.INSTANCE;
            }
            case 4:
                return new ConversationCircleFragment();
            case 5: {
                Context context = AppContext.Companion;
                // Looks the service up by its "notification" name instead of by class, then
                // null-checks it the same way as case 0.
                Object systemService = AppContextProvider.getApplicationContext().getSystemService("notification");
                systemService.getClass();
                return (NotificationManager) systemService;
            }
            case 6:
                // Wraps the direct executor as a coroutine dispatcher, while cases 7 to 12 and 19
                // each create a new single-thread executor on every call, so repeated invocations
                // get separate threads.
                return ExecutorsKt.from((Executor) DirectExecutor.INSTANCE);
            case 7:
                return ExecutorsKt.from(Executors.newSingleThreadExecutor());
            case 8:
                return ExecutorsKt.from(Executors.newSingleThreadExecutor());
            case 9:
                return ExecutorsKt.from(Executors.newSingleThreadExecutor());
            case 10:
                return ExecutorsKt.from(Executors.newSingleThreadExecutor());
            case 11:
                // Same as the neighbouring cases, except the thread comes from an
                // IndexedThreadFactory built with selector 4.
                return ExecutorsKt.from(Executors.newSingleThreadExecutor(new IndexedThreadFactory((byte) 4)));
            case 12:
                return ExecutorsKt.from(Executors.newSingleThreadExecutor());
            case 13:
                return NumberLookup.create();
            case 14:
                return new IntCounter(0);
            case 15:
                return new MembershipConverter(0);
            case 16:
                // Builds a polymorphic serializer for the date-based unit base class; the KClass
                // array and the serializer array are matched by position, DayBasedUnit with
                // DaysSerializer and MonthBasedUnit with MonthBasedUnitSerializer.
                return new SealedTypeSerializer("kotlinx.datetime.DateTimeUnit.DateBased", ReflectionRegistry.FACTORY.kClassOf(DateBasedUnit.class), new KClass[]{ReflectionRegistry.FACTORY.kClassOf(DayBasedUnit.class), ReflectionRegistry.FACTORY.kClassOf(MonthBasedUnit.class)}, new KSerializer[]{DaysSerializer.INSTANCE, MonthBasedUnitSerializer.INSTANCE});
            case 17:
                // Adds TimeBasedUnit and its serializer as a third pair to case 16; both arrays
                // must stay the same length and in the same order.
                return new SealedTypeSerializer("kotlinx.datetime.DateTimeUnit", ReflectionRegistry.FACTORY.kClassOf(DateTimeUnitBase.class), new KClass[]{ReflectionRegistry.FACTORY.kClassOf(DayBasedUnit.class), ReflectionRegistry.FACTORY.kClassOf(MonthBasedUnit.class), ReflectionRegistry.FACTORY.kClassOf(TimeBasedUnit.class)}, new KSerializer[]{DaysSerializer.INSTANCE, MonthBasedUnitSerializer.INSTANCE, TimeBasedUnitSerializer.INSTANCE});
            case 18: {
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                // The serial name is a non-blank literal, so this check passes and the error
                // branch that logs and returns null is not taken with this input.
                if (!StringsKt.isBlank("kotlinx.datetime.DayBased")) {
                    DaysFieldSerializer serializer = DaysFieldSerializer.INSTANCE;
                    NamedRegistry enumDescriptor = new NamedRegistry("kotlinx.datetime.DayBased");
                    // Registers the one element "days" with the field serializer's descriptor and
                    // an empty annotation list; the element count passed below is read from the
                    // registry's names after this call.
                    enumDescriptor.register("days", DaysFieldSerializer.descriptor, EmptyList2.EMPTY_LIST);
                    // The type-parameter list comes from the empty array above, so the descriptor
                    // is built with none.
                    result = new GeneratedSerialDescriptor("kotlinx.datetime.DayBased", ClassKind.INSTANCE, enumDescriptor.names.size(), ByteArrayFormatter.asList(typeParameters), enumDescriptor);
                } else {
                    Logger3.logError("Blank serial names are prohibited");
                }
                return result;
            }
            case 19: {
                DecryptCallMessage.Companion companion = DecryptCallMessage.Companion;
                return ExecutorsKt.from(Executors.newSingleThreadExecutor());
            }
            case 20: {
                DecryptMessage.Companion companion = DecryptMessage.Companion;
                Context context = AppContext.Companion;
                Object systemService = AppContextProvider.getApplicationContext().getSystemService("notification");
                systemService.getClass();
                return (NotificationManager) systemService;
            }
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Boolean.TRUE;
            case 23: {
                // Binding to the main looper means work posted to this Handler runs on the main
                // thread, whatever thread called invoke.
                Looper mainLooper = Looper.getMainLooper();
                return new Handler(mainLooper);
            }
            case 24: {
                DefaultsHolder defaults = DefaultsRegistry.current;
                return DefaultValue.INSTANCE;
            }
            case 25:
                return new SheetData(0.0f);
            case 26:
                // Ten fixed integer keys, each paired with a string value; the branch only builds
                // the collection and does no lookup.
                return kotlin.collections.a.c(TuplesKt.to(1, ""), TuplesKt.to(10, ""), TuplesKt.to(56, ""), TuplesKt.to(137, ""), TuplesKt.to(196, ""), TuplesKt.to(8453, ""), TuplesKt.to(42161, ""), TuplesKt.to(999, ""), TuplesKt.to(4663, ""), TuplesKt.to(5042, ""));
            case 27:
                return kotlin.collections.a.c(TuplesKt.to("bitcoin", ""), TuplesKt.to("pearl", ""), TuplesKt.to("ethereum", ""), TuplesKt.to("litecoin", ""), TuplesKt.to("dash", ""), TuplesKt.to("dogecoin", ""), TuplesKt.to("monero", ""), TuplesKt.to("solana", ""), TuplesKt.to("", ""));
            case 28: {
                Context context = AppContext.Companion;
                // Case 28 passes false and the default branch passes true. A null file makes the
                // branch break out so invoke returns null; otherwise the file is turned into a
                // file-scheme Uri and returned as a string.
                File file = FileLocator.getFile(false, AppContextProvider.getApplicationContext());
                if (file != null) {
                    Uri uri = Uri.fromFile(file);
                    uri.getClass();
                    return uri.toString();
                }
                break;
            }
            // Reached for selector 29 and for any value outside 0 to 28.
            default: {
                Context context = AppContext.Companion;
                File file = FileLocator.getFile(true, AppContextProvider.getApplicationContext());
                if (file != null) {
                    Uri uri = Uri.fromFile(file);
                    uri.getClass();
                    return uri.toString();
                }
                break;
            }
        }
        // Only the file branches reach this line, when no file is found.
        return null;
    }
}
