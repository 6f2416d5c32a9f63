/*
 * Supplies a string lazily when invoked: kind 0 returns the conversation_id string read from the
 * object f.T0() returns, and any other kind returns the user_id string from the same place.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ArgumentStringProvider implements Function0 {
    public final byte kind;
    public final ChatArgsFragment fragment;

    public ArgumentStringProvider(ChatArgsFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ChatArgsFragment f = fragment;
                ChatArgsFragmentCompanion companion = ChatArgsFragment.Companion;
                String it = f.T0().getString("conversation_id");
                // A missing conversation_id is handed to Failures.raise, while a missing user_id
                // is simply returned as null.
                if (it == null) {
                    Failures.raise("Required value was null.");
                    it = null;
                }
                return it;
            }
            default: {
                ChatArgsFragment f = fragment;
                ChatArgsFragmentCompanion companion = ChatArgsFragment.Companion;
                return f.T0().getString("user_id");
            }
        }
    }
}
