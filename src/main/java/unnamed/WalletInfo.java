package unnamed;

import java.util.ArrayList;

public final class WalletInfo extends hpm {
   private double amount_;
   private int bitField_;
   private long timestamp_;
   private float ratio_;
   private String name_ = "";
   private String url_ = "";
   private bqm items_ = krm.v;
   private static final WalletInfo defaultInstance;
   private static volatile grm PARSER;

   static {
      defaultInstance = new WalletInfo();
      hpm.m(WalletInfo.class, defaultInstance);
   }

   public static WalletInfoBuilder newBuilder() {
      return (WalletInfoBuilder)defaultInstance.h();
   }

   public final double getAmount() {
      return this.amount_;
   }

   public final bqm getItemsList() {
      return this.items_;
   }

   public final int getItemsCount() {
      return this.items_.size();
   }

   public final void setName(String value) {
      value.getClass();
      this.bitField_ |= 1;
      this.name_ = value;
   }

   public final void setUrl(String value) {
      value.getClass();
      this.bitField_ |= 2;
      this.url_ = value;
   }

   public final void clearUrl() {
      this.bitField_ &= -3;
      this.url_ = defaultInstance.url_;
   }

   public final void setTimestamp(long value)   {
      this.bitField_ |= 4;
      this.timestamp_ = value;
   }

   public final void clearTimestamp() {
      this.bitField_ &= -5;
      this.timestamp_ = 0L;
   }

   public final void setAmount(double value)   {
      this.bitField_ |= 16;
      this.amount_ = value;
   }

   public final void clearAmount() {
      this.bitField_ &= -17;
      this.amount_ = 0.0;
   }

   public final void addItems(WalletInfo value) {
      this.ensureItemsIsMutable();
      this.items_.add(value);
   }

   public final void addAllItems(ArrayList values) {
      this.ensureItemsIsMutable();
      dpm.b(values, this.items_);
   }

   // Replaces a frozen list with a mutable copy of twice its size.
   private void ensureItemsIsMutable() {
      bqm list = this.items_;
      if (!((nnm)list).d) {
         this.items_ = list.o(list.size() << 1);
      }
   }

   public final void clearItems() {
      this.items_ = krm.v;
   }

   // Answers the message runtime's requests by their kind.
   @Override
   public final Object q(int method) {
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 2:
            return new lrm(
               defaultInstance,
               "",
               new Object[]{"", "", "", "", "", "", "", WalletInfo.class}
            );
         case 3:
            return new WalletInfo();
         case 4:
            return new WalletInfoBuilder(defaultInstance);
         case 5:
            return defaultInstance;
         case 6:
            grm current = PARSER;
            grm result = current;
            if (current == null) {
               synchronized (WalletInfo.class) {
                  result = PARSER;
                  if (result == null) {
                     result = new fpm(defaultInstance);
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
