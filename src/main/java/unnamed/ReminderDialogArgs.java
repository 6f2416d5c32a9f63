/*
 * An immutable value of a dismiss text resource id and two flags. Equality, hash and text all use
 * all three fields.
 */
package unnamed;

public final class ReminderDialogArgs {
    public final boolean continueOnDismiss;
    public final int dismissTextRes;
    public final boolean enableSnooze;

    public ReminderDialogArgs(int dismissTextRes, boolean enableSnooze, boolean continueOnDismiss) {
        this.enableSnooze = enableSnooze;
        this.continueOnDismiss = continueOnDismiss;
        this.dismissTextRes = dismissTextRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReminderDialogArgs)) {
            return false;
        }
        ReminderDialogArgs reminderDialogArgs = (ReminderDialogArgs) obj;
        // Equal only when both flags and the resource id all match.
        return this.enableSnooze == reminderDialogArgs.enableSnooze && this.continueOnDismiss == reminderDialogArgs.continueOnDismiss && this.dismissTextRes == reminderDialogArgs.dismissTextRes;
    }

    @Override
    public final int hashCode() {
        // Computes (hash(enableSnooze) * 31 + hash(continueOnDismiss)) * 31 + dismissTextRes. For
        // example, both flags false (hash 1237) and id 5 give (1237 * 31 + 1237) * 31 + 5 =
        // 1227109.
        return Integer.hashCode(this.dismissTextRes) + (Boolean.hashCode(this.enableSnooze) * 31 + Boolean.hashCode(this.continueOnDismiss)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ReminderDialogArgs(enableSnooze=");
        builder.append(this.enableSnooze);
        builder.append(", continueOnDismiss=");
        builder.append(this.continueOnDismiss);
        builder.append(", dismissTextRes=");
        return StringBuilderFactory.d(this.dismissTextRes, ")", builder);
    }
}
