package unnamed;

import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;

import one.mixin.android.ui.setting.SettingDestination;
import one.mixin.android.vo.User;

/**
 * Maps each SettingDestination to a navigation destination through a deep-link URI built from the
 * enum name.
 */
public final class SettingsNavigator extends SettingsActions {
   public final AlertViewModel navController;
   public final FallbackCallback onFallback;

   public SettingsNavigator(AlertViewModel navController, FallbackCallback onFallback) {
      this.navController = navController;
      this.onFallback = onFallback;
   }

   public final void navigate(SettingDestination destination, Bundle bundle) {
      int defaultId = NavDestinations.defaultId;
      String name = destination.name();
      Uri uri = HexCodec.parseUri(name != null ? "android-app://androidx.navigation/".concat(name) : "");
      ConversationRef request = new ConversationRef(uri, null, null);
      AlertViewModel navController = this.navController;
      NavMatch match = navController.impl.getGraph().matchDeepLink(request);
      // A destination with no matching deep link is only logged. No navigation happens.
      if (match == null) {
         Logger4.treeRoot.e("navigateTo: no match for " + destination);
      } else {
         // Navigates by the matched node's id, passing bundle as that destination's arguments.
         navController.navigate(match.destination.node.id, bundle, null);
      }

   }

   @Override
   public final void navigateTo(SettingDestination destination) {
      this.navigate(destination, null);
   }

   @Override
   public final void openEmergencyContact(User user) {
      SettingDestination destination = SettingDestination.ViewEmergencyContact;
      Bundle bundle = new Bundle();
      // The user travels in the bundle under user_key.
      bundle.putParcelable("user_key", user);
      Unit unit = Unit.INSTANCE;
      this.navigate(destination, bundle);
   }

   @Override
   public final void openAuthorization(Authorization authorization) {
      SettingDestination destination = SettingDestination.AuthenticationPermissions;
      Bundle bundle = new Bundle();
      // The authorization travels in the bundle under authorization_key.
      bundle.putParcelable("authorization_key", authorization);
      Unit unit = Unit.INSTANCE;
      this.navigate(destination, bundle);
   }

   @Override
   public final void onBack() {
      // When the back stack has nothing to pop, onFallback handles the back action instead.
      if (!this.navController.popBackStack()) {
         this.onFallback.invoke();
      }

   }
}
