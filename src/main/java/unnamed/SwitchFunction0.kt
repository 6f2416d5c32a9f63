/*
 * A single Function0 that chooses one of several unrelated actions by kind, using source and
 * target as its two captured values. Most kinds resolve a view-model provider factory: they force
 * the source Lazy, use the factory of its value if that value is a ViewModelHolder with a non-null
 * factory, and otherwise use the target's own default factory. The other kinds run an HTTP/2
 * frame-reading loop and then close the connection, substitute descriptors, run a callback after
 * preparing a Context, queue a refresh job, or hand a captured value to a callback. The meaning of
 * source and target depends wholly on kind, so a mismatched pair fails with ClassCastException
 * inside invoke.
 */
package unnamed

import android.content.Context
import java.io.IOException
import one.mixin.android.job.RefreshPerpsPositionsJob
import one.mixin.android.ui.address.FetchUserAddressFragment
import one.mixin.android.ui.home.web3.market.MarketTopTab

class SwitchFunction0 : Function0<Any?> {
    /**
     * Chooses the branch that invoke runs. All three fields are vals, so one instance always runs
     * the same branch.
     */
    val kind: Byte
    /**
     * The types of source and target are fixed by kind. Examples: a Lazy and a view-model host for
     * factory kinds, an Http2Connection and a FrameReader for kind 11, a callback and a Context
     * for kind 12.
     */
    val source: Any?
    val target: Any?

    constructor(target: Any?, source: Any?, kind: Byte) {
        // This constructor takes target first, then source, then kind.
        this.kind = kind
        this.target = target
        this.source = source
    }

    // Same fields as above, taken in the opposite argument order.
    constructor(source: Any?, target: Any?, swapped: Boolean, kind: Byte) {
        this.kind = kind
        this.source = source
        this.target = target
    }

    /**
     * Returns a factory for the factory kinds, a DescriptorList for kind 5 and Unit for every
     * other kind.
     */
    override operator fun invoke(): Any? {
        when (this.kind.toInt()) {
            0 -> {
                // Reading value forces the lazy, so its initializer runs on the first invoke if it
                // has not run already.
                val lazyOwner = this.source as Lazy<*>
                // A value that is neither null nor a ComputedValue makes this cast throw.
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                // If the value is a ViewModelHolder with a non-null factory, that factory is
                // returned. A null value, a value that is not a holder, or a holder whose factory
                // is null all fall through to the target's factory.
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                // Fallback: the FetchUserAddressFragment given as target supplies its own default
                // factory.
                return (this.target as FetchUserAddressFragment).getDefaultViewModelProviderFactory()
            }

            // Same lookup as kind 0, with a ViewModelHostAlpha target as the fallback.
            1 -> {
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostAlpha).getDefaultViewModelProviderFactory()
            }

            // Same lookup as kind 0, with a ViewModelHostBeta target as the fallback.
            2 -> {
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostBeta).getDefaultViewModelProviderFactory()
            }

