/*
 * Tracks nesting levels of serialization descriptors and renders them as a path string starting
 * with "$". stack and indices are parallel arrays over levels 0..top. Each level holds a
 * descriptor or another value, plus an element or list index where -1 means unset. buildPath walks
 * the levels in order, toString returns the same text, and growStacks enlarges both arrays
 * together.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor

class PathTracker(owner: ScopeOwner2) {
    val lenient = owner.lenient

    val keyOffset: Short = owner.keyOffset

    var stack: Array<Any?> = arrayOfNulls<Any?>(8)

    var indices = IntArray(8) { -1 }

    /**
     * Index of the deepest filled level; at -1 the stack is empty and buildPath returns just "$".
     */
    var top = -1

    override fun toString(): String = buildPath()

    /**
     * Example: level 0 is a class descriptor whose element 2 is named items, and level 1 is a list
     * descriptor with index 3, which gives "$.items[3]".
     */
    fun buildPath(): String = buildString {
        append("$")
        for (i in 0..top) {
            when (val element = stack[i]) {
                is TypeDescriptor -> {
                    when (element.kind) {
                        ByteFlag.LIST -> {
                            if (indices[i] != -1) {
                                append("[")
                                append(indices[i])
                                append("]")
                            }
                        }

                        else -> {
                            val index = indices[i]
                            if (index >= 0) {
                                append(".")
                                append(element.getElementName(index))
                            }
                        }
                    }
                }

                FrameClockKey.TYPE_FIVE -> {
                    append("[<debug info disabled>]")
                }

                PlatformHelper.KIND_FIVE -> {
                }

                else -> {
                    // Any other value is quoted inside brackets, so a key k gives ['k'].
                    append("['$element']")
                }
            }
        }
    }

    // Doubles both stacks; new index slots start at -1.
    fun growStacks() {
        // copyOf fills the added slots with null, and the new length is top shl 1.
        val newStack = stack.copyOf(top shl 1)
        stack = newStack
        val newIndices = IntArray(top shl 1) { -1 }
        indices.copyInto(newIndices)
        indices = newIndices
    }
}
