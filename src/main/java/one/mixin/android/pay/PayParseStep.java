package one.mixin.android.pay;

import java.math.BigInteger;

import unnamed.CacheEntry;
import unnamed.ConfigTypeAdapter;
import unnamed.EthereumUriData;

public abstract class PayParseStep {

    // Stores the buffered text in the field that belongs to the current state,
    // then switches to the next state and clears the buffer.
    public static final void applyState(final CacheEntry state,
                                        final EthereumUriData uri,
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
                    uri.valid = false;
                    chainAsInteger = null;
                }

                uri.chainId = (BigInteger) chainAsInteger;
                break;
            case FUNCTION:
                uri.functionName = (String) builder.value;
                break;
            case ADDRESS:
                uri.address = (String) builder.value;
                break;
            case QUERY:
                // Query text goes into the separate query holder rather than into uri, so the
                // caller can parse it later.
                query.value = builder.value;
                break;
            default:
                // An unexpected state returns early. The state is not advanced and the buffer is
                // kept.
                ConfigTypeAdapter.noWhenBranchMatched();
                return;
        }

        state.value = newState;
        builder.value = "";
    }
}
