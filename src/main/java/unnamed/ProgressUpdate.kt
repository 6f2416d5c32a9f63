/*
 * Progress for an id with a status byte; a NaN progress is replaced by 0 at construction.
 */
package unnamed

/**
 * ProgressEvent - 进度事件对象
 */
data class ProgressUpdate(
    val id: String,
    var progress: Float,
    val status: Byte,
) {
    /**
     * The Int status is narrowed with toByte, so 256 becomes 0 and 200 becomes -56.
     */
    constructor(id: String, progress: Float, status: Int) : this(id, progress, status.toByte())

    init {
        if (progress.isNaN()) {
            progress = 0f
        }
    }

    override fun toString(): String {
        return "ProgressEvent(id=$id, progress=$progress, status=$status)"
    }
}
