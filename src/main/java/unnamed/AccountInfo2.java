/*
 * Defines a protobuf-lite message holding a name, an enabled flag, a count and a level, with
 * presence bits in bitField0. The static block builds the one shared default instance and
 * registers it with GeneratedMessageBase3. The runtime then reaches the schema, new instances,
 * builders and the default through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class AccountInfo2 extends GeneratedMessageBase3 implements MessageLiteOrBuilder {
    private int bitField0;
    private String name = "";
    private boolean enabled;
    private int count;
    /**
     * Starts at 1, not 0, so a message whose level was never set reads as level 1.
     */
    private int level = 1;

    static {
        AccountInfo2 defaultInstance = new AccountInfo2();
        DEFAULT_INSTANCE = defaultInstance;
        // DEFAULT_INSTANCE is assigned before registration, so any lookup during registration
        // already sees it.
        GeneratedMessageBase3.registerDefaultInstance(AccountInfo2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase3 arg) {
        // Subtracting 1 shifts the codes, so methodToInvoke 1 lands on case 0. Code 2, and any
        // code above 6, falls to default and returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", EnumVerifiers.VERIFIER, "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AccountInfo2();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private static final AccountInfo2 DEFAULT_INSTANCE;

}
