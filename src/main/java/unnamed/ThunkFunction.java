/*
 * Packs many no-argument lambdas into one Function0 whose id, fixed at construction, picks what
 * invoke does. Some ids release shared singletons or show a toast and return Unit. Others compute
 * pixel sizes from dp values, build fixed label maps or arrays, or create new fragments, view
 * models and helpers. Callers must cast the result to the type their id produces, since invoke
 * returns Object.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.webrtc.CallService;
import one.mixin.android.widget.CaptionLayout;
import one.mixin.android.widget.CircleProgress;
import one.mixin.android.widget.PipCallView;

public final class ThunkFunction implements Function0 {
   public final byte id;

   public ThunkFunction(byte id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         // Releases the Store singleton and then the Session3 singleton, each only if it currently
         // exists, so calling this when neither was created does nothing.
         Store store = Store.instance;
         if (store != null) {
            store.release();
         }

         Session3 session = Session3.instance;
         if (session != null) {
            session.release();
         }

         return Unit.INSTANCE;
      case 1:
         SessionHelper sessionHelper = TagsFragment.sessionHelper;
         // Returns the pixel size of 480 dp, boxed; the later size ids work the same way with 4,
         // 3, 16 and 15 dp.
         return DimenUtils.dpToPx(480);
      case 2:
         int callServiceStable = CallService.$stable;
         AnalyticsTracker tracker = PipCallView.tracker;
         return AppUtils4.getInstance();
      case 3:
         return new DefaultHolder();
      case 4:
         int caption = CaptionLayout.$stable;
         return DimenUtils.dpToPx(4);
      case 5:
         // Builds a new fixed map of display labels on each call; ids 5 and 7 give different label
         // sets.
         return MapsKt.mapOf(new Pair[]{TuplesKt.to("", "Pearl"), TuplesKt.to("", "Litecoin"), TuplesKt.to("", ""), TuplesKt.to("", ""), TuplesKt.to("", ""), TuplesKt.to("", "Vaulta"), TuplesKt.to("", "Polygon"), TuplesKt.to("", "Solana"), TuplesKt.to("", "Base"), TuplesKt.to("", "Lightning"), TuplesKt.to("", "Optimism"), TuplesKt.to("", "Arbitrum"), TuplesKt.to("", "HyperEVM"), TuplesKt.to("", "X Layer"), TuplesKt.to("", "Robinhood"), TuplesKt.to("", "")});
      case 6:
         return new String[]{"", ""};
      case 7:
         return MapsKt.mapOf(new Pair[]{TuplesKt.to("", "Pearl"), TuplesKt.to("", "Litecoin"), TuplesKt.to("", "Ethereum (ERC-20)"), TuplesKt.to("", "BNB Beacon Chain (BEP-2)"), TuplesKt.to("", "BitShares"), TuplesKt.to("", "BNB Smart Chain (BEP-20)"), TuplesKt.to("", "Lightning"), TuplesKt.to("", "X Layer"), TuplesKt.to("", "Robinhood"), TuplesKt.to("", "")});
      case 8:
         ToastDuration duration = ToastDuration.Long;
         Context context = AppContext.context;
         // The message is looked up from its resource id through the application context on every
         // call.
         String message = ResourceStrings.getString(AppContextProvider.getContext(), 2132018038);
         Toast toast;
         // From API level 30 the toast is shown through BuilderFinisher. Below that, the code
         // builds the toast itself and centers its message text with gravity 17 before showing it.
         if (Build.VERSION.SDK_INT >= 30) {
            BuilderFinisher.showToast(duration, AppContextProvider.getContext(), message);
         } else {
            toast = Toast.makeText(AppContextProvider.getContext(), message, duration.getValue());
            ((TextView)BuilderFinisher.findViewById(toast, android.R.id.message)).setGravity(17);
            toast.show();
         }

         return Unit.INSTANCE;
      // Shows the same long toast as id 8.
      case 9:
         duration = ToastDuration.Long;
         context = AppContext.context;
         message = ResourceStrings.getString(AppContextProvider.getContext(), 2132018038);
         if (Build.VERSION.SDK_INT >= 30) {
            BuilderFinisher.showToast(duration, AppContextProvider.getContext(), message);
         } else {
            toast = Toast.makeText(AppContextProvider.getContext(), message, duration.getValue());
            ((TextView)BuilderFinisher.findViewById(toast, android.R.id.message)).setGravity(17);
            toast.show();
         }

         return Unit.INSTANCE;
      case 10:
         LinearInterpolator interpolator = CircleProgress.LINEAR_INTERPOLATOR;
         // Converted to float, unlike the results of the other size ids.
         return (float)DimenUtils.dpToPx(3);
      case 11:
         Context appContext = AppContext.context;
         // Wraps the application context through ContextFactory, giving a new result on each call.
         return ContextFactory.create(AppContextProvider.getContext());
      case 12:
         return DimenUtils.dpToPx(16);
      case 13:
         return DimenUtils.dpToPx(15);
      case 14:
         return ColorTokens.create();
      case 15:
         // Ids 15, 17, 24 to 28 and any unlisted id do nothing and return Unit.
         return Unit.INSTANCE;
      case 16:
         return StateFactory.create("");
      case 17:
         return Unit.INSTANCE;
      case 18:
         VerificationFragment.Companion verificationCompanion = VerificationFragment.Companion;
         // Ids 18 to 23 each return a new, separate instance on every call, never a cached one.
         return new VerificationFragment();
      case 19:
         PinCheckFragment.Companion pinCheckCompanion = PinCheckFragment.Companion;
         return new PinCheckFragment();
      case 20:
         StorageFragment.Companion storageCompanion = StorageFragment.Companion;
         return new StorageFragment();
      case 21:
         AutoDownloadSettings.Companion autoDownloadCompanion = AutoDownloadSettings.Companion;
         return new AutoDownloadSettings();
      case 22:
         OwnerViewModel.Companion ownerCompanion = OwnerViewModel.Companion;
         return new OwnerViewModel();
      case 23:
         ProfileFragment.Companion profileCompanion = ProfileFragment.Companion;
         return new ProfileFragment();
      case 24:
         return Unit.INSTANCE;
      case 25:
         return Unit.INSTANCE;
      case 26:
         return Unit.INSTANCE;
      case 27:
         return Unit.INSTANCE;
      case 28:
         return Unit.INSTANCE;
      default:
         return Unit.INSTANCE;
      }
   }
}
