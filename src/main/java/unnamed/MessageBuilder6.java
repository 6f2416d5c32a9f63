/*
 * Collects field values for a NestedMessage and turns them into a new message. create() starts a
 * builder with an empty shared list and the shared default instance in all three nested fields.
 * mergeFromMessage copies each field the other message marks as present and records it in bits one
 * position higher than the message's presence bit. buildPartial shifts those bits back down into
 * the message's presence mask, and build() also requires the result to pass isComplete.
 * mergeFromStream parses a message from input and merges it, and on a parse failure it first
 * merges whatever was read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder6 extends MessageBuilderBase {
   /**
    * Bit 0 is set only while items is an ArrayList this builder made itself and may append to.
    * Bits 1 to 13 mark set fields, each one above the message's presence bit; for example, code is
    * presence bit 2 and builder bit 4.
    */
   public int bits;
   public List items;
   public boolean flagged;
   public int code;
   public NestedMessage left;
   public int weight;
   public int kind;
   public int level;
   public int slot;
   public int tag;
   public NestedMessage middle;
   public int depth;
   public NestedMessage right;
   public int rank;
   public int options;

   public static MessageBuilder6 create() {
      MessageBuilder6 builder = new MessageBuilder6();
      // Starts with the shared empty list and bit 0 clear, so the first merge that appends copies
      // the list before changing it.
      builder.items = Collections.EMPTY_LIST;
      // One default instance fills all three nested fields; mergeFromMessage compares against it
      // by identity to tell "not yet set" from a real value.
      NestedMessage defaultMessage = NestedMessage.DEFAULT;
      builder.left = defaultMessage;
      builder.middle = defaultMessage;
      builder.right = defaultMessage;
      return builder;
   }

   @Override
   public final MessageBuilderInterface mergeFrom(GeneratedMessageBase message) {
      return this.mergeFromMessage((NestedMessage)message);
   }

   @Override
   public final MessageBuilderInterface mergeFromStream(mc3 input, KeyedEntryMap registry) throws m39 {
      // Receives the message the parser had built when it failed, so that the finally block can
      // keep that data.
      NestedMessage partial = null;

      NestedMessage parsed;
      try {
         try {
            // getClass() on PARSER throws NullPointerException if it is null, before any input is
            // read.
            NestedMessage.PARSER.getClass();
            parsed = new NestedMessage(input, registry);
         } catch (m39 e) {
            partial = (NestedMessage)e.partialMessage;
            throw e;
         }
      } finally {
         if (partial != null) {
            this.mergeFromMessage(partial);
         }

      }

      this.mergeFromMessage(parsed);
      return this;
   }

   public final MessageBuilder6 mergeFromMessage(NestedMessage other) {
      NestedMessage defaultMessage = NestedMessage.DEFAULT;
      // Merging the default instance changes nothing, so it returns at once.
      if(other == defaultMessage) {
         return this;
      } else {
         if(!other.items.isEmpty()) {
            // An empty builder list just takes a reference to other's list and clears bit 0.
            // Otherwise the list is copied once into an ArrayList. Example: the builder shares [a]
            // and other has [b]; the builder copies [a], sets bit 0 and appends, giving [a, b].
            if(this.items.isEmpty()) {
               this.items = other.items;
               this.bits &= -2;
            } else {
               if((this.bits & 1) != 1) {
                  this.items = new ArrayList(this.items);
                  this.bits |= 1;
               }

               this.items.addAll(other.items);
            }
         }

         // Scalar fields use last-writer-wins: a present field in other overwrites the builder's
         // value and sets the builder bit one position higher.
         int presence = other.presence;
         boolean flag;
         if((presence & 1) == 1) {
            flag = other.flagged;
            this.bits |= 2;
            this.flagged = flag;
         }

         int value;
         if((presence & 2) == 2) {
            value = other.code;
            this.bits |= 4;
            this.code = value;
         }

         NestedMessage incoming;
         if((presence & 4) == 4) {
            incoming = other.left;
            // If left is already set to a non-default message, the two are merged field by field
            // through a builder seeded from the current value. Otherwise the incoming message
            // replaces it whole.
            if((this.bits & 8) == 8 && this.left != defaultMessage) {
               MessageBuilder6 nested = NestedMessage.builderOf(this.left);
               nested.mergeFromMessage(incoming);
               this.left = nested.buildPartial();
            } else {
               this.left = incoming;
            }

            this.bits |= 8;
         }

         if((other.presence & 8) == 8) {
            value = other.weight;
            this.bits |= 16;
            this.weight = value;
         }

         // Presence of kind is read through hasKind() instead of the mask, and it sets builder bit
         // 32.
         if(other.hasKind()) {
            value = other.kind;
            this.bits |= 32;
            this.kind = value;
         }

         presence = other.presence;
         if((presence & 32) == 32) {
            value = other.level;
            this.bits |= 64;
            this.level = value;
         }

         if((presence & 64) == 64) {
            value = other.slot;
            this.bits |= 128;
            this.slot = value;
         }

         if((presence & 128) == 128) {
            value = other.tag;
            this.bits |= 256;
            this.tag = value;
         }

         if((presence & 256) == 256) {
            incoming = other.middle;
            if((this.bits & 512) == 512 && this.middle != defaultMessage) {
               MessageBuilder6 nested = NestedMessage.builderOf(this.middle);
               nested.mergeFromMessage(incoming);
               this.middle = nested.buildPartial();
            } else {
               this.middle = incoming;
            }

            this.bits |= 512;
         }

         presence = other.presence;
         if((presence & 512) == 512) {
            value = other.depth;
            this.bits |= 1024;
            this.depth = value;
         }

         if((presence & 1024) == 1024) {
            incoming = other.right;
            if((this.bits & 2048) == 2048 && this.right != defaultMessage) {
               MessageBuilder6 nested = NestedMessage.builderOf(this.right);
               nested.mergeFromMessage(incoming);
               this.right = nested.buildPartial();
            } else {
               this.right = incoming;
            }

            this.bits |= 2048;
         }

         presence = other.presence;
         if((presence & 2048) == 2048) {
            value = other.rank;
            this.bits |= 4096;
            this.rank = value;
         }

         if((presence & 4096) == 4096) {
            value = other.options;
            this.bits |= 8192;
            this.options = value;
         }

         // Extension data is merged first. Then other's extra bytes are appended after this
         // builder's own.
         this.mergeExtras(other);
         this.extraBytes = this.extraBytes.concat(other.extraBytes);
         return this;
      }
   }

   @Override
   public final Object clone() {
      // Snapshots through buildPartial, which freezes items, so the clone and this builder share
      // one unmodifiable list until either appends and copies it.
      MessageBuilder6 builder = create();
      MessageBuilder6 merged = builder.mergeFromMessage(this.buildPartial());
      return merged;
   }

   public final NestedMessage buildPartial() {
      NestedMessage message = new NestedMessage(this);
      int fromBits = this.bits;
      // bit 0 of the builder only marks the list as mutable, so presence bits sit one position lower
      int presence = 0;
      // Wraps the list as unmodifiable and clears bit 0 before the message takes it, so a later
      // append on this builder copies instead of changing the message's list.
      if((fromBits & 1) == 1) {
         this.items = Collections.unmodifiableList(this.items);
         this.bits &= -2;
      }

      // Every field is copied whether set or not; only the presence mask tells them apart.
      message.items = this.items;
      int combined = presence;
      if((fromBits & 2) == 2) {
         combined = presence | 1;
      }

      message.flagged = this.flagged;
      presence = combined;
      if((fromBits & 4) == 4) {
         presence = combined | 2;
      }

      message.code = this.code;
      combined = presence;
      if((fromBits & 8) == 8) {
         combined = presence | 4;
      }

      message.left = this.left;
      presence = combined;
      if((fromBits & 16) == 16) {
         presence = combined | 8;
      }

      message.weight = this.weight;
      combined = presence;
      if((fromBits & 32) == 32) {
         combined = presence | 16;
      }

      message.kind = this.kind;
      presence = combined;
      if((fromBits & 64) == 64) {
         presence = combined | 32;
      }

      message.level = this.level;
      combined = presence;
      if((fromBits & 128) == 128) {
         combined = presence | 64;
      }

      message.slot = this.slot;
      presence = combined;
      if((fromBits & 256) == 256) {
         presence = combined | 128;
      }

      message.tag = this.tag;
      combined = presence;
      if((fromBits & 512) == 512) {
         combined = presence | 256;
      }

      message.middle = this.middle;
      presence = combined;
      if((fromBits & 1024) == 1024) {
         presence = combined | 512;
      }

      message.depth = this.depth;
      combined = presence;
      if((fromBits & 2048) == 2048) {
         combined = presence | 1024;
      }

      message.right = this.right;
      presence = combined;
      if((fromBits & 4096) == 4096) {
         presence = combined | 2048;
      }

      message.rank = this.rank;
      combined = presence;
      if((fromBits & 8192) == 8192) {
         combined = presence | 4096;
      }

      message.options = this.options;
      message.presence = combined;
      return message;
   }

   @Override
   public final Component build() {
      NestedMessage message = this.buildPartial();
      // Only build() checks isComplete, and it throws RendererInitException when that fails.
      // buildPartial returns incomplete messages as they are.
      if(message.isComplete()) {
         return message;
      } else {
         throw new RendererInitException((byte)22, false);
      }
   }
}
