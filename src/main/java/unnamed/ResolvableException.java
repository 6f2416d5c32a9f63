package unnamed;

public final class ResolvableException
        extends Exception
{
    public final ConnectionStatus resolution;

    public ResolvableException(ConnectionStatus connectionResult)
    {
        Preconditions3.checkArgument("ResolvableConnectionException can only be created with a connection result containing a resolution.", (connectionResult.errorCode != 0) && (connectionResult.resolution != null));
        this.resolution = connectionResult;
    }
}
