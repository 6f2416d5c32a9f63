/*
 * Writes setting-related events to the error level of AppLogger.treeRoot, each as a fixed label
 * followed by an id or destination name.
 */
package unnamed;

import one.mixin.android.ui.setting.SettingDestination;
import one.mixin.android.vo.User;

public class SettingLogger {

  public void logAuthorization(Authorization authorization) {
    // The authorization must be non-null, since its id is read directly.
    AppLogger.treeRoot.e(ErrorFactory.concat("authorizationPermissions: ", authorization.getAuthorizationId()));
  }

  public void logSettingNavigation(SettingDestination destination) {
    AppLogger.treeRoot.e(ErrorFactory.concat("setting navigation: ", destination.name()));
  }

  public void logSettingPop() {
    AppLogger.treeRoot.e("setting pop");
  }

  public void logViewEmergencyContact(User user) {
    AppLogger.treeRoot.e(ErrorFactory.concat("viewEmergencyContact: ", user.getUserId()));
  }
}
