/*
 * Checked exception carrying a ConnectionResult. The constructor throws IllegalArgumentException
 * unless the error code is non-zero and a resolution is present, so resolution always holds both.
 */
package unnamed;

public final class ResolvableException
        extends Exception
{
    public final com.google.android.gms.common.ConnectionResult resolution;

    public ResolvableException(com.google.android.gms.common.ConnectionResult connectionResult)
    {
        com.google.android.gms.common.internal.Preconditions.checkArgument((connectionResult.getErrorCode() != 0) && (connectionResult.getResolution() != null), "ResolvableConnectionException can only be created with a connection result containing a resolution.");
        this.resolution = connectionResult;
    }
}
