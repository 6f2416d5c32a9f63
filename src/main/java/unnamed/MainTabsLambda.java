/*
 * Serves as a no-argument callback for a conversation circle fragment; its kind byte picks one of
 * two actions. Kind 0 builds the fragment's circle callback bundle, and that bundle includes a new
 * instance of this class with kind 1. Every other kind looks up the conversation list fragment by
 * tag and asks its search action to show its next state.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.MainActivity;

public final class MainTabsLambda implements Function0 {
    public final ConversationCircleFragment fragment;
    public final byte kind;

    public MainTabsLambda(ConversationCircleFragment conversationCircleFragment, byte kind) {
        this.kind = kind;
        this.fragment = conversationCircleFragment;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                ConversationCircleFragment conversationCircleFragment = this.fragment;
                CircleItemCallback firstCallback = new CircleItemCallback(conversationCircleFragment, ((byte)0));
                CircleItemCallback secondCallback = new CircleItemCallback(conversationCircleFragment, ((byte)1));
                // Kind 1 is the branch below, so the bundle carries the search-action callback.
                MainTabsLambda mainTabsLambda = new MainTabsLambda(conversationCircleFragment, ((byte)1));
                CircleActionCallback actionCallback = new CircleActionCallback(conversationCircleFragment, ((byte)2));
                return new CircleCallbacks(conversationCircleFragment, firstCallback, secondCallback, mainTabsLambda, actionCallback);
            }
            default: {
                // requireActivity throws when the fragment is not attached, and the cast requires
                // the host to be MainActivity. The tag lookup may return null or some other
                // fragment type.
                Fragment found = ((MainActivity)this.fragment.requireActivity()).getSupportFragmentManager().findFragmentByTag("ConversationListFragment");
                // A fragment found under this tag but of another type is treated as not found.
                if(!(found instanceof ConversationListFragment)) {
                    found = null;
                }
                ConversationListFragment listFragment = (ConversationListFragment)found;
                // Nothing happens unless the list fragment is added and has home's bar action.
                if(listFragment != null && listFragment.isAdded() && listFragment.searchAction != null) {
                    listFragment.searchAction.showNext();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
