/*
 * Turns Bundles carried by a binder into an ItemList and hands it to a SessionHandler.
 * parseMediaItems reads the Bundle list through BundleListBinder, converts each entry with
 * MediaSourceSpec.fromBundle using the controller's bundleContext, and passes the built list with
 * the controller to applyMediaItems. A RuntimeException while reading or converting becomes an
 * already failed future instead of an exception.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import java.util.List;

public final class MediaItemsStub implements ActionCallback3 {
    /**
     * Selects the switch branch; types 0, 1 and every other value run the same read, convert and
     * apply steps.
     */
    public final byte type;
    public final IBinder binder;

    public MediaItemsStub(IBinder binder, byte type) {
        this.type = type;
        this.binder = binder;
    }

    @Override
    public final Object parseMediaItems(SessionHandler future, ControllerHandle c, int r) {
        int i = 0;
        switch (type) {
            case 0:
            case 1:
                {
                    ItemList items;
                    try {
                        List list = BundleListBinder.readBundles(this.binder);
                        ItemListBuilder builder = CueGroup.newBuilder();
                        while (i < list.size()) {
                            Bundle bundle = (Bundle) list.get(i);
                            // A null entry throws here, and the catch below treats that like any
                            // malformed Bundle.
                            bundle.getClass();
                            builder.add(MediaSourceSpec.fromBundle(c.bundleContext, bundle));
                            i++;
                        }
                        items = builder.buildArray();
                    } catch (RuntimeException e) {
                        CommonUtils2.logWarnWithThrowable("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
                        FutureBase failed = new SettableResult();
                        failed.setFailure(e);
                        return failed;
                    }
                    // This call sits outside the try, so exceptions thrown by applyMediaItems are
                    // not caught here and reach the caller.
                    return future.applyMediaItems(c, items);
                }
            default:
                {
                    ItemList items2;
                    try {
                        List list2 = BundleListBinder.readBundles(this.binder);
                        ItemListBuilder builder2 = CueGroup.newBuilder();
                        while (i < list2.size()) {
                            Bundle bundle2 = (Bundle) list2.get(i);
                            bundle2.getClass();
                            builder2.add(MediaSourceSpec.fromBundle(c.bundleContext, bundle2));
                            i++;
                        }
                        items2 = builder2.buildArray();
                    } catch (RuntimeException e2) {
                        CommonUtils2.logWarnWithThrowable("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e2);
                        FutureBase failed2 = new SettableResult();
                        failed2.setFailure(e2);
                        return failed2;
                    }
                    return future.applyMediaItems(c, items2);
                }
        }
    }
}
