/*
 * Protobuf-lite message holding nested message, list and boolean fields beside two int bit fields.
 * One default instance is registered with the base class when the class loads, and dynamicMethod
 * hands the runtime that instance, fresh instances, builders and the message info.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class WalletSettingsMessage extends BaseProtoMessage implements MessageLiteOrBuilder {
   /**
    * Declared before the static block, so it is already built when registration runs in textual
    * order.
    */
   private static final WalletSettingsMessage DEFAULT_INSTANCE = new WalletSettingsMessage();
   private int bitField0;
   private int bitField1;
   private ProtoChainInfo chainInfo;
   private ProtoFeeInfo feeInfo;
   private ProtoAssetFilter assetFilter;
   private ProtoWalletInfo walletInfo;
   private ProtoPayloadInfo payloadInfo;
   private ProtoSessionInfo sessionInfo;
   private ProtoMemoInfo memoInfo;
   private ProtoConfigMessage balanceInfo;
   private ProtoSenderInfo senderInfo;
   private ProtoEntryList hashList;
   private ProtoEntryList addressList;
   private ProtoEntryList outputList;
   private boolean hasSubmitted;
   private ProtoStatusInfo statusInfo;
   private boolean hasSigned;
   private ProtoRecipientInfo recipientInfo;
   private ProtoTagList tagList;
   private int memoizedIsInitialized = -1;

   static {
      BaseProtoMessage.registerDefaultInstance(WalletSettingsMessage.class, DEFAULT_INSTANCE);
   }

   // Answers the protobuf runtime's requests, selected by method id.
   @Override
   public final Object dynamicMethod(int method, BaseProtoMessage argument) {
      switch (method) {
      case 1:
         // Returns 1 whatever the field contents are.
         return (byte) 1;
      case 3:
         Object[] objs = new Object[]{"", "", SettingsType.verifier, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objs);
      case 4:
         // A new instance on each call, so filling it never alters the shared default.
         return new WalletSettingsMessage();
      case 5:
         return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      case 6:
         return DEFAULT_INSTANCE;
      default:
         // Unhandled ids yield null rather than an exception.
         return null;
      }
   }
}
