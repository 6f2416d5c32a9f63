package one.mixin.android.ui.conversation

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.repository.UserRepository
import one.mixin.android.ui.common.HiltHostActivity
import unnamed.openConversationContinuation

/**
 * A conversation shown in a notification bubble: its intent names the conversation
 * ("conversation_id") or the other user ("recipient_id"); openConversationContinuation finds the
 * recipient and shows the ConversationFragment in the container. A Hilt host like
 * ConversationActivity, so the fragment's view model comes from Hilt's default factory.
 */
class BubbleActivity : HiltHostActivity() {
    val userRepository by lazy { UserRepository(MixinDatabase.getDatabase(applicationContext).userDao()) }

    /** Whether the screen runs inside a bubble (read by the conversation when it opens). */
    var bubbled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bubbled = Build.VERSION.SDK_INT >= 31 && isLaunchedFromBubble
        setContentView(R.layout.activity_conversation)
        if (savedInstanceState == null) {
            val bundle = intent.extras ?: Bundle()
            lifecycleScope.launch { openConversationContinuation(bundle, this@BubbleActivity) }
        }
    }
}
