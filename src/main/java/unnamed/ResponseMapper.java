/*
 * Single-method contract that turns a SourceResponse into a MappedResponse.
 */
package unnamed;

public interface ResponseMapper {

    MappedResponse map(SourceResponse input);
}
