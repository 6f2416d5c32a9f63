/*
 * Three-argument callback bound to a ConversationFragment that takes a Uri first and picks its
 * action from the byte kind. Kind 0 passes the Uri and two Float coordinates to handleMediaUri,
 * and any other kind sends the Uri through sendMediaUri. It returns Unit in both cases.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;

import one.mixin.android.ui.conversation.ConversationFragment;

public final class ConversationFragmentCallback implements TriFunction {
    public final byte kind;
    public final ConversationFragment fragment;

    public ConversationFragmentCallback(ConversationFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        Uri uri = (Uri) param1;
        switch (kind) {
            case 0: {
                // Unboxing needs param2 and param3 to be non-null Floats; anything else throws.
                float x = (Float) param2;
                float y = (Float) param3;
                fragment.handleMediaUri(uri, x, y);
                break;
            }

            default: {
                // Every kind other than 0 ends up here, and param2 and param3 are ignored.
                ConversationFragment.sendMediaUri(fragment, uri, false, null, 14);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
