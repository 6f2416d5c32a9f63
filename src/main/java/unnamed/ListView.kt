package unnamed

/**
 * The live read-only List over an ObjectArrayBuffer that its asList hands out: it reads the
 * buffer's first size slots, so later changes to the buffer show through.
 */
class ListView(private val buffer: ObjectArrayBuffer) : AbstractList<Any?>(), RandomAccess {

    override val size: Int
        get() = buffer.size

    override fun get(index: Int): Any? {
        if (index < 0 || index >= buffer.size) throw IndexOutOfBoundsException("Index $index, size ${buffer.size}")
        return buffer.elements[index]
    }
}
