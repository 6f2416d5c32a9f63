/*
 * Each interface method casts target to the one type it needs, so it works only on an instance
 * built for that use; any other target fails with ClassCastException. Constructors fix type and
 * target, and some of them also register the controller back into the object it wraps. Callbacks
 * cover scrolling, accessibility actions, a one-way binder call, text splitting, Reed-Solomon
 * decoding, building Cronet responses, throttled scheduling, protobuf writing, menus and a keypad.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;

import kotlin.text.Charsets;

import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;
import org.json.JSONException;
import org.json.JSONObject;

// One class serving many callbacks; "type" selects the behaviour, "target" holds the object it acts on.
public final class ViewController implements ScrollStateListener, AccessibilityCommand, RemoteCall2, MenuModeCallback, SplitStrategy, RangeCallback, WheelScrollListener, TaskSupplier, ReleasableHandle, KeypadListener
{
    public final byte type;
    public Object target;

    /**
     * Type 12 gets a ThrottledHandler on the main looper for schedule. Every other type gets a
     * StateHolder.
     */
    public ViewController(byte type) {
        this.type = type;
        switch (type) {
            case 12:
                {
                    ThrottledHandler handler = new ThrottledHandler(Looper.getMainLooper());
                    // With lastRunTime at 0, the first schedule call computes a negative wait,
                    // which is clamped to no delay.
                    handler.lastRunTime = 0L;
                    target = handler;
                    return;
                }
            default:
                target = new StateHolder((byte) 12);
                return;
        }
    }

    @Override
    public final void onScrollStateChanged(int state) {
        // Forwards only when the ScrollHost has a listener; otherwise the state change is dropped.
        ObfuscatedHolder listener = ((ScrollHost) target).listener;
        if (listener != null) {
            listener.onScrollStateChanged(state);
        }
    }

    @Override
    public final boolean perform(View view) {
        byte type = this.type;
        boolean handled = true;
        // Type 11 swipe-dismisses the view. Any other type performs a page-back action on a
        // ViewPager2.
        switch (type) {
            case 11:
                {
                    SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
                    boolean canDismiss = behavior.canSwipeDismissView(view);
                    int rtl = 0;
                    if (canDismiss) {
                        // A layout direction of 1 is right-to-left.
                        if (view.getLayoutDirection() == 1) {
                            rtl = 1;
                        }
                        byte direction = behavior.swipeDirection;
                        // Direction 0 in RTL or direction 1 in LTR moves the view left by its
                        // width; any other combination moves it right. For example, a 300-pixel
                        // view with direction 0 in LTR moves +300.
                        int offset = direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth();
                        WeakHashMap viewMap = ViewCompatHelper2.VIEW_MAP;
                        // The view is moved off screen and made transparent before the listener
                        // hears of the dismissal.
                        view.offsetLeftAndRight(offset);
                        view.setAlpha(0.0F);
                        DismissListener listener = behavior.listener;
                        if (listener != null) {
                            listener.onDismiss(view);
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                {
                    ViewPager2 pager = (ViewPager2) view;
                    PagerAccessibilityProvider provider = (PagerAccessibilityProvider) this.target;
                    // The current item is read from the view argument, but the move is applied to
                    // provider.pager, and only when user input is enabled. True is returned even
                    // when no move happens.
                    int item = pager.getCurrentItem() - 1;
                    ViewPager2 targetPager = (ViewPager2) provider.pager;
                    if (targetPager.isUserInputEnabled()) {
                        targetPager.setCurrentItemInternal(item, true);
                    }
                    return true;
                }
        }
    }

    @Override
    public final void accept(Object client, Object resultSource) {
        try {
            TaskResultSource source = (TaskResultSource) resultSource;
            BaseProxy proxy = (ServiceProxy) ((ServiceClient) client).getService();
            ServiceRequest request = (ServiceRequest) this.target;
            // The request is written into a parcel from the proxy and sent with code 1 and no
            // reply parcel.
            Parcel parcel = proxy.obtainData();
            ParcelHelper.writeParcelable(parcel, request);
            try {
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even if transact throws.
                parcel.recycle();
            }
            // The result is completed only after transact returns. Any throwable, checked or not,
            // is rethrown unchanged through rethrowUnchecked.
            source.setResult(null);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Iterator iterator(TextSplitter splitter, CharSequence sequence) {
        CharPredicate separator = (CharPredicate) this.target;
        // Each call builds a fresh iterator over the sequence, using target as the separator
        // predicate.
        return new SplitIterator(splitter, sequence, separator, (byte) 0);
    }

    @Override
    public final void onRange(TextRange range) {
        // The end offset is start plus length; a range starting at 4 with length 3 reports 4 and
        // 7.
        RangeNotifier.notifyRange(((RangeOwner) target).target, range.start(), range.value(), range.start() + range.length());
    }

    // Reed-Solomon error correction; returns the number of corrected errors.
    public final int decode(int[] received, int twoS) throws ReedSolomonDecodeException {
        // The field supplies expTable, logTable, the multiply and inverse operations and
        // generatorBaseOne. Additions are XORs throughout.
        GaloisField field = (GaloisField) this.target;
        // An empty array goes to DecodeFailure.raise at the end.
        if (received.length != 0) {
            int length = received.length;
            int[] coefficients;
            // Leading zero coefficients are stripped before evaluation: {0,0,5,7} becomes {5,7},
            // and an all-zero array becomes {0}.
            if (length > 1 && received[0] == 0) {
                int firstNonZero;
                for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {}
                if (firstNonZero == length) {
                    coefficients = new int[]{0};
                } else {
                    int count = length - firstNonZero;
                    coefficients = new int[count];
                    System.arraycopy(received, firstNonZero, coefficients, 0, count);
                }
            } else {
                coefficients = received;
            }
            int[] syndromes = new int[twoS];
            int noError = 1;
            // Syndrome i evaluates the polynomial at expTable[i], or at expTable[i+1] when
            // generatorBaseOne is set, and is stored in reverse order. With twoS 4, indices 3, 2,
            // 1 and 0 are filled in turn.
            for (int i = 0; i < twoS; i++) {
                int exponent = (field.generatorBaseOne ? 1 : 0) + i;
                int point = field.expTable[exponent];
                int value;
                // At point 0 only the constant term survives; at point 1 the value is the XOR of
                // all coefficients; otherwise Horner's rule is used.
                if (point == 0) {
                    value = coefficients[coefficients.length - 1];
                } else if (point == 1) {
                    int size = coefficients.length;
                    value = 0;
                    for (int j = 0; j < size; j++) {
                        int coefficient = coefficients[j];
                        GaloisField defaultField = GaloisField.DEFAULT;
                        value ^= coefficient;
                    }
                } else {
                    value = coefficients[0];
                    int size = coefficients.length;
                    for (int j = 1; j < size; j++) {
                        value = field.multiply(point, value) ^ coefficients[j];
                    }
                }
                syndromes[twoS - 1 - i] = value;
                if (value != 0) {
                    noError = 0;
                }
            }
            // All-zero syndromes mean the data is already valid, so received is left unchanged and
            // 0 is returned.
            if (noError != 0) {
                return 0;
            }
            // An extended Euclidean run on x^twoS and the syndrome polynomial finds the error
            // locator (t) and evaluator (remainder). The operands are swapped so the dividend has
            // the higher degree.
            GaloisPolynomial dividend = new GaloisPolynomial(field, syndromes);
            GaloisPolynomial divisor = field.buildMonomial(twoS, 1);
            GaloisPolynomial zero = field.zero;
            if (divisor.getDegree() >= dividend.getDegree()) {
                GaloisPolynomial swap = divisor;
                divisor = dividend;
                dividend = swap;
            }
            GaloisPolynomial t = field.one;
            GaloisPolynomial tLast = zero;
            // Iteration stops once the remainder degree drops below twoS/2; with twoS 4 that is
            // degree 1 or less.
            while (divisor.getDegree() << 1 >= twoS) {
                if (divisor.isZero()) {
                    throw new ReedSolomonDecodeException("r_{i-1} was zero");
                }
                int inverseLead = field.inverse(divisor.getCoefficient(divisor.getDegree()));
                GaloisPolynomial quotient = zero;
                int degreeDiff;
                int scale;
                // Polynomial long division: each step cancels the dividend's leading term with a
                // scaled monomial times the divisor and adds that monomial to the quotient.
                for (; dividend.getDegree() >= divisor.getDegree() && !dividend.isZero(); dividend = dividend.addOrSubtract(divisor.multiplyByMonomial(degreeDiff, scale))) {
                    degreeDiff = dividend.getDegree() - divisor.getDegree();
                    scale = field.multiply(dividend.getCoefficient(dividend.getDegree()), inverseLead);
                    quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                }
                // t follows the Euclidean recurrence tNext = quotient*t + tLast, the addition
                // being subtraction in this field.
                GaloisPolynomial tNext = quotient.multiply(t).addOrSubtract(tLast);
                if (dividend.getDegree() >= divisor.getDegree()) {
                    Invariants.fail("Division algorithm failed to reduce polynomial? r: ", dividend, ", rLast: ", divisor);
                    return 0;
                }
                GaloisPolynomial swap = dividend;
                dividend = divisor;
                divisor = swap;
                tLast = t;
                t = tNext;
            }
            // Both polynomials are divided by sigmaTilde(0) so the locator has constant term 1; a
            // zero there cannot be inverted and is rejected.
            int sigmaTildeAtZero = t.getCoefficient(0);
            if (sigmaTildeAtZero == 0) {
                throw new ReedSolomonDecodeException("sigmaTilde(0) was zero");
            }
            GaloisPolynomial[] polynomials = new GaloisPolynomial[2];
            int inverse = field.inverse(sigmaTildeAtZero);
            polynomials[0] = t.multiplyByScalar(inverse);
            polynomials[1] = divisor.multiplyByScalar(inverse);
            GaloisPolynomial sigma = polynomials[0];
            GaloisPolynomial omega = polynomials[1];
            int errorCount = sigma.getDegree();
            int[] locations;
            // A degree-1 locator gives its single location directly as the x coefficient.
            // Otherwise every non-zero field element is tried as a root, and each root's inverse
            // is an error location.
            if (errorCount == 1) {
                locations = new int[]{sigma.getCoefficient(1)};
            } else {
                locations = new int[errorCount];
                int found = 0;
                for (int i = 1; i < field.size && found < errorCount; i++) {
                    if (sigma.evaluateAt(i) == 0) {
                        locations[found] = field.inverse(i);
                        found++;
                    }
                }
                // Fewer roots than the locator degree means too many errors to correct.
                if (found != errorCount) {
                    throw new ReedSolomonDecodeException("Error locator degree does not match number of roots");
                }
            }
            int locationCount = locations.length;
            int[] magnitudes = new int[locationCount];
            // Forney's formula gives each magnitude: omega at X_i⁻¹ divided by the product of (1 +
            // X_j·X_i⁻¹) over the other locations. Flipping the low bit adds 1 in this field.
            for (int i = 0; i < locationCount; i++) {
                int xiInverse = field.inverse(locations[i]);
                int denominator = 1;
                for (int j = 0; j < locationCount; j++) {
                    if (i != j) {
                        int term = field.multiply(locations[j], xiInverse);
                        denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                    }
                }
                int magnitude = magnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
                // Generators based at 1 need one extra factor of X_i⁻¹.
                if (field.generatorBaseOne) {
                    magnitudes[i] = field.multiply(magnitude, xiInverse);
                }
            }
            int i = 0;
            // Each location maps to index last minus its log. In a 10-element array a location of
            // log 3 fixes received[6] by XOR with its magnitude. A negative index or a zero
            // location fails.
            while (i < locations.length) {
                int last = received.length - 1;
                int location = locations[i];
                if (location != 0) {
                    int position = last - field.logTable[location];
                    if (position < 0) {
                        throw new ReedSolomonDecodeException("Bad error location");
                    }
                    received[position] ^= magnitudes[i];
                    i++;
                    continue;
                }
                DecodeFailure.raise();
                return 0;
            }
            // On success, received has been corrected in place.
            return locations.length;
        }
        DecodeFailure.raise();
        return 0;
    }

    /**
     * Both futures must already be complete, because Futures.getDone throws IllegalStateException
     * otherwise. A failed future surfaces as IOException.
     */
    public final HttpResponse readResponse() throws IOException {
        CronetCallState state = (CronetCallState) this.target;
        HttpRequest request = (HttpRequest) state.request;
        ResponseFutures futures = (ResponseFutures) state.futures;
        ConverterSettings settings = CronetResponseConverter.SETTINGS;
        ResultFuture infoFuture = futures.responseInfo;
        Object o;
        try {
            o = Futures.getDone(infoFuture);
        } catch (ExecutionException ex) {
            throw new IOException(ex);
        }
        UrlResponseInfo info = (UrlResponseInfo) o;
        ResultFuture bodyFuture = futures.body;
        Object o1;
        try {
            o1 = Futures.getDone(bodyFuture);
        } catch (ExecutionException ex) {
            throw new IOException(ex);
        }
        HttpResponseBuilder builder = CronetResponseConverter.toResponseBuilder(request, info, (HttpResponseBody) o1);
        List list = Collections.unmodifiableList(futures.redirects);
        List<String> urlChain = info.getUrlChain();
        if (!list.isEmpty()) {
            int size = urlChain.size();
            int redirectCount = list.size();
            int i = 0;
            // Every redirect response needs its own URL plus one final URL, so the chain length
            // must equal the redirect count plus one.
            Checks.checkArgument("The number of redirects should be consistent across URLs and headers!", size == redirectCount + 1);
            HttpResponse prior = null;
            // Redirect responses are built oldest first, each with a null body and linked to the
            // previous one. For chain [a, b, c], b's response points to a's, and the final
            // response, requesting c, points to b's.
            for (; i < list.size(); i++) {
                HttpRequestBuilder requestBuilder = request.newBuilder();
                requestBuilder.url(urlChain.get(i));
                HttpResponseBuilder redirectBuilder = CronetResponseConverter.toResponseBuilder(new HttpRequest(requestBuilder), (UrlResponseInfo) list.get(i), null);
                redirectBuilder.priorResponse = prior;
                prior = redirectBuilder.build();
            }
            HttpRequestBuilder requestBuilder = request.newBuilder();
            requestBuilder.url((String) CollectionUtils.last(urlChain));
            builder.request = new HttpRequest(requestBuilder);
            builder.priorResponse = prior;
        }
        return builder.build();
    }

    /**
     * Ending a scroll gesture re-fits the image to the crop bounds.
     */
    @Override
    public final void onScrollEnd() {
        ((UCropActivity) target).mGestureCropImageView.setImageToWrapCropBounds(true);
    }

    /**
     * The delegate is assigned before queued operations run, in insertion order. The queue and
     * saved state are then cleared so nothing replays later.
     */
    public final void onDelegateCreated(LifecycleTarget delegate) {
        DeferredLifecycle lifecycle = (DeferredLifecycle) this.target;
        lifecycle.delegate = delegate;
        Iterator iterator = ((LinkedList) lifecycle.pendingOperations).iterator();
        while (iterator.hasNext()) {
            ((PendingOperation) iterator.next()).execute();
        }
        ((LinkedList) lifecycle.pendingOperations).clear();
        lifecycle.savedState = null;
    }

    /**
     * Starting a scroll gesture stops any running image animation first.
     */
    @Override
    public final void onScrollStart() {
        ((UCropActivity) target).mGestureCropImageView.cancelAllAnimations();
    }

    /**
     * Only settings_version 3 selects SettingsSpecV3. Any other version is logged and falls back
     * to default values. A missing version key throws JSONException from getInt.
     */
    public final CrashlyticsSettings parseSettings(JSONObject object) throws JSONException {
        int version = object.getInt("settings_version");
        SettingsTransform transform;
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.", null);
            transform = new DefaultSettingsSpec((byte) 21);
        } else {
            transform = new SettingsSpecV3((byte) 11);
        }
        return transform.fromJson((TimeSource) this.target, object);
    }

    /**
     * Throttling: only the latest task is kept. While a message with this code is queued, a newer
     * task simply replaces the pending one. Otherwise the message is delayed so runs stay 500 ms
     * apart; a last run 200 ms ago gives a 300 ms delay.
     */
    public final void schedule(Runnable task) {
        ThrottledHandler handler = (ThrottledHandler) this.target;
        handler.pendingTask = task;
        if (handler.hasMessages(24601)) {
            return;
        }
        long delay = Math.max(0L, 500L - (System.currentTimeMillis() - handler.lastRunTime));
        handler.sendMessageDelayed(handler.obtainMessage(24601), delay);
    }

    @Override
    public final void onScroll(float delta) {
        // Type 9 forwards the scroll to the ScrollHost listener. Any other type rotates the crop
        // image.
        switch (this.type) {
            case 9:
                {
                    ObfuscatedHolder listener = ((ScrollHost) this.target).listener;
                    if (listener != null) {
                        listener.onScroll(delta);
                    }
                    return;
                }
            default:
                {
                    GestureCropImageView view = ((UCropActivity) this.target).mGestureCropImageView;
                    // The delta is divided by 42 to get degrees, so a delta of 84 rotates 2
                    // degrees about the crop rectangle's centre.
                    float angle = delta / 42.0F;
                    RectF cropRect = view.mCropRect;
                    float centerX = cropRect.centerX();
                    float centerY = cropRect.centerY();
                    Matrix matrix = view.mCurrentImageMatrix;
                    if (angle != 0.0F) {
                        matrix.postRotate(angle, centerX, centerY);
                        view.setImageMatrix(matrix);
                        TransformListener listener = view.mTransformImageListener;
                        if (listener != null) {
                            float[] values = view.mMatrixValues;
                            matrix.getValues(values);
                            double skew = values[1];
                            matrix.getValues(values);
                            // The displayed angle is recovered from the matrix as -atan2(skew,
                            // scale) converted to degrees. It is written to the rotation label
                            // only when a transform listener and the label both exist.
                            float currentAngle = (float) -(Math.atan2(skew, values[0]) * 57.29577951308232);
                            UCropActivity activity = (UCropActivity) ((ObjectHolder) listener).value;
                            Bitmap.CompressFormat format = UCropActivity.DEFAULT_COMPRESS_FORMAT;
                            TextView angleText = activity.mTextViewRotateAngle;
                            if (angleText != null) {
                                angleText.setText(String.format(Locale.getDefault(), "", Float.valueOf(currentAngle)));
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * The reader's buffer goes back to the shared ByteArrayCache under the cache's lock, but only
     * while adding it would keep the pool under PoolLimits.MAX_SIZE; otherwise it is dropped.
     */
    public final void releaseBuffer() {
        StreamCharReader reader = (StreamCharReader) this.target;
        ByteArrayCache cache = ByteArrayCache.INSTANCE;
        byte[] array = reader.buffer.array();
        synchronized (cache) {
            int total = cache.totalSize;
            if (array.length + total < PoolLimits.MAX_SIZE) {
                cache.totalSize = total + array.length / 2;
                cache.arrays.addLast(array);
            }
        }
    }

    public final FileChannel openChannel() throws IOException {
        // Type 28 opens a File. Any other type treats target as a ParcelFileDescriptor.
        switch (type) {
            case 28:
                return new FileInputStream((File) this.target).getChannel();
            default:
                {
                    ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.target;
                    FileChannel channel;
                    // A stat size of -1 means the descriptor is not a regular file. The descriptor
                    // is then closed, the failure is reported, and null is returned if
                    // IoErrors.fail returns.
                    if (descriptor.getStatSize() != -1L) {
                        channel = new ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel();
                    } else {
                        descriptor.close();
                        IoErrors.fail("Not a file: ".concat(String.valueOf(descriptor)));
                        channel = null;
                    }
                    return channel;
                }
        }
    }

    public final void writeGroup(int field, Object o, ProtoSchema schema) throws IOException {
        ProtoMessage message = (ProtoMessage) o;
        ProtoOutput output = (ProtoOutput) this.target;
        // Groups are framed by a start-group tag (wire type 3) and an end-group tag (wire type 4)
        // on the same field number, with no length prefix.
        output.writeTag(field, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(field, 4);
    }

    public final void writeMessage(int field, Object o, ProtoSchema2 schema) {
        CodedOutput2 output = (CodedOutput2) this.target;
        ProtoMessage2 message = (ProtoMessage2) o;
        // Length-delimited framing: a wire type 2 tag and the size come first. The schema then
        // writes the body through this controller, which the CodedOutput2 constructor registers as
        // the output's wrapper.
        output.writeTag(field, 2);
        output.writeUInt32(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        ToolbarActionBarHost host = (ToolbarActionBarHost) this.target;
        boolean showing = host.toolbarWrapper.toolbar.isOverflowMenuShowing();
        WindowCallbackWrapper callback = host.windowCallback;
        // When the overflow menu is showing, the panel is reported closed. Otherwise it is
        // reported opened only if the callback agrees to prepare it.
        if (showing) {
            callback.onPanelClosed(108, menu);
            return;
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public final void onKeyLongClick(int key, String s) {
        KeypadFragment fragment = (KeypadFragment) this.target;
        Context context = fragment.getHostContext();
        if (context != null) {
            Haptics.longClickFeedback(context);
        }
        // Key 11 clears the whole input on a long press; any other key appends its text. Haptic
        // feedback is given only when a host context exists.
        if (key == 11) {
            fragment.getBinding().inputText.setText("");
            return;
        }
        fragment.getBinding().inputText.setText(fragment.getBinding().inputText.getText().append(s));
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Menu item selections are never consumed here.
        return false;
    }

    @Override
    public final void onKeyClick(int key, String s) {
        KeypadFragment fragment = (KeypadFragment) this.target;
        Context context = fragment.getHostContext();
        if (context != null) {
            Haptics.clickFeedback(context);
        }
        // Key 11 deletes the last character. The length minus one is clamped to 0, so empty text
        // stays empty. Other keys append their text.
        if (key == 11) {
            TextView input = fragment.getBinding().inputText;
            CharSequence text = fragment.getBinding().inputText.getText();
            int end = text.length() - 1;
            input.setText(TextUtils2.take(end < 0 ? 0 : end, text));
            return;
        }
        fragment.getBinding().inputText.setText(fragment.getBinding().inputText.getText().append(s));
    }

    @Override
    public final TaskFuture startTask() {
        // The chain step is wrapped in the execution context current at call time and then applied
        // to the chain's source future on the chain's executor.
        TaskChain chain = (TaskChain) this.target;
        ChainStep step = new ChainStep(chain, (byte) 0);
        int flags = ChainConfig.FLAGS;
        ExecutionContext context = ExecutionContexts.current();
        ContextualStep wrapped = new ContextualStep(context, step, (byte) 3);
        TaskExecutor executor = (TaskExecutor) chain.executor;
        return FutureChains.wrap(FutureChains.transform((TaskFuture) chain.source, wrapped, executor));
    }

    /**
     * Leaves target null, so methods that cast target need it set afterwards.
     */
    public ViewController(byte type, boolean marker) {
        this.type = type;
    }

    /**
     * Only the call state is kept; the request argument is not stored.
     */
    public ViewController(UrlRequest request, CronetCallState state) {
        type = 2;
        this.target = state;
    }

    @Override
    public final void release() {
        ((ClosableHandle) target).close();
    }

    /**
     * Registering this controller as the output's wrapper lets writeMessage hand itself to the
     * schema as the writer.
     */
    public ViewController(CodedOutput2 output) {
        type = 22;
        byte[] empty = ProtoInternal2.EMPTY_BYTES;
        this.target = output;
        output.wrapper = this;
    }

    /**
     * Installs this controller as the output's writer, which writeGroup passes to the schema.
     */
    public ViewController(ProtoOutput output) {
        type = 26;
        Charset utf8 = ProtoInternal.UTF_8;
        this.target = output;
        output.writer = this;
    }

    /**
     * Holding the owner weakly lets it be garbage-collected while this controller lives.
     */
    public ViewController(WeakTarget owner) {
        type = 19;
        target = new WeakReference<>(owner);
    }

    public ViewController(byte type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * API 30 and later get InsetsControllerImpl30; earlier versions wrap the view in an
     * ObjectHolder.
     */
    public ViewController(View view) {
        type = 7;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl30 controller = new InsetsControllerImpl30((byte) 5, view);
            controller.view = view;
            target = controller;
        } else {
            target = new ObjectHolder((byte) 5, view);
        }
    }

    public ViewController(ByteArrayInputStream stream) {
        type = 16;
        // Decodes the stream as UTF-8. releaseBuffer later returns this reader's buffer to the
        // shared pool.
        target = new StreamCharReader(stream, Charsets.UTF_8);
    }

    /**
     * The unchecked generic cast lets any throwable, checked or not, escape without being
     * declared. The method never returns, so its result type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
