package unnamed;

/**
 * The data source a StateHolderContract gives (getDataSource()); its users call no member of it.
 */
public interface DeclarationScope {
}
