/*
 * Forwards view bounds, visibility flags and transform matrices to helper classes. Each setter
 * turns itself off for the whole process the first time its helper throws NoSuchMethodError: the
 * matching static flag is cleared and later calls do nothing. On API 28, visibility instead writes
 * View's private mViewFlags field by reflection, looked up once and cached in ViewUtilsImpl.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewUtilsCompat extends ViewUtilsImpl {
    /**
     * Shared by all instances, and never set back to true once cleared.
     */
    public static boolean matrixSupported = true;
    public static boolean groupMatrixSupported = true;
    public static boolean layoutBoundsSupported = true;
    public static boolean viewFlagsSupported = true;

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (layoutBoundsSupported) {
            try {
                ViewBoundsHelper.setLeftTopRightBottom(view, left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                layoutBoundsSupported = false;
            }
        }
    }

    public void setViewFlags(View view, int visibility) {
        if (Build.VERSION.SDK_INT == 28) {
            // The lookup runs at most once, because viewFlagsFetched is set even when the field is
            // missing; on failure the field is not assigned and the lookup is not retried.
            if (!ViewUtilsImpl.viewFlagsFetched) {
                try {
                    ViewUtilsImpl.viewFlagsField = View.class.getDeclaredField("mViewFlags");
                    ViewUtilsImpl.viewFlagsField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
                }
                ViewUtilsImpl.viewFlagsFetched = true;
            }
            Field viewFlagsField = ViewUtilsImpl.viewFlagsField;
            if (viewFlagsField != null) {
                try {
                    int flags = viewFlagsField.getInt(view);
                    // -13 is ~12, so the bits worth 4 and 8 are cleared before the new visibility
                    // is ORed in; for example, flags 0x18 with visibility 4 become 0x14.
                    ViewUtilsImpl.viewFlagsField.setInt(view, (flags & (-1) & (-13)) | visibility);
                    return;
                } catch (IllegalAccessException e2) {
                    // A failed reflective write is dropped silently, and the view keeps its old
                    // flags.
                    return;
                }
            }
            return;
        }
        // Other API levels go through ViewFlagsHelper, with the same disable-on-NoSuchMethodError
        // rule as the other setters.
        if (viewFlagsSupported) {
            try {
                ViewFlagsHelper.setViewFlags(view, visibility);
            } catch (NoSuchMethodError e3) {
                viewFlagsSupported = false;
            }
        }
    }

    public void setViewMatrix(View view, Matrix matrix) {
        if (matrixSupported) {
            try {
                ViewMatrixHelper.setViewMatrix(view, matrix);
            } catch (NoSuchMethodError e) {
                matrixSupported = false;
            }
        }
    }

    public void setGroupMatrix(ViewGroup viewGroup, Matrix matrix) {
        if (groupMatrixSupported) {
            try {
                ViewMatrixHelper.setGroupMatrix(viewGroup, matrix);
            } catch (NoSuchMethodError e) {
                groupMatrixSupported = false;
            }
        }
    }
}
