package unnamed.clients;

/** Request ResumeContinuation keeps across Client.execute. */
public interface ClientRequest {
}
