/*
 * Forwards member-scope queries to a delegate scope. In mode 0 the delegate is built lazily from a
 * storage manager and a factory function. In mode 1 it is given directly. Name sets and
 * classifiers pass straight through. In mode 1, functions, variables and callable descriptors come
 * back reordered by sortByDependency, with non-callable descriptors appended unsorted.
 * getActualScope unwraps nested ScopeDelegate layers.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScopeDelegate implements MemberScope {
    public final byte mode;
    public final Object source;

    public ScopeDelegate(LockBasedStorageManager typeParameterOwner, Function0 function0) {
        this.mode = (byte) 0;
        typeParameterOwner.getClass();
        // The factory is held in a LazyMemberScope, so getDelegate obtains the scope on demand
        // rather than here.
        FunctionWrapper functionWrapper = new FunctionWrapper(function0, (byte) 1);
        LazyMemberScope lazyMemberScope = new LazyMemberScope(typeParameterOwner, functionWrapper);
        this.source = lazyMemberScope;
    }

    public ScopeDelegate(MemberScope memberScope) {
        this.mode = (byte) 1;
        this.source = memberScope;
    }

    @Override
    public final Set getClassifierNames() {
        return getDelegate().getClassifierNames();
    }

    @Override
    public final Collection getContributedFunctions(Name fqNameConstant, int i) {
        switch (this.mode) {
            case 1:
                fqNameConstant.getClass();
                if (i != 0) {
                    return AudioSampleRates.sortByDependency(getFunctionsOfDelegate(fqNameConstant, i), SharedLambdas.FUNCTION_IDENTITY);
                }
                // An int argument of 0 is rejected with a NullPointerException, the same way the
                // helper methods below reject it.
                throw null;
            default:
                return getFunctionsOfDelegate(fqNameConstant, i);
        }
    }

    @Override
    public final Collection getContributedVariables(Name fqNameConstant, int i) {
        switch (this.mode) {
            case 1:
                fqNameConstant.getClass();
                if (i != 0) {
                    return AudioSampleRates.sortByDependency(getVariablesOfDelegate(fqNameConstant, i), SharedLambdas.PROPERTY_IDENTITY);
                }
                throw null;
            default:
                return getVariablesOfDelegate(fqNameConstant, i);
        }
    }

    @Override
    public final Collection getContributedDescriptors(DescriptorFilter descriptorFilter, Function1 function1) {
        switch (this.mode) {
            case 1:
                descriptorFilter.getClass();
                Iterable iterable = (Iterable) getDescriptorsOfDelegate(descriptorFilter, function1);
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                for (Object descriptor : iterable) {
                    // Only callable descriptors are sorted. For example, [function f, class C,
                    // property p] returns the sorted form of [f, p] followed by [C].
                    if ((DeclarationDescriptor) descriptor instanceof CallableDescriptor) {
                        arrayList.add(descriptor);
                    } else {
                        arrayList2.add(descriptor);
                    }
                }
                return CollectionsKt.plus(AudioSampleRates.sortByDependency(arrayList, SharedLambdas.CALLABLE_IDENTITY), arrayList2);
            default:
                return getDescriptorsOfDelegate(descriptorFilter, function1);
        }
    }

    @Override
    public final Set getFunctionNames() {
        return getDelegate().getFunctionNames();
    }

    @Override
    public final ClassifierDescriptor getContributedClassifier(Name fqNameConstant, int i) {
        fqNameConstant.getClass();
        if (i != 0) {
            return getDelegate().getContributedClassifier(fqNameConstant, i);
        }
        throw null;
    }

    @Override
    public final Set getVariableNames() {
        return getDelegate().getVariableNames();
    }

    public final MemberScope getActualScope() {
        // Recurses through each wrapping ScopeDelegate until the delegate is some other scope,
        // then returns that scope.
        if (getDelegate() instanceof ScopeDelegate) {
            MemberScope delegate = getDelegate();
            delegate.getClass();
            return ((ScopeDelegate) delegate).getActualScope();
        }
        return getDelegate();
    }

    public final Collection getDescriptorsOfDelegate(DescriptorFilter descriptorFilter, Function1 function1) {
        descriptorFilter.getClass();
        return getDelegate().getContributedDescriptors(descriptorFilter, function1);
    }

    public final Collection getFunctionsOfDelegate(Name fqNameConstant, int i) {
        fqNameConstant.getClass();
        if (i != 0) {
            return getDelegate().getContributedFunctions(fqNameConstant, i);
        }
        throw null;
    }

    public final MemberScope getDelegate() {
        switch (this.mode) {
            case 0:
                // Mode 0 asks the LazyMemberScope for the scope on every call.
                return (MemberScope) ((LazyMemberScope) this.source).invoke();
            default:
                return (MemberScope) this.source;
        }
    }

    public final Collection getVariablesOfDelegate(Name fqNameConstant, int i) {
        fqNameConstant.getClass();
        if (i != 0) {
            return getDelegate().getContributedVariables(fqNameConstant, i);
        }
        throw null;
    }
}
