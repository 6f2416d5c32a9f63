/*
 * A Compose label whose private kind is set by the order of constructor arguments: (state,
 * compact) gives kind 0 and (compact, state) gives kind 1. Invoking it with a ContentScope draws a
 * Text in most cases, but compact kind 1 draws a white progress spinner.
 */
package unnamed

import one.mixin.android.R

import androidx.compose.ui.Modifier
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class StatusLabel private constructor(
    private val kind: Int,
    private val compact: Boolean,
    private val state: String,
) {
    constructor(state: String, compact: Boolean) : this(0, compact, state)

    constructor(compact: Boolean, state: String) : this(1, compact, state)

    // kind 0 shows the state text itself, kind 1 shows a spinner or a text chosen by the state
    @Composable
    operator fun invoke(scope: ContentScope) {
        if (kind == 0) {
            // Compact text is white; otherwise it takes the current theme's text color.
            val textColor = if (compact) {
                Color2.White
            } else {
                ThemeDefaults.defaultTheme.current.textColor
            }
            Text(
                text = state,
                color = textColor,
            )
        } else if (compact) {
            CircularProgressIndicator(
                modifier = Modifier.paddingAllRounded(18.0f),
                color = Color2.White,
            )
        } else {
            // Only the exact strings "active" and "activating" select restart_for_call; every
            // other state shows Enjoy.
            val resId = if (state == "active" || state == "activating") {
                R.string.restart_for_call
            } else {
                R.string.Enjoy
            }
            Text(
                text = StringResources.string(resId),
                color = Color2.White,
            )
        }
    }
}
