/*
 * A data exception whose `toString` prints "OptionNotFound(message=…)".
 */
package unnamed

data class OptionNotFoundException(override val message: String) : Exception() {
    override fun toString(): String = "OptionNotFound(message=$message)"
}
