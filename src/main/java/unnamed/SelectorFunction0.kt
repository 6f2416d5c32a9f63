package unnamed

/**
 * Kind 0 returns the resolved value; any other kind returns whether the state has changed.
 */
class SelectorFunction0(val source: StateHolder, val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        0 -> source.resolve()
        // Changed when the state left its initial value, a pending value is set or the flag is on
        else -> source.state.value != source.store.initialValue() ||
            source.pending.longValue() != Long.MIN_VALUE ||
            source.flag.value as Boolean
    }
}
