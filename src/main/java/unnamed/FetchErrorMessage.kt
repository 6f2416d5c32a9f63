/*
 * Sends an API request whose query is the receiver string on the IO dispatcher and returns the
 * response data, even when the response carries an error.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun String.fetchErrorMessage(checkerRepo: KeyRepository, imageItem: DragState) : Any? {
  val item = this
  val service = checkerRepo.api
  val request = ApiRequest("59c09123-95cc-3ffd-a659-0f9169074cee", query = item)
  val response: Response<Any?> = withContext(Dispatchers.IO, SendRequestBlock(service, request, null))
  val error = response.error
  // An error is recorded as text on the drag state, not thrown.
  if (error != null) {
    imageItem.errorMessage = NumberUtils.describeError(error.code, AppState.appContext.resolveContext(), error.description)
  }
  return response.data
}
