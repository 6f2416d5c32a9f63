package unnamed;

public interface ProtoLiteInterface extends Dependency {
}
