/*
 * Bridges compose focus changes to the platform autofill manager for one host view. When focus
 * leaves an autofillable node it reports an exit, and when focus enters one it reports an entry
 * with that node's bounds from a cached layout table. The constructor opts the view into autofill
 * and requires it to have an autofill id.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

public final class ViewAutofillTracker extends AutofillController implements FocusChangeListener {
  public final AutofillSyncer container;
  public final String label;
  public final MultiTypeHolder host;
  public final Rect clipBounds;
  public final AutofillId autofillId;
  public boolean dirty;
  public final LayoutBoundsCache visibleViews;
  public final AndroidViewsHost view;
  public final PendingChanges tracker;

  public ViewAutofillTracker(MultiTypeHolder host, AutofillSyncer rootModel, AndroidViewsHost view, LayoutBoundsCache visibleViews, String label) {
    this.host = host;
    this.container = rootModel;
    this.view = view;
    this.visibleViews = visibleViews;
    this.label = label;
    this.clipBounds = new Rect();
    view.setImportantForAutofill(1);
    AutofillId aid = view.getAutofillId();
    if (aid == null) {
      // Construction fails here rather than keep a null autofill id.
      throw NullChecks.newIllegalState("Required value was null.");
    }
    this.autofillId = aid;
    this.tracker = new PendingChanges();
  }

  @Override
  public final void onFocusChanged(FocusTarget previous, FocusTarget next) {
    int id;
    AndroidViewsHost view = this.view;
    MultiTypeHolder host = this.host;
    // The exit report needs only the node's semantics id, not any cached bounds.
    if (previous != null) {
      Alignment requiredNode = ComposeLayoutUtils.requireLayoutNode(previous);
      if (requiredNode != null) {
        SemanticsNode semantics = requiredNode.getSemantics();
        if (semantics != null && SemanticsChecks.isAutofillable(semantics)) {
          id = requiredNode.semanticsId;
          host.getAutofillManager().notifyViewExited(view, id);
        }
      }
    }
    if (next != null) {
      Alignment requiredNode2 = ComposeLayoutUtils.requireLayoutNode(next);
      if (requiredNode2 != null) {
        SemanticsNode semantics = requiredNode2.getSemantics();
        if (semantics != null && SemanticsChecks.isAutofillable(semantics)) {
          int id2 = requiredNode2.semanticsId;
          Alignment layoutNode = (Alignment) this.visibleViews.nodes.get(id2);
          // No entry is reported when the node is missing from the cache or has status -4.
          if (layoutNode != null && layoutNode.status != -4) {
            LayoutBoundsCache visibleViews = this.visibleViews;
            int index = visibleViews.indexOf(layoutNode);
            // Bounds take two longs per node, each packing two ints with the first in the high
            // half. With bounds2 = (10 << 32) | 20 and bounds = (110 << 32) | 70, the rect is left
            // 10, top 20, right 110, bottom 70.
            long bounds2 = ((long[]) visibleViews.bounds.values)[index];
            int unpack = (int) (bounds2 >> 32);
            long bounds = ((long[]) visibleViews.bounds.values)[index + 1];
            Rect rect = new Rect(unpack, (int) bounds2, (int) (bounds >> 32), (int) bounds);
            host.getAutofillManager().notifyViewEntered(view, id2, rect);
          }
        }
      }
    }
  }
}
