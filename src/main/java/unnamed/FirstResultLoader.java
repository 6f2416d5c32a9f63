/*
 * A deferred, no-argument computation: it captures a loader, detector, target, index range and
 * filter when built, and does no work until invoke is called. invoke then runs the finder held by
 * the loader's context source over those captured values and turns the result into a list with
 * Kotlin's toList.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class FirstResultLoader extends Lambda implements Function0 {
    public final PropertyDescriptorLoader loader;
    public final AbstractDetector detector;
    public final ResolveTarget target;
    public final int startIndex;
    public final int endIndex;
    public final ResolveFilter filter;

    public FirstResultLoader(PropertyDescriptorLoader propertyDescriptorLoader, AbstractDetector abstractDetector, ResolveTarget resolveTarget, int i, int i2, ResolveFilter resolveFilter) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        this.loader = propertyDescriptorLoader;
        this.detector = abstractDetector;
        this.target = resolveTarget;
        this.startIndex = i;
        this.endIndex = i2;
        this.filter = resolveFilter;
    }

    @Override
    public final Object invoke() {
        // The cast assumes the loader's context source is a ResolverComponents; any other type
        // throws ClassCastException before the finder runs.
        return CollectionsKt.toList(((ResolverComponents) this.loader.context.source).finder.find(this.detector, this.target, this.startIndex, this.endIndex, this.filter));
    }
}
