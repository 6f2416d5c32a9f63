package unnamed;

public interface DisposableResourceBase extends ResourceBase, Disposable {
}
