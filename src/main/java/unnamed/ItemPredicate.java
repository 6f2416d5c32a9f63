package unnamed;

/** Tests one item; AllPredicate combines several of them. */
public interface ItemPredicate {
    boolean test(Object item);
}
