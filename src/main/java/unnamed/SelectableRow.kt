/*
 * Draws a selectable row with a leading icon, a title and a subtitle, keeping a local checked flag
 * that a tap flips and reports through onSelect; the row whose key matches the first entry of
 * SelectableItem.keys never responds to taps.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SelectableRow(item: SelectableItem, selected: Boolean, onSelect: ((Any?) -> Unit)?) {
    // Seeded from selected only on first composition; because remember has no key, a later change
    // to selected does not reset it.
    val isChecked = remember { mutableStateOf(selected) }
    val isAll = item.key() == SelectableItem.keys[0]
    val baseModifier = Modifier
    // Taps are wired only for ordinary rows that have a callback; otherwise the row stays plain.
    val modifierWithClickable = if (!isAll && onSelect != null) {
        // The flag is flipped before the call, so onSelect receives the new checked value.
        baseModifier.clickable(onClick = {
            isChecked.value = !isChecked.value
            onSelect(isChecked.value)
        })
    } else {
        baseModifier
    }
    val finalModifier = modifierWithClickable
        .padding(horizontal = 16.dp, vertical = 8.dp)
        .fillMaxWidth()
    Row(modifier = finalModifier, verticalAlignment = Alignment.CenterVertically) {
        // The first-key row always gets its own image, ahead of the checked or unchecked one.
        Image(painter = painterResource(id = if (isAll) 0x7f080551 else if (isChecked.value) 0x7f080550 else 0x7f0804e6), contentDescription = null, modifier = baseModifier.padding(vertical = 4.dp).padding(end = 8.dp))
        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            Text(item.title(), color = LocalAppColors.current.textPrimary, fontSize = 16.sp)
            Text(item.subtitle(), color = LocalAppColors.current.textSecondary, fontSize = 14.sp)
        }
    }
}
