package unnamed;

/**
 * Command event whose only data is an integer status.
 */
public class CommandRecord extends Event {
    public int status;

    public CommandRecord() {
        super(EventType.COMMAND);
    }

    @Override
    public final void reset() {
        // -1 is the cleared value of status.
        this.status = -1;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Command[");
        return StringBuilderFactory.append(this.status, "]", builder);
    }
}
