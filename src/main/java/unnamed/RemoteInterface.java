package unnamed;

/** The interface a Binder stub serves to remote callers. */
public interface RemoteInterface {
}
