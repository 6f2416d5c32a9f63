/*
 * Layout node that pads its child by the insets that are not excluded, and follows a host holder
 * through start and stop. On start it attaches the holder and requests a remeasure when the
 * provider's result changes. On stop it unregisters the view listeners once no accessors remain.
 */
package unnamed

class ViewOffsetNode : LayoutModifierNodeBase(),IntrinsicMeasurable {
    /**
     * Must be assigned before onStart calls it, because reading it unset throws.
     */
    lateinit var resultProvider : (ComposeHostHolder) -> MeasureResult2
    var lastResult : MeasureResult2? = null
    var hostHolder : ComposeHostHolder? = null
    override fun measure(
        scope: SeriesBuilder,
        measurable: ChildMeasurable,
        constraints: Long,
    ): MeasureResult {
        // the child is measured without the remaining insets and placed past the left and top ones
        val hostL = insets.getLeft(scope, scope.layoutDirection) - excludedInsets.getLeft(scope, scope.layoutDirection)
        val hostT = insets.getTop(scope) - excludedInsets.getTop(scope)
        val hostR = insets.getRight(scope, scope.layoutDirection) - excludedInsets.getRight(scope, scope.layoutDirection)
        val hostB = insets.getBottom(scope) - excludedInsets.getBottom(scope)
        val hostW = hostL + hostR
        val hostH = hostT + hostB
        // Shrinks the constraints by the inset totals. For example, left 10 plus right 6 takes 16
        // off the width.
        val childConstraints = Bland.offset(-hostW, -hostH, constraints)
        val placeable =
            measurable.measure(
                childConstraints,
            )
        val childW = placeable.width
        val childH = placeable.height
        // The reported size is the child plus the insets, clamped back to the original
        // constraints.
        val w = childW + hostW
        val h = childH + hostH
        return scope.createSeries(
            Bland.constrainWidth(w,constraints),
            Bland.constrainHeight(h,constraints),
        ) {
            placeable.place(hostL, hostT)
        }
    }

    override fun onStart() {
        val view = ComposeUtils.requireView(this)
        val hostHolder = HostHolderLookup.current(view).also{

            it.attach(view)
            val result = resultProvider(it)
            // Compared with equals, so an unchanged result triggers no new layout pass.
            if(result != lastResult){
                lastResult = result
                requestRemeasure()
            }

        }

        this.hostHolder = hostHolder

        super.onStart()
    }

    override fun onStop() {
        val view = ComposeUtils.requireView(this)

        hostHolder?.apply {
            // the last user of the holder is gone: detach it from the view
            if(--accessors == 0) {
                InsetsListenerSupport.setListener(view, null)
                InsetsAnimationSupport.setCallback(view, null)
                view.removeOnAttachStateChangeListener(attachListener)
            }
        }

        super.onStop()
    }

    /**
     * lastResult is still null until the first onStart stores a result.
     */
    override fun mergeWith(result: MeasureResult2): MeasureResult2 {
        return CombinedMeasurePolicy(result,lastResult)
    }

    override fun requestRemeasure() {
        super.requestRemeasure()
        NodeInvalidator.invalidate(this)
    }
}
