package unnamed;

/** A lite message base whose generated switch takes its own type as the argument. */
public abstract class GeneratedMessageBase3 extends GeneratedMessageLite {

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return dynamicMethod(method, (GeneratedMessageBase3) arg);
    }

    public abstract Object dynamicMethod(int method, GeneratedMessageBase3 arg);
}
