/*
 * A value holder for a url, a schema and a field list. Two instances are equal only when all three
 * match, and hashCode is built from the same three values, so equal instances always hash alike.
 */
package unnamed

import java.util.ArrayList

class CollectDataAction(val url: String?, val schema: String?, val fields: ArrayList<*>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectDataAction) return false
        return fields == other.fields && url == other.url && schema == other.schema
    }

    override fun hashCode(): Int {
        val result = fields.hashCode() * 31
        // A null url or schema adds 0 here instead of throwing. The full result is ((fields * 31)
        // + url) * 31 + schema.
        val withUrl = (result + (url?.hashCode() ?: 0)) * 31
        return withUrl + (schema?.hashCode() ?: 0)
    }

    override fun toString(): String = "CollectDataAction(fields=$fields, url=$url, schema=$schema)"
}
