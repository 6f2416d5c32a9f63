/*
 * Coroutine exception handler, registered under the given key, that reacts to any coroutine
 * failure in the same way. It rebuilds a ConversationFragment from the stored intent's extras and
 * shows it in the activity. The throwable is neither inspected nor rethrown.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import one.mixin.android.ui.conversation.ConversationActivity;
import one.mixin.android.ui.conversation.ConversationFragment;

public final class ConversationExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final ConversationActivity activity;
    public final Intent intent;

    public ConversationExceptionHandler(CoroutineExceptionHandler.Key key, ConversationActivity conversationActivity, Intent intent) {
        super(key);
        this.activity = conversationActivity;
        this.intent = intent;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        Intent intent = this.intent;
        Bundle args = intent.getExtras();
        // Calling getClass() throws a NullPointerException here if the intent has no extras,
        // before any fragment is created.
        args.getClass();
        ConversationFragment fragment = ConversationFragmentCompanion.newInstance(args);
        ActivityNavigator.showFragment(activity, fragment, 2131362341, "ConversationFragment");
    }

}
