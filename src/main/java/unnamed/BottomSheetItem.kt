/*
 * Holds one bottom sheet entry's label, click callback and optional icon.
 */
package unnamed

import kotlin.jvm.functions.Function0

data class BottomSheetItem(
    val text: String,
    val clickAction: Function0<Unit>,
    val icon: Int? = null,
)
