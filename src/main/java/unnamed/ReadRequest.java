package unnamed;

/** A read that was asked for (ReadResult2). */
public interface ReadRequest {
}
