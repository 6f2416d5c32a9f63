package unnamed;

public abstract class NoOpBase {
    public static final NoOp NOOP = new NoOp();

    public boolean isSampled() {
        return false;
    }

    public boolean isDropped() {
        return false;
    }

    public Frame wrap(Frame frame) {
        // getClass() here and below makes a null argument throw NullPointerException.
        frame.getClass();
        return frame;
    }

    public Marker2 resolve(Span2 surrogate) {
        surrogate.getClass();
        return null;
    }

    public boolean isNoOp() {
        return this instanceof NoOp;
    }

    public Span2 select(int preference, Span2 span) {
        span.getClass();
        // Preference 0 is rejected. Any other value returns span unchanged.
        if (preference == 0) {
            throw new NullPointerException();
        }
        return span;
    }
}
