/*
 * Protocol Buffers lite message whose static helpers change an instance directly. Each setter or
 * clear stores its value and turns on that field's presence bit in zzf, and addEntry appends to a
 * repeated list. dynamicMethod answers the protobuf runtime's requests for initialization status,
 * message info, new instances, builders, the default instance and a parser that is created on
 * first use.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

public final class RecordMessage extends ProtoBase
   implements MessageLiteOrBuilder {
   /**
    * Presence bitmask. Each writer ORs in its own bit: title 1, subtitle 2, category 4, source 8,
    * token 16, label 32, note 64, locale 128, enabled 256, visible 512, count 2048, limit 4096.
    */
   private int zzf;
   private int zzs;
   private int zzt;
   private boolean zzp;
   private boolean zzq;
   private boolean zzr;
   private String zzg;
   private String zzh;
   private String zzi;
   private String zzj;
   private String zzk;
   private String zzl;
   private String zzm;
   private Internal.ProtobufList zzn;
   private String zzo;
   private static final RecordMessage DEFAULT_INSTANCE;
   private static volatile Parser PARSER;

   /**
    * The strings start empty and the list starts as the empty protobuf list, which addEntry copies
    * into a modifiable list before its first add.
    */
   public RecordMessage() {
      this.zzg = "";
      this.zzh = "";
      this.zzi = "";
      this.zzj = "";
      this.zzk = "";
      this.zzl = "";
      this.zzm = "";
      this.zzn = emptyProtobufList();
      this.zzo = "";
   }

   /**
    * Clearing still turns on the presence bit, so afterwards the field counts as present with an
    * empty string.
    */
   public static void clearCategory(RecordMessage instance) {
      instance.zzf |= 4;
      instance.zzi=("");
   }

   public static void clearLabel(RecordMessage instance) {
      instance.zzf |= 32;
      instance.zzl=("");
   }

   public static void setEnabled(RecordMessage instance, boolean value) {
      instance.zzf |= 256;
      instance.zzp=(value);
   }

   public static void setVisible(RecordMessage instance, boolean value) {
      instance.zzf |= 512;
      instance.zzq=(value);
   }

   public static void setLocale(RecordMessage instance, String value) {
      instance.zzf |= 128;
      instance.zzo=(value);
   }

   public static void setSource(RecordMessage instance, String value) {
      instance.zzf |= 8;
      instance.zzj=(value);
   }

   public static void setLimit(RecordMessage instance, int value) {
      instance.zzf |= 4096;
      instance.zzt=(value);
   }

   public static void setToken(RecordMessage instance, String value) {
      instance.zzf |= 16;
      instance.zzk=(value);
   }

   public static ProtoMessageBuilder newBuilder() {
      return (ProtoMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static RecordMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void addEntry(RecordMessage instance, RecordItemMessage value) {
      Internal.ProtobufList protoList = instance.zzn;
      if (!protoList.isModifiable()) {
         // A list that cannot be modified is replaced by a mutable copy whose capacity is twice
         // its size. For example, a fixed list of 4 becomes a copy with capacity 8, which is then
         // stored back on the instance.
         protoList = protoList.mutableCopyWithCapacity(protoList.size() << 1);
         instance.zzn=(protoList);
      }

      protoList.add(value);
   }

   public static void clearNote(RecordMessage instance) {
      instance.zzf |= 64;
      instance.zzm=("");
   }

   public static void setTitle(RecordMessage instance, String value) {
      instance.zzf |= 1;
      instance.zzg=(value);
   }

   public static void setSubtitle(RecordMessage instance, String value) {
      instance.zzf |= 2;
      instance.zzh=(value);
   }

   public static void setCount(RecordMessage instance, int value) {
      instance.zzf |= 2048;
      instance.zzs=(value);
   }

   @Override
   public final Object dynamicMethod(int method, ProtoBase arg1) {
      // Method codes start at 1, so subtracting 1 maps them to cases 0 through 6. Code 2 and any
      // unknown code end at throw null.
      switch(method - 1) {
         case 0:
            // Reports the message as initialized.
            return (byte) 1;

         case 1:
         default:
            throw null;

         case 2:
            Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);

         case 3:
            return new RecordMessage();

         case 4:
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);

         case 5:
            return DEFAULT_INSTANCE;

         case 6:
            // PARSER is volatile, so with double-checked locking the lock is taken only while no
            // parser exists, and only one parser is ever stored.
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(RecordMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER=(parser);
                  }
               }
            }

            return parser;
      }
   }

   public final String getToken() {
      return this.zzk;
   }

   static {
      // Registering the default instance lets the protobuf runtime look it up by class.
      DEFAULT_INSTANCE = new RecordMessage();
      ProtoBase.registerDefaultInstance(RecordMessage.class, DEFAULT_INSTANCE);
   }
}
