/*
 * Lite protobuf message with one optional string field, text, whose presence is bit 0 of
 * bitField0_. A single default instance is registered in the static block, and the runtime gets
 * message info, new instances, builders, the default instance and the parser through
 * dynamicMethod.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoStringMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
	private static volatile Parser PARSER;

	private String text_ = "";
	private int bitField0_;
	private static final ProtoStringMessage2 DEFAULT_INSTANCE = new ProtoStringMessage2();

	public static ProtoStringMessage2 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	// Dispatches on the one-based message method index.
	@Override
	public final Object dynamicMethod(int method, GeneratedMessageLite other) {
		Object[] fieldInfo;
		// Shifts to a zero-based index: method 1 returns the byte 1, methods 3 to 7 give message
		// info, a new instance, a builder, the default instance and the parser, and any other
		// index throws.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 2:
				fieldInfo = new Object[] { "", "" };
				return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
			case 3:
				return new ProtoStringMessage2();
			case 4:
				return new ProtoMessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// Double-checked lazy creation: the volatile field is re-read under the class
				// lock, so only one parser is ever published.
				Parser parser = PARSER;
				if (parser == null) {
					synchronized (ProtoStringMessage2.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}

				return parser;
			default:
				throw null;
		}
	}

	public final String getText() {
		return this.text_;
	}

	public final boolean hasText() {
		return (this.bitField0_ & 1) != 0;
	}

	static {
		registerDefaultInstance(ProtoStringMessage2.class, DEFAULT_INSTANCE);
	}
}
