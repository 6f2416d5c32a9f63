/*
 * invoke calls the stored suspend block with the stored string.
 */
package unnamed

class StringSuspendLambda(
    val block: suspend (String) -> Unit,
    val input: String,
) {
    suspend fun invoke() = block(input)
}
