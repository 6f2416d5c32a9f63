/*
 * Property reference whose get reads a field of the bound receiver, choosing the receiver type and
 * the field by kind.
 */
package unnamed;

public final class ReceiverFieldGetter extends PropertyReferenceBase {
	public final byte kind;

	public ReceiverFieldGetter(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
		// The only constructor fixes kind at 11, which no case matches, so get always takes the
		// default branch and reads Coordinator.e; the receiver must therefore be a Coordinator or
		// the cast fails.
		this.kind = 11;
	}

	@Override
	public final Object get() {
		switch (this.kind) {
			case 0:
				return ((StateHolderA) this.receiver).b;
			case 1:
				return ((StateHolderA) this.receiver).b;
			case 2:
				return ((StateHolderA) this.receiver).d;
			case 3:
				return ((StateHolderB) this.receiver).a;
			case 4:
				return ((StateHolderB) this.receiver).b;
			case 5:
				return ((StateHolderB) this.receiver).d;
			case 6:
				return ((StateHolderA) this.receiver).a.b;
			case 7:
				return ((UtcOffsetFields) this.receiver).hours;
			case 8:
				return ((UtcOffsetFields) this.receiver).minutes;
			case 9:
				return ((UtcOffsetFields) this.receiver).seconds;
			case 10:
				return ((StateHolderB) this.receiver).e;
			default:
				return ((Coordinator) this.receiver).e;
		}
	}
}
