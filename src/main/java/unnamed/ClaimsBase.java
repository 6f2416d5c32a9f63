package unnamed;

/** The claim setters Claims returns itself from; it declares them. */
public interface ClaimsBase {
}