            // Same lookup as kind 0, with a ViewModelHostGamma target as the fallback.
            3 -> {
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostGamma).getDefaultViewModelProviderFactory()
            }

            // Same lookup as kind 0, with a ViewModelHostDelta target as the fallback.
            4 -> {
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostDelta).getDefaultViewModelProviderFactory()
            }

            5 -> {
                // Builds a new list holding each source descriptor after substitution by the
                // target, in the order the collection yields them. An empty source gives an empty
                // list.
                val descriptorList = DescriptorList()

                for (descriptor in (this.source as DescriptorSource).descriptors() as Collection<Descriptor>) {
                    // The target cast runs once per element, so with an empty source it is never
                    // checked that target is a TypeSubstitutor.
                    descriptorList.add(descriptor.substitute(this.target as TypeSubstitutor))
                }

                return descriptorList
            }

            // Same lookup as kind 0, with a ViewModelHostEpsilon target as the fallback.
            6 -> {
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostEpsilon).getDefaultViewModelProviderFactory()
            }

            // Same lookup as kind 0, with a ViewModelHostZeta target as the fallback.
            7 -> {
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostZeta).getDefaultViewModelProviderFactory()
            }

            // Same lookup as kind 0, with a ViewModelHostEta target as the fallback.
            8 -> {
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostEta).getDefaultViewModelProviderFactory()
            }

            // Same lookup as kind 0, with a ViewModelHostTheta target as the fallback.
            9 -> {
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostTheta).getDefaultViewModelProviderFactory()
            }

            // Same lookup as kind 0, with a ViewModelHostIota target as the fallback.
            10 -> {
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostIota).getDefaultViewModelProviderFactory()
            }

            // Reads HTTP/2 frames from the target reader until the stream ends or fails. It then
            // closes the source connection with codes that reflect how reading ended.
            11 -> {
                val connection = this.source as Http2Connection
                val reader = this.target as FrameReader
                // INTERNAL_ERROR remains only if something other than an IOException escapes the
                // try. In that case finally still closes with these codes, and the exception
                // propagates.
                var connectionErrorCode = ErrorCode.INTERNAL_ERROR
                var streamErrorCode = ErrorCode.INTERNAL_ERROR
                var errorException: IOException? = null

                try {
                    // The first read passes true and must return true, or the preface IOException
                    // leads to PROTOCOL_ERROR. This instance is passed as the frame handler.
                    if (!reader.nextFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }

                    // The loop body is empty: each frame is handled inside nextFrame through the
                    // handler passed as this.
                    while (reader.nextFrame(false, this)) {
                    }
                    // A clean end closes the connection with NO_ERROR and passes CANCEL as the
                    // stream code.
                    connectionErrorCode = ErrorCode.NO_ERROR
                    streamErrorCode = ErrorCode.CANCEL
                } catch (e: IOException) {
                    // Any IOException, including the missing preface, sets PROTOCOL_ERROR for both
                    // codes and is passed on to close.
                    errorException = e
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR
                } finally {
                    // This runs on every exit path, so the connection is closed and the reader
                    // released even when an exception propagates.
                    connection.close(connectionErrorCode, streamErrorCode, errorException)
                    SensitiveHeaders.closeQuietly(reader)
                }

                return Unit
            }

            12 -> {
                // The Context is prepared before the source callback runs. The callback's result
                // is discarded and Unit is returned.
                ActivityUtils.prepare(this.target as Context)
                (this.source as Function0<*>).invoke()
                return Unit
            }

            // Same lookup as kind 0, with a ViewModelHostKappa target as the fallback.
            13 -> {
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostKappa).getDefaultViewModelProviderFactory()
            }

            // Same lookup as kind 0, with a ViewModelHostLambda target as the fallback.
            14 -> {
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostLambda).getDefaultViewModelProviderFactory()
            }

            15 -> {
                // A null id queues nothing. Otherwise a RefreshPerpsPositionsJob for that id is
                // added to the source's jobManager.
                val id = this.target as String?
                if (id != null) {
                    (this.source as LinkBottomSheetDialogFragment).jobManager.addJob(RefreshPerpsPositionsJob(id))
                }

                return Unit
            }

            // Same lookup as kind 0, with a ViewModelHostMu target as the fallback.
            16 -> {
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostMu).getDefaultViewModelProviderFactory()
            }

            // Same lookup as kind 0, with a ViewModelHostNu target as the fallback.
            17 -> {
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostNu).getDefaultViewModelProviderFactory()
            }

            // Same lookup as kind 0, with a ViewModelHostXi target as the fallback.
            18 -> {
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostXi).getDefaultViewModelProviderFactory()
            }

            // Calls the target callback with the source as a PickedItem and discards the
            // callback's result.
            19 -> {
                (this.target as Function1<Any?, Any?>).invoke(this.source as PickedItem)
                return Unit
            }

            // Calls the target callback with the source as a MarketTopTab and discards the
            // callback's result.
            20 -> {
                (this.target as Function1<Any?, Any?>).invoke(this.source as MarketTopTab)
                return Unit
            }

            21 -> {
                // Same lookup as kind 0, with a ViewModelHostOmicron target as the fallback.
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostOmicron).getDefaultViewModelProviderFactory()
            }

            22 -> {
                // Same lookup as kind 0, with a ViewModelHostPi target as the fallback.
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostPi).getDefaultViewModelProviderFactory()
            }

            23 -> {
                // Same lookup as kind 0, with a ViewModelHostRho target as the fallback.
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostRho).getDefaultViewModelProviderFactory()
            }

            24 -> {
                // Same lookup as kind 0, with a ViewModelHostSigma target as the fallback.
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostSigma).getDefaultViewModelProviderFactory()
            }

            25 -> {
                // Same lookup as kind 0, with a ViewModelHostTau target as the fallback.
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostTau).getDefaultViewModelProviderFactory()
            }

            26 -> {
                // Same lookup as kind 0, with a ViewModelHostUpsilon target as the fallback.
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostUpsilon).getDefaultViewModelProviderFactory()
            }

            27 -> {
                // Same lookup as kind 0, with a ViewModelHostPhi target as the fallback.
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostPhi).getDefaultViewModelProviderFactory()
            }

            // Calls the target callback with the source as a PickedEntry and discards the
            // callback's result.
            28 -> {
                (this.target as Function1<Any?, Any?>).invoke(this.source as PickedEntry)
                return Unit
            }

            else -> {
                // Every kind not matched above, such as 29 or any negative byte, runs the kind 0
                // lookup with a ViewModelHostChi target as the fallback.
                val lazyOwner = this.source as Lazy<*>
                val owner = lazyOwner.value as ComputedValue?
                val holder = if (owner is ViewModelHolder) owner else null
                if (holder != null) {
                    val factory = holder.getDefaultViewModelProviderFactory()
                    if (factory != null) {
                        return factory
                    }
                }
                return (this.target as ViewModelHostChi).getDefaultViewModelProviderFactory()
            }
        }
    }
}
