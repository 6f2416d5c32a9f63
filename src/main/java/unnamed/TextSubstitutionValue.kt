/*
 * Pairs fixed original text with a mutable substitution, display flag and layout cache.
 */
package unnamed

data class TextSubstitutionValue(
    val original: TextInput,
    var substitution: TextInput,
    var isShowingSubstitution: Boolean = false,
    var layoutCache: TextLayout? = null
)
