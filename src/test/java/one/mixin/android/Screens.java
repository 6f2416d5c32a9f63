package one.mixin.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Opens activities under Robolectric the way the system does, and reads what they show. */
final class Screens {
    private Screens() {}

    /**
     * Starts the activity that the intent resolves to, then follows each activity it starts in turn
     * (as a launcher that forwards to a sign-in screen does), and returns the last one shown.
     */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Activity activity = null;
        for (int hops = 0; intent != null && hops < 5; hops++) {
            android.content.pm.ResolveInfo resolved = intent.getComponent() != null ? null
                    : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (intent.getComponent() == null && resolved == null) {
                throw new IllegalArgumentException("No activity of the app opens " + intent);
            }
            String name = resolved == null ? intent.getComponent().getClassName() : resolved.activityInfo.name;
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            Activity next = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            activity = next;
            intent = shadowOf(next).getNextStartedActivity();
        }
        return activity;
    }

    /** The texts of the visible text views under the activity's window, in layout order. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
