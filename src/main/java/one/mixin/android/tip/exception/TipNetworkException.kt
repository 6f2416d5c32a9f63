package one.mixin.android.tip.exception

import one.mixin.android.api.ResponseError

/** The TIP API answered with an [error]; callers handle it like an error response. */
class TipNetworkException(val error: ResponseError) : TipException(error.toString())
