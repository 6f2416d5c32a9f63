package unnamed;

/**
 * What a ResponseMapper reads; its users read no member of it.
 */
public interface SourceResponse {
}
