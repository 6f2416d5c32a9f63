/*
 * Holds a path fill's settings (enabled flag, fill type, two colors, hidden flag) and turns them
 * into FillContent for a layer.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFill implements ContentFactory {
   public final boolean fillEnabled;
   public final Path.FillType fillType;
   public final ColorValue primaryColor;
   public final ColorValue secondaryColor;
   public final boolean hidden;

   public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, ColorValue primaryColor, ColorValue secondaryColor, boolean hidden) {
      this.fillEnabled = fillEnabled;
      this.fillType = fillType;
      this.primaryColor = primaryColor;
      this.secondaryColor = secondaryColor;
      this.hidden = hidden;
   }

   /**
    * Each call builds a new FillContent that is given this ShapeFill along with the drawable and
    * layer; the LayerContext is not passed on.
    */
   @Override
   public final DrawingContent createContent(StateDrawable drawable, LayerContext context, BaseLayer layer) {
      return new FillContent(drawable, layer, this);
   }

   @Override
   public final String toString() {
      return StringBuilders.appendAndClose(new StringBuilder("ShapeFill{color=, fillEnabled="), this.fillEnabled, '}');
   }
}
