package unnamed

abstract class FormattedConstraint(format: String, val getFormat: (Errors) -> RawType) : Constraint {
    val message = "must return $format"

    override fun getDescription(): String = message

    /**
     * Holds only when the context type equals the type derived from the default errors.
     */
    override fun matches(context: ValidationContext): Boolean {
        return context.type == getFormat(typeDefaultsOf(context).errors())
    }

    override fun describe(context: ValidationContext): String {
        return TypeUtils2.describeIfUnsatisfied(this, context)
    }
}
