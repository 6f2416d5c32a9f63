/*
 * Protocol buffers lite message holding a name, url, timestamp, ratio, amount and a repeated list
 * of nested WalletInfo items. Presence is tracked in one bit field: name 1, url 2, timestamp 4,
 * ratio 8, amount 16. Each setter shown sets its bit, and clearUrl, clearTimestamp and clearAmount
 * reset both the bit and the value. Both add methods first swap a frozen items list for a mutable
 * copy. dynamicMethod answers the runtime's requests and creates the shared parser on first use.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.ArrayList;

public final class WalletInfo extends GeneratedMessageBase {
   private double amount_;
   private int bitField_;
   private long timestamp_;
   private float ratio_;
   private String name_ = "";
   private String url_ = "";
   /**
    * Starts as the shared frozen empty list, so it must be made mutable before any add.
    */
   private Internal.ProtobufList items_ = emptyProtobufList();
   private static final WalletInfo defaultInstance;
   private static volatile Parser PARSER;

   static {
      defaultInstance = new WalletInfo();
      GeneratedMessageBase.registerDefaultInstance(WalletInfo.class, defaultInstance);
   }

   public static ProtoMessageBuilder newBuilder() {
      return (ProtoMessageBuilder)defaultInstance.createBuilder();
   }

   public final double getAmount() {
      return this.amount_;
   }

   public final Internal.ProtobufList getItemsList() {
      return this.items_;
   }

   public final int getItemsCount() {
      return this.items_.size();
   }

   public final void setName(String value) {
      // getClass on a null value throws NullPointerException before the bit or the field changes.
      value.getClass();
      this.bitField_ |= 1;
      this.name_ = value;
   }

   public final void setUrl(String value) {
      // The same null rejection as setName, here guarding the url.
      value.getClass();
      this.bitField_ |= 2;
      this.url_ = value;
   }

   public final void clearUrl() {
      // -3 has every bit set except 2, so only url's presence bit is cleared. The value goes back
      // to the default instance's url.
      this.bitField_ &= -3;
      this.url_ = defaultInstance.url_;
   }

   public final void setTimestamp(long value)   {
      this.bitField_ |= 4;
      this.timestamp_ = value;
   }

   public final void clearTimestamp() {
      // -5 has every bit set except 4, so only the timestamp bit drops.
      this.bitField_ &= -5;
      this.timestamp_ = 0L;
   }

   public final void setAmount(double value)   {
      this.bitField_ |= 16;
      this.amount_ = value;
   }

   public final void clearAmount() {
      // -17 has every bit set except 16, so only the amount bit is cleared.
      this.bitField_ &= -17;
      this.amount_ = 0.0;
   }

   public final void addItems(WalletInfo value) {
      // This must come before the add, because the current list may be frozen, as the initial
      // empty list is.
      this.ensureItemsIsMutable();
      this.items_.add(value);
   }

   public final void addAllItems(ArrayList values) {
      this.ensureItemsIsMutable();
      addAll(values, this.items_);
   }

   // Replaces a frozen list with a mutable copy of twice its size.
   private void ensureItemsIsMutable() {
      Internal.ProtobufList list = this.items_;
      // For example, a frozen list of 3 items becomes a copy of capacity 6 holding those 3. An
      // already modifiable list is kept as is.
      if (!list.isModifiable()) {
         this.items_ = list.mutableCopyWithCapacity(list.size() << 1);
      }
   }

   public final void clearItems() {
      // Returns to the frozen empty list, so the next add makes a fresh mutable copy.
      this.items_ = emptyProtobufList();
   }

   // Answers the message runtime's requests by their kind.
   @Override
   public final Object dynamicMethod(int method) {
      // Shifts method down by one: 1 gives byte 1, 3 the message info, 4 a new message, 5 a
      // builder, 6 the default instance, and 7 the parser. Any other value, such as 2, reaches
      // throw null and raises NullPointerException.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 2:
            return newMessageInfo(
               defaultInstance,
               "",
               new Object[]{"", "", "", "", "", "", "", WalletInfo.class}
            );
         case 3:
            return new WalletInfo();
         case 4:
            return new ProtoMessageBuilder(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            // Double-checked locking: the volatile field is read once outside the lock and again
            // inside it. Concurrent first calls therefore store and return a single parser.
            Parser current = PARSER;
            Parser result = current;
            if (current == null) {
               synchronized (WalletInfo.class) {
                  result = PARSER;
                  if (result == null) {
                     result = new DefaultInstanceBasedParser(defaultInstance);
                     PARSER = result;
                  }
               }
            }

            return result;
         default:
            throw null;
      }
   }

   public final boolean hasName() {
      return (this.bitField_ & 1) != 0;
   }

   public final String getName() {
      return this.name_;
   }

   public final boolean hasUrl() {
      return (this.bitField_ & 2) != 0;
   }

   public final String getUrl() {
      return this.url_;
   }

   public final boolean hasTimestamp() {
      return (this.bitField_ & 4) != 0;
   }

   public final long getTimestamp() {
      return this.timestamp_;
   }

   public final boolean hasRatio() {
      return (this.bitField_ & 8) != 0;
   }

   public final float getRatio() {
      return this.ratio_;
   }

   public final boolean hasAmount() {
      return (this.bitField_ & 16) != 0;
   }
}
