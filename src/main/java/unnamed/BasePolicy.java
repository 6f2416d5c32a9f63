package unnamed;

/** A yes/no rule; subclasses such as AlwaysTruePolicy say whether it holds. */
public abstract class BasePolicy {
    public abstract boolean test();
}
