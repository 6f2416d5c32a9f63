/*
 * Holds one menu row: its title, optional subtitle, style, click action, icon, apps, circle names
 * and membership flag; toString prints it under the name Menu.
 */
package unnamed

import one.mixin.android.ui.common.info.MenuStyle

data class Menu2(
    val title: String,
    val subtitle: String?,
    val style: MenuStyle,
    val action: (() -> Unit?)?,
    val icon: Int?,
    val apps: List<Any>?,
    val circleNames: List<String>?,
    val isMembership: Boolean?
) {
    override fun toString(): String {
        return "Menu(title=" + title + ", subtitle=" + subtitle + ", style=" + style + ", action=" + action +
            ", icon=" + icon + ", apps=" + apps + ", circleNames=" + circleNames +
            ", isMembership=" + isMembership + ")"
    }
}
