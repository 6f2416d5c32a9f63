/*
 * Reads and writes a JSON-RPC style request with id, jsonrpc, method and a nested params object
 * through Moshi. Each field goes through an adapter fetched from the Moshi instance once, at
 * construction. fromJson walks the object's names and records each problem it finds. It then
 * builds the result either directly or through a defaults-taking constructor, chosen by a bitmask
 * of which fields appeared. toJson writes all four names in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.ApproveSession.Request
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelayDTO_ApproveSession_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<Request>() {
  /**
   * The index in this list is what selectName returns, so the when branches in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val paramsAdapter: JsonAdapter<Request.Params> = moshi.adapter(Request.Params::class.java,
      emptySet(), "params")

  override fun toString(): String = "GeneratedJsonAdapter(RelayDTO.ApproveSession.Request)"

  override fun fromJson(reader: JsonReader): Request {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var id = 0L
    var jsonrpc: String? = null
    var method: String? = null
    var params: Request.Params? = null
    var paramsWasNull = false
    // A cleared bit marks a property with a default value that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
          } else {
            id = value
          }
          // The bit is cleared even when the value was null, because the recorded error still
          // aborts before construction.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("jsonrpc", "jsonrpc", reader).message
          } else {
            jsonrpc = value
          }
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("method", "method", reader).message
          } else {
            method = value
          }
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          val value = paramsAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("params", "params", reader).message
            paramsWasNull = true
          } else {
            params = value
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit null was already reported by unexpectedNull, so missingProperty is added only
    // when the name never appeared, giving one message per problem.
    if (!paramsWasNull && params == null) {
      errors = errors + Util.missingProperty("params", "params", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -8 is -1 with bits 0, 1 and 2 cleared, so all three defaulted fields were present. For
    // example, a missing jsonrpc leaves -6 and sends control to the reflective path below.
    if (mask0 == -8) {
      return Request(id, jsonrpc as String, method as String, params as Request.Params)
    }
    // Some defaulted properties were absent, let the constructor fill in their defaults.
    val defaultsConstructor = Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        String::class.java, String::class.java, Request.Params::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
    // Bits still set in mask0 tell the constructor which arguments to replace with their defaults;
    // the trailing null fills the marker parameter.
    return defaultsConstructor.newInstance(id, jsonrpc, method, params, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: Request?) {
    // A null root value makes writing fail instead of producing JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value.jsonrpc)
    writer.name("method")
    stringAdapter.toJson(writer, value.method)
    writer.name("params")
    paramsAdapter.toJson(writer, value.params)
    writer.endObject()
  }
}
