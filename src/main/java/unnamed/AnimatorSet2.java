package unnamed;

import java.util.ArrayList;

/** A set of child animations with one listener, as AnimatorSetStateListener reads it. */
public class AnimatorSet2 {
    public AnimatorListenerAdapter2 listener;
    public final ArrayList<Object> animators = new ArrayList<>();
    public boolean running;
}
