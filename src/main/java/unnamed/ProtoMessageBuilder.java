package unnamed;

/**
 * Builder around the given message. All behaviour comes from BaseAction2.
 */
public final class ProtoMessageBuilder extends BaseAction2 implements MessageOrBuilder {

    public ProtoMessageBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

}
