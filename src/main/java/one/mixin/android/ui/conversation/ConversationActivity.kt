package one.mixin.android.ui.conversation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.repository.UserRepository
import one.mixin.android.ui.common.HiltHostActivity
import one.mixin.android.ui.home.MainActivity
import unnamed.ActivityNavigator
import unnamed.ConversationFragmentCompanion

/**
 * Hosts the chat screen: shows a ConversationFragment for the conversation (or the recipient's
 * one-to-one conversation) named in its intent. Its component is Hilt's activity component over the
 * application's graph; its fragments' view models come from Hilt's default factory.
 */
class ConversationActivity : HiltHostActivity() {
    val userRepository by lazy { UserRepository(MixinDatabase.getDatabase(applicationContext).userDao()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversation)
        if (savedInstanceState == null) {
            val args = intent.extras ?: Bundle()
            ActivityNavigator.replaceFragment(
                this,
                ConversationFragmentCompanion.newInstance(args),
                R.id.container,
                "ConversationFragment",
            )
        }
    }

    companion object {
        /**
         * The intent that opens the conversation: by its id, or by the other user's id for a
         * one-to-one chat. Null ids are written as null extras.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            conversationId: String?,
            recipientId: String? = null,
            messageId: String? = null,
            keyword: String? = null,
            unreadCount: Int? = null,
        ): Intent {
            val intent = Intent(context, ConversationActivity::class.java)
            intent.putExtra(ConversationFragment.CONVERSATION_ID, conversationId)
            intent.putExtra(ConversationFragment.RECIPIENT_ID, recipientId)
            intent.putExtra(ConversationFragment.INITIAL_POSITION_MESSAGE_ID, messageId)
            if (keyword != null) {
                intent.putExtra(ConversationFragment.KEY_WORD, keyword)
            }
            if (unreadCount != null) {
                intent.putExtra(ConversationFragment.INITIAL_UNREAD_COUNT, unreadCount)
            }
            return intent
        }

        /** Opens the conversation from any context (a new task when it is no activity). */
        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context,
            conversationId: String? = null,
            recipientId: String? = null,
            messageId: String? = null,
            keyword: String? = null,
            unreadCount: Int? = null,
        ) {
            val intent = createIntent(context, conversationId, recipientId, messageId, keyword, unreadCount)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** Opens the conversation on home, the screens over home cleared, so back leaves to the home screen. */
        @JvmStatic
        @JvmOverloads
        fun showAndClear(
            context: Context,
            conversationId: String? = null,
            recipientId: String? = null,
            messageId: String? = null,
            keyword: String? = null,
        ) {
            context.startActivities(onHome(context, createIntent(context, conversationId, recipientId, messageId, keyword)))
        }

        /** The conversation's intent after home's, the screens over home cleared (for startActivities or a notification's PendingIntent). */
        fun onHome(context: Context, intent: Intent): Array<Intent> = arrayOf(
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
            intent,
        )
    }
}
