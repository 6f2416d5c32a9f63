/*
 * Abstract message component: subclasses give its int type, its owner and how it binds to a
 * CodedOutput, and the default state comes from MessageDefaults unless a subclass overrides it.
 */
package unnamed;

public abstract class Component implements MessageOrBuilder2 {
    public Component() {}

    public abstract int getType();

    public abstract MessageBuilderInterface getOwner();

    public MessageBuilderInterface getDefaultState() {
        return MessageDefaults.defaultInstance();
    }

    public abstract void bind(CodedOutput output);

    public Component(int i) {}
}
