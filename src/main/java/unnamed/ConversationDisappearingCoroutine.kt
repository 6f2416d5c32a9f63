/*
 * Opens the disappearing-messages screen for the conversation. When the fragment can set
 * disappearing and the state loaded on Dispatchers.IO says it was never set, an alert is shown
 * instead and nothing is opened.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.mixin.android.R
import one.mixin.android.ui.conversation.ConversationFragment

internal suspend fun conversationDisappearingCoroutine(fragment: ConversationFragment) {
    if (fragment.canSetDisappearing()) {
        val hasDisappearingBeenSet =
            withContext(Dispatchers.IO) { loadDisappearingState(fragment) }
        if (!hasDisappearingBeenSet) {
            fragment.P(R.string.disappear_desc).showAlert(
                fragment.U0(),
                fragment.conversationId,
                fragment.N(),
                LifecycleScopes.scopeOf(fragment.z()),
            )
            return
        }
    }
    // When fragment.E() is null, nothing is added.
    fragment.E()?.let {
        it.addFragment(
            fragment,
            ComposeKeys.newInstance(
                fragment.conversationId,
                fragment.recipient?.userId
            ),
            "DisappearingFragment",
        )
    }
}
