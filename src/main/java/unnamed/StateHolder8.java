/*
 * Mutable state on top of BaseState: a config plus dirty and active flags.
 */
package unnamed;

public final class StateHolder8 extends BaseState {
    public boolean dirty;

    public HolderConfig config;
    public boolean active;
}
