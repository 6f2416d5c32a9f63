/*
 * Carries the details of a version mismatch: the version found, the expected version, optional
 * compiler and language versions, the file path and the class id.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId as ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as VersionNumber

data class IncompatibleVersionErrorData<out T : Any> constructor(
    val actualVersion: T,
    val compilerVersion: VersionNumber?,
    val languageVersion: VersionNumber?,
    val expectedVersion: VersionNumber,
    val filePath: String,
    val classId: ModuleDescriptor
)
