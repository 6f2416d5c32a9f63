/*
 * Answers the platform's view translation requests by setting the host's translation status and
 * then walking every occupied entry of the manager's translated set, running a semantics
 * translation action on the entries that qualify. All three callbacks share one traversal of a
 * packed hash-set layout: each metadata long carries eight control bytes, and the values array
 * holds the entries at index group * 8 + slot. They differ only in the status they set and the
 * action they run, and each returns true whatever the actions return.
 */
package unnamed

import android.view.View
import android.view.translation.ViewTranslationCallback

/**
 * Stateless; every call needs a view that is an AndroidViewsHost, since the cast throws for any
 * other view.
 */
object ContentTranslationCallback : ViewTranslationCallback {

    /**
     * Runs the clear-translation action on each entry whose config has any showingTranslation
     * value, true or false, and skips entries without one.
     */
    override fun onClearTranslation(v: View): Boolean {
        val manager = (v as AndroidViewsHost).contentCaptureManager

        // The status changes even when the set is empty or no entry has an action.
        manager.translationStatus = TranslationStatus.SHOW_ORIGINAL
        val translated = manager.translatedSet()
        val values = translated.values
        val metadata = translated.metadata
        // Only groups 0 through size - 2 are visited; with fewer than two metadata words lastGroup
        // is negative and nothing is walked.
        val lastGroup = metadata.size - 2

        if (lastGroup >= 0) {
            var group = 0

            // Walks the set's metadata words; a byte below 0x80 marks an occupied slot.
            while (true) {

                var word = metadata[group]
                // Skips a whole word when every one of its eight bytes has the high bit set and
                // the lowest bit clear, since then none of its slots is occupied.
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    // Eight slots for each group before the last and seven for the last: with size
                    // 3, lastGroup is 1, so group 0 gives inv(-1) = 0 and 8 slots, while group 1
                    // gives inv(0) = -1, whose top bit makes 7.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // Only the low byte is tested; masking with 0xFF keeps the sign of the
                        // shifted long out of the check.
                        if ((0xFFL and word) < 128) {
                            // Group 2, slot 3 reads values[19]; every occupied value must be a
                            // SessionPair or the cast throws.
                            val config = (values[(group shl 3) + slot] as SessionPair).first.node.config

                            val showing = config.get(SemanticsKeys.showingTranslation)
                            if (showing != null) {
                                // A missing holder or action is passed over by the safe calls, and
                                // the action's Boolean result is dropped.
                                val holder = config.get(ActionKeys.clearTranslation) as ActionHolder?
                                (holder?.action as (() -> Boolean)?)?.invoke()
                            }
                        }
                        // Shifting right brings the next slot's control byte into the low byte for
                        // the next test.
                        word = word shr 8
                    }
                    // A short count means the last group was just scanned, so the walk ends here.
                    if (slotCount != 8) return true
                }

                // Also ends the walk when the last group was skipped by the word test above.
                if (group == lastGroup) return true

                group++
            }
        }
        return true
    }

    /**
     * Turns translation off only on entries currently showing it, by calling their toggle action
     * with false; entries with false or no showingTranslation are left alone.
     */
    override fun onHideTranslation(v: View): Boolean {
        val manager = (v as AndroidViewsHost).contentCaptureManager

        manager.translationStatus = TranslationStatus.SHOW_ORIGINAL
        val translated = manager.translatedSet()
        val values = translated.values
        val metadata = translated.metadata
        val lastGroup = metadata.size - 2

        if (lastGroup >= 0) {
            var group = 0

            while (true) {

                var word = metadata[group]
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((0xFFL and word) < 128) {
                            val config = (values[(group shl 3) + slot] as SessionPair).first.node.config

                            val showing = config.get(SemanticsKeys.showingTranslation)
                            if (showing == true) {
                                (config.get(ActionKeys.toggleTranslation) as ActionHolder?)?.let { holder ->
                                    (holder.action as ((Boolean) -> Boolean)?)?.invoke(false)
                                }
                            }

                        }
                        word = word shr 8
                    }
                    if (slotCount != 8) return true
                }
                if (group == lastGroup) return true
                group++
            }
        }
        return true
    }

    /**
     * Mirrors onHideTranslation: sets SHOW_TRANSLATED and calls the toggle action with true only
     * on entries whose showingTranslation is exactly false.
     */
    override fun onShowTranslation(v: View): Boolean {
        val manager = (v as AndroidViewsHost).contentCaptureManager

        manager.translationStatus = TranslationStatus.SHOW_TRANSLATED
        val translated = manager.translatedSet()
        val values = translated.values
        val metadata = translated.metadata
        val lastGroup = metadata.size - 2

        if (lastGroup >= 0) {
            var group = 0

            while (true) {

                var word = metadata[group]
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((0xFFL and word) < 128) {
                            val config = (values[(group shl 3) + slot] as SessionPair).first.node.config

                            val showing = config.get(SemanticsKeys.showingTranslation)
                            if (showing == false) {
                                val holder = config.get(ActionKeys.toggleTranslation) as ActionHolder?
                                (holder?.action as ((Boolean) -> Boolean)?)?.invoke(true)
                            }

                        }
                        word = word shr 8
                    }
                    if (slotCount != 8) return true
                }
                if (group == lastGroup) return true
                group++
            }
        }
        return true
    }
}
