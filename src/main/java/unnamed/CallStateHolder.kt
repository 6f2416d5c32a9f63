/*
 * Keeps one holder's call state in observable cells and keeps its owner, the owner's host layers
 * and a host counter in step as the holder attaches and detaches. Attaching adds the holder to the
 * owner's entries, recomputes isActive, places it in the host layers next to a holder of the same
 * owner, bumps the counter and asks the owner's updater to update. Detaching undoes these steps
 * and, once the owner has no entries left, launches a ScopeHolder on the host scope. updateActive
 * depends on resolveState, which takes this session's state and may borrow another holder's state,
 * and the host's onActiveChanged fires only when isActive flips.
 */
package unnamed

import kotlinx.coroutines.launch

class CallStateHolder(
    owner: StateOwner,
    source: StateSource,
    options: Options,
    store: RoomStore,
) : ObservableLifecycle {
    var isActive = false

    var pendingUpdate: Boolean = false

    /**
     * Last state returned while this holder's session was current; resolveState hands it back as
     * long as the session state stays stable and drops it once that state is not stable.
     */
    var cachedResult: SessionState? = null

    val isLoading: SelectedRange = StateUtils.stateOf(false)

    val volume = PerpsAccount(0f)

    val isEnabled: SelectedRange = StateUtils.stateOf(true)

    val owner: SelectedRange = StateUtils.stateOf(owner)

    val stateSource: SelectedRange = StateUtils.stateOf(source)

    val state: SelectedRange = StateUtils.stateOf(KeepFirstLong)

    val isAllowed: SelectedRange = StateUtils.stateOf(true)

    val options: SelectedRange = StateUtils.stateOf(options)

    val roomStore: SelectedRange = StateUtils.stateOf(store)

    val lastError: SelectedRange = StateUtils.stateOf(null)

    val updateTask: SwitchAction = SwitchAction(this, source, 5.toByte())

    var parent: CallStateHolder? = null

    var session: Session? = null

    override fun onAttached() {
        currentOwner().host.counter.let { cursor ->
            currentOwner().entries.add(this)
            // The owner is refreshed after the entry is added and before updateActive, which reads
            // currentOwner().isReady().
            currentOwner().refresh()
            updateActive()
            currentOwner().host.layers.let { observer ->
                // Insert right after the last holder that shares this owner, otherwise append.
                val index = observer.content.let index@{ array ->
                    for (i in 0 until observer.size) {
                        if ((array[i] as? CallStateHolder)?.currentOwner() == currentOwner()) return@index i
                    }
                    -1
                }
                // Example: layers [A, B, C] with A sharing this owner give index 0, so this holder
                // is inserted at 1; no match, or a match in the last slot, appends instead.
                if (index == -1 || index >= observer.size - 1) {
                    observer.add(this)
                } else {
                    observer.insert(index + 1, this)
                }
            }
            // The counter is bumped once per attach or detach, after the entries and layers have
            // changed.
            cursor.set(cursor.get() + 1)
            currentOwner().updater.update()
        }
    }

    override fun onDiscarded() {
    }

    override fun onDetached() {
        currentOwner().host.counter.let { cursor ->
            val wasActive = isActive
            isActive = false
            if (wasActive) {
                currentOwner().host.onActiveChanged(isActive)
            }
            // The owner is read once here so that the removal, the refresh and the emptiness check
            // all act on that same owner.
            val stateOwner = currentOwner()
            stateOwner.entries.remove(this)
            stateOwner.refresh()
            currentOwner().host.layers.remove(this)
            cursor.set(cursor.get() + 1)
            if (stateOwner.entries.isEmpty()) {
                // This cleanup launch happens only when the last entry of the owner has left.
                stateOwner.host.scope.launch(block = ScopeHolder(stateOwner, this, null, 15.toByte()))
            }
            currentOwner().updater.update()
        }
    }

    /**
     * Returns null unless the source's node chain holds a ScopeMarker and the session has a state;
     * every path returns at the first marker found, so later nodes are never examined. The config
     * value read first is discarded.
     */
    fun resolveState(): SessionState? {
        currentStore().config.value
        var node = currentSource().first
        while (node != null) {
            if (node !is ScopeMarker) {
                node = node.next
                continue
            }
            val current = session?.currentState() ?: return null
            if (current.isStable()) {
                cachedResult?.let { return it }
            }
            // When exactly one of session-current and source-running holds, the first holder of
            // the owner for which both agree supplies its session state, falling back to this
            // holder's own state. Example: a current session with a stopped source gives true and
            // false, so such a holder is searched for.
            val match = if (if (isSessionCurrent()) !isSourceRunning() else isSourceRunning()) {
                val found = currentOwner().holders().find {
                    val holder = it as CallStateHolder
                    val sl = holder.isSessionCurrent()
                    val xm = holder.isSourceRunning()
                    sl == xm
                } as CallStateHolder?
                found?.session?.currentState() ?: current
            } else {
                current
            }
            // Only a current session stores the match in the cache; otherwise a state that is not
            // stable clears it.
            if (isSessionCurrent()) {
                cachedResult = match
                return match
            }
            if (!current.isStable()) {
                cachedResult = null
            }
            return match
        }
        return null
    }

    fun currentSource(): StateSource {
        return stateSource.value as StateSource
    }

    fun currentOwner(): StateOwner {
        return owner.value as StateOwner
    }

    fun canRender(): Boolean {
        // True if the source runs, the updater has started without finishing, or isAllowed is
        // false; && binds tighter than ||.
        return currentSource().isRunning() || currentOwner().updater.current().isStarted() && !currentOwner().updater.current().isFinished() || !(isAllowed.value as Boolean)
    }

    fun shouldRender(): Boolean {
        // Requires canRender plus a started updater, loading on and isEnabled, and then either a
        // visible host or a current session.
        return canRender() && currentOwner().updater.current().isStarted() && isLoadingEnabled() && (isEnabled.value as Boolean) && (currentOwner().host.isVisible() || isSessionCurrent())
    }

    fun isSourceRunning(): Boolean {
        return currentSource().isRunning()
    }

    fun currentStore(): RoomStore {
        return roomStore.value as RoomStore
    }

    fun isLoadingEnabled(): Boolean {
        val store = currentStore()
        // The store config is read only while loading is on.
        if (isLoading.value as Boolean) {
            store.config.value
            return true
        }
        return false
    }

    fun isSessionCurrent(): Boolean {
        val s = session
        return s?.currentState()?.isCurrent() == true
    }

    fun updateActive() {
        val wasActive = isActive
        // Active needs loading on and a ready owner, then either a pinned source or a resolved
        // state that is current; resolveState runs only when the source is not pinned.
        isActive = isLoadingEnabled() && currentOwner().isReady() && (currentSource().isPinned() || resolveState()?.isCurrent() == true)
        if (isActive != wasActive) {
            currentOwner().host.onActiveChanged(isActive)
        }
    }
}
