/*
 * Data class holding a list of setting items, whose text form uses the label Settings.
 */
package unnamed

data class SettingsList(
    val settings: List<SettingItem>,
) {
    constructor(vararg settings: SettingItem) : this(settings.toList()) {
        if (settings.isNotEmpty()) {
            throw NullPointerException()
        }
    }

    override fun toString(): String = "Settings(settings=$settings)"
}
