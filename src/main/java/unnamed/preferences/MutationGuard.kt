/*
 * Holds one AtomicBoolean, seeded from frozen, that threads can read and change atomically.
 */
package unnamed.preferences

import java.util.concurrent.atomic.AtomicBoolean

class MutationGuard(frozen: Boolean) {
    val flag = AtomicBoolean(frozen)
}
