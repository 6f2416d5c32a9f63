/*
 * Formats an item as its title, or "title:subtitle" when the subtitle is non-empty.
 */
package unnamed

object LabelFormatter {

    @JvmStatic
    fun format(labelType: ItemModel): String {
        return if (labelType.subtitle().isNullOrEmpty()) {
            labelType.title()
        } else {
            labelType.title() + ":" + labelType.subtitle()
        }
    }
}
