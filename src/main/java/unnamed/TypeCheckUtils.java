/*
 * A set of unrelated static helpers. One renders a confirm dialog's content in Compose. Some run
 * type-checker queries over a TypeCheckerState: a supertype walk that looks for a non-nullable
 * class type, and a type-constructor comparison. Others approximate intersection types:
 * approximateType and intersectionOf call each other to rebuild intersections whose members need
 * approximation. The last creates a file-system symlink between the files that two URIs map to.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import android.net.Uri;
import android.system.ErrnoException;
import android.system.Os;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public abstract class TypeCheckUtils{
    public static final void showDialogContent(Function0 onDismiss, Function0 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(-46211221);
        // Builds change flags: 4 or 2 depending on whether onDismiss changed, and 32 or 16 for
        // onConfirm, OR-ed with the caller's flags.
        int dirty = (composer.changed(onDismiss) ? 4 : 2) | changed | (composer.changed(onConfirm) ? 32 : 16);
        // The test (dirty & 0x13) != 18 is false when neither lambda changed and the caller's
        // flags add nothing, since 2 | 16 = 18. In that case the body may be skipped.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AlignmentHolder.localContext);
            ThemeDefaults.ThemedContent(false, ComposableLambdas.remember(-778395800, new ConfirmDialogContent(onDismiss, context, onConfirm), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a RestartLambda that holds the same two lambdas, the caller's flags and
            // tag 10.
            scope.updateScope(new RestartLambda(onDismiss, onConfirm, changed, (byte) 10));
        }
    }

    public static boolean isSubtypeWithin(TypeCheckerState state, SimpleTypeMarker type, SupertypesPolicy policy) {
        SupertypesPolicy none = SupertypesPolicies.NONE;
        TypeSystemContext context = state.typeSystemContext;
        // A non-nullable class type or a definitely-not-null type passes at once, without touching
        // the state's deque or set.
        if (context.isClassType(type) && !context.isMarkedNullable(type) || context.isDefinitelyNotNullType(type)) {
            return true;
        }
        state.initialize();
        // The walk pops from the front of the deque and appends supertypes at the back, so
        // supertypes are visited in breadth-first order.
        ArrayDeque deque = state.supertypesDeque;
        SupertypeSet visited = state.supertypesSet;
        deque.push(type);
        while (!deque.isEmpty()) {
            // The search gives up after more than 1000 distinct types have been visited. It
            // reports the list and returns false.
            if (visited.count > 1000) {
                ErrorMessages.report(new StringBuilder("Too many supertypes for type: ").append(type), ". Supertypes = ",
                        CollectionsKt.joinToString(visited, ", ", "", "", -1, "...", null));
                return false;
            }
            SimpleTypeMarker current = (SimpleTypeMarker) deque.pop();
            // Types already in the set are skipped, so cycles and shared supertypes are expanded
            // only once.
            if (visited.add(current)) {
                SupertypesPolicy currentPolicy;
                // Nullable types are never expanded. The NONE policy is turned into null, so it
                // also stops expansion.
                if (context.isMarkedNullable(current)) {
                    currentPolicy = none;
                } else {
                    currentPolicy = policy;
                }
                if (currentPolicy.equals(none)) {
                    currentPolicy = null;
                }
                if (currentPolicy != null) {
                    for (TypeMarker supertype : (Collection<TypeMarker>) context.supertypes(context.typeConstructor(current))) {
                        SimpleTypeMarker transformed = currentPolicy.transformType(state, supertype);
                        // The search returns true on the first transformed supertype that is a
                        // non-nullable class type or definitely not null, and clears the state
                        // first.
                        if (context.isClassType(transformed) && !context.isMarkedNullable(transformed) || context.isDefinitelyNotNullType(transformed)) {
                            state.clear();
                            return true;
                        }
                        deque.add(transformed);
                    }
                }
            }
        }
        // The state is cleared on both normal exits, so it can be reused.
        state.clear();
        return false;
    }

    public static boolean checkSubtypeEquality(TypeCheckerState state, SimpleTypeMarker type, TypeConstructorMarker end) {
        TypeSystemContext context = state.typeSystemContext;
        // Nothing passes at once. Otherwise, any nullable type fails before the type constructors
        // are compared.
        if (context.isNothing(type)) {
            return true;
        }
        if (context.isMarkedNullable(type)) {
            return false;
        }
        if (state.isStubTypeEqualsToAnything) {
            context.isStubType(type);
        }
        return context.areEqualTypeConstructors(context.typeConstructor(type), end);
    }

    /**
     * Tries three steps in order: the makeNotNull result, then an approximated intersection, then
     * the type with nullability removed.
     */
    public static ClassDescriptorRef approximateType(ClassDescriptorRef classDescriptorRef) {
        NotNullTypeWrapper notNullType = DescriptorVisibilities.makeNotNull(classDescriptorRef, false);
        if (notNullType != null) {
            return notNullType;
        }
        NavigatorHost intersection = intersectionOf(classDescriptorRef);
        if (intersection != null) {
            return intersection;
        }
        return classDescriptorRef.withNullability(false);
    }

    public static final NavigatorHost intersectionOf(ClassDescriptorRef classDescriptorRef) {
        TypeConstructor constructor = classDescriptorRef.getConstructor();
        // Only intersection constructors are handled. Every other type returns null here.
        IntersectionTypeConstructor intersection = constructor instanceof IntersectionTypeConstructor ? (IntersectionTypeConstructor) constructor : null;
        if (intersection != null) {
            Iterable types = intersection.types;
            ArrayList arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(types, 10));
            boolean z = false;
            for (TypeRef item : (Iterable<TypeRef>) types) {
                // Each member that needs approximation is replaced through approximateType, which
                // can call back into this method. z records that at least one member changed.
                if (TypeChecks.needsApproximation(item)) {
                    item = approximateType(item.getTypeConstructor());
                    z = true;
                }
                arrayList.add(item);
            }
            IntersectionTypeConstructor approximated;
            // If no member changed, no new intersection is built and the method returns null.
            if (!z) {
                approximated = null;
            } else {
                TypeRef ownerType = intersection.ownerType;
                if (ownerType != null) {
                    if (TypeChecks.needsApproximation(ownerType)) {
                        ownerType = approximateType(ownerType.getTypeConstructor());
                    }
                } else {
                    ownerType = null;
                }
                arrayList.isEmpty();
                // The LinkedHashSet drops duplicate members but keeps their first-seen order.
                LinkedHashSet set = new LinkedHashSet<>(arrayList);
                set.hashCode();
                approximated = new IntersectionTypeConstructor(set);
                approximated.ownerType = ownerType;
            }
            if (approximated != null) {
                return approximated.getMemberScope();
            }
        }
        return null;
    }

    public static final NavigatorHost makeIntersection(NavigatorHost navigatorHost, NavigatorHost navigatorHost2) {
        // An error type on the left is returned unchanged. Otherwise both are combined.
        return Recursion.isErrorType(navigatorHost) ? navigatorHost : new CombinedNavigatorHost(navigatorHost, navigatorHost2);
    }

    public static void createSymlink(Context context, Uri uri, Uri uri2) {
        try {
            try {
                // Os.symlink creates a link at the path for uri that points to the path for uri2.
                Os.symlink(CounterDefinition.getFileForUri(context, uri2).getAbsolutePath(), CounterDefinition.getFileForUri(context, uri).getAbsolutePath());
                return;
            } catch (ResolveException | ErrnoException e) {
                // Resolution and errno failures are wrapped in an IOException.
                throw new IOException("Unable to create symlink", e);
            }
        } catch (Throwable thrown) {
            // Every throwable, including that IOException, is rethrown unchecked, so a checked
            // exception can leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
