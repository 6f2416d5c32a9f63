package unnamed;

import java.util.Date;
import java.util.Map;

/**
 * A map of JWT claims.
 * <p>
 * Custom claims can be added with the inherited {@code put} methods of the {@link Map Map} interface.
 * Use {@link #get(String, Class)} to read a claim with a required type.
 * </p>
 */
public interface Claims extends Map<String, Object>, ClaimsBase {

    /**
     * Sets the JWT {@code iss} (issuer) value.
     *
     * @param iss the JWT {@code iss} (issuer) value.
     * @return the {@code Claims} instance for method chaining.
     */
    Claims setIssuer(String iss);

    /**
     * Sets the JWT {@code sub} (subject) value.
     *
     * @param sub the JWT {@code sub} (subject) value.
     * @return the {@code Claims} instance for method chaining.
     */
    Claims setSubject(String sub);

    /**
     * Sets the JWT {@code aud} (audience) value.
     *
     * @param aud the JWT {@code aud} (audience) value.
     * @return the {@code Claims} instance for method chaining.
     */
    Claims setAudience(String aud);

    Date getExpiration();

    Claims setExpiration(Date exp);

    Date getNotBefore();

    Claims setNotBefore(Date nbf);

    Claims setIssuedAt(Date iat);

    Claims setId(String jti);

    /**
     * Returns the claim with the specified name as the specified requiredType.
     *
     * @param claimName    the name of the claim
     * @param requiredType the type of the returned value.
     * @return the claim's value.
     */
    <T> T get(String claimName, Class<T> requiredType);
}
