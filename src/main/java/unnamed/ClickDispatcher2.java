package unnamed;

public interface ClickDispatcher2 extends ResultListener5 {
    void dispatch(SampleTrackSource args);
}
