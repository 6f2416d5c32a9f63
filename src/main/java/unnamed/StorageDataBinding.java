/*
 * Holds eight views of the storage-data page. Each is passed to the constructor and kept in a
 * public final field, so the references cannot change after construction.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import one.mixin.android.widget.TitleView;

/** The storage-data page's view binding: the views StorageDataBindingFunction finds and hands in. */
public final class StorageDataBinding {
    public final ConstraintLayout firstLayout;
    public final TextView firstText;
    public final RelativeLayout relativeLayout;
    public final ConstraintLayout secondLayout;
    public final TextView secondText;
    public final ConstraintLayout thirdLayout;
    public final TextView thirdText;
    public final TitleView titleView;

    /**
     * Each argument goes to the field of the same name. None is checked for null, so a null view
     * stays null in its field.
     */
    public StorageDataBinding(ConstraintLayout firstLayout, TextView firstText, RelativeLayout relativeLayout, ConstraintLayout secondLayout, TextView secondText, ConstraintLayout thirdLayout, TextView thirdText, TitleView titleView) {
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.relativeLayout = relativeLayout;
        this.secondLayout = secondLayout;
        this.secondText = secondText;
        this.thirdLayout = thirdLayout;
        this.thirdText = thirdText;
        this.titleView = titleView;
    }
}
