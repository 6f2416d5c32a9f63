package unnamed;

public interface CombinedSource extends DataSource, Subscription {
}
