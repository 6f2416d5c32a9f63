/*
 * Works as a callback whose behaviour is chosen by kind. Kind 0 takes its argument as an
 * AlertTabsScope and registers "All" and "Edit" tabs, backed by AlertTabContent with kinds 0 and
 * 1. Any other kind takes the argument as an AlertItem and builds an AlertFragmentLoader for it
 * inside a launched coroutine.
 */
package unnamed

import kotlinx.coroutines.launch
import one.mixin.android.ui.wallet.alert.AlertFragment

class AlertTabsBuilder(
    val fragment: AlertFragment,
    val alertState: AlertViewModel,
    val kind: Byte,
) : (Any?) -> Unit {
    override fun invoke(
        p1: Any?,
    ) {
        when (kind) {
            0.toByte() -> {
                // A wrong argument type throws ClassCastException here, and likewise at the
                // AlertItem cast.
                val scope = p1 as AlertTabsScope

                val allContent = AlertTabContent(fragment, alertState, 0.toByte())
                GeneralUtils.registerWithOptions(scope, "All", null, yj3(1241394601, true, allContent), 254)

                val editContent = AlertTabContent(fragment, alertState, 1.toByte())
                GeneralUtils.registerWithOptions(scope, "Edit", null, yj3(794508000, true, editContent), 254)

            }
            else -> {
                val alert = p1 as AlertItem

                t4p.c(fragment.z()).launch {
                    AlertFragmentLoader(fragment, alert, alertState)
                }

            }

        }


    }

}
