/*
 * Bridges legacy media browser connections to a library session. connect records the caller as the
 * host's current browser and builds controller info from the root hints. It then posts a connect
 * task to the session's application handler and blocks until that task answers. If the connection
 * is accepted, it posts an accept task and returns the connect extras. getRoot reads the current
 * browser record, which connect sets before asking for the root and clears afterwards.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Messenger;
import android.service.media.MediaBrowserService;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public abstract class LegacyMediaStub implements BrowserServiceStub {
    public LibraryBrowserService browserService;
    public final MediaSessionHost service;
    /**
     * Connect-extras bundles built while the host had no session token, so they were sent without
     * the session binder.
     */
    public final ArrayList pendingBundles;
    public Messenger messenger;

    public LegacyMediaStub(MediaSessionHost service) {
        this.service = service;
        this.pendingBundles = new ArrayList();
    }

    @Override
    public PackageIdentity getRoot() {
        BinderDeathRecipient browser = this.service.currentBrowser;
        if (browser != null) {
            return browser.clientRecord;
        }
        Logger3.i("This should be called inside of onGetRoot, onLoadChildren, onLoadItem, onSearch, or onCustomAction methods");
        return null;
    }

    public final MultiTypeHandler connect(String packageName, int uid, Bundle bundle) {
        MultiTypeHandler result;
        MediaSessionHost host = this.service;
        LibrarySession session = host.session;
        int pid = -1;
        // The caller's pid is only queried on API 28 and later; older versions keep -1.
        if (Build.VERSION.SDK_INT >= 28) {
            MediaBrowserService mediaBrowserService = this.browserService;
            pid = mediaBrowserService.getCurrentBrowserInfo().getPid();
        }
        Bundle connectExtras = null;
        // A nonzero client version marks a newer client. Such a client gets a messenger bound to
        // the host's message handler and a service version of 2.
        if (bundle != null && bundle.getInt("extra_client_version", 0) != 0) {
            bundle.remove("extra_client_version");
            this.messenger = new Messenger(host.messageHandler);
            connectExtras = new Bundle();
            connectExtras.putInt("extra_service_version", 2);
            connectExtras.putBinder("extra_messenger", this.messenger.getBinder());
            LegacySessionToken token = host.sessionToken;
            if (token != null) {
                IInterface extraBinder = token.getController();
                connectExtras.putBinder("extra_session_binder", extraBinder == null ? null : extraBinder.asBinder());
            } else {
                // Without a token, no session binder can be added here, so the bundle is kept in
                // pendingBundles.
                this.pendingBundles.add(connectExtras);
            }
            bundle.remove("extra_calling_pid");
        }
        BinderDeathRecipient newBrowserRecord = new BinderDeathRecipient(host, packageName, pid, uid, null);
        host.currentBrowser = newBrowserRecord;
        BrowserServiceStub stub = host.stub;
        // The stub's getRoot reads host.currentBrowser, which is why that field is assigned on the
        // line above.
        PackageIdentity clientRecord = stub.getRoot();
        Bundle rootHints = bundle;
        if (bundle == null) {
            rootHints = Bundle.EMPTY;
        }
        boolean isTrustedCallOrSelf = host.trustChecker.isTrusted(clientRecord);
        int limitFlag = MediaFlags.value;
        rootHints.getInt("androidx.media.utils.MediaBrowserCompat.extras.CUSTOM_BROWSER_ACTION_LIMIT", 0);
        EventContext controllerInfo = new EventContext(clientRecord, 0, 0, isTrustedCallOrSelf, null, rootHints);
        AtomicReference atomicReference = new AtomicReference();
        CompletionLatch future = new CompletionLatch();
        SessionTask connectTask = new SessionTask(host, controllerInfo, atomicReference, future, (byte) 8);
        // The connect callback runs on the session's application thread. This thread waits on the
        // latch and then reads the callback's result from the atomic reference.
        BinarySearch.post(session.applicationHandler, connectTask);
        // an interrupted wait counts as a refused connection
        SignInOptions connectionResult = null;
        try {
            future.await();
            connectionResult = (SignInOptions) atomicReference.get();
        } catch (InterruptedException e) {
            CommonUtils2.logErrorWithThrowable("MSSLegacyStub", "Couldn't get a result from onConnect", e);
        }
        // A missing result, whether refused or lost to interruption, and a result that is not
        // enabled both end in a null return.
        boolean success = connectionResult != null && connectionResult.enabled;
        if (success) {
            SessionTask acceptTask = new SessionTask(host, clientRecord, controllerInfo, connectionResult, (byte) 9);
            BinarySearch.post(session.applicationHandler, acceptTask);
            result = StubResults.CONNECTED;
        } else {
            result = null;
        }
        // Cleared on both outcomes, so the record does not leak into later getRoot calls.
        host.currentBrowser = null;
        if (result == null) {
            return null;
        }
        // Only browsers that were given a messenger are added to the connected set.
        if (this.messenger != null) {
            host.connectedBrowsers.add(newBrowserRecord);
        }
        // Extras from the newer-client branch are merged with the result's bundle. Otherwise the
        // result's bundle is returned as it is.
        if (connectExtras == null) {
            connectExtras = (Bundle) result.target;
        } else {
            Bundle target = (Bundle) result.target;
            if (target != null) {
                connectExtras.putAll(target);
            }
        }
        return new MultiTypeHandler((byte) 18, connectExtras);
    }
}
