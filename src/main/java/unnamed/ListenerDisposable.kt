/*
 * Undoes one earlier registration when dispose is called. kind chooses one of five teardown paths,
 * and owner, key and value hold the objects that path casts to. The secondary constructor builds
 * kind 1 from a scope, its registered key and the list they were added to. Each path removes the
 * listener or registry entry from its owner, then releases, cancels or saves what belonged to it.
 */
package unnamed

class ListenerDisposable(
    val owner: Any,
    val key: Any,
    val value: Any,
    val kind: Byte,
) : DisposeHandle {
    constructor(scope: Scope2, registeredKey: Key2, list: SnapshotParcelableList) : this(
        owner = list,
        key = scope,
        value = registeredKey,
        kind = 1,
    )

    override fun dispose() {
        when (kind.toInt()) {
            0 -> {
                (owner as SnapshotParcelableList).remove(key)
                (value as ListenerStore).listeners.remove(key)
            }

            1 -> {
                val scope = key as Scope2
                val registeredKey = value as Key2
                scope.getRegistry().unregister(registeredKey)
                (owner as SnapshotParcelableList).remove(registeredKey)
            }

            2 -> {
                (owner as FlowOwner2).getListeners().remove(key as SunriseLocation)
                val pending = (value as CacheEntry).pending as Releasable?
                pending?.release()
            }

            3 -> {
                (owner as FlowOwner2).getListeners().remove(key as FragmentLifecycleObserver2)
                val refreshable = (value as RefreshableOwner).getRefreshable()
                val job = refreshable.job
                job?.cancel()
                refreshable.job = null
            }

            else -> {
                val holder = owner as StateHolderRegistry
                val removed = holder.registries.remove(key)
                val entry = value as StateRegistryEntry

                // Saved state is written only when the entry removed under key is this same
                // instance; an empty state deletes the key instead of being stored.
                if (removed === entry) {
                    val savedStates = holder.savedStates
                    val state = entry.saveState()
                    if (state.isEmpty()) {
                        savedStates.remove(key)
                    } else {
                        savedStates[key] = state
                    }
                }
            }
        }
    }
}
