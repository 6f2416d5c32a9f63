/*
 * Converts the params object of a session approval request to and from JSON with Moshi. Topics,
 * strings, string lists, string maps and the long each go through one adapter, fetched at
 * construction and shared by every field of that type. fromJson fills one local per field and
 * tracks whether each required field was explicitly null. After the object closes it turns
 * absences into errors, then either throws one JsonDataException with every message or calls the
 * Params constructor. The lists and maps are optional and pass through unchecked; both topics,
 * both strings and correlationId are required.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.model.Topic
import com.valtatix.foundation.network.model.RelayDTO.ApproveSession.Request.Params
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RelayDTO_ApproveSession_Request_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Params>() {
  /**
   * Positions here match the when branches in fromJson, so reordering or inserting a name shifts
   * every index after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "pairingTopic",
      "sessionTopic",
      "sessionProposalResponse",
      "sessionSettlementRequest",
      "approvedChains",
      "approvedMethods",
      "approvedEvents",
      "sessionProperties",
      "scopedProperties",
      "correlationId"
  )

  private val topicAdapter: JsonAdapter<Topic> = moshi.adapter(Topic::class.java, emptySet(),
      "pairingTopic")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionProposalResponse")

  /**
   * One adapter serves approvedChains, approvedMethods and approvedEvents; the name passed here
   * only labels it.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "approvedChains")

  /**
   * Shared by sessionProperties and scopedProperties.
   */
  private val nullableMapOfNullableKNullableVAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          String::class.java), emptySet(), "sessionProperties")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "correlationId")

  override fun toString(): String = "GeneratedJsonAdapter(RelayDTO.ApproveSession.Request.Params)"

  override fun fromJson(reader: JsonReader): Params {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var pairingTopic: Topic? = null
    // The WasNull flags separate a value that is present but null from one that is absent, so each
    // required field yields either unexpectedNull or missingProperty, never both.
    var pairingTopicWasNull = false
    var sessionTopic: Topic? = null
    var sessionTopicWasNull = false
    var sessionProposalResponse: String? = null
    var sessionProposalResponseWasNull = false
    var sessionSettlementRequest: String? = null
    var sessionSettlementRequestWasNull = false
    var approvedChains: List<String>? = null
    var approvedMethods: List<String>? = null
    var approvedEvents: List<String>? = null
    var sessionProperties: Map<String, String>? = null
    var scopedProperties: Map<String, String>? = null
    var correlationId: Long? = null
    var correlationIdWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          val value = topicAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("pairingTopic", "pairingTopic", reader).message
            pairingTopicWasNull = true
          } else {
            pairingTopic = value
          }
        }
        1 -> {
          val value = topicAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("sessionTopic", "sessionTopic", reader).message
            sessionTopicWasNull = true
          } else {
            sessionTopic = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("sessionProposalResponse",
                "sessionProposalResponse", reader).message
            sessionProposalResponseWasNull = true
          } else {
            sessionProposalResponse = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("sessionSettlementRequest",
                "sessionSettlementRequest", reader).message
            sessionSettlementRequestWasNull = true
          } else {
            sessionSettlementRequest = value
          }
        }
        4 -> {
          // There is no null check here: a JSON null and an absent name both leave this field
          // null, which Params accepts.
          approvedChains = nullableListOfNullableEAdapter.fromJson(reader)
        }
        5 -> {
          approvedMethods = nullableListOfNullableEAdapter.fromJson(reader)
        }
        6 -> {
          approvedEvents = nullableListOfNullableEAdapter.fromJson(reader)
        }
        7 -> {
          sessionProperties = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
        }
        8 -> {
          scopedProperties = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
        }
        9 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("correlationId", "correlationId", reader).message
            correlationIdWasNull = true
          } else {
            correlationId = value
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
    // These checks run only after endObject, so every name has been seen before absences are
    // judged.
    if (!pairingTopicWasNull && pairingTopic == null) {
      errors = errors + Util.missingProperty("pairingTopic", "pairingTopic", reader).message
    }
    if (!sessionTopicWasNull && sessionTopic == null) {
      errors = errors + Util.missingProperty("sessionTopic", "sessionTopic", reader).message
    }
    if (!sessionProposalResponseWasNull && sessionProposalResponse == null) {
      errors = errors + Util.missingProperty("sessionProposalResponse", "sessionProposalResponse",
          reader).message
    }
    if (!sessionSettlementRequestWasNull && sessionSettlementRequest == null) {
      errors = errors + Util.missingProperty("sessionSettlementRequest", "sessionSettlementRequest",
          reader).message
    }
    if (!correlationIdWasNull && correlationId == null) {
      errors = errors + Util.missingProperty("correlationId", "correlationId", reader).message
    }
    // For example, input that lacks sessionTopic and has a null correlationId throws one exception
    // holding two messages joined by a newline.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The casts cannot fail, because the error check above guarantees that each required local is
    // non-null.
    return Params(
        pairingTopic as Topic,
        sessionTopic as Topic,
        sessionProposalResponse as String,
        sessionSettlementRequest as String,
        approvedChains,
        approvedMethods,
        approvedEvents,
        sessionProperties,
        scopedProperties,
        correlationId as Long
    )
  }

  override fun toJson(writer: JsonWriter, value: Params?) {
    // Null root values are rejected; callers who want JSON null wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten names are written in a fixed order, including the optional lists and maps, whose
    // null values are handed to their adapters unchanged.
    writer.beginObject()
    writer.name("pairingTopic")
    topicAdapter.toJson(writer, value.pairingTopic)
    writer.name("sessionTopic")
    topicAdapter.toJson(writer, value.sessionTopic)
    writer.name("sessionProposalResponse")
    stringAdapter.toJson(writer, value.sessionProposalResponse)
    writer.name("sessionSettlementRequest")
    stringAdapter.toJson(writer, value.sessionSettlementRequest)
    writer.name("approvedChains")
    nullableListOfNullableEAdapter.toJson(writer, value.approvedChains)
    writer.name("approvedMethods")
    nullableListOfNullableEAdapter.toJson(writer, value.approvedMethods)
    writer.name("approvedEvents")
    nullableListOfNullableEAdapter.toJson(writer, value.approvedEvents)
    writer.name("sessionProperties")
    nullableMapOfNullableKNullableVAdapter.toJson(writer, value.sessionProperties)
    writer.name("scopedProperties")
    nullableMapOfNullableKNullableVAdapter.toJson(writer, value.scopedProperties)
    writer.name("correlationId")
    longAdapter.toJson(writer, value.correlationId)
    writer.endObject()
  }
}
