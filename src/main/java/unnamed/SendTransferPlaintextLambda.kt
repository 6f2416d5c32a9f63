/*
 * Queues a SendPlaintextJob carrying a DEVICE_TRANSFER payload from the extension session to the
 * account's session. It returns quietly if the account id, extension session id or receiving
 * session id is missing, and it logs any exception instead of rethrowing it.
 */
package unnamed

import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.SendPlaintextJob
import one.mixin.android.ui.transfer.TransferActivity
import one.mixin.android.websocket.PlainJsonMessagePayload

internal suspend fun sendTransferPlaintext(activity: TransferActivity, payload: String) {
  try {
    val accountId = accountId() ?: return
    val senderSessionId = getContext().getSharedPreferences("pref_session", 0).getString("pref_extension_session_id", null) ?: return
    val receiveSessionId = account()?.sessionId ?: return
    // The payload is wrapped in JSON, then its bytes are Base58-encoded.
    val encodedPayload = Base58.encode(activity.gson.toJson(PlainJsonMessagePayload("DEVICE_TRANSFER", data = payload)).toByteArray())
    val receiveItem = MixinDatabase.getDatabase(activity, receiveSessionId).getItemRepository().findConversationId(accountId)
    // With no stored conversation, the id is built from the account id and a fixed id.
    val blazeMessage = MessageBuilder8.create(BlazeParams.build(receiveItem ?: ConversationIds.create(accountId, "773e5e77-4107-45c2-b648-8fc722ed77f5"), accountId, encodedPayload, senderSessionId))
    activity.jobManager.addJob(SendPlaintextJob(blazeMessage, 20))
  } catch (e: Exception) {
    Logger4.error(e)
  }
}
