/*
 * A node in a tree of drawable items, each with a random UUID, flags, a local transform, an
 * optional effect and a layer. draw walks the tree, concatenating matrices onto the context's
 * transform and drawing effects. findHit composes the same matrices and tests children last-first
 * to find the topmost hit. The UUID and parent lookups search depth-first through children. A
 * parcel carries the UUID, flags, local matrix values, effect, layer and children, recursively.
 * extraMatrix, secondaryChildren, the animation and the opacity state are not written and start
 * reset. scratchMatrix and inverseMatrix are overwritten on every findHit call.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public final class SceneNode implements Parcelable {
  public static final CodecB ORDER_COMPARATOR = new CodecB((byte) 16);

  public static final Parcelable.Creator<SceneNode> CREATOR = new TypedParcelCreator((byte) 1);

  public final UUID uuid;

  /**
   * Flag 8 draws the node's own effect and flag 16 draws its children; new nodes start from a
   * fixed initial set.
   */
  public final Session visibilityFlags;

  public final Indexed effect;

  /**
   * A negative layer keeps the node out of its parent's draw loops.
   */
  public final int layer;

  public final LinkedList<SceneNode> children;
  public final Matrix localMatrix;
  public final Matrix extraMatrix;
  public final Matrix scratchMatrix;
  public final Matrix inverseMatrix;
  public MatrixAnimator pendingAnimation;
  public AnimatedRunnableHolder opacityState;
  /**
   * Drawn after children but never sorted, searched or parcelled.
   */
  public final LinkedList<SceneNode> secondaryChildren;
  public SceneNode(Indexed effect, int layer) {
    this.localMatrix = new Matrix();
    this.extraMatrix = new Matrix();
    this.scratchMatrix = new Matrix();
    this.inverseMatrix = new Matrix();
    this.children = new LinkedList<>();
    this.secondaryChildren = new LinkedList<>();
    this.pendingAnimation = MatrixAnimator.NO_OP;
    this.opacityState = AnimatedRunnableHolder.IDLE;
    this.uuid = UUID.randomUUID();
    this.visibilityFlags = new Session(61);
    this.effect = effect;
    this.layer = layer;
  }

  /**
   * Reads fields in the exact order writeToParcel writes them, and CREATOR rebuilds each child the
   * same way.
   */
  public SceneNode(Parcel p) {
    this.localMatrix = new Matrix();
    this.extraMatrix = new Matrix();
    this.scratchMatrix = new Matrix();
    this.inverseMatrix = new Matrix();
    this.children = new LinkedList<>();
    this.secondaryChildren = new LinkedList<>();
    this.pendingAnimation = MatrixAnimator.NO_OP;
    this.opacityState = AnimatedRunnableHolder.IDLE;
    this.uuid = new UUID(p.readLong(), p.readLong());
    this.visibilityFlags = new Session(p.readInt());
    float[] fArr = new float[9];
    p.readFloatArray(fArr);
    this.localMatrix.setValues(fArr);
    this.effect = (Indexed) p.readParcelable(Indexed.class.getClassLoader());
    this.layer = p.readInt();
    p.readTypedList(this.children, CREATOR);
  }

  public final void addChild(SceneNode child) {
    LinkedList<SceneNode> list = this.children;
    list.add(child);
    // The list is re-sorted after every add; Collections.sort is stable, so children that compare
    // equal keep their insertion order.
    Collections.sort(list, ORDER_COMPARATOR);
  }

  public final void animateMatrix(Matrix target, Runnable onEnd) {
    Matrix local = this.localMatrix;
    // The start is copied before localMatrix is overwritten below.
    Matrix start = new Matrix(local);
    ValueAnimator animator = this.pendingAnimation.animator;
    if (animator != null) {
      // Any animator already attached is cancelled before a new one replaces it.
      animator.cancel();
    }
    MatrixAnimator current = this.pendingAnimation;
    // Start from where a running animation currently is.
    if (current.running) {
      start.preConcat(current.currentMatrix());
    }
    // localMatrix holds the target at once; animate receives the previous transform as start and
    // the updated local matrix as end.
    local.set(target);
    this.pendingAnimation = MatrixAnimator.animate(start, local, onEnd);
  }

  public final void collectById(HashMap map) {
    // Covers this node and every descendant reached through children, not secondaryChildren; a
    // repeated UUID overwrites the earlier entry.
    map.put(this.uuid, this);
    Iterator iterator = this.children.iterator();
    while (iterator.hasNext()) {
      ((SceneNode) iterator.next()).collectById(map);
    }
  }

  public final void draw(RenderContext context) {
    Session flags = this.visibilityFlags;
    // A node with neither flag set is skipped entirely, with no save or restore.
    if (!flags.hasFlag(8) && !flags.hasFlag(16)) {
      return;
    }
    // This save pairs with the restore at the end of draw.
    context.save();
    TransformStack transform = context.transform;
    transform.concat(this.localMatrix);
    // extraMatrix and a running animation apply only when the context asks for them.
    if (context.applyExtra) {
      transform.concat(this.extraMatrix);
      MatrixAnimator animation = this.pendingAnimation;
      if (animation.running) {
        transform.concat(animation.currentMatrix());
      }
    }
    boolean drawSelf = flags.hasFlag(8);
    List list = this.children;
    if (drawSelf) {
      AnimatedRunnableHolder opacity = this.opacityState;
      float alpha;
      // Opacity comes from the animated value while animating, otherwise from the static value;
      // zero or less skips the effect.
      if (!opacity.animating) {
        alpha = opacity.value;
      } else {
        alpha = opacity.animatedValue;
      }
      if (alpha > 0.0F) {
        // The effect sees this node's children through the context, and alpha returns to 1
        // afterwards, so children do not inherit this node's opacity.
        context.alpha = alpha;
        context.children = list;
        Indexed effect = this.effect;
        if (effect != null) {
          effect.draw(context);
        }
        context.alpha = 1.0F;
      }
    }
    // Sorted children are drawn first, then secondary children.
    if (flags.hasFlag(16)) {
      for (SceneNode child : (List<SceneNode>) list) {
        if (child.layer >= 0) {
          child.draw(context);
        }
      }
      for (SceneNode child : this.secondaryChildren) {
        if (child.layer >= 0) {
          child.draw(context);
        }
      }
    }
    context.restore();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Children are tested topmost first; on a hit, outInverse receives the inverse transform of the hit node.
  public final SceneNode findHit(Matrix parent, Matrix outInverse, HitTester tester) {
    Matrix scratch = this.scratchMatrix;
    scratch.set(parent);
    // Composes parent, then local, then extra, as draw does, but without the animation matrix.
    scratch.preConcat(this.localMatrix);
    scratch.preConcat(this.extraMatrix);
    Matrix inverse = this.inverseMatrix;
    // If the composed transform cannot be inverted, as with a zero scale, the node and its whole
    // subtree cannot be hit.
    if (scratch.invert(inverse)) {
      LinkedList<SceneNode> list = this.children;
      // Children are visited from the last one back, the reverse of draw order, and each receives
      // this node's composed matrix as its parent.
      for (int i = list.size() - 1; i >= 0; i--) {
        SceneNode hit = list.get(i).findHit(scratch, outInverse, tester);
        if (hit != null) {
          return hit;
        }
      }
      // The node itself is tested only when no child was hit.
      if (tester.hitTest(this, inverse)) {
        outInverse.set(inverse);
        return this;
      }
    }
    return null;
  }

  /**
   * Searches descendants in pre-order and never compares this node's own UUID.
   */
  public final SceneNode findById(UUID id) {
    for (SceneNode child : this.children) {
      if (id.equals(child.uuid)) {
        return child;
      }
      SceneNode found = child.findById(id);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * Compares by identity and returns the node's direct parent.
   */
  public final SceneNode findParentOf(SceneNode node) {
    for (SceneNode child : this.children) {
      if (child == node) {
        return this;
      }
      SceneNode parent = child.findParentOf(node);
      if (parent != null) {
        return parent;
      }
    }
    return null;
  }

  public final void accept(NodeVisitor visitor) {
    visitor.visit(this);
    Iterator iterator = this.children.iterator();
    while (iterator.hasNext()) {
      ((SceneNode) iterator.next()).accept(visitor);
    }
  }

  public final SceneNode childAt(int index) {
    return this.children.get(index);
  }

  /**
   * Checks every direct child before descending. SceneNode does not override equals, so contains
   * matches by identity.
   */
  public final SceneNode findContainingParent(SceneNode node) {
    LinkedList<SceneNode> list = this.children;
    if (list.contains(node)) {
      return this;
    }
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      SceneNode parent = ((SceneNode) iterator.next()).findContainingParent(node);
      if (parent != null) {
        return parent;
      }
    }
    return null;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeLong(this.uuid.getMostSignificantBits());
    out.writeLong(this.uuid.getLeastSignificantBits());
    out.writeInt(this.visibilityFlags.flags);
    float[] fArr = new float[9];
    this.localMatrix.getValues(fArr);
    out.writeFloatArray(fArr);
    out.writeParcelable(this.effect, flags);
    out.writeInt(this.layer);
    // Children are written recursively; secondary children are not written.
    out.writeTypedList(this.children);
  }
}
