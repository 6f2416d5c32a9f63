package unnamed;

public interface DisposableResource extends ResourceBase, Disposable {
}
