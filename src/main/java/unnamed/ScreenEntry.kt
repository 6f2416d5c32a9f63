/*
 * Holds its host, navigator, config and settings in Compose state, so reads of them are observed.
 * Attaching appends the entry to the host's entries and inserts it into the owner's registered
 * list next to an entry of the same host. Detaching removes it from both places. Both steps
 * refresh the host and the owner, bump the owner's version and notify the controller. The derived
 * flags combine the navigator's root flag, the controller's visibility and animation state and the
 * route's readiness.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch

/**
 * An entry of a [StackHost]: [c] adds it to the host, [f] removes it again.
 */
class ScreenEntry(
    stackHost: StackHost,
    navigator: Navigator,
    config: Config,
    settingsHolder: SettingsHolder
) : yvf {

    private val _isLoading = mutableStateOf(false)
    var isDismissed = false
    var parentEntry: ScreenEntry? = null
    val alphaAnimatable = ProgressState(0f)
    private val isExpanded = mutableStateOf(true)
    private val stackHost = mutableStateOf(stackHost)
    private val navigator = mutableStateOf(navigator)

    fun getNavigator(): Navigator {
        return navigator.value
    }

    val stateHolder = mutableStateOf(EntryState.DEFAULT)
    private val isEnabled = mutableStateOf(true)
    val config = mutableStateOf(config)
    private val settingsHolder = mutableStateOf(settingsHolder)
    private val pendingCallback = mutableStateOf(null)

    /**
     * True only when all five checks pass: the entry can pop, the controller is visible, the
     * loading flag is set, the entry is expanded, and either the owner is open or a ready result
     * exists.
     */
    val isActive: Boolean
        get() = canPop() &&
                getStackHost().controller.state().isVisible() &&
                hasPendingEffect() &&
                isExpanded.value &&
                (getStackHost().owner.isOpen() || hasResult)

    val isTopLevel: Boolean
        get() = getNavigator().isRoot()

    override fun c() {
        val stack = getStackHost().owner
        val fromStack = stack.version
        val toStack = getStackHost()
        toStack.entriesState.value = toStack.entries() + this
        toStack.update()
        stack.update()
        val visibleEntries = stack.registered
        // Insert right after the last entry that belongs to the same host
        val entryIndex = visibleEntries.indexOfFirst { (it as? ScreenEntry)?.getStackHost() == getStackHost() }
        // Example: with five registered entries and the first same-host entry at index 2, this
        // entry goes to index 3. A match at index 4, or no match at all, appends it at the end.
        if (entryIndex != -1 && entryIndex < visibleEntries.size - 1) {
            visibleEntries.add(entryIndex + 1, this)
        } else {
            visibleEntries.add(this)
        }
        val fromValue = fromStack.value
        // Incrementing the owner's version tells observers that the registered list has changed.
        fromStack.value = fromValue + 1
        getStackHost().controller.notifyChanged()
    }

    fun resolveTarget(): NavTarget? {
        val defaultState = routeState?.target()
        // When the ready-result and root flags differ, the first visible entry whose two flags
        // agree supplies the target. In every other case, or when no such entry exists, the
        // entry's own target is used.
        return if (hasResult != isTopLevel) {
            val refEntry = getStackHost().visibleEntries().firstOrNull {
                if (it.hasResult) it.isTopLevel else !it.isTopLevel
            }
            refEntry?.routeState?.target() ?: defaultState
        } else {
            defaultState
        }
    }

    fun getSettings(): SettingsHolder {
        return settingsHolder.value
    }

    override fun f() {
        val stack = getStackHost().owner
        val toStack = getStackHost()

        toStack.entriesState.value = toStack.entries() - this
        toStack.visibleEntriesState.value = toStack.visibleEntries() - this

        toStack.update()
        stack.update()

        stack.registered.remove(this)
        val fromStack = stack.version
        fromStack.value = fromStack.value + 1

        if (toStack.entries().isEmpty()) {
            toStack.owner.scope.launch {
            }
        }
        getStackHost().controller.notifyChanged()
    }

    override fun e() {
    }

    /**
     * Because && binds tighter than ||, this reads as: root, or visible and not animating, or
     * disabled.
     */
    fun canPop(): Boolean =
        getNavigator().isRoot() || getStackHost().controller.state().isVisible() && !getStackHost().controller.state().isAnimating() ||
                !isEnabled.value

    private fun hasPendingEffect(): Boolean {
        return _isLoading.value
    }

    fun getStackHost(): StackHost {
        return stackHost.value
    }

    val hasResult: Boolean
        get() = routeState?.target()?.isReady() == true

    var routeState: RouteHolder? = null
}
