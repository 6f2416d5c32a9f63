/*
 * Dispatches on kind to one of several PlaybackController callbacks: storing a buffer, reacting to
 * a text change, resolving a layout-cache key, or setting visibility.
 */
package unnamed

class StateUpdateLambda(
    val owner: PlaybackController,
    val kind: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                owner.measurement?.buffer = p1 as MixableBuffer
                return Unit
            }
            1 ->
            {
                val newText = (p1 as TextChange).content.text
                // Only changed text resets the gesture mode and clears snapping, or locked if
                // snapping was already false; offsets, onChange and the config listener run on
                // every call.
                if (newText != owner.clock?.text) {
                    owner.gestureState.value = GestureMode.None
                    if (owner.snapping.value as Boolean) owner.snapping.value = false
                    else owner.locked.value = false
                }
                owner.setAnchorOffset(t1j.b)
                owner.setTargetOffset(t1j.b)
                owner.onChange(p1)
                owner.config.listener?.onConfigChanged(owner.config, null)
                return Unit
            }
            2 ->
            {
                owner.layoutCache.resolve((p1 as CacheRequest).key)
                return Unit
            }
            3 -> return owner.layoutCache.resolve((p1 as CacheRequest).key)
        }
        // Any kind other than 0 to 3 ends here and expects a Boolean.
        owner.visible.value = p1 as Boolean
        return Unit
    }
}
