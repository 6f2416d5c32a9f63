/*
 * Holds one shared VerificationLogger, created when the class initializes.
 */
package unnamed;

public abstract class VerificationLogs {
   public static final VerificationLogger logger = new VerificationLogger("PhoneskyVerificationUtils");
}
