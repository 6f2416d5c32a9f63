/*
 * One Function1 implementation whose behavior depends on the selector byte given at construction;
 * each case casts its argument to the type it expects, so a mismatched argument fails with
 * ClassCastException. The cases cover lazy-list item keys and row types for spot and perpetual
 * market rows, integer negation, toasts shown after errors, byte-to-hex formatting, forwarding to
 * MetaDataQueries and screen enter/exit transitions. Selectors without a case, including negative
 * ones, fall to the default exit transition.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import com.valtatix.android.sdk.storage.data.dao.MetaDataQueries;

import java.util.Arrays;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.ui.media.pager.MediaPagerActivity;
import one.mixin.android.ui.setting.MnemonicPhraseBackupFragment;
import one.mixin.android.vo.market.MarketItem;
import one.mixin.android.widget.MaterialSearchView;

public final class SelectorFunction
   implements Function1
{
    public final byte selector;
    
    public SelectorFunction(final byte selector)
    {
       this.selector = selector;
    }
    
    @Override
    public final Object invoke(final Object value)
    {
        switch(selector) {
          case 0:
            {
               // drawable resource ids
               return(Boolean) value ? Integer.valueOf(2131232040) : Integer.valueOf(2131232039);
            }
          case 1:
            {
               // Reads the key from the concrete asset variant; any other AssetModel subtype goes
               // to ConfigTypeAdapter.fail().
               final AssetModel key = (AssetModel) value;
               String id = null;
               if(key instanceof SpotAsset) {
                  id = ((SpotAsset) key).item.getItemKey();
               } else if(key instanceof PerpetualMarketKey) {
                  id = ((PerpetualMarketKey) key).market.getMarketKey();
               } else {
                  ConfigTypeAdapter.fail();
               }
               return id;
            }
          case 10:
            {
               int n = (Integer) value;
               // Negation, so 5 gives -5; Integer.MIN_VALUE overflows and stays Integer.MIN_VALUE.
               return(int) -n;
            }
          case 11:
            {
               int n2 = (Integer) value;
               return(int) -n2;
            }
          case 12:
            {
               Throwable it = (Throwable) value;
               int flags = MaterialSearchView.CLASS_FLAGS;
               // The Throwable is ignored; the case only returns Unit.
               return Unit.INSTANCE;
            }
          case 13:
            {
               Exception exception = (Exception) value;
               int flags = MediaPagerActivity.$stable;
               
               final ToastDuration len_long = ToastDuration.Long;
               Context app_context = AppContext.context;
               // string resource id
               String message = StringResolver2.resolveString(AppContextProvider.appContext(), 2132018654);
               // From API 30 the view of a text toast cannot be reached to restyle, so those
               // versions go through BuilderFinisher.showToast instead of adjusting the message
               // view.
               if(Build.VERSION.SDK_INT >= 30) {
                  BuilderFinisher.showToast(len_long, AppContextProvider.appContext(), message);
               } else {
                  Toast t = Toast.makeText(AppContextProvider.appContext(), message, len_long.toastLength());
                  TextView tv = (TextView) BuilderFinisher.findToastView(t, android.R.id.message);
                  tv.setGravity(17);
                  t.show();
               }
               return Unit.INSTANCE;
            }
          case 14:
            {
               Throwable it2 = (Throwable) value;
               int flags = MediaPagerActivity.$stable;
               
               final ToastDuration len_long2 = ToastDuration.Long;
               Context app_context = AppContext.context;
               // string resource id
               String message2 = StringResolver2.resolveString(AppContextProvider.appContext(), 2132018054);
               if(Build.VERSION.SDK_INT >= 30) {
                  BuilderFinisher.showToast(len_long2, AppContextProvider.appContext(), message2);
               } else {
                  Toast t2 = Toast.makeText(AppContextProvider.appContext(), message2, len_long2.toastLength());
                  TextView tv2 = (TextView) BuilderFinisher.findToastView(t2, android.R.id.message);
                  tv2.setGravity(17);
                  t2.show();
               }
               return Unit.INSTANCE;
            }
          case 15:
            {
               Throwable it3 = (Throwable) value;
               int flags = MediaPagerActivity.$stable;
               
               final ToastDuration len_long3 = ToastDuration.Long;
               Context app_context = AppContext.context;
               // string resource id
               String message3 = StringResolver2.resolveString(AppContextProvider.appContext(), 2132018054);
               if(Build.VERSION.SDK_INT >= 30) {
                  BuilderFinisher.showToast(len_long3, AppContextProvider.appContext(), message3);
               } else {
                  Toast t3 = Toast.makeText(AppContextProvider.appContext(), message3, len_long3.toastLength());
                  TextView tv3 = (TextView) BuilderFinisher.findToastView(t3, android.R.id.message);
                  tv3.setGravity(17);
                  t3.show();
               }
               return Unit.INSTANCE;
            }
          case 16:
            {
               Set it4 = (Set) value;
               it4.getClass();
               // Returns the same EmptyResult whatever the set holds, once the null check on the
               // set passes.
               return EmptyResult.INSTANCE;
            }
          case 17:
            {
               String it5 = (String) value;
               it5.getClass();
               // Joins the result of kotlin.text.a.q on the string with its quote arguments
               // between two single quotes.
               return BundleFactory.join("'", kotlin.text.a.q(it5, "'", "''"), "'");
            }
          case 18:
            {
               // Cases 18 to 22 only forward the argument to MetaDataQueries and return its
               // result.
               return MetaDataQueries.k((Function1) value);
            }
          case 19:
            {
               return MetaDataQueries.b((Function1) value);
            }
          case 2:
            {
               BadgeItem q1 = (BadgeItem) value;
               q1.getClass();
               // Even selectors 2, 4, 6 and 8 build a per-item key from a source prefix plus the
               // item's id; the odd selectors 3, 5, 7 and 9 return a constant row type shared by
               // every item of that kind.
               return StringConcat.concat("trending_perpetual:", q1.getMarketId());
            }
          case 20:
            {
               return MetaDataQueries.i((ColumnQuery) value);
            }
          case 21:
            {
               return MetaDataQueries.g((Function1) value);
            }
          case 22:
            {
               return MetaDataQueries.j((Function1) value);
            }
          case 23:
            {
               Throwable it6 = (Throwable) value;
               Unit unit = Unit.INSTANCE;
               return unit;
            }
          case 24:
            {
               ValueConsumer write = (ValueConsumer) value;
               write.getClass();
               Object[] delegated = SemanticsDelegates.properties;
               Unit value2 = Unit.INSTANCE;
               // Writes Unit under SemanticsKeys.markerKey, marking the node without carrying
               // data, and returns the same Unit.
               write.accept(SemanticsKeys.markerKey, value2);
               return value2;
            }
          case 25:
            {
               Byte b = (Byte) value;
               b.getClass();
               // Two lowercase hex digits per byte: (byte) 10 gives "0a" and (byte) -1 gives "ff",
               // since a negative Byte is formatted as its unsigned value.
               return String.format("%02x", Arrays.copyOf(new Object[] { b }, 1));
            }
          case 26:
            {
               PaddingHolder onAutoSaveClick = (PaddingHolder) value;
               Object companion = MnemonicPhraseBackupFragment.Companion;
               onAutoSaveClick.getClass();
               // Cases 26 to 28 and the default use the same createWithDefaults(300, 0, null, 6)
               // spec and differ only in enter or exit and in the first argument, 0 or 1.
               return onAutoSaveClick.enterTransition(0, UiHelpers3.createWithDefaults(300, 0, null, 6));
            }
          case 27:
            {
               PaddingHolder onAutoSaveClick2 = (PaddingHolder) value;
               Object companion = MnemonicPhraseBackupFragment.Companion;
               onAutoSaveClick2.getClass();
               return onAutoSaveClick2.exitTransition(0, UiHelpers3.createWithDefaults(300, 0, null, 6));
            }
          case 28:
            {
               PaddingHolder onAutoSaveClick3 = (PaddingHolder) value;
               Object companion = MnemonicPhraseBackupFragment.Companion;
               onAutoSaveClick3.getClass();
               return onAutoSaveClick3.enterTransition(1, UiHelpers3.createWithDefaults(300, 0, null, 6));
            }
          default:
            {
               PaddingHolder onAutoSaveClick4 = (PaddingHolder) value;
               Object companion = MnemonicPhraseBackupFragment.Companion;
               onAutoSaveClick4.getClass();
               return onAutoSaveClick4.exitTransition(1, UiHelpers3.createWithDefaults(300, 0, null, 6));
            }
          case 3:
            {
               BadgeItem q2 = (BadgeItem) value;
               q2.getClass();
               return "perpetual_row";
            }
          case 4:
            {
               MarketItem h12 = (MarketItem) value;
               h12.getClass();
               return StringConcat.concat("search_spot:", h12.getItemId());
            }
          case 5:
            {
               MarketItem h13 = (MarketItem) value;
               h13.getClass();
               return "spot_row";
            }
          case 6:
            {
               BadgeItem q3 = (BadgeItem) value;
               q3.getClass();
               return StringConcat.concat("search_perpetual:", q3.getMarketId());
            }
          case 7:
            {
               BadgeItem q4 = (BadgeItem) value;
               q4.getClass();
               return "perpetual_row";
            }
          case 8:
            {
               MarketItem h14 = (MarketItem) value;
               h14.getClass();
               return StringConcat.concat("trending_spot:", h14.getItemId());
            }
          case 9:
            {
               MarketItem h15 = (MarketItem) value;
               h15.getClass();
               return "spot_row";
            }
        }
    }
}
