/*
 * Protobuf message for one type argument, with three optional fields and their presence bits in
 * bitField0: variance enum (field 1, bit 1), nested TypeMessage (field 2, bit 2) and int index
 * (field 3, bit 4). The stream constructor parses these fields and keeps anything unrecognised as
 * raw unknown bytes. getSerializedSize and writeTo emit present fields in field order and then
 * those bytes, so unrecognised data survives a round trip. Size and initialisation results are
 * memoized, and builders start from the same defaults as DEFAULT_INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class TypeArgument extends GeneratedMessageBase2 {
   public static final TypeArgument DEFAULT_INSTANCE = new TypeArgument();
   public int bitField0;
   public Variance variance;
   public TypeMessage type;
   public int index;
   public final ByteString3 unknownFields;
   public byte memoizedIsInitialized;
   public int memoizedSize;
   public static final ParserFactory SERIALIZER_TAG = new ParserFactory((byte)22);

   /**
    * Only the unknown fields are taken from the builder here; both memo fields start at -1,
    * meaning not yet computed.
    */
   public TypeArgument(TypeArgumentBuilder builder) {
      this.memoizedIsInitialized = (byte)-1;
      this.memoizedSize = -1;
      this.unknownFields = builder.unknownFields;
   }

   public TypeArgument() {
      this.memoizedIsInitialized = (byte)-1;
      this.memoizedSize = -1;
      this.unknownFields = ByteString3.EMPTY;
   }

   public TypeArgument(CodedInputStream input, KeyedEntryMap extensionRegistry) {
      this.memoizedIsInitialized = (byte)-1;
      this.memoizedSize = -1;
      try {
         // These starting values match DEFAULT_INSTANCE, so absent fields read as INV, the default
         // TypeMessage and 0.
         this.variance = Variance.INV;
         this.type = TypeMessage.DEFAULT_INSTANCE;
         this.index = 0;
         ByteStringOutput unknownOutput = new ByteStringOutput();
         // Unrecognised fields are re-encoded into this side stream, which later becomes
         // unknownFields.
         CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(unknownOutput, 1);
         boolean done = false;

         try {
            while(!done) {
               try {
                  // tag 8: variance, tag 18: type, tag 24: index
                  int tag = input.readTag();
                  // Tag 0 marks the end of input. Each other tag is field number * 8 + wire type,
                  // so 18 = 2*8 + 2 is field 2 as a length-delimited message.
                  if (tag == 0) {
                     done = true;
                  } else if (tag == 8) {
                     int value = input.readRawVarint32();
                     Variance variance;
                     // Values 0..3 map to IN, OUT, INV and STAR. Any other number is written back
                     // as tag plus value into the unknown stream rather than dropped, and its
                     // presence bit stays clear.
                     if (value == 0) {
                        variance = Variance.IN;
                     } else if (value == 1) {
                        variance = Variance.OUT;
                     } else if (value == 2) {
                        variance = Variance.INV;
                     } else if (value != 3) {
                        variance = null;
                     } else {
                        variance = Variance.STAR;
                     }

                     if (variance == null) {
                        unknownFieldsOutput.writeRawVarint32(tag);
                        unknownFieldsOutput.writeRawVarint32(value);
                     } else {
                        this.bitField0 |= 1;
                        this.variance = variance;
                     }
                  } else if (tag == 18) {
                     TypeMessageBuilder builder = null;
                     // A later occurrence of field 2 is merged into the message already read
                     // rather than replacing it.
                     if ((this.bitField0 & 2) == 2) {
                        builder = TypeMessage.newBuilder(this.type);
                     }

                     TypeMessage parsed = (TypeMessage)input.readMessage(TypeMessage.PARSER, extensionRegistry);
                     this.type = parsed;
                     if (builder != null) {
                        builder.mergeFromMessage(parsed);
                        this.type = builder.buildPartial();
                     }

                     this.bitField0 |= 2;
                  } else if (tag == 24) {
                     this.bitField0 |= 4;
                     this.index = input.readRawVarint32();
                  } else if (!input.skipField(tag, unknownFieldsOutput)) {
                     done = true;
                  }
               } catch (InvalidProtocolBufferException e) {
                  // The partly parsed message is attached so callers can see what was read before
                  // the failure; plain IOExceptions are wrapped and tagged the same way.
                  e.unfinishedMessage = this;
                  throw e;
               } catch (IOException e) {
                  InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                  wrapped.unfinishedMessage = this;
                  throw wrapped;
               }
            }
         } finally {
            try {
               unknownFieldsOutput.flush();
            } catch (IOException ignored) {
            } finally {
               // Assigning in finally means even a failed parse sets unknownFields from whatever
               // was collected.
               this.unknownFields = unknownOutput.toByteString();
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final MessageBuilderInterface newBuilderForType() {
      TypeArgumentBuilder builder = new TypeArgumentBuilder();
      builder.variance = Variance.INV;
      builder.type = TypeMessage.DEFAULT_INSTANCE;
      return builder;
   }

   @Override
   public final boolean isInitialized() {
      // The memo holds -1 for not computed, 0 for false and 1 for true; only a present type field
      // can make the message uninitialised.
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else if ((this.bitField0 & 2) == 2 && !this.type.isInitialized()) {
         this.memoizedIsInitialized = (byte)0;
         return false;
      } else {
         this.memoizedIsInitialized = (byte)1;
         return true;
      }
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         // Only present fields count: with just index 5 set, field 3 costs one tag byte and one
         // varint byte, so the size is 2 plus any unknown bytes.
         if ((this.bitField0 & 1) == 1) {
            size = CodedOutputStream.computeEnumSize(1, this.variance.number);
         } else {
            size = 0;
         }

         int withType = size;
         if ((this.bitField0 & 2) == 2) {
            withType = size + CodedOutputStream.computeMessageSize(2, this.type);
         }

         size = withType;
         if ((this.bitField0 & 4) == 4) {
            size = withType + CodedOutputStream.computeInt32Size(3, this.index);
         }

         size += this.unknownFields.size();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) {
      // Computing the size first memoizes the nested type's size, which writeMessage uses for its
      // length prefix.
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.writeEnum(1, this.variance.number);
      }

      if ((this.bitField0 & 2) == 2) {
         output.writeMessage(2, this.type);
      }

      if ((this.bitField0 & 4) == 4) {
         output.writeInt32(3, this.index);
      }

      // Unknown bytes follow the known fields so they are written back unchanged.
      output.writeRawBytes(this.unknownFields);
   }

   @Override
   public final MessageBuilderInterface toBuilder() {
      TypeArgumentBuilder builder = new TypeArgumentBuilder();
      // Builder defaults mirror DEFAULT_INSTANCE before mergeFrom copies this message's values.
      builder.variance = Variance.INV;
      builder.type = TypeMessage.DEFAULT_INSTANCE;
      builder.mergeFrom(this);
      return builder;
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      // The no-arg constructor leaves variance and type null, so the shared default is given the
      // same values the parser starts from.
      DEFAULT_INSTANCE.variance = Variance.INV;
      DEFAULT_INSTANCE.type = TypeMessage.DEFAULT_INSTANCE;
      DEFAULT_INSTANCE.index = 0;
   }
}
