/*
 * Static helpers for several UI and startup tasks: adding screen destinations to a navigation
 * graph, creating parent folders, fetching the reporter client, one-time renderer setup, animator
 * timing, session data updates and dialog placement. Renderer setup runs under the class lock, is
 * guarded by the initialized flag and records the renderer mode that the service reports.
 * getClient fails until client is assigned, and setSessionData depends on it. showDialogSafely may
 * store a dialog, a tag and a weak host reference in TaskDialogActivity's static fields, and
 * findHostActivity reads that reference back.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import one.mixin.android.ui.common.TaskDialogActivity;

public abstract class UiHelper {
    // 1: legacy renderer, 2: latest renderer
    public static int rendererMode = 1;
    /**
     * Guards the second read of client in getClient.
     */
    public static final Object lock = new Object();
    /**
     * Set once the services are installed; later initRenderer calls skip all the work and return
     * 0.
     */
    public static boolean initialized;
    public static ReporterClient client;

    public static void addOption(GraphBuilder builder, String baseName, List optionLabels, ScreenContent optionProperties, int overloadMask) {
        // When bit 2 of overloadMask is set, the passed labels are replaced by an empty list.
        if((overloadMask & 2) != 0) {
            optionLabels = EmptyList.INSTANCE;
        }

        NavigatorRegistry service = builder.provider;

        // getClass() acts as a null check on the provider.
        service.getClass();
        ScreenNavigator factory = (ScreenNavigator) service.getNavigator(ReflectionHelper.kotlinClass(ScreenNavigator.class));
        ScreenDestinationBuilder optionSet = new ScreenDestinationBuilder(factory, baseName, optionProperties);

        // Each entry's name maps to its argument; a repeated name keeps the last argument in the
        // name's first position, since LinkedHashMap.put replaces values in place.
        for(Object entryObj : optionLabels) {
            NamedArgument entry = (NamedArgument) entryObj;
            String label = entry.name;
            ArgumentSpec option = entry.argument;
            LinkedHashMap map = (LinkedHashMap) optionSet.arguments;
            map.put(label, option);
        }

        List list = (List) builder.destinations;
        // The destination is built only after all arguments are added, then appended to the
        // builder's list.
        list.add(optionSet.build());
    }

    public static void ensureParentDirectory(File file) throws IOException {
        // The canonical form resolves relative paths and "..", so a bare file name still gets its
        // real parent directory.
        File parent = file.getCanonicalFile().getParentFile();
        if(parent != null) {
            // mkdirs' result is not checked; the isDirectory test covers a folder that already
            // existed as well as one just made.
            parent.mkdirs();
            if(!parent.isDirectory()) {
                // A null parent, as for a root path, skips this block because no folder is needed.
                Failures.failFor(file, "Unable to create parent directories of ");
                return;
            }
        }
    }

    public static ReporterClient getClient() {
        ReporterClient result = client;
        if(result == null) {
            // On a miss the field is read again under the lock before failing, so a value assigned
            // in the meantime is still returned.
            synchronized(lock) {
                result = client;
                if(result == null) {
                    throw new IllegalStateException("You must call Bugsnag.start before any other Bugsnag methods");
                }
            }
        } else {
            return result;
        }
        return result;
    }

    public static synchronized int initRenderer(Context context) {
        CommonUtils.checkNotNullWithMessage(context, "Context is null");
        Log.d("", "preferredRenderer: null");
        // Only the first call that gets past setup does the work; later calls go straight to
        // return 0.
        if(!initialized) {
            RendererCreator mapsInitializer;
            try {
                mapsInitializer = CreatorLoader.load(context);
            } catch(ServicesUnavailableException error) {
                // A load failure returns its error code and leaves initialized false, so a later
                // call tries again.
                return error.errorCode;
            }

            try {
                RemoteFactory remoteFactory = mapsInitializer.getRemoteFactory();
                CommonUtils.checkNotNull(remoteFactory);
                RemoteFactoryHolder.factory = remoteFactory;
                RemoteService mapsService = mapsInitializer.getMapsService();
                // The service delegate is installed only if none was set before, while the remote
                // factory is always replaced.
                if(MapsCore.factory == null) {
                    CommonUtils.checkNotNullWithMessage(mapsService, "delegate must not be null");
                    MapsCore.factory = mapsService;
                }
            } catch(RemoteException error) {
                // Remote failures during setup are rethrown unchecked before initialized is set,
                // so setup can be tried again.
                throw new RemoteFailure(error, (byte) 17);
            }

            // Marked done before the renderer query, so a failure below is only logged and never
            // retried.
            initialized = true;
            try {
                // The reply to transaction code 9 carries the renderer type; 2 switches
                // rendererMode to latest, and any other value leaves it unchanged.
                Parcel reply = mapsInitializer.transactForReply(mapsInitializer.obtainParcel(), 9);
                int rendererType = reply.readInt();
                reply.recycle();
                if(rendererType == 2) {
                    rendererMode = 2;
                }
                WrappedContext logger = new WrappedContext(context);
                Parcel params = mapsInitializer.obtainParcel();
                ParcelWriter.writeBinder(params, logger);
                params.writeInt(0);
                mapsInitializer.transact(params, 10);
            } catch(RemoteException logError) {
                Log.e("", "Failed to retrieve renderer type or log initialization.", logError);
            }

            // Mode 1 logs LEGACY, mode 2 logs LATEST, and any other value logs "null".
            String rendererName = rendererMode != 1 ? rendererMode != 2 ? "null" : "LATEST" : "LEGACY";
            Log.d("", "loadedRenderer: " + rendererName);
        }

        return 0;
    }

    public static synchronized void initialize(Context context) {
        initRenderer(context);
    }

    public static void playTogetherWithMaxDuration(AnimatorSet set, ArrayList animators) {
        int count = animators.size();
        long maxEnd = 0;

        for(int i = 0; i < count; ++i) {
            Animator animator = (Animator) animators.get(i);
            long start = animator.getStartDelay();
            long duration = animator.getDuration();
            // An animator ends at its start delay plus its duration; delays 0 and 100 with
            // durations 300 and 250 give ends 300 and 350, so maxEnd is 350.
            long end = start + duration;
            maxEnd = Math.max(maxEnd, end);
        }

        // A 0-to-0 animator lasting maxEnd is inserted at index 0 of the caller's list, which
        // changes that list in place before the set plays everything together.
        ValueAnimator dummy = ValueAnimator.ofInt(0, 0);
        dummy.setDuration(maxEnd);
        animators.add(0, dummy);
        set.playTogether(animators);
    }

    public static void setSessionData(String kind, String code, String currency) {
        // getClient throws if the reporter client has not been set.
        SessionData sessionData = (SessionData) getClient().sessionDataProvider.get();

        SessionInfo replacement = new SessionInfo(kind, code, currency);

        // The whole session value is replaced, and then observers are notified.
        sessionData.current = replacement;
        sessionData.notifyObservers();
    }

    public static void showDialogSafely(DialogFragment receiver, FragmentManager manager, String tag) {
        manager.getClass();
        Iterable activities = manager.getFragments();
        activities.getClass();
        Iterator iterator = activities.iterator();
        FragmentActivity hostActivity = null;

        // The first fragment with a non-null activity supplies the host; if none has one, the
        // dialog is shown normally.
        while(iterator.hasNext()) {
            FragmentActivity activity = ((Fragment) iterator.next()).getActivity();
            if(activity != null) {
                hostActivity = activity;
                break;
            }
        }

        // Redirection applies only when the host is not itself a TaskDialogActivity and the host
        // activity is reported as embedded.
        if(hostActivity != null) {
            boolean taskDialogHost = hostActivity instanceof TaskDialogActivity;
            if(!taskDialogHost) {
                EmbeddingBackend embedding = EmptyMarker.forActivity(hostActivity).backend;
                boolean foldingSupported = embedding != null && embedding.isEmbedded(hostActivity);
                if(foldingSupported) {
                    // The dialog, tag and host are stored in TaskDialogActivity's static fields
                    // before it starts; the weak reference lets the host still be garbage
                    // collected.
                    TaskDialogActivity.pendingDialog = receiver;
                    TaskDialogActivity.pendingTag = tag;
                    TaskDialogActivity.hostActivityRef = new WeakReference(hostActivity);
                    Intent intent = new Intent(hostActivity, TaskDialogActivity.class);
                    hostActivity.startActivity(intent);
                    return;
                }
            }
        }

        // Reached when no host was found, the host is already a task dialog, or it is not
        // embedded.
        receiver.show(manager, tag);
    }

    public static FragmentActivity findHostActivity(Fragment dialog) {
        FragmentActivity result = dialog.getActivity();
        // When the dialog sits in a TaskDialogActivity, the stored host is preferred over that
        // activity.
        TaskDialogActivity taskDialog = result instanceof TaskDialogActivity ? (TaskDialogActivity) result : null;
        if(taskDialog != null) {
            Reference ref = TaskDialogActivity.hostActivityRef;
            FragmentActivity host = ref != null ? (FragmentActivity) ref.get() : null;
            if(host != null) {
                return host;
            }
        }

        // Used when the dialog is not in a TaskDialogActivity, or when the stored host has been
        // cleared or collected.
        return dialog.getActivity();
    }
}
