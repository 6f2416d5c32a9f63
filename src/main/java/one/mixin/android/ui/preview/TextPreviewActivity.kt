package one.mixin.android.ui.preview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.ActionMode
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.ui.common.HiltHostActivity
import one.mixin.android.ui.conversation.ConversationViewModel
import one.mixin.android.vo.Message
import one.mixin.android.widget.linktext.AutoLinkMode
import one.mixin.android.widget.linktext.AutoLinkTextView
import unnamed.ActivityNavigator
import unnamed.TextPreviewInvoker
import unnamed.openUserChat

/**
 * A message's text on a page of its own, opened by a double tap on the message's row with the
 * message under [ARGS_MESSAGE]. The text can be selected (and copied from the selection's
 * actions); an @mention of an identity number opens that user's sheet (openUserChat), a link opens it. A tap ends
 * the text's selection ([actionMode]), or closes the page. Its view model is the conversation's
 * (ConversationViewModel, from Hilt's default factory through TextPreviewInvoker's lambdas).
 */
class TextPreviewActivity : HiltHostActivity() {
    @Suppress("UNCHECKED_CAST")
    val viewModel: ConversationViewModel by ViewModelLazy(
        ConversationViewModel::class,
        TextPreviewInvoker(this, 0) as () -> ViewModelStore,
        TextPreviewInvoker(this, 1) as () -> ViewModelProvider.Factory,
        TextPreviewInvoker(this, 2) as () -> CreationExtras,
    )

    /** The text selection's action mode while one is shown. */
    @JvmField
    var actionMode: ActionMode? = null

    /** A mention or link was tapped: the tap's click on the text closes nothing. */
    private var mentionTapped = false

    fun lazyPrimary(): ViewModelStore = viewModelStore

    fun lazySecondary(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    fun lazyTertiary(): CreationExtras = defaultViewModelCreationExtras

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = IntentCompat.getParcelableExtra(intent, ARGS_MESSAGE, Message::class.java)
        if (message == null) {
            finish()
            return
        }
        val padding = (resources.displayMetrics.density * 20).toInt()
        val textView = AutoLinkTextView(this)
        textView.textSize = 18f
        textView.setPadding(padding, padding, padding, padding)
        textView.setTextIsSelectable(true)
        textView.text = message.content
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.onAutoLinkClick = { mode, link ->
            // The view's own click (posted before this span's) must not close the page under what the link opens.
            mentionTapped = true
            textView.post { mentionTapped = false }
            if (mode == AutoLinkMode.MODE_MENTION) {
                lifecycleScope.launch { openUserChat(this@TextPreviewActivity, link, message) }
            } else if (mode == AutoLinkMode.MODE_URL) {
                // As the tree's LinkSpan opens a link: the app's own links reach its link screen, others the browser.
                ActivityNavigator.openUrl(this, if (Uri.parse(link).scheme == null) "http://$link" else link, null, 0)
            } else if (mode == AutoLinkMode.MODE_PHONE || mode == AutoLinkMode.MODE_EMAIL) {
                // A phone number opens in the dialer, an e-mail address in a new mail; nothing where no app takes it.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse((if (mode == AutoLinkMode.MODE_PHONE) "tel:" else "mailto:") + link)))
                } catch (_: ActivityNotFoundException) {
                }
            }
        }
        textView.setOnClickListener { close() }
        val scroll = ScrollView(this)
        // An id, so the scrolled place is saved with the page (a rotation, the process's end).
        scroll.id = R.id.scroll_view
        scroll.isFillViewport = true
        scroll.addView(textView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        scroll.setOnClickListener { close() }
        setContentView(scroll)
    }

    /** A tap: the first ends an active selection; with none, the page closes. */
    private fun close() {
        if (mentionTapped) return
        val mode = actionMode
        if (mode == null) {
            finish()
        } else {
            mode.finish()
        }
    }

    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
        actionMode = mode
    }

    override fun onActionModeFinished(mode: ActionMode) {
        super.onActionModeFinished(mode)
        actionMode = null
    }

    companion object {
        const val ARGS_MESSAGE = "args_message"
    }
}
