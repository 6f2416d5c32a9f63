/*
 * Builder that only forwards the message base to its GeneratedMessageLite.Builder superclass.
 */
package unnamed;

public final class DelegatingWrapper2 extends GeneratedMessageLite.Builder {
	public DelegatingWrapper2(GeneratedMessageBase generatedMessageBase) {
		super(generatedMessageBase);
	}
}
