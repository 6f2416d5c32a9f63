/*
 * Holds a position and a length, plus a kind tag that changes behavior. The no-argument
 * constructor gives kind 7 with length -1; the copy constructor gives kind 8 and copies both
 * values. EMPTY is a kind 0 instance at zero, and like every instance its position and length
 * fields are public and mutable.
 */
package unnamed;

import android.view.View;

public class ViewBounds
{
    public static final ViewBounds EMPTY;
    public final byte kind;
    public int length;
    public int position;
    
    static {
        EMPTY = new ViewBounds(0, 0, (byte)0);
    }
    
    public ViewBounds() {
        this.kind = 7;
        this.length = -1;
    }
    
    public ViewBounds(final int position, final int length, final byte kind) {
        this.kind = kind;
        this.position = position;
        this.length = length;
    }
    
    public ViewBounds(final byte kind) {
        this.kind = kind;
    }
    
    public ViewBounds(final ViewBounds viewBounds) {
        this.kind = 8;
        this.position = viewBounds.position;
        this.length = viewBounds.length;
    }
    
    public final int flagsForType() {
        final int length = this.length;
        // Reads length as a type code: 2 gives 10, 5 gives 11, 29 gives 12, 23 gives 15, 42 gives
        // 16, 22 gives 2 to the 30th, and any other value gives 0.
        if (length != 2) {
            if (length != 5) {
                switch (length) {
                    default: {
                        switch (length) {
                            default: {
                                return 0;
                            }
                            case 23: {
                                return 15;
                            }
                            case 22: {
                                return 1073741824;
                            }
                        }
                    }
                    case 42: {
                        return 16;
                    }
                    case 29: {
                        return 12;
                    }
                }
            }
            else {
                return 11;
            }
        }
        else {
            return 10;
        }
    }
    
    public final void saveBounds(final androidx.recyclerview.widget.RecyclerView.ViewHolder h) {
        final View itemView = h.itemView;
        // Stores the item view's left edge into position and its top edge into length; right and
        // bottom are read but not kept.
        this.position = itemView.getLeft();
        this.length = itemView.getTop();
        itemView.getRight();
        itemView.getBottom();
    }
    
    @Override
    public final String toString() {
        // Only kind 0 has its own text, built from the simple class name, the position and the
        // length; every other kind falls back to Object.toString.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0: {
                final StringBuilder sb = new StringBuilder(ViewBounds.class.getSimpleName());
                sb.append("[position = ");
                sb.append(this.position);
                sb.append(", length = ");
                return StringBuilderFactory.appendAndFinish(this.length, "]", sb);
            }
        }
    }
}
