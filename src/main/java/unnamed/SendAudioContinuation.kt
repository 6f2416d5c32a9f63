/*
 * Reads the recorded audio on the IO dispatcher. If there is none it returns; otherwise the
 * fragment sends it with its message id, file, duration and waveform.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.ui.conversation.ConversationFragment

internal suspend fun sendAudioContinuation(fragment: ConversationFragment) {
    val dispatcher = Dispatchers.IO
    val recorded = withContext(dispatcher, RecordedAudioTask(fragment, null)) ?: return
    fragment.sendAudio(recorded.messageId, File(recorded.path), recorded.duration, recorded.waveForm)
}
