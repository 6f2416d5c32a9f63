/*
 * Pairs a theme and an id as a key with data-class equality.
 */
package unnamed

import android.content.res.Resources

data class ThemeAttrKey(val theme: Resources.Theme, val id: Int) {
    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
