/*
 * collectMatches runs a value through each filter whose a(response) is true and records a
 * CoroutineTask for it. It replaces the value with the filter's function applied to a view over
 * its SharedPreferences and keys, so later filters see earlier results. fetchResponse has the
 * transformer store a result in responseHolder and builds the output from it. Without one, it
 * builds the output from the raw body.
 */
package unnamed

import android.content.SharedPreferences

suspend fun collectMatches(
    input: Any?,
    filters: List<ujh>,
    tasks: ArrayList<CoroutineTask>
): Any? {
    var response = input
    for (it in filters) {
        // The cast throws if a filter's check returns something other than a Boolean.
        if (it.a(response) as Boolean) {
            tasks.add(CoroutineTask(it, null, 2.toByte()))
            val func = it.b
            val prefs = it.e.value as SharedPreferences
            val keys = it.f
            val prefsView = xjh(prefs, keys)
            response = func(prefsView, response)
        }
    }
    return response
}

suspend fun fetchResponse(
    response: fvc,
    responseHolder: arf,
    requestParams: arf,
    responseTransformer: buc,
    callAdapter: tuc,
): nxh? {
    responseHolder.d = responseTransformer.j(
        responseHolder.d as vlf?,
        requestParams.d as fvc?,
        callAdapter,
        response
    )

    buc.f(response)
    val result = responseHolder.d

    // A stored result exists: build the output from it
    return if (result != null) {
        // requestParams.d is replaced first so that the Content-Type below comes from the new
        // value.
        requestParams.d = responseTransformer.i(result as vlf)
        val responseBody = responseTransformer.g(responseHolder.d as vlf)

        val contentType = buc.d(
            responseTransformer.a_4,
            (requestParams.d as fvc?)?.d?.a("Content-Type")
        )

        nxh(responseBody, contentType, lr4.NETWORK)
    } else {
        // Otherwise read the response body; an empty body gives no result
        val body = response.e ?: error("body == null")

        val buffer = mco.d(body) as s72

        if (buffer.e > 0L) {
            val source = qbo.b(buffer, responseTransformer.c())
            val contentType = buc.d(
                responseTransformer.a_4,
                response.d.a("Content-Type")
            )
            nxh(source, contentType, lr4.NETWORK)
        } else {
            null
        }
    }
}
