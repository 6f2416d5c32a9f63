package unnamed;

public final class TimeRange2 {
    public final StaticLayoutParams transport;
    public final long startTime;
    public final long endTime;

    public TimeRange2(StaticLayoutParams transport, long startTime, long endTime) {
        this.transport = transport;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
