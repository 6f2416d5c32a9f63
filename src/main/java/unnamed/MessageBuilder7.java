/*
 * Builds a GeneratedMessageBase3 by copy-on-write. The builder holds one working instance, which
 * the immutable default instance returns from dynamicMethod(4, null). buildPartial freezes that
 * instance in place through its schema and hands out the same object, so ensureMutable must swap
 * in a merged copy before any later change. clone returns a new builder from dynamicMethod(5,
 * null) that shares the frozen instance.
 */
package unnamed;

public abstract class MessageBuilder7 implements Cloneable, InitializableMessage {
    public final GeneratedMessageBase3 defaultInstance;
    public GeneratedMessageBase3 instance;

    public MessageBuilder7(GeneratedMessageBase3 defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The default instance must already be immutable; otherwise ErrorHelper.fail handles the
        // violation.
        if (defaultInstance.isMutable()) {
            ErrorHelper.fail("Default instance must be immutable.");
            throw null;
        }
        this.instance = (GeneratedMessageBase3) defaultInstance.dynamicMethod(4, null);
    }

    @Override
    public final boolean
    isInitialized() {
        GeneratedMessageBase3 copyInstance = instance;
        return GeneratedMessageBase3.isInitializedValue(copyInstance, false);
    }

    public final GeneratedMessageBase3
    buildChecked() {
        // Unlike build, this checks the result and throws MissingFieldsException when
        // isInitializedValue reports it incomplete.
        GeneratedMessageBase3 messageCopy = buildPartial();
        if (GeneratedMessageBase3
                .isInitializedValue(messageCopy, true)) {
            return messageCopy;
        }
        throw new MissingFieldsException();
    }

    @Override
    public final Object
    clone() {
        // buildPartial also freezes this builder's own instance, so each builder needs
        // ensureMutable before its next change.
        MessageBuilder7 messageBuilder7 = (MessageBuilder7) defaultInstance.dynamicMethod(5, null);
        messageBuilder7.instance = buildPartial();
        return messageBuilder7;
    }

    public BuiltMessage build() {
        return buildPartial();
    }

    public GeneratedMessageBase3 buildPartial() {
        boolean mutable = instance.isMutable();
        GeneratedMessageBase3 messageInstance = instance;
        // An instance that is already frozen is returned as it is, so repeated builds return the
        // same object.
        if (!mutable) {
            return messageInstance;
        }
        messageInstance.getClass();
        SchemaRegistry.INSTANCE.schemaFor(messageInstance.getClass())
                         .makeImmutable(messageInstance);
        messageInstance.markImmutable();
        return instance;
    }

    /**
     * Makes a mutable copy of the message instance if it is not mutable.
     */
    public final void
    ensureMutable() {
        if (!instance.isMutable()) {
            makeMutableCopy();
        }
    }

    /**
     * Make a mutable copy of the current message instance.
     */
    public void makeMutableCopy() {
        // The frozen instance stays untouched for anyone who holds it, and later changes go to the
        // merged copy.
        GeneratedMessageBase3 messageCopy = defaultInstance;
        GeneratedMessageBase3 messageCopy2 = (GeneratedMessageBase3) messageCopy.dynamicMethod(4, null);
        SchemaRegistry.INSTANCE.schemaFor(messageCopy2.getClass()).mergeFrom(messageCopy2, instance);
        instance = messageCopy2;
    }
}
