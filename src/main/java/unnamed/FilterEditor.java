/*
 * Edits a wrapped FilterMessage through three int setters.
 */
package unnamed;

public final class FilterEditor extends BaseAdapterWrapper  {
	/**
	 * Each setter calls ensureMutable before it casts the message to FilterMessage and writes its
	 * field. Keep that order in any new setter.
	 */
	public final void setPrimary(int value) {
		ensureMutable();
		((FilterMessage)this.message).setPrimary(value);
	}

	public final void setSecondary(int value) {
		ensureMutable();
		((FilterMessage)this.message).setSecondary(value);
	}

	public final void setTertiary(int value) {
		ensureMutable();
		((FilterMessage)this.message).setTertiary(value);
	}

	public FilterEditor(ProtoMessage7 protoMessage) {
		super(protoMessage);
	}

}
