/*
 * Converts the acknowledgement returned for a session approval to and from JSON with Moshi,
 * covering id, jsonrpc and a boolean result. fromJson collects errors per field and requires id
 * and result. It treats jsonrpc as defaulted: when jsonrpc is absent, the object is built through
 * a reflective constructor that supplies the default. toJson writes the three fields in order.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.ApproveSession.Result.Acknowledgement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelayDTO_ApproveSession_Result_AcknowledgementJsonAdapter(moshi: Moshi) :
    JsonAdapter<Acknowledgement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "result")

  override fun toString(): String = "GeneratedJsonAdapter(RelayDTO.ApproveSession.Result.Acknowledgement)"

  override fun fromJson(reader: JsonReader): Acknowledgement {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    // Unlike in the request adapter, id is nullable here because it is required and must be
    // checked for absence.
    var id: Long? = null
    var idWasNull = false
    var jsonrpc: String? = null
    var result: Boolean? = null
    var resultWasNull = false
    // A cleared bit marks a property with a default value that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idWasNull = true
          } else {
            id = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("jsonrpc", "jsonrpc", reader).message
          } else {
            jsonrpc = value
          }
          // Assigning -3 is the same as clearing bit 1 of -1, since jsonrpc is the only defaulted
          // field. This happens even for a null value, which has already been recorded as an
          // error.
          mask0 = -3
        }
        2 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("result", "result", reader).message
            resultWasNull = true
          } else {
            result = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // jsonrpc has no missing check because its absence is covered by its default.
    if (!idWasNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!resultWasNull && result == null) {
      errors = errors + Util.missingProperty("result", "result", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -3 means jsonrpc appeared, so the plain constructor is used; otherwise mask0 is still -1.
    if (mask0 == -3) {
      return Acknowledgement(id as Long, jsonrpc as String, result as Boolean)
    }
    // The jsonrpc property was absent, let the constructor fill in its default.
    val defaultsConstructor = Acknowledgement::class.java.getDeclaredConstructor(
        Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
    // With mask0 at -1, bit 1 is set, so the constructor ignores the null jsonrpc passed in and
    // uses its default; the last null fills the marker parameter.
    return defaultsConstructor.newInstance(id as Long, jsonrpc, result as Boolean, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: Acknowledgement?) {
    // Null roots are rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value.jsonrpc)
    writer.name("result")
    booleanAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
