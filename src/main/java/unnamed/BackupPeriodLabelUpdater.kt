package unnamed

/** Shows the label of the saved backup period choice. */
class BackupPeriodLabelUpdater(private val owner: BackupHost) {

    suspend fun update() {
        val label = owner.requireBinding().periodView
        val options = owner.periodOptions.value
        // Falls back to index 0; the saved index must lie within options.
        val savedIndex: Int = PreferenceStore.instance.read("backup_period", 0)
        label.text = options[savedIndex]
    }
}
