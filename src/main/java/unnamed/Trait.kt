/*
 * Holds a name/value pair filled from JSON through the Gson field names, with equality, hashing
 * and printing based on both fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonField

class Trait {
    @JsonField("name")
    lateinit var name: String
        /**
         * The setter is private, so only reflection such as Gson deserialization assigns these.
         * Reading either before assignment throws, and that includes equals, hashCode and
         * toString.
         */
        private set

    @JsonField("value")
    lateinit var value: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Trait) return false
        if (name != other.name) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // The standard 31-multiplier combination keeps hashing consistent with equals, which
        // compares both fields.
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Trait(name=$name, value=$value)"
    }
}
