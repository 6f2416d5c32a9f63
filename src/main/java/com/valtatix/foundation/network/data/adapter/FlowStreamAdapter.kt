package com.valtatix.foundation.network.data.adapter

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.utils.getRawType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.asFlow

class FlowStreamAdapter<T : Any> : StreamAdapter<T, Flow<T>> {

    /**
     * Cold flow, so each collector opens its own subscription to the stream; asFlow cancels
     * that subscription when collection ends or fails.
     */
    override fun adapt(stream: Stream<T>): Flow<T> = flow {
        stream.asFlow().collect { event ->
            emit(event)
        }
    }

    class Factory : StreamAdapter.Factory {

        /**
         * Any raw type other than Flow is rejected with an exception, even when a type argument
         * would otherwise match.
         */
        override fun create(type: Type): StreamAdapter<Any, Any> =
            if (type.getRawType() == Flow::class.java) FlowStreamAdapter<Any>() else throw IllegalArgumentException()

    }
}
