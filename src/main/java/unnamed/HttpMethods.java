/*
 * Three shared method tokens: GET, one named by DefaultTokens.value, and one with a null name.
 */
package unnamed;

public abstract class HttpMethods {
    public static final MethodToken getMethod = new MethodToken("GET");
    public static final MethodToken otherMethod = new MethodToken(DefaultTokens.value);
    public static final MethodToken unspecifiedMethod = new MethodToken(null);
}
