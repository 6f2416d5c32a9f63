/*
 * A property reference to BalanceInfo.tokenSymbol; get casts its argument to BalanceInfo, so any
 * other type throws ClassCastException.
 */
package unnamed;

public final class TokenSymbolProperty extends PropertyRef {
    public static final TokenSymbolProperty TOKEN_SYMBOL = new TokenSymbolProperty(BalanceInfo.class, "tokenSymbol", "getTokenSymbol()Ljava/lang/String;");

    public TokenSymbolProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }

    @Override
    public final Object get(Object obj) {
        return ((BalanceInfo) obj).getTokenSymbol();
    }
}
