/*
 * Holds a method's return type, value parameters, type parameters and errors. Equality and hashing
 * use those four values, while hashCode and toString also leave room for a receiver type and a
 * stable-names flag that are never stored.
 */
package unnamed

data class MethodSignatureData(
    val returnType: TypeBase,
    val valueParameters: List<Any>,
    val typeParameters: ArrayList<Any>,
    val errors: List<Any>
) {
    /**
     * This override replaces the generated equals but compares the same four properties in
     * declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodSignatureData) return false

        if (returnType != other.returnType) return false
        if (valueParameters != other.valueParameters) return false
        // Lists compare by element and order, so an ArrayList equals any List with the same
        // contents.
        if (typeParameters != other.typeParameters) return false
        if (errors != other.errors) return false

        return true
    }

    // receiverType (always null) and hasStableParameterNames (always false) add nothing but the extra factors of 31.
    override fun hashCode(): Int {
        var result = returnType.hashCode()
        result = 31 * 31 * result + valueParameters.hashCode()
        result = 31 * result + typeParameters.hashCode()
        result = 31 * 31 * result + errors.hashCode()
        return result
    }

    override fun toString(): String {
        // The receiver and stable-names parts are fixed text here, not fields.
        return "MethodSignatureData(returnType=$returnType, receiverType=null, valueParameters=$valueParameters, typeParameters=$typeParameters, hasStableParameterNames=false, errors=$errors)"
    }
}
