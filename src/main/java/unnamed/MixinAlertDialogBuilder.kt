package unnamed

/** The app's alert dialogs: AppCompat's builder. */
typealias MixinAlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder
