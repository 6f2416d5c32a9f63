/*
 * An edit command that sets the s and v fields of the buffer it is applied to. Every instance
 * equals every other.
 */
package unnamed;

public final class FinishComposingTextCommand implements EditCommand {
    @Override
    public final void a(tu5 buffer) {
        // Both ends get the fixed value -1, so applying the command twice changes nothing more.
        buffer.s = -1;
        buffer.v = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        // Hashes by class so that the hash agrees with equals, which treats all instances as
        // equal.
        return xtf.a.b(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
