package unnamed;

/** A function from one value to another, applied element by element (MappedList). */
public interface Transform {
    Object apply(Object input);
}
