package one.mixin.android.pay;

import java.math.BigInteger;

import unnamed.CacheEntry;
import unnamed.Checks;
import unnamed.CommonEthereumURIData;
import unnamed.EthereumURI;
import unnamed.Erc831Uri;
import one.mixin.android.pay.erc831.Erc831UriParser;
import java.util.ArrayList;
import kotlin.text.StringsKt;

public abstract class PayParseStep {

    // Stores the buffered text in the field that belongs to the current state,
    // then switches to the next state and clears the buffer.
    public static final void applyState(final CacheEntry state,
                                        final CommonEthereumURIData uri,
                                        final CacheEntry builder,
                                        final CacheEntry query,
                                        final ParseState newState) {
        Object chainAsInteger;
        switch ((ParseState) state.value) {
            case CHAIN:
                try {
                    // BigInteger rejects empty or non-numeric text, including an empty buffer. In
                    // that case the uri is marked invalid and chainId is set to null, but the
                    // state still advances below.
                    chainAsInteger = new BigInteger((String) builder.value);
                } catch (NumberFormatException e) {
                    uri.setValid(false);
                    chainAsInteger = null;
                }

                uri.setChainId((BigInteger) chainAsInteger);
                break;
            case FUNCTION:
                uri.setFunction((String) builder.value);
                break;
            case ADDRESS:
                uri.setAddress((String) builder.value);
                break;
            case QUERY:
                // Query text goes into the separate query holder rather than into uri, so the
                // caller can parse it later.
                query.value = builder.value;
                break;
            default:
                // An unexpected state returns early. The state is not advanced and the buffer is
                // kept.
                Checks.noWhenBranchMatched();
                return;
        }

        state.value = newState;
        builder.value = "";
    }

    /**
     * Reads an ethereum URI (ERC-681): "ethereum:0xToken@137/transfer?address=0xTo&amount=1" gives
     * scheme "ethereum", address "0xToken", chain 137, function "transfer" and the query items
     * "address=0xTo" and "amount=1". The URI is valid when its scheme is ethereum and a chain id,
     * if given, is a number.
     */
    public static final CommonEthereumURIData parseCommonURI(final EthereumURI ethereumUri) {
        CommonEthereumURIData uri = new CommonEthereumURIData();
        Erc831Uri erc831 = Erc831UriParser.parseUri(ethereumUri);
        uri.setScheme(erc831.scheme);
        uri.setPrefix(erc831.prefix);
        uri.setValid("ethereum".equals(erc831.scheme) && erc831.payload != null);
        CacheEntry state = new CacheEntry(0);
        state.value = ParseState.ADDRESS;
        CacheEntry builder = new CacheEntry(0);
        builder.value = "";
        CacheEntry query = new CacheEntry(0);
        query.value = "";
        String payload = erc831.payload != null ? erc831.payload : "";
        for (int i = 0; i < payload.length(); i++) {
            char c = payload.charAt(i);
            if (c == '@' && state.value == ParseState.ADDRESS) {
                applyState(state, uri, builder, query, ParseState.CHAIN);
            } else if (c == '/' && (state.value == ParseState.ADDRESS || state.value == ParseState.CHAIN)) {
                applyState(state, uri, builder, query, ParseState.FUNCTION);
            } else if (c == '?' && state.value != ParseState.QUERY) {
                applyState(state, uri, builder, query, ParseState.QUERY);
            } else {
                builder.value = "" + builder.value + c;
            }
        }
        // What is still buffered belongs to the part being read.
        if (!StringsKt.isBlank((CharSequence) builder.value)) {
            applyState(state, uri, builder, query, ParseState.QUERY);
        }
        ArrayList items = new ArrayList();
        for (String item : ((String) query.value).split("&")) {
            if (!item.isEmpty()) {
                items.add(item);
            }
        }
        uri.setQuery(items);
        return uri;
    }
}
