/*
 * Places a context menu at a fixed offset inside an anchor's layout coordinates. anchorPosition
 * maps the offset from the anchor's local space to root space, then into the coordinates passed
 * in. anchorBounds wraps that point as a zero-size rectangle.
 */
package unnamed;

public final class ContextMenuPositionProvider implements MenuPositionProvider {

   public final MenuAnchorHost layoutHost;
   public final long offset;


   public ContextMenuPositionProvider(MenuAnchorHost layoutHost, long offset) {
      this.layoutHost = layoutHost;
      this.offset = offset;
   }

   @Override
   public final MenuState getMenuState() {
      return UiHelpers.buildFilteredList(layoutHost);
   }

   @Override
   public final Result2 anchorBounds(LayoutCoords density) {
      return RectFactory.fromOffsetAndSize(this.anchorPosition(density), 0L);
   }

   @Override
   public final long anchorPosition(LayoutCoords density) {
      LayoutCoords coordinates = (LayoutCoords)this.layoutHost.anchorCoordinates.getValue();
      if(coordinates != null) {
         // A detached anchor gives position 0 instead of converting through coordinates that are
         // no longer attached.
         return !coordinates.isAttached()?0L:density.fromRoot(coordinates.toRoot(this.offset));
      } else {
         // An anchor that was never placed is logged and raised through Crashes; 0 is returned
         // only if raise comes back.
         DebugLog.report("Tried to open context menu before the anchor was placed.");
         Crashes.raise();
         return 0L;
      }
   }
}
