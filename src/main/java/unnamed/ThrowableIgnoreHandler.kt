/*
 * Treats every throwable as handled by always returning true.
 */
package unnamed

public class ThrowableIgnoreHandler {
    suspend operator fun invoke(throwable: Throwable) = true
}
