package unnamed;

public interface TypedItem {

    TypeBase getType();
}
