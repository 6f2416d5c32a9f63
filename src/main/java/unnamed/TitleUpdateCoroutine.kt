/*
 * Sets the title from the currency and the text, with null treated as empty, and then clears the
 * input.
 */
package unnamed

internal suspend fun titleUpdateCoroutine(
    text: String?,
    currency: Int,
    titleState: ValueState<String>,
    inputState: ValueState<String>
) {
    titleState.value = Preconditions.combine(currency, text ?: "")
    inputState.value = ""
}
