package one.mixin.android.pay;

/**
 * The part of an ethereum URI's payload being read: the address, then after '@' the chain id,
 * after '/' the function name, after '?' the query.
 */
public enum ParseState {
    ADDRESS,
    CHAIN,
    FUNCTION,
    QUERY
}
