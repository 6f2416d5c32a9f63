package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.executeTask(
  lifecycle: e6a,
  host: RequestHost,
  sessionId: String,
  accountId: String
) {
  try {
    handleResponse(
      RequestBlock(host, sessionId, accountId, null),
      successBlock = RequestSuccessBlock(host, null),
      failureBlock = RequestFailureBlock(host, null),
      exceptionBlock = RequestExceptionBlock(host, null)
    )
  } finally {
    // Runs on success and on failure: the scope was cancelled while the lifecycle is still alive
    if (!isActive && (lifecycle as d7a).i != c6a.DESTROYED) {
      host.handleCancelledRequest()
    }
  }
}
