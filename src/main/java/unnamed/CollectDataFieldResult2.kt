/*
 * A value pairing a field id with its value: equality needs both strings to match, and the hash is
 * 31 * fieldId.hashCode() + fieldValue.hashCode(), consistent with that equality.
 */
package unnamed

class CollectDataFieldResult2(val fieldId: String, val fieldValue: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectDataFieldResult2) return false

        if (fieldId != other.fieldId) return false
        if (fieldValue != other.fieldValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fieldId.hashCode()
        result = 31 * result + fieldValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "CollectDataFieldResult(id=$fieldId, value=$fieldValue)"
    }
}
