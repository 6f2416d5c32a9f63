/*
 * Locates per-identity database files under the app data directory and copies or deletes database
 * side files. getDatabaseDir builds and creates the per-identity folder that getDatabaseFile
 * places the main database in. copyDatabaseFile and deletePendingDb work on a base name plus a
 * suffix.
 */
package unnamed;

import kotlin.io.FilesKt;
import android.content.Context;

import java.io.File;

import kotlin.text.StringsKt;

public abstract class DatabaseFiles {

    public static final File getDatabaseFile(Context context, String identityNumber) {
        context.getClass(); identityNumber.getClass();
        // A blank identity makes the directory null, and File with a null parent resolves to the
        // bare file name alone.
        return new File(getDatabaseDir(context, identityNumber), "mixin.db");
    }

    public static final File getDatabaseDir(Context context, String identityNumber) {
        context.getClass(); identityNumber.getClass();
        File databaseDir = null;
        if (!StringsKt.isBlank(identityNumber)) {
            // The folder sits beside the files directory, under its parent plus databases, with
            // one subfolder per identity.
            File database = new File(context.getFilesDir().getParent(), "databases");
            databaseDir = new File(database, identityNumber);
            if (!databaseDir.exists()) {
                databaseDir.mkdirs();
            }
        } else {
            Logger3.error("identityNumber is required for database directory.");
        }
        return databaseDir;
    }

    public static final void deletePendingDb(File databaseDir, String suffix) {
        File file = new File(databaseDir, "pending.db".concat(suffix));
        if (file.exists()) {
            file.delete();
        }
    }

    public static final File getDefaultDatabasePath(Context context) {
        context.getClass();
        File file = context.getDatabasePath("mixin.db");
        file.getClass();
        return file;
    }

    public static final void copyDatabaseFile(File legacyDir, File targetDir, String dbName, String suffix) {
        File legacyFile = new File(legacyDir, dbName.concat(suffix));
        if (!legacyFile.exists()) {
            return;
        }
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        // Nothing is copied when the source is absent. Overwrite is false, so an existing target
        // makes copyTo throw instead of replacing it.
        FilesKt.copyTo(legacyFile, new File(targetDir, dbName.concat(suffix)), false, 8192);
    }
}
