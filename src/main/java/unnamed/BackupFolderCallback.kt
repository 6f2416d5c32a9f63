/*
 * Handles a folder-picker result for the landing fragment. It stores the chosen URI string in
 * default preferences, keeps persistent access to it, logs the resolved backup directory and then
 * notifies the fragment. Equality and hashing both go through getSource.
 */
package unnamed

import android.net.Uri
import one.mixin.android.ui.landing.LandingFragment

public class BackupFolderCallback(
   public final val fragment: LandingFragment
) : PermissionCallback,
   SourceProvider {
   public override fun onFolderPicked(result: Any?) {
      val uri: Uri? = result as Uri?
      val fragment: LandingFragment = this.fragment
      // A null result does nothing at all.
      if (uri != null) {
         try {
            val tree: LogTree = AppLogger.tree

            tree.debug(ActivityNavigator.describeUri(fragment.requireActivity(), uri))
            val preferences = PreferenceStore.getDefault(fragment.requireContext())
            preferences.edit().putString("pref_attachment_backup_directory", uri.toString()).apply()
            // Read and write permission on the chosen folder
            fragment.requireActivity().getContentResolver().takePersistableUriPermission(uri, 3)
            tree.debug(BackupStorage.resolveBackupDirectory(fragment.requireContext()).toString())
            fragment.onBackupFolderChosen()
         } catch (e: java.lang.Exception) {
            // If any step above throws, the error is logged and shown only when fragment.X() is
            // true; steps already done, such as the saved preference, stay in place.
            AppLogger.tree.error(e, "Failed to access chosen backup folder")
            if (fragment.X()) {
               fragment.showBackupFolderError(e)
            }
         }
      }
   }

   public override fun getSource(): ContentHolder {
      // This reference points at LandingFragment.callbackChooseFolder(Uri), so two callbacks are
      // equal when their sources are equal.
      return FunctionReference2(1, this.fragment, LandingFragment::class.java, "callbackChooseFolder", "callbackChooseFolder(Landroid/net/Uri;)V", 0)
   }

   public override fun equals(other: Any?): Boolean {
      if (other is PermissionCallback && other is SourceProvider) {
         return this.getSource() == (other as SourceProvider).getSource()
      }
      return false
   }

   public override fun hashCode(): Int {
      return this.getSource().hashCode()
   }
}
