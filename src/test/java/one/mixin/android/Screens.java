package one.mixin.android;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import one.mixin.android.api.BackendPerTest;
import one.mixin.android.job.BlazeMessageService;
import one.mixin.android.tip.wc.WalletConnectHolder;
import one.mixin.android.ui.home.MainActivity;
import unnamed.AppFragment;
import unnamed.ProfileBottomSheetDialogFragment;
import unnamed.ProfileHostFragment;
import unnamed.ViewModelState;

/** Opens activities under Robolectric the way the system does, and reads what they show. */
public final class Screens {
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
                if (activity != null) break; // a screen shown started another app's (the system's permission dialog): it stays the one shown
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

    /** Opens home with the stored account, then runs the message service that home starts (from the intent it starts it with). */
    static ServiceController<BlazeMessageService> openHomeAndItsMessageService(Application app) throws ClassNotFoundException {
        open(new Intent(app, MainActivity.class));
        Intent started = nextMessageServiceStart(app);
        if (started == null) throw new java.util.NoSuchElementException("Home started no message service");
        return Robolectric.buildService(BlazeMessageService.class, started).create().startCommand(0, 1);
    }

    /** The next start of the message service the app asked for, or null (other started services are passed over). */
    static Intent nextMessageServiceStart(Application app) {
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent() != null && BlazeMessageService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    /**
     * Saves the activity's state and ends it, then builds it anew from the same intent and that state, as
     * Android does in a new process after it killed the app in the background (the sheets' static
     * instances are empty there, and so are the dApps' proposals and requests the wallet connection held).
     */
    static <T extends Activity> ActivityController<T> restoreInNewProcess(ActivityController<T> controller) {
        android.os.Bundle saved = new android.os.Bundle();
        controller.pause().saveInstanceState(saved).stop().destroy();
        AppFragment.instance = null;
        ProfileBottomSheetDialogFragment.setInstance(null);
        try {
            for (String held : new String[] {"proposals", "requests"}) {
                java.lang.reflect.Field field = WalletConnectHolder.class.getDeclaredField(held);
                field.setAccessible(true);
                ((java.util.Map<?, ?>) field.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        @SuppressWarnings("unchecked") Class<T> type = (Class<T>) controller.get().getClass();
        ActivityController<T> restored = Robolectric.buildActivity(type, controller.getIntent()).setup(saved);
        ShadowLooper.idleMainLooper();
        return restored;
    }

    /** Gives the device's active network internet access, as the app checks before it connects. */
    static void online(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity.getNetworkCapabilities(connectivity.getActiveNetwork())).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** A test class extending it has the backend stand-in started afresh before each of its tests with the device online, and stopped after it. */
    public static class OnlineBackendTest extends BackendPerTest {
        @Before
        public void goOnline() {
            online(RuntimeEnvironment.getApplication());
        }
    }

    /** Opens home's explore tab, then its profile entry, and returns the profile page. */
    static ProfileHostFragment openProfile(MainActivity home) {
        FragmentManager pages = home.getSupportFragmentManager();
        home.binding.bottomNav.setSelectedItemId(R.id.id_7f0a05b0);
        ((ViewModelState) pages.findFragmentByTag("ExploreFragment")).requireView().requireViewById(R.id.explore_profile).performClick();
        pages.executePendingTransactions();
        return (ProfileHostFragment) pages.findFragmentByTag("ProfileFragment");
    }

    /** Measures and lays the list out on a 1080 x 1920 screen, so that it binds the rows that fit. */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Taps the list's row at position, scrolled to first: rows stored by earlier tests of the run may come before it. */
    static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the one view under page described "back" (a title bar's arrow). */
    static void tapBack(View page) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, "back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    /** A finger's tap (down, up) through the activity's window at (x, y) of the view: the view on top there takes it. */
    static void tapInWindow(Activity activity, View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + x, at[1] + y, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out until its first row is bound (see {@link #waitFor}). */
    static void layOutUntilFirstRow(RecyclerView list) throws InterruptedException {
        waitFor(() -> { layOut(list); return list.findViewHolderForAdapterPosition(0) != null; });
    }

    /** A local HTTP server answering every path with a PNG of the given size and colour (needs native graphics); stop it after use. */
    static com.sun.net.httpserver.HttpServer imageServer(int width, int height, int color) throws IOException {
        return imageServer(width, height, color, () -> true);
    }

    /** As {@link #imageServer(int, int, int)}, answering 503 (no body) while {@code up} is false. */
    static com.sun.net.httpserver.HttpServer imageServer(int width, int height, int color, BooleanSupplier up) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean serving = up.getAsBoolean();
            exchange.sendResponseHeaders(serving ? 200 : 503, serving ? png.size() : -1);
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                if (serving) png.writeTo(out);
            }
        });
        server.start();
        return server;
    }

    /** Idles the main looper every 20 ms until the condition holds; fails if it still does not after 15 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long deadline = System.currentTimeMillis() + 15_000; !done.getAsBoolean(); ShadowLooper.idleMainLooper()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Waited 15 s, and the condition still does not hold");
            }
            Thread.sleep(20);
        }
    }

    /**
     * The contrast ratio (1 to 21) of the text's colour on the nearest plain background colour of the view or a parent
     * (a colour, or a Material shape's fill, as a sheet's).
     */
    static double contrast(TextView text) {
        return ColorUtils.calculateContrast(text.getCurrentTextColor(), background(text));
    }

    /** The nearest plain background colour of the view or a parent (a colour, or a Material shape's fill, as a sheet's). */
    static int background(View start) {
        for (View view = start; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            Integer background = view.getBackground() instanceof ColorDrawable ? Integer.valueOf(((ColorDrawable) view.getBackground()).getColor())
                : view.getBackground() instanceof MaterialShapeDrawable && ((MaterialShapeDrawable) view.getBackground()).getFillColor() != null
                    ? Integer.valueOf(((MaterialShapeDrawable) view.getBackground()).getFillColor().getDefaultColor()) : null;
            if (background != null && Color.alpha(background) == 255) {
                return background;
            }
        }
        throw new AssertionError("Nothing plain-coloured under " + start);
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
