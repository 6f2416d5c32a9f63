/*
 * Supplies a value chosen by a type byte: type 0 reads the conversation id string from the host's
 * arguments, and any other type builds a fresh callback holder bound to the host.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConversationIdSupplier implements Function0 {
    public final byte type;
    public final SearchViewModel host;

    public ConversationIdSupplier(SearchViewModel host, byte b) {
        this.type = b;
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.type;
        SearchViewModel searchViewModel = this.host;
        switch (b) {
            case 0:
                // The getClass call throws a NullPointerException when the key is absent, so
                // callers never receive a null id.
                String string = searchViewModel.T0().getString("args_conversation_id");
                string.getClass();
                return string;
            default:
                // The byte 15 selects the dispatcher's behaviour and is passed through unchanged.
                return new UserCallbackHolder(new CallbackDispatcher((byte)15, searchViewModel));
        }
    }
}
