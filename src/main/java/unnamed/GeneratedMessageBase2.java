package unnamed;

/** A lite message base whose generated switch takes its own type as the argument. */
public abstract class GeneratedMessageBase2 extends GeneratedMessageLite {

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return dynamicMethod(method, (GeneratedMessageBase2) arg);
    }

    public abstract Object dynamicMethod(int method, GeneratedMessageBase2 arg);
}
