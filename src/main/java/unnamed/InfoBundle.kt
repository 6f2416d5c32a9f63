/*
 * Each instance gets fresh tag and listener collections by default; only template is reachable
 * from outside.
 */
package unnamed

data class InfoBundle(
    private val options: CanvasState = CanvasState(15),
    private val tags: MutableMap<Class<out Any?>, Any?> = mutableMapOf(),
    private val listeners: MutableSet<InfoListener> = mutableSetOf(),
    var template: TemplateId? = null
)
