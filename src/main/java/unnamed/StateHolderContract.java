/*
 * Extends Mapper2 with access to the DeclarationScope that serves as its data source.
 */
package unnamed;

public interface StateHolderContract extends Mapper2 {
    DeclarationScope getDataSource();
}
