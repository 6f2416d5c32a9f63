/*
 * Routes settings screens through a Navigation graph. Each destination enum name becomes a
 * deep-link URI, and the controller navigates to the destination id the graph matches for it.
 * Screens that need data get a Bundle holding a parcelable under a fixed key. A failed match is
 * only logged, and back pops the stack or calls the fallback when nothing was popped.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.setting.SettingDestination;
import one.mixin.android.vo.User;

public final class SettingsNavigator extends SettingsActions {
   public final NavController navController;
   public final Function0 onFallback;

   public SettingsNavigator(NavController navController, Function0 onFallback) {
      this.navController = navController;
      this.onFallback = onFallback;
   }

   public final void navigate(SettingDestination destination, Bundle bundle) {
      String name = destination.name();
      // The enum name becomes the last path segment, so a match needs a graph destination whose
      // route equals that name, since Navigation registers each route as a deep link under this
      // prefix.
      Uri uri = Uri.parse(name != null ? "android-app://androidx.navigation/".concat(name) : "");
      NavDeepLinkRequest request = new NavDeepLinkRequest(uri, null, null);
      NavController navController = this.navController;
      NavDestination.DeepLinkMatch match = navController.getGraph().matchDeepLink(request);
      if (match == null) {
         Logger4.treeRoot.e("navigateTo: no match for " + destination);
      } else {
         // Navigates by the matched destination's id, with the bundle as arguments and no
         // NavOptions.
         navController.navigate(match.getDestination().getId(), bundle, null);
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
      // The user goes into the arguments under the key user_key.
      bundle.putParcelable("user_key", user);
      Unit unit = Unit.INSTANCE;
      this.navigate(destination, bundle);
   }

   @Override
   public final void openAuthorization(Authorization authorization) {
      SettingDestination destination = SettingDestination.AuthenticationPermissions;
      Bundle bundle = new Bundle();
      // The authorization goes into the arguments under the key authorization_key.
      bundle.putParcelable("authorization_key", authorization);
      Unit unit = Unit.INSTANCE;
      this.navigate(destination, bundle);
   }

   @Override
   public final void onBack() {
      // popBackStack returns false when nothing could be popped, and then the fallback handles
      // back.
      if (!this.navController.popBackStack()) {
         this.onFallback.invoke();
      }

   }
}
