package unnamed;

/**
 * The repository RepositoryContinuation resumes: performRequest runs (or resumes) the request.
 */
public interface StructuredKeyProvider {
    Object performRequest(Object request, ContextualContinuation continuation);
}
