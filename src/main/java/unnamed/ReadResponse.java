package unnamed;

/** The answer to a read (ReadResult2). */
public interface ReadResponse {
}
