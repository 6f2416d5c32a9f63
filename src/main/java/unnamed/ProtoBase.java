package unnamed;

/** A lite message base whose generated switch takes its own type as the argument. */
public abstract class ProtoBase extends GeneratedMessageLite {

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return dynamicMethod(method, (ProtoBase) arg);
    }

    public abstract Object dynamicMethod(int method, ProtoBase arg);
}
