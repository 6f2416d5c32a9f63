package unnamed

suspend fun toggleStrangerTransfer(toggleState: ObservableValue<Boolean>) {
    // The flip happens before the write, so the stored string is the new value.
    toggleState.value = !toggleState.value
    PreferenceWriter.write(
        "pref_stranger_transfer",
        toggleState.value.toString()
    )
}
