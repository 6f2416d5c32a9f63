package one.mixin.android.ui.conversation

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.repository.UserRepository
import unnamed.openConversationContinuation

/**
 * A conversation shown in a notification bubble: its intent names the conversation
 * ("conversation_id") or the other user ("recipient_id"); openConversationContinuation finds the
 * recipient and shows the ConversationFragment in the container. A Hilt host like
 * ConversationActivity, so the fragment's view model comes from Hilt's default factory.
 */
class BubbleActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    val userRepository by lazy { UserRepository(MixinDatabase.getDatabase(applicationContext).userDao()) }

    /** Whether the screen runs inside a bubble (read by the conversation when it opens). */
    var bubbled = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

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
