/*
 * Recognizes a tap-like selection on two separate tracks, each with its own selection field.
 * Candidate batches clear their track with `resetSelection(true)`, and touch events clear theirs
 * with `resetSelection(false)`. A Main phase first marks something as waiting. Later Main phases
 * either cancel it, keep waiting, or commit it, which sets state "recognized" and calls
 * `finish()`. A Final phase cancels when another item is active and moves "recognized" back to
 * "idle".
 */
package unnamed

open class SelectionRecognizer(
    host: Placeholder,
    config: RecognizerConfig,
    isEnabledFlow: Boolean,
    forceOneFinger: Boolean,
    name: String,
    clock: Clock,
    onDestroy: () -> Unit
) : BaseRecognizer(host, config, isEnabledFlow, forceOneFinger, name, clock, onDestroy) {

    /**
     * Set by a down batch in `onEvents` and cleared on commit or reset of the event track.
     */
    var selectedEvent: TouchEvent? = null
    /**
     * Set when the first visible, valid candidate batch arrives and cleared on commit or reset of
     * the candidate track.
     */
    var selectedCandidate: Candidate? = null

    /**
     * Starting only clears the candidate track; a leftover `selectedEvent` survives `onStart`.
     */
    final override fun onStart() {
        resetSelection(isMultiTouch = true)
    }

    final override fun onStop() {
        // Any pending task is cancelled on the host before the event track is reset.
        host?.let { h -> pendingTask?.let { task -> h.cancel(TaskCancel(task)) } }
        pendingTask = null
        resetSelection(false)
    }

    final override fun onBatch(batch: CandidateBatch, phase: Phase) {
        val list = batch.candidates

        prepareBatch()

        // The listener is attached once per instance, the first time a batch arrives while
        // tracking is on.
        if (tracking && debugListener == null) {
            val listener = Listener(this)
            addListener(listener)
            debugListener = listener
        }

        if (phase != Phase.Main) {
            if (phase == Phase.Final) {
                if (selectedCandidate != null) {
                    for (candidate in list) {
                        if (candidate.selected && candidate !== selectedCandidate) {
                            resetSelection(isMultiTouch = true)
                            break
                        }
                    }
                }
                if (state == "recognized") {
                    state = "idle"
                }
            }
            return
        }

        // No selection yet: a batch with at least one visible, valid candidate always selects
        // index 0, even if that candidate itself is hidden or invalid.
        if (selectedCandidate == null) {
            // Once any candidate is visible and valid, the first candidate of the batch is selected
            if (list.any { !it.hidden && it.valid }) {
                val first = list[0]
                first.selected = true
                selectedCandidate = first
                if (tracking) {
                    state = "waiting"
                    notifyWaitingCandidate(first)
                }
            }
            return
        }

        // While any candidate is still active, keep waiting unless one was selected
        // elsewhere or moved past the threshold
        for (candidate in list) {
            // A candidate is skipped only when it is unselected, hidden and invalid at once;
            // commit below is reached only when every candidate in the batch is like that.
            if (!candidate.selected && candidate.hidden && !candidate.valid) continue

            // The slop is read again for each candidate that is not skipped.
            val t = ThresholdProvider.valueOf(this, Threshold.config).slop()
            for (cand in list) {
                // The time gap to the selected candidate is converted to milliseconds and compared
                // in absolute value; with a slop of 10, a gap of -15 counts as moved.
                val moved = Math.abs(StringMapper.toMillis(StringMapper.diff(cand.time, selectedCandidate!!.time))) > t
                if (cand.selected || moved) {
                    resetSelection(isMultiTouch = true)
                    return
                }
            }
            return
        }

        // commit selection
        list[0].selected = true
        // When tracking is off, the first candidate is still marked selected and the selection is
        // dropped, but no commit or finish happens.
        if (tracking) {
            state = "recognized"
            commitSelection(selectedCandidate!!.time, true)
            finish()
        }
        selectedCandidate = null
    }

    final override fun onEvents(batch: EventBatch, phase: Phase, timestamp: Long) {
        super.onEvents(batch, phase, timestamp)

        if (phase != Phase.Main) {
            if (phase == Phase.Final) {
                if (selectedEvent != null) {
                    for (event in batch.events) {
                        if (event.isActive() && event !== selectedEvent) {
                            resetSelection(isMultiTouch = false)
                            break
                        }
                    }
                }
                if (state == "recognized") {
                    state = "idle"
                }
            }
            return
        }

        // While an event is selected, any event that is not up means the gesture is still in
        // progress.
        if (selectedEvent != null) {
            val events = batch.events
            for (event in events) {
                if (EventUtils.isUp(event)) continue

                val now = computeDeadline(timestamp)
                for (evt in events) {
                    // An active event or one outside the deadline cancels the selection; otherwise
                    // the recognizer keeps waiting.
                    if (evt.isActive() || EventUtils.isOutside(evt, timestamp, now)) {
                        resetSelection(isMultiTouch = false)
                        return
                    }
                }
                return
            }

            // All events are up here, so the first is consumed and the selection is committed.
            events[0].consume()
            if (tracking) {
                state = "recognized"
                commitSelection(selectedEvent!!.time, false)
                finish()
            }
            selectedEvent = null
            return
        } else if (BatchUtils.isDown(batch, true, false)) {
            val touch = batch.events[0]
            touch.consume()
            selectedEvent = touch
            if (tracking) {
                state = "waiting"
                notifyWaitingEvent(touch)
            }
        }
    }

    /**
     * The flag picks which track to clear and is also passed to `setActive`, so a candidate reset
     * and an event reset leave different active states.
     */
    fun resetSelection(isMultiTouch: Boolean) {
        if (isMultiTouch) {
            selectedCandidate = null
        } else {
            selectedEvent = null
        }
        setActive(isMultiTouch)
        state = "idle"
    }
}
