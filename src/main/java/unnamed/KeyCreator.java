/*
 * Creates a key from a specification, or fails with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyCreator {
   CreatedKey create(KeySpecification specification) throws GeneralSecurityException;
}
