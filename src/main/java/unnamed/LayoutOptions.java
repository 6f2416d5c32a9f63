/*
 * Immutable holder of five flags, a parent, visibility, header and footer options and an enabled
 * flag. The constructor's bitmask chooses which arguments fall back to defaults. DEFAULT is
 * layered on a base built with every bit set.
 */
package unnamed;

public final class LayoutOptions {

   public static final LayoutOptions DEFAULT;
   public final boolean allowStart;
   public final boolean allowEnd;
   public final boolean hasHeader;
   public final boolean hasFooter;
   public final boolean animated;

   public final LayoutOptions parent;
   public final boolean visible;

   public final LayoutOptions header;
   public final LayoutOptions footer;

   public final boolean enabled;

   static {
      // 1023 sets all ten bits: allowStart, allowEnd and visible become true, parent, header and
      // footer null, the other flags false, and enabled false.
      LayoutOptions base = new LayoutOptions(false, false, false, false, false, null, false, null, null, 1023);
      // 988 sets every bit except 1, 2 and 32. allowStart and allowEnd stay false as passed, and
      // parent stays base, which header and footer then also take; visible becomes true and
      // enabled false.
      DEFAULT = new LayoutOptions(false, false, false, false, false, base, false, null, null, 988);
   }

   // each set bit of defaults replaces the matching argument with its default value
   public LayoutOptions(boolean allowStart, boolean allowEnd, boolean hasHeader, boolean hasFooter, boolean animated, LayoutOptions parent, boolean visible, LayoutOptions header, LayoutOptions footer, int defaults) {
      if ((defaults & 1) != 0) {
         allowStart = true;
      }

      if ((defaults & 2) != 0) {
         allowEnd = true;
      }

      if ((defaults & 4) != 0) {
         hasHeader = false;
      }

      if ((defaults & 8) != 0) {
         hasFooter = false;
      }

      if ((defaults & 16) != 0) {
         animated = false;
      }

      if ((defaults & 32) != 0) {
         parent = null;
      }

      if ((defaults & 64) != 0) {
         visible = true;
      }

      // header and footer default to parent as it stands after bit 32 was applied, so with bit 32
      // also set they become null.
      if ((defaults & 128) != 0) {
         header = parent;
      }

      if ((defaults & 256) != 0) {
         footer = parent;
      }

      boolean enabled;
      // enabled has no argument of its own: it is true unless bit 512 is set.
      if ((defaults & 512) == 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.allowStart = allowStart;
      this.allowEnd = allowEnd;
      this.hasHeader = hasHeader;
      this.hasFooter = hasFooter;
      this.animated = animated;
      this.parent = parent;
      this.visible = visible;
      this.header = header;
      this.footer = footer;
      this.enabled = enabled;
   }
}
