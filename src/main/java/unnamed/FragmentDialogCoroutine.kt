/*
 * Shows a dialog with the fragment's title and subtitle, returning early when the fragment is
 * inactive.
 */
package unnamed

fun showFragmentDialog(fragment: SignBridge, listener: DialogRequest) {
    if (fragment.isNotActive()) return

    DialogLauncher.show(
        fragment.S0(),
        listener,
        title = fragment.title,
        subtitle = fragment.subtitle,
        onResult = FragmentListenerAction(fragment, listener, 9.toByte()),
        onDismiss = FragmentAction(fragment, 11.toByte())
    )
}
