package unnamed;

/**
 * A lite message base whose generated switch takes either its own type as the argument or, where
 * the argument went unused, the method number alone; each message overrides one of the two.
 */
public abstract class GeneratedMessageBase extends GeneratedMessageLite {

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return dynamicMethod(method, (GeneratedMessageBase) arg);
    }

    public Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return dynamicMethod(method);
    }

    public Object dynamicMethod(int method) {
        throw new UnsupportedOperationException(getClass().getName() + " has no generated switch");
    }
}
