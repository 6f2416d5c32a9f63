package unnamed

import com.google.gson.annotations.SerializedName as JsonName
import kotlin.collections.List

/**
 * Gson annotations map each field to a snake_case JSON key. items and info default to null when
 * the constructor omits them.
 */
data class ParsedInstruction(
    @field:JsonName("program_id")
    val programId: String,
    @field:JsonName("program_name")
    val programName: String,
    @field:JsonName("instruction_name")
    val instructionName: String,
    @field:JsonName("items")
    val items: List<KeyValue>? = null,
    @field:JsonName("info")
    val info: String? = null
)
