/*
 * A Function0 whose kind picks one of nine actions on a ViewModelState host. Kinds 0 and 1 return
 * data observed through the job queue holder's dao. Kinds 2 to 7 open the swap screen, run a host
 * call, open fragments or show a QR bottom sheet, and any other value opens the bots fragment; all
 * of these return Unit. Every numbered case reads ViewModelState.KEY_SET first, so the host class
 * is initialized.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.SwapActivity;

public final class NavigationAction implements Function0 {
   /**
    * Selects the branch in invoke; any value other than 0 to 7 falls to the bots fragment.
    */
   public final byte kind;
   public final ViewModelState host;

   public NavigationAction(ViewModelState host, byte kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      ViewModelState host = this.host;
      switch (kind) {
         case 0: {
            // Reading the static set makes sure the host class is initialized.
            Set keySet = ViewModelState.KEY_SET;
            // Kinds 0 and 1 return the observed value itself rather than Unit, so callers can
            // subscribe to it.
            Object userDao = ((JobQueueHolder)host.jobQueueHolder.getValue()).dao.userDao;
            return ((UserDaoImpl)userDao).observeFriendsWithoutApp();
         }
         case 1: {
            Set keySet = ViewModelState.KEY_SET;
            return ((JobQueueHolder)host.jobQueueHolder.getValue()).dao.observeData();
         }
         case 2: {
            Set keySet = ViewModelState.KEY_SET;
            NavTabView.trackEvent("main", "explore");
            // Reading the marker makes sure SwapActivity is initialized before the swap screen
            // opens.
            int swapMarker = SwapActivity.INIT_MARKER;
            // Opens the swap screen from the host's S0() with source "explore" and mode "simple";
            // the other optional arguments are null or false.
            CacheHolder.openSwap(host.S0(), null, null, null, null, false, null, "explore", "simple", null, 608);
            return Unit.INSTANCE;
         }
         case 3: {
            Set keySet = ViewModelState.KEY_SET;
            host.S0().o().d();
            return Unit.INSTANCE;
         }
         case 4: {
            Set keySet = ViewModelState.KEY_SET;
            DualDataSource.Companion.getClass();
            // The DualDataSource fragment is opened under the tag "MySharedAppsFragment".
            ActivityNavigator.navigateTo(host, new DualDataSource(), "MySharedAppsFragment");
            return Unit.INSTANCE;
         }
         case 5: {
            Set keySet = ViewModelState.KEY_SET;
            ProfileFragment profile = new ProfileFragment();
            ActivityNavigator.navigateTo(host, profile, "ProfileFragment");
            return Unit.INSTANCE;
         }
         case 6: {
            Set keySet = ViewModelState.KEY_SET;
            String content = QrContentProvider.getContent();
            // The QR sheet opens only when content is non-null; otherwise nothing happens, though
            // Unit is still returned.
            if (content != null) {
               ComponentHolder sheet = new ComponentHolder();
               Bundle args = BundleUtils.toBundle(TuplesKt.to("args_content", content), TuplesKt.to("args_type", 0));
               sheet.setArguments(args);
               sheet.show(host.N(), "QrBottomSheetDialogFragment");
            }

            return Unit.INSTANCE;
         }
         case 7: {
            Set keySet = ViewModelState.KEY_SET;
            ContactListFragment contacts = new ContactListFragment();
            ActivityNavigator.navigateTo(host, contacts, "ContactListFragment");
            return Unit.INSTANCE;
         }
         default: {
            // Opens a new ViewModelState with the "bots" argument set to true, under the tag
            // "ExploreBotsFragment".
            ViewModelState botsFragment = new ViewModelState();
            Bundle args = new Bundle();
            args.putBoolean("bots", true);
            botsFragment.setArguments(args);
            ActivityNavigator.navigateTo(host, botsFragment, "ExploreBotsFragment");
            return Unit.INSTANCE;
         }
      }
   }
}
