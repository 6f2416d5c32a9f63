package unnamed;

/** The output-stream source a {@link StreamingUpload} carries; its holder calls no member of it. */
public interface OutputStreamFactory {
}
