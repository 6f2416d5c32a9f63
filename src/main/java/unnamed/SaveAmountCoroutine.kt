package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveAmountCoroutine(
    private val service: DependencyHolder,
    private val amount: Double?
) {
    suspend fun invoke(): Any? {
        // The timestamp is captured on the calling context, before the switch to IO; a null amount
        // is passed through unchanged.
        val request = MessageRequest(createdAt = currentTimestamp(), amount = amount)
        // Submission runs on `Dispatchers.IO`, and its result is returned as is.
        return withContext(Dispatchers.IO) {
            service.submit(request)
        }
    }
}
