/*
 * Holds three groups of static helpers that share no state. Composable functions build a settings
 * section: a panel and a screen each keep remembered boolean flags that open confirmation dialogs,
 * and they hand a Hilt-provided Repository2 view model, a coroutine scope and those flags to
 * action lambdas. StorageSettingsSection stacks ViewModelPanel and ViewModelScreen around a
 * context-bound alert item, and both of them render their confirm step through ActionHandler.
 * Storage discovery gathers candidate directories from the app's own dirs, the primary external
 * storage, the mount table, environment variables and vold.fstab, and findBestStorageVolume
 * filters them with the write probe in isWritable. resolveMotionEasing turns a theme attribute
 * into an interpolator, parsing cubic-bezier and path strings through isFunctionSyntax and
 * parseControlPoint.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.ViewModelProvider;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Path;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.StringTokenizer;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public abstract class StorageMotionUtils {

    /**
     * Wraps content in ThemedContent through a composable lambda that holds both arguments;
     * nothing else is drawn here.
     */
    public static final void ActionContainer(Function0 input, Function0 content, Composer composer, int changed) {
        composer.startRestartGroup(223440657);
        // Per Compose's change-bit layout, the first argument's bits become 4 when it differs and
        // 2 when it is unchanged, and the second argument's bits become 32 or 16, merged with the
        // caller's bits.
        int dirty = (composer.changed(input) ? 4 : 2) | changed | (composer.changed(content) ? 32 : 16);
        // Masking with 19 keeps the lowest bit plus the low bit of each argument's group; the
        // value 18 means every argument reported unchanged, so the body may be skipped unless the
        // lowest bit forces it.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 19) != 18)) {
            ThemeDefaults.ThemedContent(false, ComposableLambdas.composableLambda(-1898007154, new ActionWrapper(content, input, (byte) 2), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope is null when nothing read during composition can trigger a rerun;
        // otherwise it gets a lambda that re-invokes this function with the same arguments and the
        // caller's original bits.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionWrapper(input, content, changed, (byte) 3));
        }
    }

    /**
     * Renders one MarketContent item from a string resource with the primary and secondary item
     * colours; with no parameters besides the bits, the body may be skipped only when changed is
     * zero.
     */
    public static final void MessageScreen(int changed, Composer composer) {
        composer.startRestartGroup(-1325989741);
        if (ComposerHelper.shouldExecute(composer, changed & 1, changed != 0)) {
            String string = StringResources.string(2132017495, composer);
            MarketContent.Item(string, false, ActionColors.itemPrimary, ActionColors.itemSecondary, composer, 3456, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Mapper((byte) 19, changed));
        }
    }

    /**
     * Lays out, in order, ViewModelPanel, a divider with 24 of vertical padding, an alert item
     * that runs a context-bound action, a second divider and ViewModelScreen.
     */
    public static final void StorageSettingsSection(Function0 state, Composer composer, int changed) {
        composer.startRestartGroup(-1719758960);
        if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
            ViewModelPanel(0, composer);
            BrandColors brandColors = BrandColors.base;
            DividerHelper.renderContainer(DimensionHelper.paddingVertical(brandColors, 24.0f), composer, 6);
            Context context = (Context) composer.consume(LocalContext.key);
            String string = StringResources.string(2132017325, composer);
            // The ContextLambda is rebuilt whenever the context instance changes or on first
            // composition, so the click action never holds an earlier context.
            boolean invalid = composer.changed(context);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ContextLambda(context, (byte) 12);
                composer.updateRememberedValue(remembered);
            }
            MarketContent.AlertDialog(null, null, string, null, null, (Function0) remembered, composer, 0, 27);
            DividerHelper.renderContainer(DimensionHelper.paddingVertical(brandColors, 24.0f), composer, 6);
            // The state callback is forwarded untouched; this section itself never invokes it.
            ViewModelScreen(state, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeUpdater(state, changed, (byte) 5));
        }
    }

    /**
     * Sets up a DisposableEffect tied to the activity's fragment manager, passing it a request
     * code and the dismiss callback.
     */
    public static final void PermissionDialogHost(Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1953250033);
        if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
            Context context = (Context) composer.consume(LocalContext.key);
            // This remember has no key, so the manager is looked up only on first composition; it
            // is null when the context yields no FragmentActivity.
            Object managerValue = composer.rememberedValue();
            Object companion = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (managerValue == companion) {
                FragmentActivity instance = ActivityUtils.findFragmentActivity(context);
                managerValue = instance != null ? instance.getSupportFragmentManager() : null;
                composer.updateRememberedValue(managerValue);
            }
            FragmentManager fragmentManager = (FragmentManager) managerValue;
            // The request code is the back stack entry count at first composition, or 0 without a
            // manager; for example, with two entries already on the stack it stays 2 for the life
            // of this slot.
            Object requestCodeValue = composer.rememberedValue();
            if (requestCodeValue == companion) {
                requestCodeValue = fragmentManager != null ? Integer.valueOf(fragmentManager.getBackStackEntryCount()) : 0;
                composer.updateRememberedValue(requestCodeValue);
            }
            int requestCode = ((Number) requestCodeValue).intValue();
            // The effect lambda is rebuilt when the manager instance changes, capturing the
            // manager, the request code and onDismiss.
            boolean invalid = composer.changed(fragmentManager);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == companion) {
                remembered = new TaggedFunction2(fragmentManager, requestCode, onDismiss, (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            // Keyed on the manager, so the effect runs on entry and is disposed and rerun only if
            // a different manager is remembered.
            androidx.compose.runtime.EffectsKt.DisposableEffect(fragmentManager, (Function1) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeUpdater(onDismiss, changed, (byte) 6));
        }
    }

    /**
     * Renders one ActionButton whose click combines the login callback and the dismiss callback.
     */
    public static final void ActionHandler(Function0 onDismiss, Function1 onLoginRequested, Composer composer, int changed) {
        composer.startRestartGroup(-1638646720);
        // Only onLoginRequested is compared here; onDismiss affects skipping solely through the
        // caller's bits.
        int dirty = (composer.changed(onLoginRequested) ? 32 : 16) | changed;
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 19) != 18)) {
            // Mask 112 isolates the second argument's three bits, and the value 32 means it was
            // reported different on this composition.
            boolean invalid = (dirty & 112) == 32;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Because the rebuild depends on onLoginRequested alone, the remembered handler
                // keeps the onDismiss it was first built with until onLoginRequested changes.
                remembered = new ItemClickHandler(onLoginRequested, onDismiss, (byte) 17);
                composer.updateRememberedValue(remembered);
            }
            ActionButton.render(0, 2, composer, null, (Function0) remembered);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionUpdater(onDismiss, onLoginRequested, changed, (byte) 1));
        }
    }

    /**
     * Shows an alert item that opens a slider dialog; confirming that dialog leads to a result
     * dialog whose action runs against the view model with the state callback.
     */
    public static final void ViewModelScreen(Function0 state, Composer composer, int changed) {
        composer.startRestartGroup(2010127630);
        if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
            // Each rememberedValue call reads the next slot in sequence, so these remember blocks
            // must keep the same order and count on every composition; all three flags start
            // false.
            Object showSliderValue = composer.rememberedValue();
            Object companion = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (showSliderValue == companion) {
                showSliderValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(showSliderValue);
            }
            final MutableState showSlider = (MutableState) showSliderValue;
            Object showResultDialogValue = composer.rememberedValue();
            if (showResultDialogValue == companion) {
                showResultDialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(showResultDialogValue);
            }
            final MutableState showResultDialog = (MutableState) showResultDialogValue;
            Object showDialogValue = composer.rememberedValue();
            if (showDialogValue == companion) {
                showDialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(showDialogValue);
            }
            MutableState showDialog = (MutableState) showDialogValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == companion) {
                // The coroutine scope is created once and tied to this composition, so work
                // launched from the action lambdas is cancelled when the screen leaves.
                scopeValue = EffectCalls.rememberedScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeValue);
            }
            final CoroutineScope scope = (CoroutineScope) scopeValue;
            ComputedValue owner = LocalViewModelStoreOwner.current(composer);
            // Without a view model store owner the function logs and returns before any view model
            // or dialog is created.
            if (owner == null) {
                Logger2.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The view model comes from the owner through a Hilt factory and the owner's default
            // creation extras, typed as Repository2.
            ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            CreationExtras extras = ViewTreeOwnerHelper.defaultExtras(owner);
            final Repository2 viewModel = (Repository2) ViewModelProviderKt.getViewModel(ReflectionFactory.FACTORY.kotlinClassOf(Repository2.class), owner, factory, extras, composer);
            String string = StringResources.string(2132018005, composer);
            long background = ((ColorScheme) composer.consume(ThemeDefaults.defaultTheme)).primary;
            // The alert item's composable content is built from showDialog, so that flag is read
            // inside the item rather than here.
            ComposableLambda composableLambda = ComposableLambdas.composableLambda(1470854332, new ComposeLambda6(showDialog, (byte) 12), composer);
            ColorUtils colorUtils = new ColorUtils(background);
            // Remembered without a key, so the click wrapper around showSlider is created once and
            // reused.
            Object onClick = composer.rememberedValue();
            if (onClick == companion) {
                onClick = new FlagStateAction(showSlider, (byte) 24);
                composer.updateRememberedValue(onClick);
            }
            MarketContent.AlertDialog(null, composableLambda, string, colorUtils, null, (Function0) onClick, composer, 196656, 17);
            // Separate replaceable group keys for the shown and empty branches keep the slots of
            // later remembers aligned when showSlider flips.
            if (((Boolean) showSlider.getValue()).booleanValue()) {
                composer.startReplaceableGroup(-1015772940);
                String string2 = StringResources.string(2132017444, composer);
                String string3 = StringResources.string(2132017295, composer);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == companion) {
                    dismissValue = new FlagStateAction(showSlider, (byte) 25);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 dismissAction = (Function0) dismissValue;
                Object confirmValue = composer.rememberedValue();
                if (confirmValue == companion) {
                    // The confirm action holds both showSlider and showResultDialog, which is how
                    // the slider dialog hands off to the result dialog.
                    confirmValue = new FlagPairAction(showSlider, showResultDialog, (byte) 1);
                    composer.updateRememberedValue(confirmValue);
                }
                DialogHelpers.ThemedSurface(null, dismissAction, (Function0) confirmValue, null, string2, string3, null, ActionColors.dialogAccent, composer, 12583344, 73);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1015305708);
                composer.endReplaceableGroup();
            }
            if (((Boolean) showResultDialog.getValue()).booleanValue()) {
                composer.startReplaceableGroup(-1015236206);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == companion) {
                    dismissValue = new FlagStateAction(showResultDialog, (byte) 26);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 dismissAction = (Function0) dismissValue;
                // The action is rebuilt only when the scope or view model instance changes;
                // showDialog and state are captured as they were at that rebuild.
                boolean invalid = composer.changed(scope) | composer.changed(viewModel);
                Object actionValue = composer.rememberedValue();
                if (invalid || actionValue == companion) {
                    MultiCaseLambda multiCaseLambda = new MultiCaseLambda(scope, showDialog, viewModel, state, (byte) 7);
                    composer.updateRememberedValue(multiCaseLambda);
                    actionValue = multiCaseLambda;
                }
                // The value 6 is passed as the changed bits for ActionHandler, alongside the
                // dismiss wrapper and the view model action.
                ActionHandler(dismissAction, (Function1) actionValue, composer, 6);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1014004204);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeUpdater(state, changed, (byte) 4));
        }
    }

    /**
     * Mirrors ViewModelScreen with a single confirmation step: the alert item's click flips
     * showDialog, which shows ActionHandler, and the action also receives showResultDialog and the
     * settings logger.
     */
    public static final void ViewModelPanel(int changed, Composer composer) {
        composer.startRestartGroup(-990491553);
        if (ComposerHelper.shouldExecute(composer, changed & 1, changed != 0)) {
            Object showDialogValue = composer.rememberedValue();
            Object companion = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (showDialogValue == companion) {
                showDialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(showDialogValue);
            }
            final MutableState showDialog = (MutableState) showDialogValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == companion) {
                scopeValue = EffectCalls.rememberedScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeValue);
            }
            final CoroutineScope scope = (CoroutineScope) scopeValue;
            // As in ViewModelScreen, a missing owner ends composition here after logging.
            ComputedValue owner = LocalViewModelStoreOwner.current(composer);
            if (owner == null) {
                Logger2.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            CreationExtras extras = ViewTreeOwnerHelper.defaultExtras(owner);
            final Repository2 viewModel = (Repository2) ViewModelProviderKt.getViewModel(ReflectionFactory.FACTORY.kotlinClassOf(Repository2.class), owner, factory, extras, composer);
            // The settings logger comes from a composition local, so a new provided instance
            // counts as a change for the action below.
            SettingLogger current = (SettingLogger) composer.consume(SettingsLocals.LocalSettings);
            // This flag is remembered after the scope and view model lookup, so its slot follows
            // theirs and that order must not change between compositions.
            Object showResultDialogValue = composer.rememberedValue();
            if (showResultDialogValue == companion) {
                showResultDialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(showResultDialogValue);
            }
            MutableState showResultDialog = (MutableState) showResultDialogValue;
            if (((Boolean) showDialog.getValue()).booleanValue()) {
                composer.startReplaceableGroup(-1308184763);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == companion) {
                    dismissValue = new FlagStateAction(showDialog, (byte) 27);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 dismissAction = (Function0) dismissValue;
                // Any of scope, view model or settings logger changing rebuilds the action so it
                // never runs with an earlier instance.
                boolean invalid = composer.changed(scope) | composer.changed(viewModel) | composer.changed(current);
                Object actionValue = composer.rememberedValue();
                if (invalid || actionValue == companion) {
                    MultiCaseLambda multiCaseLambda = new MultiCaseLambda(scope, showResultDialog, viewModel, current, (byte) 8);
                    composer.updateRememberedValue(multiCaseLambda);
                    actionValue = multiCaseLambda;
                }
                ActionHandler(dismissAction, (Function1) actionValue, composer, 6);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1307294877);
                composer.endReplaceableGroup();
            }
            String string = StringResources.string(2132018368, composer);
            // The alert item's composable content reads showResultDialog, the flag the action
            // lambda receives.
            ComposableLambda composableLambda = ComposableLambdas.composableLambda(1090844017, new ComposeLambda6(showResultDialog, (byte) 13), composer);
            Object onClick = composer.rememberedValue();
            if (onClick == companion) {
                // Remembered without a key, so the click wrapper over showDialog is created once.
                onClick = new FlagStateAction(showDialog, (byte) 28);
                composer.updateRememberedValue(onClick);
            }
            MarketContent.AlertDialog(null, composableLambda, string, null, null, (Function0) onClick, composer, 196656, 25);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Mapper((byte) 20, changed));
        }
    }

    // Picks the writable, non-read-only volume with the highest number.
    public static StorageVolume findBestStorageVolume(Context context) {
        List candidates;
        // From API 29 a context limits candidates to app-specific dirs; with a null context the
        // raw mount scan is used instead.
        if (Build.VERSION.SDK_INT >= 29) {
            if (context != null) {
                candidates = getAppStorageDirs(context);
            } else {
                candidates = getStorageVolumes();
            }
        } else {
            ArrayList volumes = getStorageVolumes();
            if (context != null) {
                ArrayList appDirs = getAppStorageDirs(context);
                // Before API 29 the raw volumes are extended with app dirs, after removing app dir
                // entries equal to ones already listed, so a volume is not added twice.
                appDirs.removeAll(volumes);
                volumes.addAll(appDirs);
            }
            candidates = volumes;
        }
        // The first writable candidate is taken, and a later one replaces it only with a strictly
        // higher number, so ties keep the earlier entry; for example, with the internal dir at -1,
        // a writable mount at 1 and an unwritable mount at 2, the mount at 1 wins. The result is
        // null when no candidate passes.
        StorageVolume mostSpace = null;
        int i = 0;
        int size = candidates.size();
        while (i < size) {
            StorageVolume candidate = (StorageVolume) candidates.get(i);
            i++;
            if (!candidate.readOnly) {
                // Each remaining candidate costs a real file write in isWritable, so this loop
                // touches the disk once per non-read-only entry.
                if (isWritable(new File(candidate.path))) {
                    if (mostSpace == null) {
                        mostSpace = candidate;
                    } else if (mostSpace.number < candidate.number) {
                        mostSpace = candidate;
                    }
                }
            }
        }
        return mostSpace;
    }

    /**
     * Parses one entry of a split cubic-bezier list and requires it to lie in the inclusive range
     * 0 to 1; Float.parseFloat ignores surrounding spaces, so "0.2" and " 0.2" both pass, while
     * text that is not a number throws NumberFormatException.
     */
    public static float parseControlPoint(String[] values, int idx) {
        float controlPoint = Float.parseFloat(values[idx]);
        if (controlPoint < 0.0f || controlPoint > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + controlPoint);
        }
        return controlPoint;
    }

    /**
     * Returns the internal files dir first, then each mounted external app files dir in the order
     * the context reports them, all numbered -1.
     */
    public static ArrayList getAppStorageDirs(Context context) {
        ArrayList volumes = new ArrayList();
        volumes.add(new StorageVolume(true, false, context.getFilesDir().getAbsolutePath(), -1));
        ArrayList arrayList = new ArrayList();
        for (File file : context.getExternalFilesDirs((String) null)) {
            // getExternalFilesDirs can return null entries for storage that is not available, and
            // only the "mounted" state counts, so read-only media are left out.
            if (file != null && "mounted".equals(Environment.getStorageState(file))) {
                arrayList.add(file);
            }
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            File storageDir = (File) it2.next();
            volumes.add(new StorageVolume(false, false, storageDir.getAbsolutePath(), -1));
        }
        return volumes;
    }

    /**
     * Builds the volume list in stages: the primary external storage if mounted, vold-backed
     * entries from /proc/mounts numbered from 1, then writable paths from environment variables,
     * the default external dir and the intersection of /proc/mounts with vold.fstab, each appended
     * with number -1 only if its path is not already listed.
     */
    public static ArrayList getStorageVolumes() {
        ArrayList volumes = new ArrayList();
        String primaryStoragePath = "";
        String primaryStoragePath2;
        try {
            // Each Environment query is guarded separately, so a failure in one falls back to its
            // default without losing the others.
            primaryStoragePath2 = Environment.getExternalStorageDirectory() != null ? Environment.getExternalStorageDirectory().getPath() : "";
        } catch (Throwable e) {
            e.printStackTrace();
            primaryStoragePath2 = "";
        }
        boolean isPrimaryRemovable;
        try {
            // The flag stored here is true when the primary storage is not removable.
            isPrimaryRemovable = !Environment.isExternalStorageRemovable();
        } catch (Throwable e) {
            e.printStackTrace();
            isPrimaryRemovable = false;
        }
        boolean isPrimaryMounted;
        try {
            // Both "mounted" and "mounted_ro" count as mounted, so a read-only primary storage is
            // still listed.
            String state = Environment.getExternalStorageState();
            isPrimaryMounted = "mounted".equals(state) || "mounted_ro".equals(state);
        } catch (Throwable e) {
            e.printStackTrace();
            isPrimaryMounted = false;
        }
        boolean isPrimaryEmulated;
        try {
            // This flag is true only for the "mounted_ro" state, and it falls back to true if the
            // query throws.
            isPrimaryEmulated = Environment.getExternalStorageState().equals("mounted_ro");
        } catch (Throwable e) {
            e.printStackTrace();
            isPrimaryEmulated = true;
        }
        StorageVolume primaryStorage = null;
        if (isPrimaryMounted) {
            primaryStorage = new StorageVolume(isPrimaryRemovable, isPrimaryEmulated, primaryStoragePath2, -1);
        }
        if (primaryStorage != null) {
            volumes.add(primaryStorage);
            primaryStoragePath = primaryStorage.path;
        }
        ArrayList extraVolumes = new ArrayList();
        BufferedReader bufferedReader = null;
        try {
            HashSet<String> mountList = new HashSet<>();
            // A missing or unreadable /proc/mounts is caught below, leaving only the primary entry
            // from this stage.
            bufferedReader = new BufferedReader(new FileReader("/proc/mounts"));
            Log.d("StorageUtils", "/proc/mounts");
            int partitionId = 1;
            while (true) {
                String mountPathStr = bufferedReader.readLine();
                if (mountPathStr == null) {
                    break;
                }
                Log.d("StorageUtils", mountPathStr);
                // Lines mentioning neither "vfat" nor "/mnt" are skipped before tokenizing.
                if (!mountPathStr.contains("vfat") && !mountPathStr.contains("/mnt")) {
                    continue;
                }
                // Fields are split on spaces as device, mount point, filesystem type and options;
                // for "/dev/block/vold/x /mnt/ext vfat rw,dirsync 0 0" the mount point is
                // "/mnt/ext" and, with no "ro" option, the volume is writable.
                StringTokenizer tokens = new StringTokenizer(mountPathStr, " ");
                tokens.nextToken();
                String mountPath = tokens.nextToken();
                // mountList makes a repeated mount point count only once, keeping the first line
                // that named it.
                if (!mountList.contains(mountPath)) {
                    tokens.nextToken();
                    List readonlyGroups = Arrays.asList(tokens.nextToken().split(","));
                    boolean readonly = readonlyGroups.contains("ro");
                    // The primary path is recorded so later lines for it are ignored, but it is
                    // not added again.
                    if (mountPath.equals(primaryStoragePath)) {
                        mountList.add(primaryStoragePath);
                        continue;
                    }
                    // Only real vold block devices, skipping secure, asec, obb, mapper and tmpfs mounts
                    if (mountPathStr.contains("/dev/block/vold") && !mountPathStr.contains("/mnt/secure")
                            && !mountPathStr.contains("/mnt/asec") && !mountPathStr.contains("/mnt/obb")
                            && !mountPathStr.contains("/dev/mapper") && !mountPathStr.contains("tmpfs")) {
                        mountList.add(mountPath);
                        // partitionId rises only when a volume is actually added, so numbers run
                        // 1, 2, 3 without gaps in mount table order.
                        if (new File(mountPath + File.separator).exists()) {
                            extraVolumes.add(new StorageVolume(false, readonly, mountPath, partitionId));
                            partitionId++;
                        }
                    }
                }
            }
        } catch (FileNotFoundException fne) {
            fne.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
        volumes.addAll(extraVolumes);
        HashSet mountPoints = new HashSet();
        HashSet mountPathSet = new HashSet();
        // Environment paths are gathered into a set so duplicates collapse, then kept only if a
        // test write succeeds.
        String rawExternalStorage = System.getenv("EXTERNAL_STORAGE");
        if (rawExternalStorage != null) {
            mountPathSet.add(new File(rawExternalStorage + File.separator));
        }
        String rawSecondaryStorages = System.getenv("SECONDARY_STORAGE");
        if (rawSecondaryStorages != null) {
            // SECONDARY_STORAGE may name several paths joined by the platform path separator.
            for (String rawSecondaryStoragesStr : rawSecondaryStorages.split(File.pathSeparator)) {
                mountPathSet.add(new File(StringBuilders.of(rawSecondaryStoragesStr).append(File.separator).toString()));
            }
        }
        Iterator it2 = mountPathSet.iterator();
        while (it2.hasNext()) {
            File mountPath2 = (File) it2.next();
            if (isWritable(mountPath2)) {
                mountPoints.add(mountPath2);
            }
        }
        if (Environment.getExternalStorageDirectory() != null) {
            File defaultPath = Environment.getExternalStorageDirectory();
            if (isWritable(defaultPath)) {
                mountPoints.add(defaultPath);
            }
        }
        // Both lists are seeded with "/mnt/sdcard", so that path always survives the intersection
        // below.
        Map<String, File> vold_fstab = new HashMap<>();
        ArrayList<String> dir_names_from_vold_conf_f = new ArrayList<>(10);
        ArrayList<String> dir_names_from_vold_fstab = new ArrayList<>(10);
        dir_names_from_vold_conf_f.add("/mnt/sdcard");
        dir_names_from_vold_fstab.add("/mnt/sdcard");
        Scanner scanner = null;
        try {
            File f2 = new File("/proc/mounts");
            if (f2.exists()) {
                scanner = new Scanner(f2);
                while (scanner.hasNext()) {
                    String line = scanner.nextLine();
                    // Only the mount point of vold block device lines is taken from this second
                    // pass over /proc/mounts.
                    if (line.startsWith("/dev/block/vold/")) {
                        String sdPath = line.split(" ")[1];
                        if (!sdPath.equals("/mnt/sdcard")) {
                            dir_names_from_vold_conf_f.add(sdPath);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (scanner != null) {
                try {
                    scanner.close();
                } catch (Exception e) {
                }
            }
        }
        Scanner scanner2 = null;
        try {
            File f3 = new File("/system/etc/vold.fstab");
            if (f3.exists()) {
                scanner2 = new Scanner(f3);
                while (scanner2.hasNext()) {
                    String line2 = scanner2.nextLine();
                    // The third space-separated field of a dev_mount line is the mount point, cut
                    // before any colon, so "/mnt/ext:auto" becomes "/mnt/ext".
                    if (line2.startsWith("dev_mount")) {
                        String sdPath2 = line2.split(" ")[2];
                        if (sdPath2.contains(":")) {
                            sdPath2 = sdPath2.substring(0, sdPath2.indexOf(":"));
                        }
                        if (!sdPath2.equals("/mnt/sdcard")) {
                            dir_names_from_vold_fstab.add(sdPath2);
                        }
                    }
                }
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
        } finally {
            if (scanner2 != null) {
                try {
                    scanner2.close();
                } catch (Exception e) {
                }
            }
        }
        // Keep only mount points listed both in /proc/mounts and in vold.fstab
        for (int i = 0; i < dir_names_from_vold_conf_f.size(); i++) {
            if (!dir_names_from_vold_fstab.contains(dir_names_from_vold_conf_f.get(i))) {
                // Stepping i back after a removal makes the loop test the element that slid into
                // this index.
                dir_names_from_vold_conf_f.remove(i);
                i--;
            }
        }
        dir_names_from_vold_fstab.clear();
        // Directories with the same listing fingerprint are treated as the same card
        ArrayList<String> hash_codes = new ArrayList<>(10);
        Iterator it3 = dir_names_from_vold_conf_f.iterator();
        while (it3.hasNext()) {
            String path = (String) it3.next();
            File rootFile = new File(path);
            // Only existing, writable directories are fingerprinted from each child's name hash
            // and length, so an empty or unlistable directory gives "[]".
            if (rootFile.exists() && rootFile.isDirectory() && rootFile.canWrite()) {
                File[] children = rootFile.listFiles();
                StringBuilder sb = new StringBuilder("[");
                if (children != null) {
                    for (File component : children) {
                        sb.append(component.getName().hashCode());
                        sb.append(":");
                        sb.append(component.length());
                        sb.append(", ");
                    }
                }
                sb.append("]");
                if (!hash_codes.contains(sb.toString())) {
                    // Keys run "sdCard", "externalSdCard", then "sdCard_2", "sdCard_3" and so on;
                    // only the map's values are used afterwards.
                    String sdCard = "sdCard_" + vold_fstab.size();
                    if (vold_fstab.size() == 0) {
                        sdCard = "sdCard";
                    } else if (vold_fstab.size() == 1) {
                        sdCard = "externalSdCard";
                    }
                    hash_codes.add(sb.toString());
                    vold_fstab.put(sdCard, rootFile);
                }
            }
        }
        // Fingerprinted directories still go through the write probe before joining the mount
        // points.
        Iterator it4 = vold_fstab.values().iterator();
        while (it4.hasNext()) {
            File file3 = (File) it4.next();
            if (isWritable(file3)) {
                mountPoints.add(file3);
            }
        }
        // Mount points come from a HashSet, so the order in which new entries are appended is
        // unspecified; any whose absolute path matches an existing volume path is skipped.
        Iterator it5 = mountPoints.iterator();
        outer:
        while (it5.hasNext()) {
            File file4 = (File) it5.next();
            Iterator it6 = volumes.iterator();
            while (it6.hasNext()) {
                if (((StorageVolume) it6.next()).path.equals(file4.getAbsolutePath())) {
                    continue outer;
                }
            }
            volumes.add(new StorageVolume(false, false, file4.getAbsolutePath(), -1));
        }
        return volumes;
    }

    /**
     * Requires both the "name(" prefix and a closing parenthesis at the end, so "path(M0,0 L1,1)"
     * matches "path" while "path(M0,0" does not.
     */
    public static boolean isFunctionSyntax(String value, String functionName) {
        return value.startsWith(functionName.concat("(")) && value.endsWith(")");
    }

    // Probes writability by writing a temporary file into the directory.
    public static boolean isWritable(File file) {
        FileOutputStream stream = null;
        try {
            // A random UUID file name keeps the probe from colliding with an existing file.
            File testFile = new File(file.getAbsolutePath() + File.separator + UUID.randomUUID().toString());
            stream = new FileOutputStream(testFile);
            stream.write("hi".getBytes());
            // The delete result is not checked, so success means only that the write completed.
            testFile.delete();
            Log.i("StorageUtils", file.getAbsolutePath() + " is writable");
            return true;
        } catch (Throwable e) {
            Log.i("StorageUtils", file.getAbsolutePath() + " is NOT writable");
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static TimeInterpolator resolveMotionEasing(Context context, int themeAttr, Interpolator defaultValue) {
        TypedValue easing = new TypedValue();
        // With reference resolution on, an attribute pointing at a resource yields that resource's
        // value and id.
        if (!context.getTheme().resolveAttribute(themeAttr, easing, true)) {
            return defaultValue;
        }
        // 3 is TypedValue.TYPE_STRING; an interpolator resource reference also resolves to a
        // string, namely its file path, which is why plain strings fall through to loading by
        // resource id.
        if (easing.type == 3) {
            String easingString = String.valueOf(easing.string);
            if (!isFunctionSyntax(easingString, "cubic-bezier") && !isFunctionSyntax(easingString, "path")) {
                return AnimationUtils.loadInterpolator(context, easing.resourceId);
            }
            if (isFunctionSyntax(easingString, "cubic-bezier")) {
                // "cubic-bezier(" is 13 characters, so for "cubic-bezier(0.2, 0, 0, 1)" this
                // leaves "0.2, 0, 0, 1", which splits into four points for the x1, y1, x2, y2
                // constructor.
                String cubicBezierCoordinates = easingString.substring(13, easingString.length() - 1);
                String[] controlPoints = cubicBezierCoordinates.split(",");
                if (controlPoints.length == 4) {
                    return new PathInterpolator(parseControlPoint(controlPoints, 0), parseControlPoint(controlPoints, 1), parseControlPoint(controlPoints, 2), parseControlPoint(controlPoints, 3));
                }
                // A count other than four is reported through the assertion helper, and null is
                // returned if it does not throw.
                Assertions.fail(controlPoints.length, "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ");
                return null;
            }
            if (isFunctionSyntax(easingString, "path")) {
                String path = StringFormat.slice(1, easingString, 5);
                Path staticPath = new Path();
                // Path node parsing runs before the try block, so only failures while building the
                // Path are logged and turned into null.
                PathNode[] nodes = PathParser.parseNodes(path);
                try {
                    PathParser.buildPath(nodes, staticPath);
                } catch (RuntimeException e) {
                    Allocator.logError("Error in parsing ".concat(path), e);
                    return null;
                }
                return new PathInterpolator(staticPath);
            }
            Logger2.warn("Invalid motion easing type: ".concat(easingString));
            return null;
        }
        // Attributes of any type other than string produce a warning and null rather than the
        // default interpolator.
        Logger2.warn("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        return null;
    }
}
