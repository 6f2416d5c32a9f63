/*
 * Holds report levels before and after an optional since-version, with a shortcut constructor that
 * uses one level for both.
 */
package unnamed

data class NullabilityAnnotationStatus(
    val reportLevelBefore: ReportMode,
    val sinceVersion: KotlinVersion?,
    val reportLevelAfter: ReportMode
) {
    constructor(reportLevel: ReportMode, bits: Int) : this(
        reportLevel,
        if (bits and 2 != 0) KotlinVersion(1, 0, 0) else null,
        reportLevel
    )

    override fun toString(): String =
        "JavaNullabilityAnnotationsStatus(reportLevelBefore=$reportLevelBefore, sinceVersion=$sinceVersion, " +
            "reportLevelAfter=$reportLevelAfter)"

    companion object {
        val DEFAULT = NullabilityAnnotationStatus(ReportMode.STRICT, 6)
    }
}
