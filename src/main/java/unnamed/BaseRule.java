package unnamed;

/**
 * A named check on a function (ParameterCountRule's base): check tells whether the context passes.
 */
public abstract class BaseRule {
    public final String description;
    public final byte kind;

    public BaseRule(String description, byte kind) {
        this.description = description;
        this.kind = kind;
    }

    public abstract boolean check(ValidationContext context);
}
