package unnamed;

public abstract class NodeAdapter implements MessageSink {
    public Node createDefault() {
        return new DefaultModifierNode();
    }
    public void onMessage(Node observer) {
        // Only checks that the node is a SheetLayout.
        SheetLayout c;
        c = (SheetLayout)observer;
        return;
    }
}
