package unnamed;

public final class ParameterCountRule extends BaseRule {
    public static final ParameterCountRule NO_VALUE_PARAMETERS = new ParameterCountRule("must have no value parameters", (byte) 0);
    public static final ParameterCountRule SINGLE_VALUE_PARAMETER = new ParameterCountRule("must have a single value parameter", (byte) 1);
    public final byte kind;

    public ParameterCountRule(String str, byte b) {
        super(str, (byte) 1);
        this.kind = b;
    }

    @Override
    public final boolean check(ValidationContext context) {
        // Kind 0 requires no value parameters and 1 exactly one; any other kind requires exactly
        // two.
        switch (this.kind) {
            case 0:
                return context.getValueParameters().isEmpty();
            case 1:
                return context.getValueParameters().size() == 1;
            default:
                return context.getValueParameters().size() == 2;
        }
    }
}
