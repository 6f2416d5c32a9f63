/*
 * A single Function0 whose mode picks one of 29 value factories. Most cases build or look up one
 * object: the application context, system services, preferences, dimensions in dp, adapters,
 * codecs, camera surface combination tables or reflected SQLite methods. Cases 1 and 23 differ:
 * one shows a toast and returns Unit, and the other always throws. Modes outside 0 to 28 return
 * null.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.reflect.KProperty;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.ui.player.FloatingPlayer;
import one.mixin.android.ui.wallet.HiddenAssetsFragment;
import one.mixin.android.ui.wallet.InputFragment;
import one.mixin.android.ui.web.FloatingWebClip;
import one.mixin.android.widget.FlagLayout;

public final class ValueProvider implements Function0 {
    /**
     * mode is fixed at construction, so each instance always produces the same kind of value.
     */
    public final byte mode;

    public ValueProvider(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        switch (mode) {
            case 0: {
                Context context = AppContext.instance;
                // Returns the file's URI as a string, or null when FileLocator finds no file.
                File file = FileLocator.findFile(ContextProvider.appContext());
                if (file != null) {
                    Uri fromFile = Uri.fromFile(file);
                    return fromFile.toString();
                }
                return null;
            }
            case 1: {
                NoticePresenterCompanion noticeCompanion = NoticePresenter.companion;
                ToastDuration duration = ToastDuration.Long;
                Context context = AppContext.instance;
                String text = StringResolver2.getString(ContextProvider.appContext(), 2132018038);
                // On API 30 and above the toast is shown through ToastHelper; below that, the
                // message TextView inside the toast is centered first, 17 being Gravity.CENTER.
                if (Build.VERSION.SDK_INT >= 30) {
                    ToastHelper.show(duration, ContextProvider.appContext(), text);
                } else {
                    Toast toast = Toast.makeText(ContextProvider.appContext(), text, duration.getValue());
                    ((TextView) ToastHelper.findView(toast, android.R.id.message)).setGravity(17);
                    toast.show();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int layoutFlags = FlagLayout.layoutFlags;
                return DimenUtils.dp(3);
            }
            case 3: {
                Lazy playerLazy = FloatingPlayer.lazyInstance;
                Context context = AppContext.instance;
                return ContextProvider.appContext();
            }
            case 4: {
                Lazy playerLazy = FloatingPlayer.lazyInstance;
                // "window" is the Context.WINDOW_SERVICE name, so the cast to WindowManager
                // matches the service returned.
                Object systemService = SessionHelper.getContext().getSystemService("window");
                return (WindowManager) systemService;
            }
            case 5: {
                Lazy playerLazy = FloatingPlayer.lazyInstance;
                SharedPreferences preferences = PreferenceStore.getPreferences(SessionHelper.getContext());
                return preferences;
            }
            case 6: {
                // Cases 6 to 8 mirror cases 3 to 5 for FloatingWebClip, taking the context from
                // its companion for the window manager and the preferences.
                Lazy clipLazy = FloatingWebClip.lazyInstance;
                Context context = AppContext.instance;
                return ContextProvider.appContext();
            }
            case 7: {
                Lazy clipLazy = FloatingWebClip.lazyInstance;
                Object systemService2 = FloatingWebClip.companion.getAppContext().getSystemService("window");
                return (WindowManager) systemService2;
            }
            case 8: {
                Lazy clipLazy = FloatingWebClip.lazyInstance;
                SharedPreferences preferences2 = PreferenceStore.getPreferences(FloatingWebClip.companion.getAppContext());
                return preferences2;
            }
            case 9:
                // Modes 9 and 10 both supply false, one as a boxed Boolean and one wrapped in a
                // new ToggleState.
                return Boolean.FALSE;
            case 10: {
                StateHostCompanion stateCompanion = StateHost.companion;
                return new ToggleState(false);
            }
            case 11: {
                try {
                    // Looks up SQLiteDatabase's hidden getThreadSession method and opens it for
                    // reflective calls; any failure, including its absence, yields null rather
                    // than an exception.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    method.setAccessible(true);
                    return method;
                } catch (Throwable e) {
                    return null;
                }
            }
            case 12: {
                try {
                    // Relies on the method held by SqlHelper.threadSessionMethod. The
                    // beginTransaction overload taking int, SQLiteTransactionListener, int and
                    // CancellationSignal is looked up on that method's return type. The result is
                    // null when the method, its type or the overload is missing, or when anything
                    // throws.
                    Method method2 = (Method) SqlHelper.threadSessionMethod.getValue();
                    if (method2 != null) {
                        Class<?> returnType = method2.getReturnType();
                        if (returnType != null) {
                            return returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                    return null;
                } catch (Throwable e) {
                    return null;
                }
            }
            case 13: {
                // A fresh Paint with FILL style is created on each call, so callers do not share
                // one instance.
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                return paint;
            }
            case 14:
                return new ListCodec(StringCodec.INSTANCE);
            case 15:
                return DimenUtils.dp(10);
            case 16: {
                ImageStripHostCompanion stripCompanion = ImageStripHost.companion;
                return DimenUtils.dp(10);
            }
            case 17: {
                ImageStripHostCompanion stripCompanion = ImageStripHost.companion;
                return new ImageStripAdapter();
            }
            case 18: {
                LinearLayoutHostCompanion layoutCompanion = LinearLayoutHost.companion;
                LinearLayoutAdapter adapter = new LinearLayoutAdapter();
                // The adapter is handed back already enabled.
                adapter.enabled = true;
                return adapter;
            }
            case 19: {
                // Builds the combination list in a fixed order. It starts with one single-stream
                // PRIV 1080p 16:9 entry and one PRIV 720p 16:9 entry. Then come the entries
                // SurfaceComboTable.combinations yields for each listed size pair, ending with the
                // 4:3 pairs.
                Lazy comboTable = SurfaceComboTable.lazyInstance;
                ArrayList arrayList = new ArrayList();
                SurfaceCombo first = new SurfaceCombo();
                UsageKind usage = SurfaceDefaults.defaultUsage;
                StreamFormat priv = StreamFormat.PRIV;
                SizeClass s1080 = SizeClass.S1080P_16_9;
                first.addConfig(LayoutHelper.createConfig(priv, s1080, usage));
                arrayList.add(first);
                SurfaceCombo second = new SurfaceCombo();
                SizeClass s720 = SizeClass.S720P_16_9;
                second.addConfig(LayoutHelper.createConfig(priv, s720, usage));
                arrayList.add(second);
                SizeClass max169 = SizeClass.MAXIMUM_16_9;
                arrayList.addAll(SurfaceComboTable.combinations(s1080, max169));
                SizeClass uhd = SizeClass.UHD;
                arrayList.addAll(SurfaceComboTable.combinations(s1080, uhd));
                arrayList.addAll(SurfaceComboTable.combinations(s1080, SizeClass.S1440P_16_9));
                arrayList.addAll(SurfaceComboTable.combinations(s1080, s1080));
                arrayList.addAll(SurfaceComboTable.combinations(s720, max169));
                arrayList.addAll(SurfaceComboTable.combinations(s720, uhd));
                arrayList.addAll(SurfaceComboTable.combinations(s720, s1080));
                SizeClass xvga = SizeClass.X_VGA;
                SizeClass max43 = SizeClass.MAXIMUM_4_3;
                arrayList.addAll(SurfaceComboTable.combinations(xvga, max43));
                arrayList.addAll(SurfaceComboTable.combinations(SizeClass.S1080P_4_3, max43));
                return arrayList;
            }
            case 20: {
                // Produces four combinations, each starting from a PRIV 1080p 16:9 config: the
                // first goes through BuilderAppender, then come 1080p with 1440p and 1080p with
                // UHD, and the fourth adds a YUV 1080p config through BuilderAppender.
                ArrayList arrayList2 = new ArrayList();
                SurfaceCombo first = new SurfaceCombo();
                UsageKind usage = SurfaceDefaults.defaultUsage;
                StreamFormat priv = StreamFormat.PRIV;
                SizeClass s1080 = SizeClass.S1080P_16_9;
                BuilderAppender.addConfigs(first, LayoutHelper.createConfig(priv, s1080, usage), priv, s1080, usage);
                // addAndCreate receives the list and the first combination, and its result serves
                // as the second combination, which is filled and added below.
                SurfaceCombo second = BuilderAppender.addAndCreate(arrayList2, first);
                second.addConfig(LayoutHelper.createConfig(priv, s1080, usage));
                second.addConfig(LayoutHelper.createConfig(priv, SizeClass.S1440P_16_9, usage));
                arrayList2.add(second);
                SurfaceCombo third = new SurfaceCombo();
                third.addConfig(LayoutHelper.createConfig(priv, s1080, usage));
                third.addConfig(LayoutHelper.createConfig(priv, SizeClass.UHD, usage));
                arrayList2.add(third);
                SurfaceCombo fourth = new SurfaceCombo();
                fourth.addConfig(LayoutHelper.createConfig(priv, s1080, usage));
                BuilderAppender.addConfigs(fourth, LayoutHelper.createConfig(StreamFormat.YUV, s1080, usage), priv, s1080, usage);
                arrayList2.add(fourth);
                return arrayList2;
            }
            case 21:
                return ImageCodecs.registry;
            case 22: {
                KProperty[] properties = HiddenAssetsFragment.delegatedProperties;
                return new TokenSelectionHolder(true, false, 2, null);
            }
            case 23:
                // This mode never yields a value; every call throws IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 24:
                // Returns the immediate variant of the kotlinx.coroutines main dispatcher.
                return Dispatchers.getMain().getImmediate();
            case 25:
                // The cast is applied to the lazily created value held by SharedComponents.
                return (SharedComponent) SharedComponents.lazyComponent.getValue();
            case 26: {
                DefaultValueOwnerCompanion ownerCompanion = DefaultValueOwner.companion;
                return DefaultValue.INSTANCE;
            }
            case 27:
                return Unit.INSTANCE;
            case 28: {
                KProperty[] properties = InputFragment.delegatedProperties;
                FiatRateStore store = FiatRateCache.store;
                return FiatRateCache.currencyCode();
            }
            default:
                return null;
        }
    }
}
