/*
 * Kotlin one-argument callback whose behaviour is chosen by the kind byte given at construction;
 * every kind acts on the held Context. Kinds 0, 1 and 3, and any value outside 0 to 7, open the
 * same fixed documentation address. Kind 2 opens the URL passed in, kind 4 builds and returns an
 * AlertViewModel, kind 5 saves a list to preferences, kind 6 opens a position detail screen and
 * kind 7 shows a toast. Every kind except 4 returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import one.mixin.android.extension.ToastDuration;

public final class ContextAction implements Function1 {
    public final byte kind;
    public final Context context;

    public ContextAction(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                String str = (String) arg;
                // The string only has to be non-null, since getClass throws NullPointerException
                // otherwise; its value plays no part in the address.
                str.getClass();
                ActivityNavigator.openUrl(context, "https://docs.example", null, 6);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) arg;
                str2.getClass();
                ActivityNavigator.openUrl(context, "https://docs.example", null, 6);
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) arg;
                str3.getClass();
                // Unlike the neighbouring kinds, this one opens the argument itself as the
                // address.
                ActivityNavigator.openUrl(context, str3, null, 6);
                return Unit.INSTANCE;
            case 3:
                String str4 = (String) arg;
                str4.getClass();
                ActivityNavigator.openUrl(context, "https://docs.example", null, 6);
                return Unit.INSTANCE;
            case 4:
                Bundle bundle = (Bundle) arg;
                // The bundle becomes the new object's arguments, and that object, not Unit, is the
                // result.
                AlertViewModel create = FragmentFactory.create(context);
                create.setArguments(bundle);
                return create;
            case 5:
                List list = (List) arg;
                SharedPreferences preferences = PreferenceStore.getPreferences(context);
                preferences.getClass();
                // Elements are joined with "," with no prefix, suffix or limit, so a list of "a"
                // and "b" is stored as "a,b"; the helper receives the preferences, the key and
                // that string.
                com.appsflyer.internal.i.b(preferences, "pref_perps_accepted_asset_ids_v2", CollectionsKt.joinToString(list, ",", "", "", -1, "...", null));
                return Unit.INSTANCE;
            case 6:
                CloseOrder closeOrder = (CloseOrder) arg;
                closeOrder.getClass();
                // If the context is not of the required activity type, nothing is shown and Unit
                // is returned.
                androidx.fragment.app.v activity = context instanceof androidx.fragment.app.v ? (androidx.fragment.app.v) context : null;
                if (activity == null) {
                    return Unit.INSTANCE;
                }
                FragmentHostManager fragmentManager = activity.M();
                PositionDetailFragment fragment = new PositionDetailFragment();
                Bundle args = new Bundle();
                // The fragment receives the close order and the fixed source
                // "perps_market_detail", and is added over android.R.id.content with the tag
                // "PositionDetailFragment".
                args.putParcelable("args_close_order", closeOrder);
                args.putString("args_source", "perps_market_detail");
                fragment.X0(args);
                FragmentExtensions.addFragment(fragmentManager, fragment, "PositionDetailFragment", android.R.id.content, true);
                return Unit.INSTANCE;
            case 7:
                ((OrderEvent) arg).getClass();
                String string = context.getString(2132018212);
                string.getClass();
                ToastDuration toastDuration = ToastDuration.Long;
                // From API 30 on, a helper shows the toast using the application context. On older
                // releases the toast is built here, and its message view's gravity is set before
                // it is shown. Both paths use the long duration.
                if (Build.VERSION.SDK_INT >= 30) {
                    Context context2 = AppContext.appContext;
                    BuilderFinisher.showToast(toastDuration, AppContextProvider.getContext(), string);
                } else {
                    Context context2 = AppContext.appContext;
                    Context context3 = AppContextProvider.getContext();
                    Toast makeText = Toast.makeText(context3, string, toastDuration.getValue());
                    ((TextView) BuilderFinisher.findView(makeText, android.R.id.message)).setGravity(17);
                    makeText.show();
                }
                return Unit.INSTANCE;
            default:
                String str5 = (String) arg;
                str5.getClass();
                ActivityNavigator.openUrl(context, "https://docs.example", null, 6);
                return Unit.INSTANCE;
        }
    }
}
