/*
 * Draws an empty-state column with a heading at the top and a clickable icon pushed below a
 * flexible spacer. The file also holds small stateless helpers: an uppercase hex digit table, a
 * fixed index remapping and a builder for buffered flows.
 */
package unnamed

import one.mixin.android.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow

@Composable
fun EmptyState(onTextStatus: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 8.dp),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        // The current theme value must be a ColorScheme2, otherwise the cast throws; its textColor
        // is turned into a ULong and used as the packed Color value.
        Text(
            text = stringResource(id = R.string.Messages_will_disappear),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            color = Color((ThemeDefaults.defaultTheme.current as ColorScheme2).textColor.toULong()),
        )
        // Weight 1 makes the spacer take all height left in the column, so the icon sits at the
        // bottom when the column's height is bounded.
        Spacer(Modifier.weight(1f))
        val modifier1 = Modifier.clickable { onTextStatus() }
        // A Color.Unspecified tint draws the drawable in its own colors; tapping the icon calls
        // onTextStatus through the clickable modifier.
        Icon(
            painter = painterResource(id = R.drawable.ic_empty),
            contentDescription = stringResource(id = R.string.Empty_Text),
            tint = Color.Unspecified,
            modifier = modifier1,
        )
    }
}

object DisplayUtils {
    val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

    /**
     * Shifts 0 to 4 up by one and sends every other input, negatives included, to 0: mapIndex(3)
     * gives 4, mapIndex(5) gives 0.
     */
    fun mapIndex(x: Int): Int {
        return when (x) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }
    }


    /**
     * Builds a Flow from the provided `block` and buffers it with the default
     * channel capacity (`Channel.BUFFERED`).
     */
    inline fun buffered(
        crossinline block: suspend FlowCollector<Any?>.() -> Unit,
    ): Flow<Any?> = flow<Any?> { block() }.buffer(Channel.BUFFERED)

}
