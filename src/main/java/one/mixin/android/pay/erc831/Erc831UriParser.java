/*
 * Splits a URI string into scheme, optional prefix and payload in a single character scan.
 * parseUri appends characters to a buffer and calls applyState at each separator. applyState
 * stores the buffer in the field for the current state, moves to the next state and empties the
 * buffer. State and buffer live in CacheEntry objects, so both methods work on the same values.
 */
package one.mixin.android.pay.erc831;

import kotlin.text.StringsKt;

import unnamed.CacheEntry;
import unnamed.Checks;
import unnamed.Erc831Uri;
import unnamed.EthereumURI;

public abstract class Erc831UriParser {

    public static final Erc831Uri parseUri(EthereumURI ethereumUri) {
        Erc831Uri uri = new Erc831Uri();
        uri.scheme = null;
        uri.prefix = null;
        uri.payload = null;
        CacheEntry builder = new CacheEntry(0);
        builder.value = "";
        CacheEntry state = new CacheEntry(0);
        state.value = ParseState.SCHEMA;
        String text = ethereumUri.getUri();

        // Example: for "ethereum:pay-0xAb@1", the ':' stores scheme "ethereum" and picks PREFIX
        // because the '-' comes before "0x". The '-' stores prefix "pay", and "0xAb@1" becomes the
        // payload after the loop.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // ':' acts only in SCHEMA state and '-' only in PREFIX state, so any later ':' or '-'
            // stays in the payload.
            if (c == ':' && state.value == ParseState.SCHEMA) {
                // A '-' that comes before any "0x" means a prefix follows the schema
                applyState(state, uri, builder, StringsKt.contains((CharSequence) text, '-', false) && (!StringsKt.contains((CharSequence) text, (CharSequence) "0x", false) || StringsKt.indexOf((CharSequence) text, '-', 0, false) < StringsKt.indexOf((CharSequence) text, "0x", 0, false)) ? ParseState.PREFIX : ParseState.PAYLOAD);
            } else if (c == '-' && state.value == ParseState.PREFIX) {
                applyState(state, uri, builder, ParseState.PAYLOAD);
            } else {
                builder.value = "" + builder.value + c;
            }
        }

        // Text with no ':' never leaves SCHEMA, so here all of it becomes the scheme. A blank
        // remainder is dropped, so "ethereum:" leaves payload null.
        if (!StringsKt.isBlank((CharSequence) builder.value)) {
            applyState(state, uri, builder, ParseState.PAYLOAD);
        }

        return uri;
    }

    /**
     * Unlike the other cases, the default case returns without advancing the state or clearing the
     * buffer.
     */
    public static final void applyState(CacheEntry state, Erc831Uri uri, CacheEntry builder, ParseState newState) {
        switch ((ParseState) state.value) {
            case SCHEMA:
                uri.scheme = (String) builder.value;
                break;
            case PREFIX:
                uri.prefix = (String) builder.value;
                break;
            case PAYLOAD:
                uri.payload = (String) builder.value;
                break;
            default:
                Checks.noWhenBranchMatched();
                return;
        }

        state.value = newState;
        builder.value = "";
    }

}
