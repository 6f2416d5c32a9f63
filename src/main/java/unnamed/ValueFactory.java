/*
 * invoke switches on the kind byte fixed at construction and builds or fetches one value. The
 * values include a main-looper Handler, codec capability tables, MIME type lists, identifier maps,
 * Android services and preferences, reflective SQLite methods, paint and layout objects, and
 * stream-size combinations. Each call runs its branch again and nothing is cached in this class.
 * Any kind outside 0 to 28, including negative bytes, falls to the stream-combination branch.
 */
package unnamed;

import kotlin.Lazy;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.ui.player.FloatingPlayer;
import one.mixin.android.ui.web.FloatingWebClip;
import one.mixin.android.widget.FlagLayout;

// Supplies a value selected by kind.
public final class ValueFactory implements Function0 {

    public final byte kind;

    public ValueFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        // Stays null when cases 9 to 11, 21 or 22 find nothing or catch a failure, so those kinds
        // can return null.
        Object obj = null;
        switch (this.kind) {
        case 0:
            // A new Handler bound to the main thread's looper is created on every call.
            return new Handler(Looper.getMainLooper());
        case 1: {
            Integer secondKey = 1;
            String audioMimeType = CodecTables.AUDIO_MIME_TYPE;
            LinkedHashMap mainTable = new LinkedHashMap<>();
            Integer firstKey = 0;
            // The table was just created and is empty, so this get always misses and the branch
            // adds the inner map for key 0; the same get-or-create shape repeats for every table
            // below.
            Object capability = mainTable.get(firstKey);
            if (capability == null) {
                capability = new LinkedHashMap<>();
                mainTable.put(firstKey, capability);
            }

            Map capabilityMap = (Map) capability;
            String videoMimeType = CodecTables.VIDEO_MIME_TYPE;
            // Key 0 registers five video MIME types against primaryVideoCapabilities through a
            // CapabilityWriter given index 0 and the inner map.
            new CapabilityWriter(0, capabilityMap).register(ArrayUtils.asList(new String[]{"video/avc", "video/mp4v-es", "video/3gpp", "video/hevc", videoMimeType}), CodecTables.primaryVideoCapabilities());
            Unit unit = Unit.INSTANCE;
            Object capability2 = mainTable.get(secondKey);
            if (capability2 == null) {
                capability2 = new LinkedHashMap<>();
                mainTable.put(secondKey, capability2);
            }

            Map capabilityMap2 = (Map) capability2;
            // Key 1 registers only the two VPX types, against vpxCapabilities.
            new CapabilityWriter(1, capabilityMap2).register(ArrayUtils.asList(new String[]{"video/x-vnd.on2.vp8", "video/x-vnd.on2.vp9"}), CodecTables.vpxCapabilities());
            CapabilityTable mainCapabilities = new CapabilityTable(mainTable);
            Pair mainPrimary = TuplesKt.to(CodecSlot.MAIN_PRIMARY, mainCapabilities);
            // The secondary table gets the same contents as the main table, but each table, and
            // each inner map in it, is a separate map instance.
            LinkedHashMap secondaryTable = new LinkedHashMap<>();
            Object capability3 = secondaryTable.get(firstKey);
            if (capability3 == null) {
                capability3 = new LinkedHashMap<>();
                secondaryTable.put(firstKey, capability3);
            }

            Map capabilityMap3 = (Map) capability3;
            new CapabilityWriter(0, capabilityMap3).register(ArrayUtils.asList(new String[]{"video/avc", "video/mp4v-es", "video/3gpp", "video/hevc", videoMimeType}), CodecTables.primaryVideoCapabilities());
            Object capability4 = secondaryTable.get(secondKey);
            if (capability4 == null) {
                capability4 = new LinkedHashMap<>();
                secondaryTable.put(secondKey, capability4);
            }

            Map capabilityMap4 = (Map) capability4;
            new CapabilityWriter(1, capabilityMap4).register(ArrayUtils.asList(new String[]{"video/x-vnd.on2.vp8", "video/x-vnd.on2.vp9"}), CodecTables.vpxCapabilities());
            CapabilityTable secondaryCapabilities = new CapabilityTable(secondaryTable);
            Pair mainSecondary = TuplesKt.to(CodecSlot.MAIN_SECONDARY, secondaryCapabilities);
            // The basic slots call basicCapabilities once per slot rather than reusing one result;
            // the reduced and default slots below do the same.
            Pair basicPrimary = TuplesKt.to(CodecSlot.BASIC_PRIMARY, CodecTables.basicCapabilities());
            Pair basicSecondary = TuplesKt.to(CodecSlot.BASIC_SECONDARY, CodecTables.basicCapabilities());
            LinkedHashMap hevcTable = new LinkedHashMap<>();
            Object capability5 = hevcTable.get(firstKey);
            if (capability5 == null) {
                capability5 = new LinkedHashMap<>();
                hevcTable.put(firstKey, capability5);
            }

            Map capabilityMap5 = (Map) capability5;
            String extraVideoMimeType = CodecTables.EXTRA_VIDEO_MIME_TYPE;
            // The HEVC tables differ from the main ones: key 0 lists only HEVC, the shared video
            // type and the extra type, and key 1 lists VP9 alone.
            new CapabilityWriter(0, capabilityMap5).register(ArrayUtils.asList(new String[]{"video/hevc", videoMimeType, extraVideoMimeType}), CodecTables.primaryVideoCapabilities());
            Object capability6 = hevcTable.get(secondKey);
            if (capability6 == null) {
                capability6 = new LinkedHashMap<>();
                hevcTable.put(secondKey, capability6);
            }

            Map capabilityMap6 = (Map) capability6;
            new CapabilityWriter(1, capabilityMap6).register(CollectionUtils.listOf("video/x-vnd.on2.vp9"), CodecTables.vpxCapabilities());
            CapabilityTable hevcCapabilities = new CapabilityTable(hevcTable);
            Pair hevcPrimary = TuplesKt.to(CodecSlot.HEVC_PRIMARY, hevcCapabilities);
            LinkedHashMap hevcSecondaryTable = new LinkedHashMap<>();
            Object capability7 = hevcSecondaryTable.get(firstKey);
            if (capability7 == null) {
                capability7 = new LinkedHashMap<>();
                hevcSecondaryTable.put(firstKey, capability7);
            }

            Map capabilityMap7 = (Map) capability7;
            new CapabilityWriter(0, capabilityMap7).register(ArrayUtils.asList(new String[]{"video/hevc", videoMimeType, extraVideoMimeType}), CodecTables.primaryVideoCapabilities());
            Object capability8 = hevcSecondaryTable.get(secondKey);
            if (capability8 == null) {
                capability8 = new LinkedHashMap<>();
                hevcSecondaryTable.put(secondKey, capability8);
            }

            Map capabilityMap8 = (Map) capability8;
            new CapabilityWriter(1, capabilityMap8).register(CollectionUtils.listOf("video/x-vnd.on2.vp9"), CodecTables.vpxCapabilities());
            CapabilityTable hevcSecondaryCapabilities = new CapabilityTable(hevcSecondaryTable);
            Pair hevcSecondary = TuplesKt.to(CodecSlot.HEVC_SECONDARY, hevcSecondaryCapabilities);
            // The twelve slot pairs go, in this order, to kotlin.collections.a.d, whose result is
            // returned; the fallback and default slots all take defaultCapabilities.
            obj = kotlin.collections.a.d(new Pair[]{mainPrimary, mainSecondary, basicPrimary, basicSecondary, hevcPrimary, hevcSecondary,
                    TuplesKt.to(CodecSlot.REDUCED_PRIMARY, CodecTables.reducedCapabilities()),
                    TuplesKt.to(CodecSlot.REDUCED_SECONDARY, CodecTables.reducedCapabilities()),
                    TuplesKt.to(CodecSlot.FALLBACK_PRIMARY, CodecTables.defaultCapabilities()),
                    TuplesKt.to(CodecSlot.FALLBACK_SECONDARY, CodecTables.defaultCapabilities()),
                    TuplesKt.to(CodecSlot.DEFAULT_PRIMARY, CodecTables.defaultCapabilities()),
                    TuplesKt.to(CodecSlot.DEFAULT_SECONDARY, CodecTables.defaultCapabilities())});
            break;
        }
        case 2: {
            obj = ArrayUtils.asList(new String[]{"audio/mp4a-latm", "audio/3gpp", "audio/amr-wb"});
            break;
        }
        case 3: {
            // Case 2 returns three fixed audio types; this case pairs vorbis with the
            // AUDIO_MIME_TYPE constant.
            obj = ArrayUtils.asList(new String[]{"audio/vorbis", CodecTables.AUDIO_MIME_TYPE});
            break;
        }
        case 4: {
            LocalKey key = LocalKeys.DEFAULT;
            obj = DefaultValue.INSTANCE;
            break;
        }
        case 5: {
            obj = new FloatValue(0.0f);
            break;
        }
        case 6: {
            obj = Boolean.TRUE;
            break;
        }
        case 7: {
            // Ten integer keys, each paired with a fixed UUID-form string, are passed to
            // kotlin.collections.a.c; the strings are data and are compared as written.
            obj = kotlin.collections.a.c(TuplesKt.to(1, "43d61dcd-e413-450d-80b8-101d5e903357"),
                    TuplesKt.to(10, "60360611-370c-3b69-9826-b13db93f6aba"),
                    TuplesKt.to(56, "1949e683-6a08-49e2-b087-d6b72398588f"),
                    TuplesKt.to(137, "b7938396-3f94-4e0a-9179-d3440718156f"),
                    TuplesKt.to(196, "37f5a4d1-905f-3b34-8291-c37438c7dcfc"),
                    TuplesKt.to(8453, "3fb612c5-6844-3979-ae4a-5a84e79da870"),
                    TuplesKt.to(42161, "8c590110-1abc-3697-84f2-05214e6516aa"),
                    TuplesKt.to(999, "36d23d9e-bf4e-3ede-a12d-26f1f1f9fd2f"),
                    TuplesKt.to(4663, "b304e03d-d004-3102-875b-8266f8407a1a"),
                    TuplesKt.to(5042, "3f42cb95-274e-366b-9ab7-e1528d929a06"));
            break;
        }
        case 8: {
            // Nine lowercase name keys, each paired with a UUID-form string, go to the same call
            // as case 7; one of these strings also appears under key 1 there.
            obj = kotlin.collections.a.c(TuplesKt.to("bitcoin", "c6d0c728-2624-429b-8e0d-d9d19b6592fa"),
                    TuplesKt.to("pearl", "e1bf305c-0d49-397d-85bd-55b9eaadafba"),
                    TuplesKt.to("ethereum", "43d61dcd-e413-450d-80b8-101d5e903357"),
                    TuplesKt.to("litecoin", "76c802a2-7c88-447f-a93e-c29c9e5dd9c8"),
                    TuplesKt.to("dash", "6472e7e3-75fd-48b6-b1dc-28d294ee1476"),
                    TuplesKt.to("dogecoin", "6770a1e5-6086-44d5-b60f-545f9d9e8ffd"),
                    TuplesKt.to("monero", "05c5ac01-31f9-4a69-aa8a-ab796de1d041"),
                    TuplesKt.to("solana", "64692c23-8971-4cf4-84a7-4dd1271dd887"),
                    TuplesKt.to("ton", "ef660437-d915-4e27-ad3f-632bfb6ba0ee"));
            break;
        }
        case 9: {
            Context context = AppContext.context;
            // Cases 9 to 11 differ only in which directory they request from MediaFiles; a null
            // directory leaves the result null, and otherwise the file-scheme URI string is
            // returned.
            File file = MediaFiles.getDirectory(false, AppContextProvider.getContext());
            if (file != null) {
                Uri fileUri = Uri.fromFile(file);
                fileUri.getClass();
                obj = fileUri.toString();
            }

            break;
        }
        case 10: {
            Context context = AppContext.context;
            File file = MediaFiles.getDirectory(true, AppContextProvider.getContext());
            if (file != null) {
                Uri fileUri = Uri.fromFile(file);
                fileUri.getClass();
                obj = fileUri.toString();
            }

            break;
        }
        case 11: {
            Context context = AppContext.context;
            File file = MediaFiles.getDefaultDirectory(AppContextProvider.getContext());
            if (file != null) {
                Uri fileUri = Uri.fromFile(file);
                fileUri.getClass();
                obj = fileUri.toString();
            }
            break;
        }
        case 12: {
            ToastsCompanion toasts = Toasts.Companion;
            ToastDuration toastDuration = ToastDuration.Long;
            Context context = AppContext.context;
            String message = CornerRadiusKt.getString(AppContextProvider.getContext(), 2132018038);
            // On API 30 and above the toast goes through ListUtils.showToast; older versions build
            // it here and set the message view's gravity before showing it.
            if (Build.VERSION.SDK_INT >= 30) {
                ListUtils.showToast(toastDuration, AppContextProvider.getContext(), message);
            }
            else {
                // Toast.makeText needs a thread with a Looper, so this kind must be invoked on
                // such a thread.
                Toast toast = Toast.makeText(AppContextProvider.getContext(), message, toastDuration.getValue());
                ((TextView) ListUtils.findToastView(toast, android.R.id.message)).setGravity(17);
                toast.show();
            }

            // Returns Unit, so showing the toast is the only effect of this kind.
            obj = Unit.INSTANCE;
            break;
        }
        case 13: {
            int flagSize = FlagLayout.DEFAULT_SIZE;
            obj = DimenUtils.dp(3);
            break;
        }
        case 14: {
            Lazy playerState = FloatingPlayer.state;
            Context context = AppContext.context;
            obj = AppContextProvider.getContext();
            break;
        }
        case 15: {
            Lazy playerState = FloatingPlayer.state;
            // Cases 14 to 16 and 17 to 19 mirror each other; here the window service comes from
            // ContextAccess's context, and a null service throws NullPointerException at getClass
            // before the cast.
            Object systemService = ContextAccess.getContext().getSystemService("window");
            systemService.getClass();
            obj = (WindowManager) systemService;
            break;
        }
        case 16: {
            Lazy playerState = FloatingPlayer.state;
            SharedPreferences preferences = PreferenceStore.getPreferences(ContextAccess.getContext());
            preferences.getClass();
            obj = preferences;
            break;
        }
        case 17: {
            Lazy clipState = FloatingWebClip.state;
            Context context = AppContext.context;
            obj = AppContextProvider.getContext();
            break;
        }
        case 18: {
            Lazy clipState = FloatingWebClip.state;
            // Same as case 15, except the context comes from FloatingWebClip.Companion.
            Object systemService = FloatingWebClip.Companion.getContext().getSystemService("window");
            systemService.getClass();
            obj = (WindowManager) systemService;
            break;
        }
        case 19: {
            Lazy clipState = FloatingWebClip.state;
            SharedPreferences preferences = PreferenceStore.getPreferences(FloatingWebClip.Companion.getContext());
            preferences.getClass();
            obj = preferences;
            break;
        }
        case 20: {
            ToggleDefaultsCompanion defaults = ToggleDefaults.Companion;
            obj = new Toggle(false);
            break;
        }
        case 21: {
            try {
                // getThreadSession is looked up by reflection as a declared method of
                // SQLiteDatabase and made accessible; any Throwable, such as the method being
                // absent, is swallowed and null is returned.
                Method getThreadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                getThreadSession.setAccessible(true);
                obj = getThreadSession;
            }
            catch (Throwable t) {
            }

            break;
        }
        case 22: {
            try {
                // The Method from threadSessionMethod may be null; beginTransaction is then looked
                // up on its return type with exactly the parameters int,
                // SQLiteTransactionListener, int, CancellationSignal, and any failure yields null.
                Method getThreadSession = (Method) SqliteReflection.threadSessionMethod.getValue();
                if (getThreadSession != null) {
                    Class returnType = getThreadSession.getReturnType();
                    if (returnType != null) {
                        Class[] beginTransactionParams = new Class[4];
                        beginTransactionParams[0] = int.class;
                        beginTransactionParams[1] = SQLiteTransactionListener.class;
                        beginTransactionParams[2] = int.class;
                        beginTransactionParams[3] = CancellationSignal.class;
                        obj = returnType.getDeclaredMethod("beginTransaction", beginTransactionParams);
                    }
                }
            }
            catch (Throwable t2) {
            }

            break;
        }
        case 23: {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            obj = paint;
            break;
        }
        case 24: {
            obj = new SerializedValue(LongSerializer.INSTANCE);
            break;
        }
        case 25: {
            obj = DimenUtils.dp(10);
            break;
        }
        case 26: {
            LayoutSpecCompanion spec = LayoutSpec.Companion;
            obj = DimenUtils.dp(10);
            break;
        }
        case 27: {
            LayoutSpecCompanion spec = LayoutSpec.Companion;
            obj = new LayoutState();
            break;
        }
        case 28: {
            OptionsProviderCompanion provider = OptionsProvider.Companion;
            Options options = new Options();
            options.enabled = true;
            obj = options;
            break;
        }
        default: {
            // Reached for every kind not handled above. Two single-stream PRIV combinations, at
            // 1080p and then 720p 16:9, come first, followed by the pairCombinations results for
            // nine size pairs in the fixed order below.
            Lazy combinationsState = StreamCombinations.state;
            List combinations = new ArrayList<>();
            StreamCombination fullHdCombination = new StreamCombination();
            StreamOptions defaultOptions = StreamDefaults.OPTIONS;
            StreamFormat format = StreamFormat.PRIV;
            StreamSize size1080p = StreamSize.S1080P_16_9;
            StreamOptions options = StreamDefaults.OPTIONS;
            fullHdCombination.add(StreamConfigFactory.create(format, size1080p, options));
            combinations.add(fullHdCombination);
            StreamCombination hdCombination = new StreamCombination();
            StreamSize size720p = StreamSize.S720P_16_9;
            hdCombination.add(StreamConfigFactory.create(format, size720p, options));
            combinations.add(hdCombination);
            StreamSize maximum16x9 = StreamSize.MAXIMUM_16_9;
            // pairCombinations decides how many entries each size pair adds, so the final list
            // length depends on it rather than on the nine calls alone.
            combinations.addAll(StreamCombinations.pairCombinations(size1080p, maximum16x9));
            StreamSize uhd = StreamSize.UHD;
            combinations.addAll(StreamCombinations.pairCombinations(size1080p, uhd));
            combinations.addAll(StreamCombinations.pairCombinations(size1080p, StreamSize.S1440P_16_9));
            combinations.addAll(StreamCombinations.pairCombinations(size1080p, size1080p));
            combinations.addAll(StreamCombinations.pairCombinations(size720p, maximum16x9));
            combinations.addAll(StreamCombinations.pairCombinations(size720p, uhd));
            combinations.addAll(StreamCombinations.pairCombinations(size720p, size1080p));
            StreamSize xVga = StreamSize.X_VGA;
            StreamSize maximum4x3 = StreamSize.MAXIMUM_4_3;
            combinations.addAll(StreamCombinations.pairCombinations(xVga, maximum4x3));
            combinations.addAll(StreamCombinations.pairCombinations(StreamSize.S1080P_4_3, maximum4x3));
            obj = combinations;
            break;
        }
        }

        return obj;
    }
}
