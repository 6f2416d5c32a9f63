/*
 * Immutable holder of an Integer transition state, a count and a RankedFlow, exposed through
 * getters; getFlow returns the flow widened to Ranked.
 */
package unnamed;

public final class SlotInfo2 {

	private final TransitionState<Integer> transition;
	private final int count;
	private final RankedFlow flow;

	public SlotInfo2(TransitionState<Integer> transition, int count, RankedFlow flow) {
		this.transition = transition;
		this.count = count;
		this.flow = flow;
	}

	public final Ranked getFlow() {
		return flow;
	}

	public final TransitionState<Integer> getTransition() {
		return transition;
	}

	public final int getCount() {
		return count;
	}
}
