package unnamed;

/** A media pager's state object (ValueFactory2 kind 21 makes a fresh one each time); its holders add what they keep. */
public final class MediaPagerState {
}
