package unnamed;

/** A source of media data; MediaDataSourceWrapper reads a platform MediaDataSource. */
public abstract class DataSourceBase {
}
