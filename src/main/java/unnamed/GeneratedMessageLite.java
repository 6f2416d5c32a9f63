package unnamed;

/**
 * Base of the app's generated lite protobuf messages, in the minified form they were compiled to:
 * each message answers the runtime through dynamicMethod(int, ...), whose int is the ordinal of
 * protobuf-javalite's MethodToInvoke plus one. This class runs them on protobuf-javalite's own
 * GeneratedMessageLite and hands each request of the runtime to that switch.
 */
public abstract class GeneratedMessageLite extends com.google.protobuf.GeneratedMessageLite {

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return dynamicMethod(method.ordinal() + 1, (GeneratedMessageLite) arg0);
    }

    public abstract Object dynamicMethod(int method, GeneratedMessageLite arg);
}
