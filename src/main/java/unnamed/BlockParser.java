/*
 * Base for block parsers whose defaults do nothing. Container and leaf status come from the
 * concrete subclass type, not from overridden flags. tryStart recognizes a '>' marker at the
 * parser state's current position and returns the column where the content after it begins.
 */
package unnamed;

public abstract class BlockParser {
   public void onText(CharSequence text) {
   }

   /**
    * Only a DocumentBlockParser instance accepts any block as a child. Every other subclass
    * rejects all blocks unless it overrides this.
    */
   public boolean isContainerFor(ListParent block) {
      return this instanceof DocumentBlockParser;
   }

   /**
    * Only TableParser instances report themselves as leaf blocks by default.
    */
   public boolean isLeafBlock() {
      return this instanceof TableParser;
   }

   public void onClose() {
   }

   public boolean acceptsChildren() {
      return this instanceof DocumentBlockParser;
   }

   public void onAddChild(BlockNode child) {
   }

   public abstract ListParent getBlock();

   /**
    * Requires indent below 4 and a '>' at state.index. For example, with start 0 and indent 2,
    * offset is 2 and column is 3, or 4 if a space or tab follows. Otherwise it returns null, and
    * so does a '>' that sits past the end of the source.
    */
   public ItemRange tryStart(ParserState state) {
      int index = state.index;
      String source = state.source;
      if (state.indent < 4 && index < source.length() && source.charAt(index) == '>') {
         int offset = state.start + state.indent;
         int column = offset + 1;
         String text = state.source;
         index++;
         if (index < text.length()) {
            char next = text.charAt(index);
            // An optional space or tab after '>' belongs to the marker
            if (next == '\t' || next == ' ') {
               column = offset + 2;
            }
         }

         // The boolean flag is passed as false and the first argument as -1. Only the column
         // varies with the input.
         return new ItemRange(-1, column, false);
      } else {
         return null;
      }
   }
}
