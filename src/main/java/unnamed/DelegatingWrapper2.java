package unnamed;

/**
 * Adds no behaviour of its own; everything comes from BaseKeyHolder.
 */
public final class DelegatingWrapper2 extends BaseKeyHolder {
	public DelegatingWrapper2(GeneratedMessageBase generatedMessageBase) {
		super(generatedMessageBase);
	}
}
