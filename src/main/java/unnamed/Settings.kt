/*
 * Holds a settings list and bases equality, hash code and text only on that list. Construction
 * with a non-empty list reads its first element and calls WhenBranches.noMatch and
 * UnreachableValues.reject.
 */
package unnamed

class Settings(val settings: List<Any>) {

    init {
        val defaults = SettingDefaults
        if (settings.size > 0) {
            settings[0]
            WhenBranches.noMatch()
        }
        if (settings.size > 0) {
            UnreachableValues.reject(settings[0])
        }
    }

    /**
     * Equal when the other object is a Settings whose list has the same elements in the same
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Settings) {
            return false
        }
        if (settings != other.settings) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return settings.hashCode()
    }

    override fun toString(): String {
        return "Settings(settings=$settings)"
    }

}
