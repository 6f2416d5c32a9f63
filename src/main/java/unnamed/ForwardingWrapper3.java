/*
 * ChainedStage subclass that adds nothing, only passing its GraphOwner up.
 */
package unnamed;

public final class ForwardingWrapper3 extends ChainedStage {
    public ForwardingWrapper3(GraphOwner owner) {
        super(owner);
    }
}
