/*
 * Maps one argument to a result according to the kind byte. Market tabs and boolean flags become
 * keys and resource ids, market items become list keys, label sources become labels, integers are
 * negated and strings become quoted literals. Several kinds show a long toast from a string
 * resource and return Unit, some pass the argument to MetaDataQueries, and the rest return fixed
 * values. Nothing is stored between calls, so one instance per kind can be reused.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import com.valtatix.android.sdk.storage.data.dao.MetaDataQueries;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.ui.home.web3.market.MarketSubTab;
import one.mixin.android.ui.media.pager.MediaPagerActivity;
import one.mixin.android.vo.market.MarketItem;
import one.mixin.android.widget.MaterialSearchView;

// Shared body of several one-argument lambdas, chosen by kind
public final class MarketUiMapper implements Function1 {
   public final byte kind;

   public MarketUiMapper(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object o) {
      // Negative kind bytes and any kind above 28 fall to the default branch, which expects a
      // KeyValueWriter.
      switch (kind) {
         case 0: {
            MarketSubTab tab = (MarketSubTab) o;
            // Only MarketSubTab.FAVORITE yields favorite_tab; every other tab, and null, yields
            // text_tab.
            return tab == MarketSubTab.FAVORITE ? "favorite_tab" : "text_tab";
         }
         case 1:
            // Unboxes the Boolean, so a null argument throws NullPointerException; true and false
            // pick between two resource ids.
            return ((Boolean) o).booleanValue() ? Integer.valueOf(2131232043) : Integer.valueOf(2131232042);
         case 2: {
            LabelSource source = (LabelSource) o;
            String label;
            // Reads the primary or secondary label according to the subclass. Any other
            // LabelSource goes to Exhaustiveness.unreachable, and if that returns, the result is
            // null.
            if (source instanceof PrimaryLabelSource) {
               label = ((PrimaryLabelSource) source).value.getPrimaryLabel();
            } else if (source instanceof SecondaryLabelSource) {
               label = ((SecondaryLabelSource) source).value.getSecondaryLabel();
            } else {
               Exhaustiveness.unreachable();
               label = null;
            }
            return label;
         }
         // Odd kinds 3 to 9 ignore the argument and return a row type. Even kinds 4 to 10 build a
         // key by prefixing the market key, so a market key X under kind 4 becomes
         // trending_perpetual:X, which keeps keys from different sections distinct.
         case 3:
            return "spot_row";
         case 4: {
            PerpetualMarket market = (PerpetualMarket) o;
            return StringConcat.concat("trending_perpetual:", market.getMarketKey());
         }
         case 5:
            return "perpetual_row";
         case 6: {
            MarketItem item = (MarketItem) o;
            return StringConcat.concat("search_spot:", item.getMarketKey());
         }
         case 7:
            return "spot_row";
         case 8: {
            PerpetualMarket market = (PerpetualMarket) o;
            return StringConcat.concat("search_perpetual:", market.getMarketKey());
         }
         case 9:
            return "perpetual_row";
         case 10: {
            MarketItem item = (MarketItem) o;
            return StringConcat.concat("trending_spot:", item.getMarketKey());
         }
         // Kinds 11, 16, 17 and 20 show the same string resource and kinds 15 and 19 show another,
         // always with ToastDuration.Long, then return Unit.
         case 11: {
            ToastDuration duration = ToastDuration.Long;
            Context context = AppGlobals.context;
            String text = ResourceStrings.get(AppContext.get(), 2132018054);
            // From API level 30 the toast goes through ToastHelper.showToast. Below that level, a
            // Toast is built directly and the gravity of its message TextView is set before show.
            if (Build.VERSION.SDK_INT >= 30) {
               ToastHelper.showToast(duration, AppContext.get(), text);
            } else {
               Toast toast = Toast.makeText(AppContext.get(), text, duration.getValue());
               ((TextView) ToastHelper.findView(toast, android.R.id.message)).setGravity(17);
               toast.show();
            }
            return Unit.INSTANCE;
         }
         case 12:
         case 13:
            // Kinds 12 and 13 negate the unboxed Integer; Integer.MIN_VALUE, -2147483648,
            // overflows back to itself.
            return -((Integer) o).intValue();
         case 14: {
            // Kind 14 only reads a static field and returns Unit, like kinds 18 and 28, which
            // return Unit outright.
            int marker = MaterialSearchView.initMarker;
            return Unit.INSTANCE;
         }
         case 15: {
            int marker = MediaPagerActivity.$stable;
            ToastDuration duration = ToastDuration.Long;
            Context context = AppGlobals.context;
            String text = ResourceStrings.get(AppContext.get(), 2132018654);
            if (Build.VERSION.SDK_INT >= 30) {
               ToastHelper.showToast(duration, AppContext.get(), text);
            } else {
               Toast toast = Toast.makeText(AppContext.get(), text, duration.getValue());
               ((TextView) ToastHelper.findView(toast, android.R.id.message)).setGravity(17);
               toast.show();
            }
            return Unit.INSTANCE;
         }
         case 16: {
            int marker = MediaPagerActivity.$stable;
            ToastDuration duration = ToastDuration.Long;
            Context context = AppGlobals.context;
            String text = ResourceStrings.get(AppContext.get(), 2132018054);
            if (Build.VERSION.SDK_INT >= 30) {
               ToastHelper.showToast(duration, AppContext.get(), text);
            } else {
               Toast toast = Toast.makeText(AppContext.get(), text, duration.getValue());
               ((TextView) ToastHelper.findView(toast, android.R.id.message)).setGravity(17);
               toast.show();
            }
            return Unit.INSTANCE;
         }
         case 17: {
            int marker = MediaPagerActivity.$stable;
            ToastDuration duration = ToastDuration.Long;
            Context context = AppGlobals.context;
            String text = ResourceStrings.get(AppContext.get(), 2132018054);
            if (Build.VERSION.SDK_INT >= 30) {
               ToastHelper.showToast(duration, AppContext.get(), text);
            } else {
               Toast toast = Toast.makeText(AppContext.get(), text, duration.getValue());
               ((TextView) ToastHelper.findView(toast, android.R.id.message)).setGravity(17);
               toast.show();
            }
            return Unit.INSTANCE;
         }
         case 18:
            return Unit.INSTANCE;
         case 19: {
            ToastDuration duration = ToastDuration.Long;
            Context context = AppGlobals.context;
            String text = ResourceStrings.get(AppContext.get(), 2132018654);
            if (Build.VERSION.SDK_INT >= 30) {
               ToastHelper.showToast(duration, AppContext.get(), text);
            } else {
               Toast toast = Toast.makeText(AppContext.get(), text, duration.getValue());
               ((TextView) ToastHelper.findView(toast, android.R.id.message)).setGravity(17);
               toast.show();
            }
            return Unit.INSTANCE;
         }
         case 20: {
            ToastDuration duration = ToastDuration.Long;
            Context context = AppGlobals.context;
            String text = ResourceStrings.get(AppContext.get(), 2132018054);
            if (Build.VERSION.SDK_INT >= 30) {
               ToastHelper.showToast(duration, AppContext.get(), text);
            } else {
               Toast toast = Toast.makeText(AppContext.get(), text, duration.getValue());
               ((TextView) ToastHelper.findView(toast, android.R.id.message)).setGravity(17);
               toast.show();
            }
            return Unit.INSTANCE;
         }
         case 21:
            // Returns the static EmptyCollections.EMPTY value rather than a new collection.
            return EmptyCollections.EMPTY;
         case 22: {
            String value = (String) o;
            // Quote as a literal, doubling embedded single quotes
            return TripleConcat.concat("'", kotlin.text.a.r(value, "'", "''"), "'");
         }
         case 23:
            // Kinds 23 to 27 cast the argument to Function1, or to QueryRow for kind 25, hand it
            // to static members of MetaDataQueries and return what they return.
            return MetaDataQueries.k((Function1) o);
         case 24:
            return MetaDataQueries.b((Function1) o);
         case 25:
            return MetaDataQueries.i((QueryRow) o);
         case 26:
            return MetaDataQueries.g((Function1) o);
         case 27:
            return MetaDataQueries.j((Function1) o);
         case 28:
            return Unit.INSTANCE;
         default: {
            // Writes Unit under WriterKeys.defaultKey and returns it; an argument that is not a
            // KeyValueWriter throws ClassCastException.
            KeyValueWriter writer = (KeyValueWriter) o;
            PropertyReference[] properties = WriterProperties.delegatedProperties;
            WriterKey key = WriterKeys.defaultKey;
            Unit unit = Unit.INSTANCE;
            writer.put(key, unit);
            return unit;
         }
      }
   }
}
