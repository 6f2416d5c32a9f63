package unnamed;

/**
 * Base of ExternalPRequestContext (a request's context); its users call only Object's members on it.
 */
public abstract class RequestContext {
}
