/*
 * Plain mutable holder for a panel's visibility, expansion, size, container and parent.
 */
package unnamed;

import android.view.ViewGroup;

public final class PanelState {
  public boolean visible;
  public boolean expanded;
  public ViewGroup container;
  public int width;
  public int height;

  public ViewGroup parent;
}
