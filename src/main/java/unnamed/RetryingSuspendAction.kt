/*
 * Runs the target's attempt. A NullPointerException or SQLiteBlobTooBigException goes to recover,
 * while any other Exception is logged, reported and followed by reset.
 */
package unnamed

import android.database.sqlite.SQLiteBlobTooBigException

class RetryingSuspendAction(private val owner: RetryTarget) {

    suspend fun run() {
        return try {
            owner.attempt()
        } catch (e: NullPointerException) {
            owner.recover(e)
        } catch (e: SQLiteBlobTooBigException) {
            owner.recover(e)
        } catch (e: Exception) {
            Logger4.treeRoot.logError(e)
            BinaryFieldMath.reportException(e)
            owner.reset()
        }
    }
}
