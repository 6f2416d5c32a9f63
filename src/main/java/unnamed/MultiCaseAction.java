/*
 * Each case casts first, second and third to different types, performs one side effect and returns
 * Unit.INSTANCE, or null on some default-case paths. Cases 0 and 1 store users with their apps, 2
 * replaces a dismissed fragment with a follow-up screen, 3 detaches two view listeners, 4 to 6 run
 * permission requests for web content, and any other value updates named work in a WorkDatabase.
 * Arguments of the wrong type for the case number throw ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import one.mixin.android.vo.App;
import one.mixin.android.vo.User;

/**
 * Runs one of several actions, chosen by caseNumber, on the three stored arguments.
 */
public final class MultiCaseAction implements Function0 {
    /**
     * Selects the branch in invoke; values 0 to 6 have their own case and every other value falls
     * to the default.
     */
    public final byte caseNumber;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiCaseAction(Object first, Object second, Object third, byte caseNumber) {
        this.caseNumber = caseNumber;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Unit unitInstantFun1;

        switch (caseNumber) {
            case 0: {
                UserDaoImpl userDaoImpl = (UserDaoImpl) first;
                List userList = (List) second;
                ChangeObserver syncOutput = (ChangeObserver) third;
                // Calls to getClass() here and below only force a NullPointerException when the
                // value is null.
                syncOutput.getClass();

                ArrayList appList = new ArrayList();

                // Users without an app are skipped in this loop but are still in the list later
                // passed to deleteUsers.
                for (Object appItem : userList) {
                    User userEntity = (User) appItem;

                    if (userEntity.getApp() != null) {
                        App userApp = userEntity.getApp();
                        userApp.getClass();
                        // Copies the app's id onto the user before collecting the app, so each
                        // user's appId matches the app gathered for it.
                        userEntity.setAppId(userApp.getAppId());

                        App getUserList = userEntity.getApp();
                        getUserList.getClass();
                        appList.add(getUserList);
                    }
                }

                ((SessionFlow) syncOutput).insertList(appList);

                // Runs after all collected apps went out in one insertList call; the whole user
                // list, including users without an app, goes to deleteUsers.
                userDaoImpl.deleteUsers(userList);
                unitInstantFun1 = Unit.INSTANCE;

                return unitInstantFun1;
            }
            case 1: {
                UserDaoImpl userDaoImpl2 = (UserDaoImpl) first;
                User createdUser = (User) second;
                ChangeObserver syncActions = (ChangeObserver) third;
                createdUser.getClass();
                syncActions.getClass();

                // Only a user with an app writes that app, as a one-element array, before the user
                // itself is stored.
                if (createdUser.getApp() != null) {
                    App createdApp = createdUser.getApp();
                    createdApp.getClass();
                    createdUser.setAppId(createdApp.getAppId());

                    App getIdList = createdUser.getApp();
                    getIdList.getClass();
                    ((SessionFlow) syncActions).insert(new App[]{getIdList});
                }

                // When findUserById returns null the user goes to updateUsers, otherwise to
                // replaceUsers.
                if (userDaoImpl2.findUserById(createdUser.getUserId()) == null) {
                    userDaoImpl2.updateUsers(new User[]{createdUser});
                } else {
                    userDaoImpl2.replaceUsers(new User[]{createdUser});
                }

                unitInstantFun1 = Unit.INSTANCE;

                return unitInstantFun1;
            }
            case 2: {
                HostFragment hostFragment = (HostFragment) first;
                String phoneNumber = (String) second;
                String conversationID = (String) third;

                // The fragment is dismissed before either follow-up is added, and nothing is added
                // when findActivity returns null.
                hostFragment.dismiss();

                // isBlank treats whitespace-only text as blank, so a phoneNumber of three spaces
                // takes the settings branch just like null.
                if (phoneNumber != null && !StringsKt.isBlank(phoneNumber)) {
                    FragmentActivity hostActivity = ActivityLookup.findActivity(hostFragment);

                    if (hostActivity != null) {
                        LandingFragment.COMPANION.getClass();
                        // The phone fragment is built from 0, the number and the conversation id,
                        // and is added under LandingFragment.TAG.
                        LandingFragment nextFragment = AppHelper.newPhoneFragment(0, phoneNumber, conversationID);
                        String nextFragmentTag = LandingFragment.TAG;

                        nextFragmentTag.getClass();
                        ActivityNavigator.addFragment(hostActivity, hostFragment, nextFragment, nextFragmentTag, 0, null, 24);
                    }
                } else {
                    FragmentActivity hostActivity = ActivityLookup.findActivity(hostFragment);

                    if (hostActivity != null) {
                        SettingsComposeFragment.COMPANION.getClass();
                        Fragment nextFragment = new SettingsComposeFragment();

                        Bundle bundle = new Bundle();
                        // The conversation id reaches SettingsComposeFragment as its 'args_source'
                        // argument; the fragment is added under the tag 'AddPhoneBeforeFragment'.
                        bundle.putString("args_source", conversationID);

                        nextFragment.setArguments(bundle);

                        ActivityNavigator.addFragment(hostActivity, hostFragment, nextFragment, "AddPhoneBeforeFragment", 0, null, 24);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                View viewHost = (ViewHost) first;
                AttachListener attachListener = (AttachListener) second;
                PoolingListener poolingListener = (PoolingListener) third;

                // Both listeners are removed: the attach listener from the view itself and the
                // pooling listener from the listener list of the holder that ListenerRegistry
                // returns for that view.
                viewHost.removeOnAttachStateChangeListener(attachListener);
                ViewParams viewParams = ListenerRegistry.holderOf(viewHost);
                viewParams.listeners.remove(poolingListener);

                unitInstantFun1 = Unit.INSTANCE;
                return unitInstantFun1;
            }
            case 4: {
                WebViewFragment referenceFragment = (WebViewFragment) first;
                ArrayList deniedPermissions = (ArrayList) second;
                PermissionRequest denyRequestPermission = (PermissionRequest) third;

                FragmentActivity referenceActivity = referenceFragment.S0();

                PermissionRequestBuilder permissionRequestBuilder = new PermissionRequestBuilder(referenceActivity);

                // The permission list becomes an array; copyOf passes a separate array of the same
                // length and contents to requestEachPermission.
                String[] permissionRequestList = (String[]) deniedPermissions.toArray(new String[0]);

                PermissionRequest3 permissionRequest = permissionRequestBuilder.requestEachPermission(
                        Arrays.copyOf(permissionRequestList, permissionRequestList.length));
                ComponentHolder permissionComponentHolder = DynamiteClassLoaderUtil.from(referenceFragment.lifecycleScopeOwner());

                // Grant and deny handlers wrap the same fragment and PermissionRequest and differ
                // only by tag, 0 or 1; each is wrapped again with its own CallbackWrapper tag, 21
                // or 22.
                WebPermissionHandler grantPermissionHandler = new WebPermissionHandler(referenceFragment, denyRequestPermission, (byte) 0);
                CallbackWrapper callbackWrapperGrant = new CallbackWrapper((byte) 21, grantPermissionHandler);

                WebPermissionHandler denyPermissionHandler = new WebPermissionHandler(referenceFragment, denyRequestPermission, (byte) 1);
                CallbackWrapper callbackWrapperDeny = new CallbackWrapper((byte) 22, denyPermissionHandler);

                // The task takes the request and the scheduler held by the fragment's lifecycle
                // scope holder; ResultListener4 receives the grant wrapper first and the deny
                // wrapper second.
                new PermissionTask(permissionRequest, (TaskScheduler3) permissionComponentHolder.delegate, (byte) 0)
                        .subscribe(new ResultListener4(callbackWrapperGrant, callbackWrapperDeny));

                unitInstantFun1 = Unit.INSTANCE;
                return unitInstantFun1;
            }
            case 5: {
                WebViewFragment referenceWebviewFragment = (WebViewFragment) first;
                GeolocationPermissions.Callback geoCallback = (GeolocationPermissions.Callback) second;
                String geoOrigin = (String) third;

                FragmentActivity referenceNativeActivity = referenceWebviewFragment.S0();

                // Coarse and fine location are requested together in one request.
                PermissionRequest3 permissionRequest = new PermissionRequestBuilder(referenceNativeActivity)
                        .requestEachPermission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
                ComponentHolder permissionComponentHolder = DynamiteClassLoaderUtil.from(referenceWebviewFragment.lifecycleScopeOwner());

                // The GeolocationPermissions callback and origin go to both outcomes:
                // GeoPermissionHandler with tag 4 on grant, GeoDenyHandler with tag 14 on denial.
                GeoPermissionHandler grantGeoPermissionHandler = new GeoPermissionHandler(geoCallback, geoOrigin, referenceWebviewFragment, (byte) 4);
                CallbackWrapper callbackWrapperGrant = new CallbackWrapper((byte) 19, grantGeoPermissionHandler);

                GeoDenyHandler denyGeoPermissionHandler = new GeoDenyHandler(geoCallback, geoOrigin, (byte) 14);
                CallbackWrapper callbackWrapperDeny = new CallbackWrapper((byte) 20, denyGeoPermissionHandler);

                new PermissionTask(permissionRequest, (TaskScheduler3) permissionComponentHolder.delegate, (byte) 0)
                        .subscribe(new ResultListener4(callbackWrapperGrant, callbackWrapperDeny));

                unitInstantFun1 = Unit.INSTANCE;
                return unitInstantFun1;
            }
            case 6: {
                SignBridge referenceSignBridge = (SignBridge) first;
                GeolocationPermissions.Callback geoCallback = (GeolocationPermissions.Callback) second;
                String geoOrigin = (String) third;

                int defaultId = WebPermissionChromeClient.DEFAULT_ID;
                // Same request as case 5, but driven by a SignBridge, its activity and its
                // scopeOwner.
                FragmentActivity referenceNativeActivity = referenceSignBridge.S0();

                PermissionRequest3 permissionRequest = new PermissionRequestBuilder(referenceNativeActivity)
                        .requestEachPermission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
                ComponentHolder permissionComponentHolder = DynamiteClassLoaderUtil.from(referenceSignBridge.scopeOwner());

                GeoPermissionHandler geoPermissionHandler = new GeoPermissionHandler(geoCallback, geoOrigin, referenceSignBridge, (byte) 5);
                CallbackWrapper callbackWrapper = new CallbackWrapper((byte) 29, geoPermissionHandler);

                // Only a success callback is registered, so this case defines no action for a
                // denied request.
                new PermissionTask(permissionRequest, (TaskScheduler3) permissionComponentHolder.delegate, (byte) 0)
                        .subscribeOnSuccess(callbackWrapper);

                return Unit.INSTANCE;
            }
            default: {
                // Any caseNumber outside 0 to 6 lands here, with first as the enqueuer, second as
                // the work name and third as the new one-time request.
                WorkEnqueuer enqueuer = (WorkEnqueuer) first;
                String workName = (String) second;

                EnqueueRequest operation = (OneTimeRequest) third;
                WorkDatabase operationManager = enqueuer.workDatabase;
                KeyValueStore operationNames = operationManager.workSpecDao();
                // The number of records found by name picks the path: 0 enqueues the request
                // fresh, 1 updates that record, and 2 or more is refused.
                List namesList = operationNames.queryList(workName);
                // Stays null on every path below that does not set it, such as a record whose spec
                // is missing.
                unitInstantFun1 = null;

                if (namesList.size() <= 1) {
                    WorkSpecRecord currentWorkRecord = (WorkSpecRecord) CollectionsKt.firstOrNull(namesList);
                    String workSpecId;

                    if (currentWorkRecord == null) {
                        List workRequest = CollectionsKt.listOf(operation);
                        // With no record under the name, the request is enqueued with
                        // ExistingWorkPolicy.KEEP and started through OperationLauncher.
                        EnqueueOperation enqueueOperation = new EnqueueOperation(enqueuer, workName, ExistingWorkPolicy.KEEP, workRequest, 0);

                        OperationLauncher.launch(enqueueOperation);

                        unitInstantFun1 = Unit.INSTANCE;
                    } else {
                        workSpecId = currentWorkRecord.id;
                        // The record's id is looked up again for its full spec; a missing spec is
                        // only reported through Logger3, and the result stays null.
                        SourceElement currentSourceElement = operationNames.getSummary(workSpecId);

                        if (currentSourceElement == null) {
                            Logger3.reportError(StringHelpers.concat("WorkSpec with ", workSpecId, ", that matches a name \"", workName, "\", wasn't found"));
                        } else {
                            if (currentSourceElement.isPeriodic()) {
                                // A cancelled periodic record's id is passed to putString, and
                                // then the new request is enqueued under the same name, just as
                                // when no record existed.
                                if (currentWorkRecord.state == WorkState.CANCELLED) {

                                    operationNames.putString(workSpecId);

                                    List workRequest = CollectionsKt.listOf(operation);
                                    EnqueueOperation enqueueOperation = new EnqueueOperation(enqueuer, workName, ExistingWorkPolicy.KEEP, workRequest, 0);

                                    OperationLauncher.launch(enqueueOperation);

                                    unitInstantFun1 = Unit.INSTANCE;
                                } else {
                                    // The new request's spec is copied with the stored record's
                                    // id, so the update targets that record.
                                    SourceElement updatedWorkSpec = SourceElement.copy(operation.workSpec, currentWorkRecord.id, null, null, 0, 0L, 0, 0, 0L, 0, 33554430);
                                    ProcessorTracker processorTracker = enqueuer.processorTracker;
                                    processorTracker.getClass();
                                    WorkDatabase operationWorkManager = enqueuer.workDatabase;
                                    operationWorkManager.getClass();
                                    DispatcherProvider operationDispatcher = enqueuer.dispatcherProvider;
                                    operationDispatcher.getClass();
                                    List schedulersList = enqueuer.schedulers;
                                    schedulersList.getClass();
                                    Set tagsSet = operation.tags;
                                    String oneTime = "OneTime";
                                    String workSpecIdUpdateWorkRequestOperation = updatedWorkSpec.id;

                                    KeyValueStore operationCall = operationWorkManager.workSpecDao();
                                    // The stored spec is read again under that id; if it is
                                    // missing the worker is reported through Logger3 and the
                                    // result stays null.
                                    SourceElement updatedWorkSpecOperation = operationCall.getSummary(workSpecIdUpdateWorkRequestOperation);

                                    if (updatedWorkSpecOperation == null) {
                                        Logger3.reportMissing(BundleFactory.concat("Worker with ", workSpecIdUpdateWorkRequestOperation, " doesn't exist"));
                                    } else {
                                        // A spec whose state is finished is left unchanged, yet
                                        // the call still returns Unit.INSTANCE.
                                        if (updatedWorkSpecOperation.state.isFinished()) {
                                            UpdateResult[] updateResults = UpdateResult.$VALUES;
                                        } else {
                                            // The XOR is true when exactly one of the two specs is
                                            // periodic, so an update may not switch a worker
                                            // between periodic and one-time.
                                            boolean isPeriodTheSame = updatedWorkSpecOperation.isPeriodic() ^ updatedWorkSpec.isPeriodic();
                                            if (isPeriodTheSame) {
                                                String currentTypeName = updatedWorkSpecOperation.isPeriodic() ? "Periodic" : "OneTime";
                                                String newTypeName = updatedWorkSpec.isPeriodic() ? "Periodic" : oneTime;
                                                String errorMessageUpdateWorkRequest = "Can't update " + currentTypeName + " Worker to " + newTypeName + " Worker. Update operation must preserve worker's type.";
                                                throw new UnsupportedOperationException(errorMessageUpdateWorkRequest);
                                            }
                                            boolean evaluateUpdateWorkRequest = false;
                                            // The processor lookup happens while holding
                                            // processorTracker.lock; finding a processor for this
                                            // id sets the flag.
                                            synchronized (processorTracker.lock) {
                                                Processor processor = processorTracker.getProcessor(workSpecIdUpdateWorkRequestOperation);
                                                if (processor != null) {
                                                    evaluateUpdateWorkRequest = true;
                                                }
                                            }
                                            // With no processor found, every scheduler cancels the
                                            // id before the update and the work is scheduled again
                                            // after it; when a processor is found, both steps are
                                            // skipped.
                                            if (!evaluateUpdateWorkRequest) {
                                                Iterator listenerUpdateWorkRequest = schedulersList.iterator();
                                                while (listenerUpdateWorkRequest.hasNext()) {
                                                    Scheduler schedulerOperation = (Scheduler) listenerUpdateWorkRequest.next();
                                                    schedulerOperation.cancel(workSpecIdUpdateWorkRequestOperation);
                                                }
                                            }
                                            // The old spec, new spec, schedulers, tags and
                                            // processor flag all go into a WorkUpdateRunnable,
                                            // which is handed to the database's p method.
                                            operationWorkManager.p(
                                                    new WorkUpdateRunnable(operationWorkManager, workSpecIdUpdateWorkRequestOperation, updatedWorkSpecOperation, updatedWorkSpec, schedulersList, tagsSet, evaluateUpdateWorkRequest, enqueuer));
                                            if (!evaluateUpdateWorkRequest) {
                                                SchedulerHelper.schedule(operationDispatcher, operationWorkManager, schedulersList);
                                            }
                                            UpdateResult[] updateResults = UpdateResult.$VALUES;
                                        }
                                        unitInstantFun1 = Unit.INSTANCE;
                                    }
                                }
                            } else {
                                // Reached when the stored spec is not periodic; throwUnsupported
                                // receives the message about one-time to periodic.
                                String errorMessageUpdateWorkRequest = "Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.";
                                PlatformHelper2.throwUnsupported(errorMessageUpdateWorkRequest);
                            }
                        }
                    }
                } else {
                    // Reached when two or more records share the name, for example three, and
                    // throwUnsupported receives the message refusing chains of work.
                    String errorMessageUpdateWorkRequest = "Can't apply UPDATE policy to the chains of work.";
                    PlatformHelper2.throwUnsupported(errorMessageUpdateWorkRequest);
                }

                return unitInstantFun1;
            }
        }
    }
}
