/*
 * Protobuf lite message holding a name, an enabled flag, a repeated elements list, a stored value
 * case and three presence bits. One default instance is built and registered when the class loads.
 * dynamicMethod is the runtime's entry point for the memoized initialization byte, message info,
 * new instances, builders, the default instance and a lazily built shared parser.
 */
package unnamed;

import com.google.protobuf.Parser;

import com.google.protobuf.Internal;

public final class ProtoConfig4 extends GeneratedMessageBase {
	private static final ProtoConfig4 DEFAULT_INSTANCE;
	private static volatile Parser DEFAULT_PARSER;
	private int bitField0;
	private String name;
	private boolean enabled;
	private int valueCase;
	private Internal.ProtobufList elements;

	public ProtoConfig4() {
		this.name = "";
		this.elements = emptyProtobufList();
	}

	public static ProtoConfig4 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	static {
		ProtoConfig4 instance = new ProtoConfig4();
		DEFAULT_INSTANCE = instance;
		GeneratedMessageBase.registerDefaultInstance(ProtoConfig4.class, instance);
	}

	public final boolean hasPrimary() {
		// Presence bits: value 1 is primary, 2 is secondary and 4 is tertiary. A bitField0 of 5
		// means primary and tertiary are set.
		return (this.bitField0 & 1) != 0;
	}

	public final String getName() {
		return this.name;
	}

	public final int getElementsCount() {
		return this.elements.size();
	}

	/**
	 * Maps stored cases 0 to 6 onto 1 to 7. Any other stored value becomes 0, which is then
	 * reported as 1. So a stored 3 returns 4 and a stored 9 returns 1.
	 */
	public final int getValueCaseNumber() {
		int number;
		switch (this.valueCase) {
			case 0:
				number = 1;
				break;
			case 1:
				number = 2;
				break;
			case 2:
				number = 3;
				break;
			case 3:
				number = 4;
				break;
			case 4:
				number = 5;
				break;
			case 5:
				number = 6;
				break;
			case 6:
				number = 7;
				break;
			default:
				number = 0;
				break;
		}
		if (number == 0) {
			return 1;
		}
		return number;
	}

	public final boolean getEnabled() {
		return this.enabled;
	}

	@Override
	public final Object dynamicMethod(int method) {
		// Subtracts 1 from the selector, so case k handles selector k+1. Selectors without a case,
		// including selector 2, reach throw null, which raises NullPointerException.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objects = {"", "", ValueKindVerifier.INSTANCE, "", "", ""};
				return newMessageInfo(DEFAULT_INSTANCE, "", objects);
			case 3:
				return new ProtoConfig4();
			case 4:
				return new ProtoMessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// Double-checked locking on the class object means concurrent callers share a
				// single parser built from the default instance; the volatile field makes that
				// parser visible to other threads.
				Parser parser = DEFAULT_PARSER;
				if (parser == null) {
					synchronized (ProtoConfig4.class) {
						parser = DEFAULT_PARSER;
						if (parser == null) {
							parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
							DEFAULT_PARSER = parser;
						}
					}
				}
				return parser;
			default:
				throw null;
		}
	}

	public final boolean hasSecondary() {
		return (this.bitField0 & 2) != 0;
	}

	public final boolean hasTertiary() {
		return (this.bitField0 & 4) != 0;
	}

	public final Internal.ProtobufList getElements() {
		return this.elements;
	}
}
