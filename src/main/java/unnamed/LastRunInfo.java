/*
 * Immutable holder of three values about the previous run: a count of consecutive launch crashes
 * and two crash flags. toString prints them in declaration order, for example
 * LastRunInfo(consecutiveLaunchCrashes=2, crashed=true, crashedDuringLaunch=true).
 */
package unnamed;

public final class LastRunInfo {
    public final int consecutiveLaunchCrashes;
    public final boolean crashed;
    public final boolean crashedDuringLaunch;

    public LastRunInfo(int consecutiveLaunchCrashes, boolean crashed, boolean crashedDuringLaunch) {
        this.consecutiveLaunchCrashes = consecutiveLaunchCrashes;
        this.crashed = crashed;
        this.crashedDuringLaunch = crashedDuringLaunch;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LastRunInfo(consecutiveLaunchCrashes=");
        sb.append(this.consecutiveLaunchCrashes);
        sb.append(", crashed=");
        sb.append(this.crashed);
        sb.append(", crashedDuringLaunch=");
        return sb.append(this.crashedDuringLaunch).append(')').toString();
    }
}
