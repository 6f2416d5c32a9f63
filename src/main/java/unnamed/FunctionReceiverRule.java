/*
 * Validation rule that checks which receivers a ValidationContext carries. The two shared
 * instances each pair a failure message with a mode. Mode 0 passes only when memberReceiver is
 * set, and any other mode passes when either memberReceiver or extensionReceiver is set. The
 * message goes to RuleBase together with a fixed byte 0.
 */
package unnamed;

public final class FunctionReceiverRule extends RuleBase {
    public static final FunctionReceiverRule MEMBER_FUNCTION;
    public static final FunctionReceiverRule MEMBER_OR_EXTENSION_FUNCTION;
    public final byte mode;

    static {
        FunctionReceiverRule functionReceiverRule2 = new FunctionReceiverRule("must be a member function", (byte) 0);
        FunctionReceiverRule functionReceiverRule = new FunctionReceiverRule("must be a member or an extension function", (byte) 1);
        MEMBER_FUNCTION = functionReceiverRule2;
        MEMBER_OR_EXTENSION_FUNCTION = functionReceiverRule;
    }

    public FunctionReceiverRule(String str, byte b) {
        super(str, (byte) 0);
        this.mode = b;
    }

    @Override // unnamed.RuleBase
    public final boolean check(ValidationContext validationContext) {
        byte b = this.mode;
        boolean z = true;
        switch (b) {
            case 0:
                if (validationContext.memberReceiver == null) {
                    z = false;
                }
                break;
            default:
                // In mode 1, a context with only an extension receiver passes, and one with
                // neither receiver fails.
                if (validationContext.memberReceiver == null && validationContext.extensionReceiver == null) {
                    z = false;
                    break;
                }
                break;
        }
        return z;
    }
}
