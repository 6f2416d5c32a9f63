/*
 * Renders one of four layouts, chosen by comparing assetId with three key strings. When it matches
 * usdtPrice and balance equals btcFiat or usdtShow, it shows a coloured amount. When it matches
 * btcUsdt or usdtBalance, it shows a stepper for a multiplier or a USDT amount. Otherwise it shows
 * the balance beside an optional chain icon. A stepper branch runs only when both its value and
 * its callback are non-null; if either is null, control falls through to the later checks and
 * finally to the plain row.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AssetAmountRow(
    assetId: String,
    usdtPrice: String,
    balance: String,
    btcFiat: String,
    usdtShow: String,
    primaryColor: Color,
    secondaryColor: Color,
    btcUsdt: String,
    usdtPointer: Int?,
    usdtCount: ((Int) -> String)?,
    usdtRange: AmountRange,
    usdtBalance: String,
    usdtUsd: Int?,
    usdtCut: ((Int) -> String)?,
    cadRange: AmountRange,
    chainIconId: ChainBadge,
) {
    // balance equal to btcFiat gets primaryColor and equal to usdtShow gets secondaryColor; any
    // other balance skips this branch even when assetId matches.
    if (assetId == usdtPrice && (balance == btcFiat || balance == usdtShow)) {
        AmountText(
            balance,
            if (balance == btcFiat) primaryColor else secondaryColor
        )
    } else if (assetId == btcUsdt && usdtPointer != null && usdtCount != null) {
        // A pointer of 5 is shown as "5x".
        val text = "${usdtPointer}x"
        // With min 1, max 10 and pointer 1, increaseEnabled is false and decreaseEnabled is true;
        // at 10 it is the reverse.
        val increaseEnabled = usdtPointer > usdtRange.min
        val decreaseEnabled = usdtPointer < usdtRange.max
        // The last argument selects which step action RangeAction performs
        val onIncrease = remember(usdtCount, usdtPointer, usdtRange) {
            RangeAction(usdtCount, usdtPointer, usdtRange, 0)
        }
        val onDecrease = remember(usdtCount, usdtPointer, usdtRange) {
            RangeAction(usdtCount, usdtPointer, usdtRange, 1)
        }
        AmountWithSteps(
            text,
            increaseEnabled,
            decreaseEnabled,
            onIncrease, onDecrease
        )
    } else if (assetId == usdtBalance && usdtUsd != null && usdtCut != null) {
        // The number is formatted by cutDecimalFormat and then suffixed with " USDT".
        val text = cutDecimalFormat(usdtUsd) + " USDT"
        val increaseEnabled = usdtUsd > cadRange.min
        val decreaseEnabled = usdtUsd < cadRange.max
        // Codes 2 and 3 keep these actions separate from the multiplier's 0 and 1, while the same
        // min/max enabling rule applies against cadRange.
        val onIncrease = remember(usdtCut, usdtUsd, cadRange) {
            RangeAction(usdtCut, usdtUsd, cadRange, 2)
        }
        val onDecrease = remember(usdtCut, usdtUsd, cadRange) {
            RangeAction(usdtCut, usdtUsd, cadRange, 3)
        }
        AmountWithSteps(
            text,
            increaseEnabled,
            decreaseEnabled,
            onIncrease, onDecrease
        )
    } else {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon and its 6dp spacer are added only when iconRes is non-null, so the text
            // starts flush otherwise.
            chainIconId.iconRes?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ze3.j,
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
            Text(
                text = balance,
                color = LocalAppColors.current.cText,
                fontSize = 14.sp,
                fontWeight = b17.i,
            )
        }
    }
}
