/*
 * Copy-on-write builder: it edits a mutable working instance, freezes that instance in place on
 * build or clone, and ensureMutable copies it again before further edits. The default instance
 * must be immutable and supplies both fresh instances and fresh builders.
 */
package unnamed;

public abstract class GeneratedBuilder implements Cloneable {
    public final MessageType defaultInstance;
    public MessageType instance;

    public GeneratedBuilder(final MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (!defaultInstance.isMutable()) {
            this.instance = (MessageType)defaultInstance.dynamicMethod(4);
            return;
        }
        // A mutable default is reported, then throw null raises NullPointerException.
        Logger3.reportError("Default instance must be immutable.");
        throw null;
    }

    public final MessageType build() {
        MessageType instance = this.instance;
        // Freezes the working instance itself, so the returned message and this builder share it
        // until ensureMutable copies it.
        if (instance.isMutable()) {
            instance.getClass();
            SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
            instance.markImmutable();
            instance = this.instance;
        }
        if (MessageType.isInitialized(instance, true)) {
            return instance;
        }
        throw new UninitializedException();
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            final MessageType messageType = (MessageType)this.defaultInstance.dynamicMethod(4);
            final MessageType instance = this.instance;
            // Merging the frozen instance into a fresh one leaves any message already returned by
            // build unchanged.
            SchemaRegistry.INSTANCE.schemaFor(messageType.getClass()).mergeFrom(messageType, instance);
            this.instance = messageType;
        }
    }

    @Override
    public final Object clone() {
        final GeneratedBuilder builder = (GeneratedBuilder)this.defaultInstance.dynamicMethod(5);
        MessageType instance = this.instance;
        if (instance.isMutable()) {
            instance.getClass();
            SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
            instance.markImmutable();
            instance = this.instance;
        }
        // Both builders now share the frozen instance, and each copies it on its next
        // ensureMutable.
        builder.instance = instance;
        return builder;
    }
}
