/*
 * A set of static helpers with no shared state beyond the composable lambda fields, which are
 * built once when the companion initializes. addCap and produced adjust an AtomicLong request
 * count in compare-and-set loops and treat Long.MAX_VALUE as unbounded. foldAll chains routes from
 * right to left through concatRoutes, and distribute then normalizes the result by merging step
 * groups and pushing deferred steps down to the leaves. handshake turns an SSLSession into
 * TlsSessionInfo and returns null when the cipher suite or protocol is missing or empty.
 * replaceAnnotations and toAttributes build attribute sets that hold an annotation group.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

import androidx.compose.runtime.internal.ComposableLambda

import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

abstract class StreamUtils3 {
  companion object {
    /**
     * Each field is created once at companion initialization from a fixed key and a body built
     * with its own byte index.
     */
    @JvmField
    val contentA: ComposableLambda = composableLambdaInstance(-1721114223, false, IndexedComposableBody(8.toByte()))

    @JvmField
    val contentB: ComposableLambda = composableLambdaInstance(378624207, false, IndexedComposableBody(9.toByte()))

    @JvmField
    val contentC: ComposableLambda = composableLambdaInstance(2107891492, false, IndexedComposableBody(10.toByte()))

    @JvmField
    val contentD: ComposableLambda = composableLambdaInstance(972338123, false, IndexedComposableBlock(21.toByte()))

    @JvmField
    val contentE: ComposableLambda = composableLambdaInstance(644101563, false, IndexedComposableBody(6.toByte()))

    @JvmField
    val contentF: ComposableLambda = composableLambdaInstance(-181165221, false, IndexedComposableBlock(19.toByte()))

    @JvmField
    val contentG: ComposableLambda = composableLambdaInstance(-1213881902, false, IndexedComposableBlock(20.toByte()))

    init {
      composableLambdaInstance(692181956, false, IndexedComposableBody(7.toByte()))
    }

    /** Adds [amount] to [requested], capping the result at Long.MAX_VALUE. */
    @JvmStatic
    fun addCap(requested: AtomicLong, amount: Long) {
      // The loop retries whenever another thread changes the value between get and compareAndSet.
      while (true) {
        val current = requested.get()
        if (current == Long.MAX_VALUE) {
          break
        }
        val next = current + amount
        // Overflow wraps negative, e.g. MAX_VALUE-1 plus 5, so the sum is clamped to MAX_VALUE.
        val capped = if (next < 0) Long.MAX_VALUE else next
        if (requested.compareAndSet(current, capped)) {
          break
        }
      }
    }

    @JvmStatic
    fun foldAll(routeList: List<Route>): Route {
      // Folding from the last route backwards nests them, e.g. [a, b, c] gives concat(a, concat(b,
      // concat(c, empty))).
      var acc = Route(emptyList(), emptyList())
      if (routeList.isNotEmpty()) {
        val iterator = routeList.listIterator(routeList.size)
        while (iterator.hasPrevious()) {
          val lastRoute = iterator.previous()
          acc = concatRoutes(lastRoute, acc)
        }
      }
      return distribute(acc, emptyList())
    }

    @JvmStatic
    fun concatRoutes(first: Route, route: Route): Route {
      // A route with no branches takes route's steps after its own and adopts route's branches,
      // e.g. ([x], []) with ([z], [q]) gives ([x, z], [q]).
      return if (first.second.isEmpty()) {
        Route(minus = first.minus + route.minus, second = route.second)
      } else {
        // Recursively append [route] to every branch.
        Route(
          minus = first.minus,
          second = first.second.map { concatRoutes(it, route) },
        )
      }
    }

    /**
     * Merges adjacent step groups and pushes deferred steps, together with [patches],
     * down to the leaf routes.
     */
    @JvmStatic
    fun distribute(route: Route, patches: List<RouteStep>): Route {
      // currentPrefix gathers the contents of consecutive step groups, finitePrefix holds the
      // output steps, and finiteSuffix starts with the patches and collects deferred steps.
      var currentPrefix: MutableList<RouteStep>? = null
      val finitePrefix = mutableListOf<RouteStep>()
      val finiteSuffix = patches.toMutableList()
      for (prefix in route.minus) {
        // A deferred step does not break a run of groups, so [G(a), D, G(b), s] yields the prefix
        // [G(a, b), s] with D passed on to the branches.
        if (prefix is StepGroup) {
          if (currentPrefix != null) {
            currentPrefix.addAll(prefix.steps)
          } else {
            currentPrefix = prefix.steps.toMutableList()
          }
        } else if (prefix is DeferredStep) {
          finiteSuffix.add(prefix)
        } else {
          if (currentPrefix != null) {
            finitePrefix += StepGroup(currentPrefix)
            currentPrefix = null
          }
          finitePrefix += prefix
        }
      }
      val collectedSuffixes = mutableListOf<Route>()
      var finiteSuffixes: List<Route> = collectedSuffixes
      for (infiniteSuffix in route.second) {
        // Each branch receives every deferred step gathered so far, which moves them down to the
        // leaves.
        val distributedRoute = distribute(infiniteSuffix, finiteSuffix)
        when {
          // A route without leading steps contributes its branches directly.
          distributedRoute.minus.isEmpty() -> {
            // A branch with no steps of its own is spliced in through its branches, or kept as is
            // if it has none.
            val elements = distributedRoute.second.ifEmpty { listOf(distributedRoute) }
            collectedSuffixes += elements
          }
          else -> {
            collectedSuffixes += distributedRoute
          }
        }
      }
      // With no branches, a single leaf holding the deferred steps becomes the only suffix.
      if (collectedSuffixes.isEmpty()) {
        finiteSuffixes = listOf(Route(finiteSuffix, emptyList()))
      }
      if (currentPrefix == null) {
        return Route(finitePrefix, finiteSuffixes)
      }
      // A trailing group is moved into every suffix once any suffix starts with a group, e.g. G(a)
      // with suffixes [G(b), s] and [t] gives [G(a, b), s] and [G(a), t].
      if (finiteSuffixes.isNotEmpty()) {
        for (finiteSuffix in finiteSuffixes) {
          val infiniteSuffixFirst = finiteSuffix.minus.firstOrNull()
          if (infiniteSuffixFirst is StepGroup) {
            val result = mutableListOf<Route>()
            for (oldRoute in finiteSuffixes) {
              val oldRouteMinus = oldRoute.minus
              val terminalRouteSecond = oldRoute.second
              val routeMinusFirst = oldRouteMinus.firstOrNull()
              val terminalRouteMinus: List<RouteStep> =
                when {
                  routeMinusFirst is StepGroup -> {
                    listOf(StepGroup(currentPrefix + routeMinusFirst.steps)) +
                      oldRouteMinus.drop(1)
                  }
                  routeMinusFirst == null -> {
                    listOf(StepGroup(currentPrefix))
                  }
                  else -> {
                    listOf(StepGroup(currentPrefix)) + oldRouteMinus
                  }
                }
              result += Route(terminalRouteMinus, terminalRouteSecond)
            }
            return Route(finitePrefix, result)
          }
        }
      }
      // If no suffix starts with a group, the pending group stays at the end of this route's own
      // steps.
      finitePrefix += StepGroup(currentPrefix)
      return Route(finitePrefix, finiteSuffixes)
    }

    @JvmStatic
    fun handshake(session: SSLSession): TlsSessionInfo? {
      // A missing cipher suite is passed to Failures.fail and the method then returns null.
      val cipherSuite = session.cipherSuite ?: run {
        Failures.fail("cipherSuite == null")
        return null
      }

      // These are the placeholder suites that name no key exchange, cipher or MAC.
      if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
        ProtocolFailures.fail("cipherSuite == $cipherSuite")
        return null
      }

      val cipherSuiteString = TlsCipher.forName(cipherSuite)

      val tlsVersion = session.protocol ?: run {
        Failures.fail("tlsVersion == null")
        return null
      }

      if ("NONE" == tlsVersion) {
        ProtocolFailures.fail("tlsVersion == NONE")
        return null
      }

      val version = ConfigTagHelper.parseTlsVersion(tlsVersion)

      // An unverified peer gives an empty certificate list instead of failing the conversion.
      val peerCertificates =
        try {
          session.peerCertificates.toCertificateList()
        } catch (_: SSLPeerUnverifiedException) {
          emptyList()
        }

      return TlsSessionInfo(
        version,
        cipherSuiteString,
        session.localCertificates.toCertificateList(),
        ValueSupplier(peerCertificates, 2.toByte())
      )
    }

    /** Subtracts [amount] from [requested]; an unbounded (Long.MAX_VALUE) value is left as is. */
    @JvmStatic
    fun produced(requested: AtomicLong, amount: Long) {
      // The same retry loop as addCap, e.g. current 3 with amount 5 reports -2 and stores 0.
      while (true) {
        val current = requested.get()
        if (current == Long.MAX_VALUE) {
          break
        }
        var next = current - amount
        if (next < 0L) {
          ErrorReporter.reportUndeliverable(
            IllegalStateException("More produced than requested: $next")
          )
          next = 0L
        }
        if (requested.compareAndSet(current, next)) {
          break
        }
      }
    }

    @JvmStatic
    fun replaceAnnotations(attributes: TypeAttributeSet, annotations: AnnotationGroup): TypeAttributeSet {
      var current = attributes
      // The same group object means there is nothing to change, so the input set is returned.
      if (current.annotations === annotations) {
        return current
      }
      // Any old annotation attribute is filtered out, and a new set is built only if the filter
      // actually removed an entry.
      val existing = current.annotationAttribute
      if (existing != null) {
        val filtered = if (!current.isEmpty()) {
          val kept = current.attributeMap.filter { it != existing }
          if (kept.size != current.attributeMap.size) TypeAttributeSet.create(kept) else current
        } else {
          current
        }
        current = filtered
      }
      // The new attribute is appended only when the group has content and the annotation slot is
      // empty; otherwise the set is returned without it.
      if (annotations.iterator().hasNext() || !annotations.isEmpty()) {
        val attribute = AnnotationAttribute(annotations)
        val index = TypeAttributeSet.indexOf(AnnotationAttribute::class)
        if (current.attributeMap[index] == null) {
          if (current.isEmpty()) {
            return TypeAttributeSet(listOf(attribute))
          }
          return TypeAttributeSet.create(current.toList() + attribute)
        }
      }
      return current
    }

    @JvmStatic
    fun toAttributes(annotations: AnnotationGroup): TypeAttributeSet {
      // An empty group maps to the shared empty set.
      if (annotations.isEmpty()) {
        return TypeAttributeSet.empty
      }
      return TypeAttributeSet.create(listOf(AnnotationAttribute(annotations)))
    }
  }
}
