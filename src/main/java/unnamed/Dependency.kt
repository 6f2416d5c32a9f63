/*
 * Pairs a countdown latch with a session subscriber that starts as null.
 */
package unnamed

import com.google.firebase.sessions.api.SessionSubscriber as Subscriber
import java.util.concurrent.CountDownLatch

data class Dependency(
    val latch: CountDownLatch,
    var subscriber: Subscriber? = null
)
