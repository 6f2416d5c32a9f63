package one.mixin.android.ui.player

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import one.mixin.android.R

/**
 * The music player screen of a conversation (its id under [CONVERSATION_ID]): it starts
 * [MusicService] with that conversation's audio files.
 */
class MusicActivity : AppCompatActivity() {
    companion object {
        const val CONVERSATION_ID = "conversation_id"
    }

    /** Set when the next close request should be passed over without asking. */
    var ignoreNextClose = false

    /** The dialog that asks to close the player, while one was shown. */
    var closeDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music)
        val conversationId = intent.getStringExtra(CONVERSATION_ID)
        if (conversationId != null) {
            startService(Intent(this, MusicService::class.java).putExtra(MusicService.EXTRA_CONVERSATION_ID, conversationId))
        }
    }
}
