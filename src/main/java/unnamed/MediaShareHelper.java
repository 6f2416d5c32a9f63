/*
 * Three separate jobs share the five Object fields and itemId, and each method casts them to its
 * own types. For the lifecycle update, fileGroup is a Presenter and fileInfo a ViewPager2. For the
 * image request, context is the scanner, fileName the metadata, fileLeaser and fileInfo the format
 * collectors, and fileGroup the listener. For sharing, context is a Context, fileName a String,
 * fileLeaser a FileStore, fileInfo a DownloadSource and fileGroup an ryn. Fields that do not match
 * the called method throw ClassCastException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;
import android.text.TextUtils;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaShareHelper implements bhp, e6n {
    public Object context;
    public Object fileGroup;
    public Object fileInfo;
    public Object fileLeaser;
    public Object fileName;
    public long itemId;

    /**
     * Returns the RecyclerView's parent when it is a ViewPager2. Otherwise the parent goes to
     * throwStateError, and null is returned only if that call comes back.
     */
    public static ViewPager2 requireViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        CallbackDispatcher2.throwStateError(parent, "Expected ViewPager2 instance. Got: ");
        return null;
    }

    /**
     * In one transaction, passes RESUMED to o for the current item's fragment and STARTED for each
     * other fragment whose X() is true. Each such fragment also gets Z0 with whether it is the
     * current one.
     */
    public void updateFragmentMaxLifecycle(boolean z) {
        Presenter presenter = (Presenter) this.fileGroup;
        TaggedHolder2 lifecycleCallbacks = presenter.g;
        xpa fragments = presenter.c;
        androidx.fragment.app.b0 fragmentManager = presenter.b;
        // Skips the update when fragmentManager.U() is true, the pager's scroll state is not 0,
        // fragments.e() is true, or the presenter has no items.
        if (fragmentManager.U() || ((ViewPager2) this.fileInfo).getScrollState() != 0 || fragments.e() || presenter.a() == 0) {
            return;
        }
        int currentItem = ((ViewPager2) this.fileInfo).getCurrentItem();
        // Guards against a current index at or past the presenter's item count.
        if (currentItem < presenter.a()) {
            long currentItemId = presenter.p(currentItem);
            // Reruns for an unchanged current id only when z is true. The current fragment must
            // exist and have X() true.
            if (currentItemId != this.itemId || z) {
                androidx.fragment.app.Fragment currentFragment = (androidx.fragment.app.Fragment) fragments.b(currentItemId);
                if (currentFragment == null) {
                    return;
                }
                if (currentFragment.X()) {
                    this.itemId = currentItemId;
                    androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
                    ArrayList arrayList = new ArrayList();
                    androidx.fragment.app.Fragment primaryFragment = null;
                    for (int i = 0; i < fragments.i(); i++) {
                        long fragmentId = fragments.f(i);
                        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) fragments.j(i);
                        if (fragment.X()) {
                            if (fragmentId != this.itemId) {
                                transaction.o(fragment, LifecycleState.STARTED);
                                ArrayList arrayList2 = new ArrayList();
                                // Any registered callback throws what NullChecks.k returns. With
                                // none registered, an empty list is recorded for this fragment.
                                Iterator it = ((CopyOnWriteArrayList) lifecycleCallbacks.value).iterator();
                                if (it.hasNext()) {
                                    throw NullChecks.k(it);
                                }
                                arrayList.add(arrayList2);
                            } else {
                                primaryFragment = fragment;
                            }
                            fragment.Z0(fragmentId == this.itemId);
                        }
                    }
                    // The current fragment is handled after the loop, so its RESUMED call is
                    // queued last.
                    if (primaryFragment != null) {
                        transaction.o(primaryFragment, LifecycleState.RESUMED);
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it2 = ((CopyOnWriteArrayList) lifecycleCallbacks.value).iterator();
                        if (it2.hasNext()) {
                            throw NullChecks.k(it2);
                        }
                        arrayList.add(arrayList3);
                    }
                    // When transaction.a is empty, h() is not called.
                    if (transaction.a.isEmpty()) {
                        return;
                    }
                    transaction.h();
                    // The recorded lists are checked in the reverse of the order they were added.
                    Collections.reverse(arrayList);
                    Iterator it3 = arrayList.iterator();
                    while (it3.hasNext()) {
                        TaggedHolder2.ensureEmpty((List) it3.next());
                    }
                }
            }
        }
    }

    /**
     * Builds nested records: inner details from itemId, the metadata and the scanner flag; then
     * the model, the q() result of each collector and the image info; finally the scanner mode.
     */
    @Override
    public crh buildImageRequest() {
        MlKitBarcodeScanner scanner = (MlKitBarcodeScanner) this.context;
        long j = this.itemId;
        ImageMetadata imageMetadata = (ImageMetadata) this.fileName;
        FormatCollector formatCollector = (FormatCollector) this.fileLeaser;
        FormatCollector secondFormatCollector = (FormatCollector) this.fileInfo;
        DetectionListener detectionListener = (DetectionListener) this.fileGroup;
        ModelDetails details = new ModelDetails((byte) 5);
        ModelDetails innerDetails = new ModelDetails((byte) 4);
        // Clears the sign bit so a negative itemId is stored non-negative. For example, -1 becomes
        // Long.MAX_VALUE.
        innerDetails.e = j & Long.MAX_VALUE;
        innerDetails.i = imageMetadata;
        innerDetails.s = MlKitBarcodeScanner.isFirstFrame;
        innerDetails.w = innerDetails.v = true;
        details.e = new j7p(innerDetails);
        details.i = BarcodeMappings.a(scanner.model);
        details.s = formatCollector.q();
        details.v = secondFormatCollector.q();
        // Format -1 uses the bitmap's allocation byte count. Format 35 uses 1.5 times the first
        // plane's buffer limit: a limit of 1001 gives 3003 / 2 = 1501. Other formats not tested
        // here keep 0.
        int i = detectionListener.f;
        int allocationByteCount = 0;
        if (i == -1) {
            Bitmap bitmap = detectionListener.a;
            Preconditions3.checkNotNull(bitmap);
            allocationByteCount = bitmap.getAllocationByteCount();
        } else if (i != 17 && i != 842094169) {
            if (i == 35) {
                Image.Plane[] planes = detectionListener.b();
                Preconditions3.checkNotNull(planes);
                allocationByteCount = (planes[0].getBuffer().limit() * 3) / 2;
            }
        } else {
            Preconditions3.checkNotNull(null);
            throw null;
        }
        ifm imageInfo = new ifm((byte) 13);
        // Maps the format code as -1 to BITMAP, 35 to YUV_420_888, 842094169 to YV12, 16 to NV16
        // and 17 to NV21; any other code maps to UNKNOWN_FORMAT.
        imageInfo.e = i != -1 ? i != 35 ? i != 842094169 ? i != 16 ? i != 17 ? y6p.UNKNOWN_FORMAT : y6p.NV21 : y6p.NV16 : y6p.YV12 : y6p.YUV_420_888 : y6p.BITMAP;
        imageInfo.i = allocationByteCount & Integer.MAX_VALUE;
        details.w = new a7p(imageInfo);
        iep procedure = new iep();
        procedure.i = scanner.isThick ? ScannerMode.TYPE_THICK : ScannerMode.TYPE_THIN;
        procedure.s = new h9p(details);
        return new crh(procedure, 0);
    }

    /**
     * Requests a lease on the file (itemId, fileName) through the FileStore and closes the
     * returned stream right away. Each caught failure is logged and then thrown as an iip with its
     * own code. Success returns e7n.e.
     */
    @Override
    public ListenableFuture shareFileWithLease() throws iip {
        // i stays 0 on success. The catch blocks set it to 24, 18, 25 or 20.
        int i = 0;
        String message = "";
        String str = (String) this.fileName;
        Context context = (Context) this.context;
        long j = this.itemId;
        FileStore fileStore = (FileStore) this.fileLeaser;
        DownloadSource downloadSource = (DownloadSource) this.fileInfo;
        ryn group = (ryn) this.fileGroup;
        try {
            bei leaseBuilder = dmm.a(context);
            leaseBuilder.d(j, str);
            OutputStream stream = (OutputStream) fileStore.c(leaseBuilder.c(), new ObfuscatedHolder((byte) 22));
            // Nothing is written to the stream here. A null stream is skipped.
            if (stream != null) {
                stream.close();
            }
        } catch (qmm e) {
            // The exception's message is used only when it is non-empty.
            if (!TextUtils.isEmpty(e.getMessage())) {
                message = e.getMessage();
            }
            thp.k("%s: Failed to share file %s, file group %s. UnsupportedFileStorageOperation was thrown with message \"%s\"", "AndroidSharingUtil", downloadSource.C(), group.O(), message);
            message = "UnsupportedFileStorageOperation was thrown: " + message;
            i = 24;
        } catch (omm e) {
            thp.g("%s: Malformed lease uri file %s, file group %s", "AndroidSharingUtil", downloadSource.C(), group.O());
            message = StringBuilderFactory.i("Malformed lease Uri for file ", downloadSource.C(), ", group ", group.O());
            i = 18;
        } catch (mmm e) {
            thp.g("%s: Failed to share after download for file %s, file group %s due to LimitExceededException", "AndroidSharingUtil", downloadSource.C(), group.O());
            message = StringBuilderFactory.i("System limit exceeded for file ", downloadSource.C(), ", group ", group.O());
            i = 25;
        } catch (IOException e) {
            thp.g("%s: Failed to acquire lease for file %s, file group %s", "AndroidSharingUtil", downloadSource.C(), group.O());
            message = StringBuilderFactory.i("Error while acquiring lease for file ", downloadSource.C(), ", group ", group.O());
            i = 20;
        }
        if (i != 0) {
            throw new iip(i, message);
        }
        return e7n.e;
    }
}
