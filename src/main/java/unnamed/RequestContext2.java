package unnamed;

/** The request context Envelope and FormatConfig hold by reference; neither reads a member of it. */
public interface RequestContext2 {
}
