package unnamed

/**
 * Updates text only once when conditions are met (first non-blank value).
 * After the first valid value is entered, no further changes are accepted.
 *
 * @param condition When true, allows updating
 * @param newValue New value to set
 * @param textState Text state holder
 * @param hasAlreadyChanged State tracking if change has happened
 */
suspend fun updateNonBlank(
    condition: Boolean,
    newValue: String?,
    hasAlreadyChanged: dmc<Boolean>,
    textState: dmc<String>,
) {
    if (!condition) return

    if (!hasAlreadyChanged.value) {
        // Null or blank input leaves both states unchanged, so a later non-blank value still
        // counts.
        if (!newValue.isNullOrBlank()) {
            textState.value = newValue
            hasAlreadyChanged.value = true
        }
    }
}
