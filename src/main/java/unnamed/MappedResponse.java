package unnamed;

/**
 * What a ResponseMapper makes; its users read no member of it.
 */
public interface MappedResponse {
}
