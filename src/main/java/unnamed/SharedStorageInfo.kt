/*
 * Holds eleven storage settings as an immutable value with hand-written equality, hashing and text
 * form. Two instances are equal only when all eleven properties are equal. The hash combines ten
 * of them and leaves out clientFlags, which still gives equal objects equal hashes, while
 * instances that differ only in clientFlags share a hash.
 */
package unnamed

import java.util.Objects

class SharedStorageInfo(
    val shouldUseSharedStorage: Boolean,
    val enabledBackings: jp8,
    val secret: svm,
    val dirPath: String,
    val gmsCoreDirPath: String,
    val includeStaticConfigPackages: jp8,
    val excludeStaticConfigPackages: jp8,
    val hasStorageInfoFromGms: Boolean,
    val allowEmptySnapshotToken: Boolean,
    val enableCommitV2Api: Boolean,
    val clientFlags: g8p,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this test accepts only SharedStorageInfo itself.
        if (other !is SharedStorageInfo) return false
        if (shouldUseSharedStorage != other.shouldUseSharedStorage) return false
        // Comparison stops at the first property that differs.
        if (enabledBackings != other.enabledBackings) return false
        if (secret != other.secret) return false
        if (dirPath != other.dirPath) return false
        if (gmsCoreDirPath != other.gmsCoreDirPath) return false
        if (includeStaticConfigPackages != other.includeStaticConfigPackages) return false
        if (excludeStaticConfigPackages != other.excludeStaticConfigPackages) return false
        if (hasStorageInfoFromGms != other.hasStorageInfoFromGms) return false
        if (allowEmptySnapshotToken != other.allowEmptySnapshotToken) return false
        if (enableCommitV2Api != other.enableCommitV2Api) return false
        if (clientFlags != other.clientFlags) return false
        return true
    }

    override fun hashCode(): Int {
        // Objects.hash boxes the values into a varargs array, and a null property contributes 0.
        return Objects.hash(
            shouldUseSharedStorage,
            enabledBackings,
            secret,
            dirPath,
            gmsCoreDirPath,
            includeStaticConfigPackages,
            excludeStaticConfigPackages,
            hasStorageInfoFromGms,
            allowEmptySnapshotToken,
            enableCommitV2Api,
        )
    }

    override fun toString(): String {
        // Lists all eleven properties, including clientFlags, in declaration order.
        return "SharedStorageInfo(shouldUseSharedStorage=$shouldUseSharedStorage, enabledBackings=$enabledBackings, secret=$secret, dirPath=$dirPath, gmsCoreDirPath=$gmsCoreDirPath, includeStaticConfigPackages=$includeStaticConfigPackages, excludeStaticConfigPackages=$excludeStaticConfigPackages, hasStorageInfoFromGms=$hasStorageInfoFromGms, allowEmptySnapshotToken=$allowEmptySnapshotToken, enableCommitV2Api=$enableCommitV2Api, clientFlags=$clientFlags)"
    }
}
