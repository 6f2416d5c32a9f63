package unnamed;

public interface NodeFactory {

    TypeAdapter2 create(JsonAdapter2 wrappedAdapter, TypedListBase typedList);
}
