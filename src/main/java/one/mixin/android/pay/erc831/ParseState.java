package one.mixin.android.pay.erc831;

/**
 * The part of a URI being read: the scheme before ':', an optional prefix ending at '-', then the
 * payload.
 */
public enum ParseState {
    SCHEMA,
    PREFIX,
    PAYLOAD
}
