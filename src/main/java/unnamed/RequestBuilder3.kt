/*
 * Mutable builder for an rl8 request. One constructor copies every field from an existing rl8 and
 * its options, and the other starts from Defaults10.DEFAULT with null or empty values. build fills
 * unset contexts, scale, fit and precision from the defaults, converts the transformation into an
 * if6, and returns null after logging when headers or transformation holds an unexpected type.
 * getOrCreateTransformation swaps an if6 for an editable OrderedStore, which the next build turns
 * back into an if6.
 */
package unnamed

import android.content.Context

class RequestBuilder3 {

    val context: Context
    var defaults: Defaults10
    var model: Any?
    var transition: iui?
    var placeholder: Placeholder?
    var url: String?
    var headers: Map<*, *>?
    var tag: String?
    var decodeContext: kotlin.coroutines.g?
    var fetchContext: kotlin.coroutines.g?
    var transformContext: kotlin.coroutines.g?
    var onSuccess: Function1<*, *>?
    var onError: Function1<*, *>?
    var scale: yrh?
    var fit: Fit?
    var precision: mwe?
    var transformation: Any?
    var isUsingDefaults = false

    /**
     * Contexts, callbacks, scale, fit and precision are taken from the request's options, which
     * store the builder values from before defaults were filled. A rebuild therefore keeps unset
     * fields unset.
     */
    constructor(request: rl8, context: Context) {
        this.context = context
        this.defaults = request.defaults
        this.model = request.model
        this.transition = request.transition
        this.placeholder = request.placeholder
        this.url = request.url
        this.headers = request.headers as Map<*, *>?
        this.tag = request.tag
        val options = request.options

        this.decodeContext = options.decodeContext
        this.fetchContext = options.fetchContext
        this.transformContext = options.transformContext

        this.onSuccess = options.onSuccess
        this.onError = options.onError

        this.scale = options.scale
        this.fit = options.fit
        this.precision = options.precision

        this.transformation = request.transformation
    }

    /**
     * Starts with headers from oz5.d, both callbacks set to ByteSwitchFunction.NULL_RL and an
     * empty if6 transformation.
     */
    constructor(context: Context) {
        this.context = context
        this.defaults = Defaults10.DEFAULT
        this.model = null
        this.transition = null
        this.placeholder = null
        this.url = null
        this.headers = oz5.d
        this.tag = null

        this.decodeContext = null
        this.fetchContext = null
        this.transformContext = null

        this.onSuccess = ByteSwitchFunction.NULL_RL
        this.onError = ByteSwitchFunction.NULL_RL

        this.scale = null
        this.fit = null
        this.precision = null
        this.transformation = if6.EMPTY

    }

    fun build(): rl8? {
        // A null model becomes NoModel, so the built request always carries a model.
        val model = model ?: NoModel
        val transition = transition
        val placeholder = placeholder
        val url = url
        val headers = headers
        val map: Map<*, *>
        if ((headers as Any?) == isUsingDefaults) {
            map = ImmutableMaps.copyOf(MapCopies.copy(headers!!))
        } else {
            // Any value that is not a Map makes build log and return null instead of throwing.
            if (headers !is Map<*, *>) {
                DebugLog.log()
                return null
            }
            map = headers
        }
        val tag = tag
        val defaults = defaults
        val networkGraph = defaults.fileSystem
        // This one ENABLED policy fills all three policy slots passed to rl8 below.
        val memoryCachePolicy = sd2.ENABLED

        // Unset contexts fall back to defaults, with decode taking the interceptor context and
        // transform taking the decoder context. Keep these pairings when editing.
        val decodeContext = decodeContext ?: defaults.interceptorCoroutineContext
        val fetchContext = fetchContext ?: defaults.fetcherCoroutineContext
        val transformContext = transformContext ?: defaults.decoderCoroutineContext

        val onSuccess = onSuccess
        val onError = onError
        val scale = scale ?: defaults.sizeResolver
        val fit = fit ?: Fit.FIT
        val precision = precision ?: mwe.EXACT
        // An OrderedStore becomes a new if6 over ImmutableMaps.copyOf of its map, and an existing
        // if6 is used as is.
        val transformation = when (val transformation = this.transformation) {
            is OrderedStore -> if6(ImmutableMaps.copyOf(transformation.map))
            is if6 -> transformation
            else -> {
                DebugLog.log()
                return null
            }
        }

        // Built from the builder's own fields, not the defaulted locals, so nulls survive for the
        // copy constructor to read back.
        val loggers = RequestOptions(
            this.decodeContext,
            this.fetchContext,
            this.transformContext,
            this.onSuccess,
            this.onError,
            this.scale,
            this.fit,
            this.precision
        )

        return rl8(
            context,
            model,
            transition,
            placeholder,
            url,
            map,
            tag,
            networkGraph,
            decodeContext,
            fetchContext,
            transformContext,
            memoryCachePolicy,
            memoryCachePolicy,
            memoryCachePolicy,
            onSuccess,
            onError,
            scale,
            fit,
            precision,
            transformation,
            loggers,
            defaults
        )
    }

    /**
     * An if6 is wrapped in an OrderedStore and stored back, so repeated calls return the same
     * object. Any other type logs and yields null.
     */
    fun getOrCreateTransformation(): OrderedStore? {
        val transformation = transformation

        return when (transformation) {
            is OrderedStore -> transformation
            is if6 -> OrderedStore(transformation).also { this.transformation = it }
            else -> {
                DebugLog.log()
                null
            }
        }
    }
}
