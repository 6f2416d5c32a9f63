/*
 * Shows a dismissible take-profit or stop-loss guide card in Compose and keeps whether each guide
 * was closed in shared preferences. The card picks its icon from the quote colour preference and
 * its title and description from the guide type and layout. The two private lookups return string
 * resource ids that both the card and the toast action use. Closing a guide writes its own boolean
 * key, and shouldShowTpSlGuide reads that key back, so each sheet's guide stays hidden after one
 * close.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import one.mixin.android.R
import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlBottomSheetDialogFragment
import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlGuideCardLayout
import one.mixin.android.ui.home.web3.trade.perps.TpSlGuideType

/**
 * Chooses the title resource from two cases, layout first and then guide type; any type other than
 * TAKE_PROFIT gets the stop-loss id.
 */
private fun guideTitle(type: TpSlGuideType, layout: PerpsTpSlGuideCardLayout): Int = when (layout) {
    PerpsTpSlGuideCardLayout.DETAIL -> if (type == TpSlGuideType.TAKE_PROFIT) 2132019265 else 2132019757
    PerpsTpSlGuideCardLayout.BOTTOM_SHEET -> if (type == TpSlGuideType.TAKE_PROFIT) 2132019996 else 2132019965
}

/**
 * Chooses the description with the same layout and type cases as guideTitle; openTpSlGuide reuses
 * the DETAIL ids for its toast.
 */
private fun guideDescription(type: TpSlGuideType, layout: PerpsTpSlGuideCardLayout): Int = when (layout) {
    PerpsTpSlGuideCardLayout.DETAIL -> if (type == TpSlGuideType.TAKE_PROFIT) 2132019266 else 2132019758
    PerpsTpSlGuideCardLayout.BOTTOM_SHEET -> if (type == TpSlGuideType.TAKE_PROFIT) 2132019995 else 2132019964
}

/**
 * The card that explains take-profit or stop-loss: the guide's icon (its success / error variant
 * when the quote colours are swapped), title and description for its [layout], an action text
 * ([actionText], [onAction]) and a close icon ([onClose]).
 */
@Composable
fun PerpsTpSlGuideCard(
    type: TpSlGuideType,
    onClose: () -> Unit,
    actionText: String?,
    onAction: (() -> Unit)?,
    layout: PerpsTpSlGuideCardLayout,
) {
    // Read on each composition, with false when the key is absent; a true value selects the
    // coloured icon variants below.
    val swapped = LocalContext.current.defaultSharedPreferences().getBoolean("pref_quote_color", false)
    // Four icons from two flags: a take-profit guide gets an up arrow and a stop-loss guide a down
    // arrow, each coloured only while swapped is true.
    val icon = if (type == TpSlGuideType.TAKE_PROFIT) {
        if (swapped) R.drawable.ic_arrows_up_guide_success else R.drawable.ic_arrows_up_guide
    } else {
        if (swapped) R.drawable.ic_arrows_down_guide_error else R.drawable.ic_arrows_down_guide
    }
    val colors = LocalAppColors.current
    // The card spans the full width, and the 16dp and 14dp padding sit inside its background and
    // border.
    Box(modifier = Modifier.fillMaxWidth().cardBackground(colors.backgroundWindow, colors.borderColor).padding(horizontal = 16.dp, vertical = 14.dp)) {
        Row(verticalAlignment = Alignment.Top) {
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(10.dp))
            // The weight gives the text column all the width the icon and the hide control leave,
            // so long descriptions wrap rather than push the hide control off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(guideTitle(type, layout)), color = colors.textPrimary, fontSize = 14.sp)
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = stringResource(guideDescription(type, layout)), color = colors.textAssist, fontSize = 12.sp)
                // The action line is drawn only when both the text and the handler are given;
                // either one alone shows nothing.
                if (actionText != null && onAction != null) {
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(text = actionText, color = colors.accent, fontSize = 12.sp, modifier = Modifier.clickable(onClick = onAction))
                }
            }
            // The close icon and its label share one clickable row, so tapping either calls
            // onClose.
            Row(modifier = Modifier.clickable(onClick = onClose), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(2131231723),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = colors.icon,
                )
                Text(text = stringResource(R.string.Hide), modifier = Modifier.padding(start = 4.dp), color = colors.textPrimary, fontSize = 12.sp)
            }
        }
    }
}

/**
 * Take-profit and stop-loss keep separate keys, so closing one guide leaves the other visible.
 */
private fun guideKey(isTakeProfit: Boolean) = if (isTakeProfit) "pref_perps_tp_guide_dismissed" else "pref_perps_sl_guide_dismissed"

/** Whether the sheet of [mode] shows its guide: until the user closes it once. */
fun shouldShowTpSlGuide(preferences: SharedPreferences, mode: PerpsTpSlBottomSheetDialogFragment.Mode): Boolean =
    !preferences.getBoolean(guideKey(mode == PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT), false)

/** Records that the user closed the take-profit (or stop-loss) guide. */
fun dismissTpSlGuide(preferences: SharedPreferences, isTakeProfit: Boolean) {
    // apply writes in the background, but the in-memory preferences change at once, so a following
    // shouldShowTpSlGuide call already sees true.
    preferences.edit().putBoolean(guideKey(isTakeProfit), true).apply()
}

/** The guide's action: its longer text (the detail page's description), shown as a toast. */
fun openTpSlGuide(context: Context, isTakeProfit: Boolean) {
    // The flag is mapped back to the guide type so the toast can reuse the DETAIL layout's
    // description resource.
    val type = if (isTakeProfit) TpSlGuideType.TAKE_PROFIT else TpSlGuideType.STOP_LOSS
    android.widget.Toast.makeText(context, guideDescription(type, PerpsTpSlGuideCardLayout.DETAIL), android.widget.Toast.LENGTH_LONG).show()
}
