/*
 * Value holder with a byte id and a string, used in several unrelated ways: static constants named
 * after key prefixes and hash types, a factory for list adapters, splitting the string into
 * newline-separated spans, building prefixed keys after checking them, and throwing a
 * configuration error. toString returns the string only for ids 0 to 2.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public class OutputPrefixType implements ValueSource {
   /**
    * TINK and CRUNCHY are assigned in the static block, which runs after the inline initializers
    * below.
    */
   public static final OutputPrefixType TINK;
   public static final OutputPrefixType CRUNCHY;
   public static final OutputPrefixType NO_PREFIX = new OutputPrefixType((byte)0, "NO_PREFIX", false);
   public static final OutputPrefixType SHA1 = new OutputPrefixType((byte)1, "SHA1", false);
   public static final OutputPrefixType SHA224 = new OutputPrefixType((byte)1, "SHA224", false);
   public static final OutputPrefixType SHA256 = new OutputPrefixType((byte)1, "SHA256", false);
   public static final OutputPrefixType SHA384 = new OutputPrefixType((byte)1, "SHA384", false);
   public static final OutputPrefixType SHA512 = new OutputPrefixType((byte)1, "SHA512", false);
   /**
    * The legacy constants reuse names of the id-0 constants with id 2, so equal strings do not
    * mean the same constant.
    */
   public static final OutputPrefixType TINK_LEGACY = new OutputPrefixType((byte)2, "TINK", false);
   public static final OutputPrefixType CRUNCHY_LEGACY = new OutputPrefixType((byte)2, "CRUNCHY", false);
   public static final OutputPrefixType NO_PREFIX_LEGACY = new OutputPrefixType((byte)2, "NO_PREFIX", false);
   /**
    * Ids 0 to 2 make toString return the string; the marker constructor sets id 3.
    */
   public final byte id;
   /**
    * Scanned as text by splitSpans and prepended by withPrefix.
    */
   public final String prefix;

   static {
      TINK = new OutputPrefixType((byte)0, "TINK", false);
      CRUNCHY = new OutputPrefixType((byte)0, "CRUNCHY", false);
   }

   /**
    * Kind 6 appends an underscore, e.g. "ab" becomes "ab_"; any other kind rejects a null name
    * with NullPointerException.
    */
   public OutputPrefixType(String name, byte kind) {
      this.id = kind;
      if (kind != 6) {
         if (name != null) {
            this.prefix = name;
         } else {
            throw new NullPointerException();
         }
      } else {
         this.prefix = name.concat("_");
      }
   }

   /**
    * Id 3 makes toString fall back to Object's form.
    */
   public OutputPrefixType(String name, ConstructorMarker marker) {
      this.id = 3;
      this.prefix = name;
   }

   public OutputPrefixType(byte kind, String name, boolean unused) {
      this.id = kind;
      this.prefix = name;
   }

   /**
    * The two list types get a GroupListAdapter, the item type gets an ItemListAdapter, and
    * anything else gets a plain BaseListAdapter; a null type throws NullPointerException.
    */
   public final BaseListAdapter create(MarkdownText type, ArrayList children) {
      if (type != null) {
         return !type.equals(InsetsController.LIST_TYPE) && !type.equals(InsetsController.ALT_LIST_TYPE) ? (type.equals(InsetsController.ITEM_TYPE) ? new ItemListAdapter(InsetsController.ITEM_TYPE, children) : new BaseListAdapter(type, children)) : new GroupListAdapter(type, children);
      } else {
         throw null;
      }
   }

   @Override
   public final Object produce() {
      // Never returns; it always throws, using the string as the message.
      throw new ConfigException2(this.prefix);
   }

   // Text spans are split at line breaks, each break getting its own span.
   public List splitSpans(MarkdownText type, int start, int end) {
      // start and end index into the held string. Example: "a\nb" with 0 and 3 gives TEXT 0–1,
      // NEWLINE 1–2, then TEXT 2–3 after the loop finds no further break.
      if (type != null) {
         SpanType textType = NameConstants.TEXT;
         if (type.equals(textType)) {
            ArrayList spans = new ArrayList();

            while(start < end) {
               int last = end - 1;
               int newline = -1;
               for(int index = start; index <= last; ++index) {
                  if (this.prefix.charAt(index) == '\n') {
                     newline = index;
                     break;
                  }
               }

               if (newline == -1) {
                  break;
               }

               // A break at the current start adds no empty text span, so "\n\n" gives only two
               // NEWLINE spans.
               if (newline > start) {
                  spans.add(new BufferSegment(textType, start, newline));
               }

               start = newline + 1;
               spans.add(new BufferSegment(NameConstants.NEWLINE, newline, start));
            }

            if (end > start) {
               spans.add(new BufferSegment(textType, start, end));
            }

            return spans;
         } else {
            // Non-text types get one span covering the whole range.
            return CollectionsKt.listOf(new BufferSegment(type, start, end, 0));
         }
      } else {
         throw null;
      }
   }

   /**
    * Accepts only non-empty keys made entirely of letters or digits, e.g. "abc1" gives the string
    * followed by "abc1", while "a-b" is logged and returns null.
    */
   public final String withPrefix(Object key) {
      String text = key.toString();
      if (text != null && text.length() != 0) {
         int length = text.length();

         int codePoint;
         // The loop steps by code point, so characters outside the basic plane are checked as one
         // unit.
         for(int index = 0; index < length; index += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(index);
            if (!Character.isLetterOrDigit(codePoint)) {
               Logger3.log(StringBuilderFactory.concat("Invalid key: ", text));
               return null;
            }
         }

         return (new StringBuilder(this.prefix)).append(key).toString();
      } else {
         Logger3.log(StringBuilderFactory.concat("Invalid key: ", text));
         return null;
      }
   }

   @Override
   public final String toString() {
      switch(this.id) {
      case 0:
      case 1:
      case 2:
         return this.prefix;
      default:
         return super.toString();
      }
   }
}
