package unnamed;

/** One deferred call to a Cronet request callback; its users run execute() and ignore its result. */
public interface CallbackTask {
    Object execute() throws Exception;
}
