/*
 * Counts non-blank lines after a blank one while a toggleable item is parsed, and disables that
 * item when a VisitorDispatchNode child is offered just after exactly one such line. tryStart
 * updates the counters on every line and always claims only that single line.
 */
package unnamed;

public final class ArmingRule extends BlockParser {
    public boolean armed;
    public int count;
    public final ToggleableItem owner;

    public ArmingRule(ToggleableItem toggleableItem) {
        this.owner = toggleableItem;
    }

    @Override
    public final ItemRange tryStart(LineState lineState) {
        // A blank line arms the rule and restarts the count; non-blank lines are counted only
        // while armed.
        if (lineState.blank) {
            this.armed = true;
            this.count = 0;
        } else if (this.armed) {
            ++this.count;
        }
        return ItemRange.single(lineState.index);
    }

    @Override
    public final boolean acceptsChildren() {
        return true;
    }

    @Override
    public final ListParent getBlock() {
        return this.owner;
    }

    @Override
    public final boolean isContainerFor(ListParent listParent) {
        if (listParent instanceof VisitorDispatchNode) {
            // Disarming here means the item is disabled at most once per arming.
            if (this.armed && this.count == 1) {
                this.owner.enabled = false;
                this.armed = false;
            }
            return true;
        }
        return false;
    }
}
