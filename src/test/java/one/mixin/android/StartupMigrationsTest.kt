/*
 * Each test signs a fresh random number in, writes rows straight into the app database and files
 * into the cache folder, clears the once-per-install flags, opens MainActivity and then waits
 * until the rows and files show the migrated state. All database work runs through a local io
 * helper that submits the block to a new single-thread executor and blocks on its result, so
 * nothing queries on the main thread. The inscription tests also register inscriptions and
 * collections on the stub server through StubStartup and read back what the start fetched into
 * inscription_items and inscription_collections. The file tests write each file's own id or name
 * as its content, so reading a moved file shows which one landed where.
 */
package one.mixin.android

import android.content.Intent
import android.net.Uri
import com.google.gson.JsonParser
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.stub.server.StubStartup
import one.mixin.android.ui.home.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.FtsHelper
import unnamed.PreferenceStore

/**
 * Home's first start runs the once-per-install migrations: media left in the cache folder moves into
 * Media (and is not lost to the cache clean of the same start; a forwarded message's or transcript's copy follows), stored files drop their inline
 * thumbnails, quotes drop theirs, the old messages_fts4 index moves into the search index, and the
 * outputs' inscriptions are fetched, then their collections.
 */
@RunWith(RobolectricTestRunner::class)
class StartupMigrationsTest {
    /**
     * Runs after every test, including failed ones, so the backend each test starts does not
     * outlive it.
     */
    @After
    fun stopBackend() = StubServer.stop()

    @Test
    fun homesFirstStartMigratesTheStoredMessages() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        Screens.online(app)
        // A random seven-digit suffix from 1000000..9999999, such as "+15551234567", makes each
        // test sign in as a new account.
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        // Five distinct UUIDs are destructured in order; List supports destructuring up to its
        // fifth element.
        val (conversationId, image, reply, transcriptId, copyId) = List(5) { UUID.randomUUID().toString() }
        // Each file's content is its own id, so the reads at the end prove that the right file
        // reached each new path.
        val (imageFile, transcriptFile) = listOf(image, transcriptId).map { File(app.cacheDir, "$it.jpg").apply { writeText(it) } }
        // Submits the block to a new single-thread executor and waits on get(), so the result
        // comes back to the test thread and a failure inside the block surfaces as an
        // ExecutionException.
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        // The writable handle is opened once and reused by every later io block.
        val db = io { MixinDatabase.getDatabase(app).openHelper.writableDatabase }
        io {
            db.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, media_url, media_status, thumb_image, status, created_at) VALUES (?, ?, 'u', 'SIGNAL_IMAGE', ?, 'DONE', 'thumb', 'READ', '2026-01-01T00:00:00Z')",
                arrayOf<Any>(image, conversationId, "file://" + imageFile.path))
            // The quote keeps "content" but is expected to lose "thumbImage"; 'zebracorn' is the
            // word searched for later.
            db.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, content, quote_content, status, created_at) VALUES (?, ?, 'u', 'PLAIN_TEXT', 'zebracorn', ?, 'READ', '2026-01-02T00:00:00Z')",
                arrayOf<Any>(reply, conversationId, """{"content":"q","thumbImage":"x"}"""))
            // Only the old messages_fts4 table holds this row, so finding it in the search index
            // shows that the index moved.
            db.execSQL("INSERT INTO messages_fts4 (message_id, content) VALUES (?, 'zebracorn')", arrayOf<Any>(reply))
            // The transcript row names its file as a plain path, not as a URI.
            db.execSQL("INSERT INTO transcript_messages (transcript_id, message_id, category, created_at, media_url) VALUES (?, 'm', 'PLAIN_IMAGE', '2026-01-01T00:00:00Z', ?)",
                arrayOf<Any>(transcriptId, transcriptFile.path))
            // A forwarded transcript's copy shows the same file.
            db.execSQL("INSERT INTO transcript_messages (transcript_id, message_id, category, created_at, media_url) VALUES (?, 'm', 'PLAIN_IMAGE', '2026-01-01T00:00:00Z', ?)",
                arrayOf<Any>(copyId, transcriptFile.path))
        }

        val (inscription, collection) = List(2) { UUID.randomUUID().toString() }
        StubStartup.putInscription(inscription, JsonParser.parseString("""{"inscription_hash":"$inscription","collection_hash":"$collection","sequence":1,"content_type":"image/png","content_url":"u","created_at":"t","updated_at":"t"}""").asJsonObject, false)
        StubStartup.putInscription(collection, JsonParser.parseString("""{"collection_hash":"$collection","supply":"1","unit":"1","symbol":"S","name":"Stones","icon_url":"i","created_at":"t","updated_at":"t"}""").asJsonObject, true)
        // The outputs row is inserted positionally with every column given; the last value is the
        // inscription hash the start is expected to fetch.
        io { db.execSQL("INSERT INTO outputs VALUES (?, 'h', 0, 'a', 1, '1', 'm', 'k', 'r', 'rh', 1, 'e', 'unspent', 't', 't', '', '', '', ?)", arrayOf<Any>(UUID.randomUUID().toString(), inscription)) }
        // The once-per-install flags are kept by the process-wide PreferenceStore: this start is an install's first.
        PreferenceStore.instance.preferences.edit().clear().commit()

        // Home's start runs the migrations; everything after this point waits for their results.
        Screens.open(Intent(app, MainActivity::class.java))

        // A single query of four scalar subqueries returns the image url with its thumbnail, the
        // quote, and both transcript urls. ifnull turns a dropped, null thumbnail into '', so the
        // first value reads "path|".
        fun stored() = io {
            db.query("SELECT (SELECT media_url || '|' || ifnull(thumb_image, '') FROM messages WHERE id = ?), (SELECT quote_content FROM messages WHERE id = ?), " +
                "(SELECT media_url FROM transcript_messages WHERE transcript_id = ?), (SELECT media_url FROM transcript_messages WHERE transcript_id = ?)",
                arrayOf<Any>(image, reply, transcriptId, copyId)).use { it.moveToFirst(); List(4) { i -> it.getString(i) } }
        }
        val movedImage = File(app.filesDir, "Media/$conversationId/$image.jpg")
        val movedTranscript = File(app.filesDir, "Media/$transcriptId/$transcriptId.jpg")
        // The copy's expected url is the first transcript's moved path, since both rows named one
        // cache file.
        val expected = listOf(movedImage.path + "|", """{"content":"q"}""", movedTranscript.path, movedTranscript.path)
        // Returns null until the collection row exists, and the collection is fetched only after
        // the inscription.
        fun collectionName() = io { db.query("SELECT name FROM inscription_collections WHERE collection_hash = ?", arrayOf<Any>(collection)).use { if (it.moveToFirst()) it.getString(0) else null } }
        // The migrations finish in no fixed order, so all of them are awaited together: the four
        // stored values, the search index finding the reply (at most 10 hits), and the collection.
        Screens.waitFor { stored() == expected && io { FtsHelper.search(FtsDatabase.getDatabase(app), "zebracorn", null, 10) } == listOf(reply) && collectionName() != null }
        assertEquals("Stones", collectionName())
        assertEquals(expected, stored())
        // The moved files still hold their own ids, so their content survived the move.
        assertEquals(listOf(image, transcriptId), listOf(movedImage, movedTranscript).map { it.readText() })
    }

    /** An inscription or a collection the server does not find (404) is skipped: the ones after it are fetched; the first 404 ended each job, and they were never fetched. */
    @Test
    fun anInscriptionOrCollectionNotFoundLeavesTheOthersFetched() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        Screens.online(app)
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        val db = io { MixinDatabase.getDatabase(app).openHelper.writableDatabase }
        // Each job asks in its hashes' order: the unserved ones come first.
        val (unserved, lost, kept) = List(3) { "$it" + UUID.randomUUID() }
        // lostCollection is never put on the server, and its "0" prefix puts it before collection.
        val (lostCollection, collection) = List(2) { "$it" + UUID.randomUUID() }
        // The lost and kept inscriptions are both served; only their collections differ.
        for ((hash, c) in listOf(lost to lostCollection, kept to collection)) {
            StubStartup.putInscription(hash, JsonParser.parseString("""{"inscription_hash":"$hash","collection_hash":"$c","sequence":1,"content_type":"text/plain","content_url":"u","created_at":"t","updated_at":"t"}""").asJsonObject, false)
        }
        StubStartup.putInscription(collection, JsonParser.parseString("""{"collection_hash":"$collection","supply":"1","unit":"1","symbol":"S","name":"Stones","icon_url":"i","created_at":"t","updated_at":"t"}""").asJsonObject, true)
        io {
            for (hash in listOf(unserved, lost, kept)) {
                // One unspent output per hash, each with a random id and a random second column.
                db.execSQL("INSERT INTO outputs VALUES (?, ?, 0, 'a', 1, '1', 'm', 'k', 'r', 'rh', 1, 'e', 'unspent', 't', 't', '', '', '', ?)", arrayOf<Any>(UUID.randomUUID().toString(), UUID.randomUUID().toString(), hash))
            }
        }
        PreferenceStore.instance.preferences.edit().clear().commit()

        Screens.open(Intent(app, MainActivity::class.java))

        fun collectionName() = io { db.query("SELECT name FROM inscription_collections WHERE collection_hash = ?", arrayOf<Any>(collection)).use { if (it.moveToFirst()) it.getString(0) else null } }
        // collection comes after the missing lostCollection in hash order, so its name appearing
        // shows that the collection job went past that 404.
        Screens.waitFor { collectionName() != null }
        assertEquals("Stones", collectionName())
        // Both served inscriptions are stored, although unserved came first in the same job.
        assertEquals(2, io { db.query("SELECT COUNT(*) FROM inscription_items WHERE inscription_hash IN (?, ?)", arrayOf<Any>(lost, kept)).use { it.moveToFirst(); it.getInt(0) } })
    }

    /** Files named with a space, pointed at by their file URIs (a space is %20 there, as Uri.fromFile writes it), move as well; they were not moved, and lost to the cache clean of the same start. */
    @Test
    fun aFileWhoseUriIsEncodedMovesAsWell() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        Screens.online(app)
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val (conversationId, image, transcriptId) = List(3) { UUID.randomUUID().toString() }
        // Names such as "my <uuid>.jpg" contain a space.
        val (file, transcriptFile) = listOf(image, transcriptId).map { File(app.cacheDir, "my $it.jpg").apply { writeText(it) } }
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        val db = io { MixinDatabase.getDatabase(app).openHelper.writableDatabase }
        io {
            // Uri.fromFile writes the space as %20, so the stored url does not match the file's
            // path on disk as written.
            db.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, media_url, media_status, status, created_at) VALUES (?, ?, 'u', 'SIGNAL_IMAGE', ?, 'DONE', 'READ', '2026-01-01T00:00:00Z')", arrayOf<Any>(image, conversationId, Uri.fromFile(file).toString()))
            db.execSQL("INSERT INTO transcript_messages (transcript_id, message_id, category, created_at, media_url) VALUES (?, 'm', 'PLAIN_IMAGE', '2026-01-01T00:00:00Z', ?)", arrayOf<Any>(transcriptId, Uri.fromFile(transcriptFile).toString()))
        }
        PreferenceStore.instance.preferences.edit().clear().commit()

        Screens.open(Intent(app, MainActivity::class.java))

        // The moved files keep their names with the space, and the expected stored values are
        // plain paths, not URIs.
        val moved = listOf(File(app.filesDir, "Media/$conversationId/${file.name}"), File(app.filesDir, "Media/$transcriptId/${transcriptFile.name}"))
        fun stored() = io { db.query("SELECT (SELECT media_url FROM messages WHERE id = ?), (SELECT media_url FROM transcript_messages WHERE transcript_id = ?)", arrayOf<Any>(image, transcriptId)).use { it.moveToFirst(); List(2) { i -> it.getString(i) } } }
        Screens.waitFor { stored() == moved.map { it.path } }
        assertEquals(listOf(image, transcriptId), moved.map { it.readText() })
    }
    /** A forwarded image's copy (another chat's message) shows the same cache file: it follows the moved file; it kept the cache path of a file no longer there. */
    @Test
    fun aForwardedCopyFollowsTheMovedFile() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        Screens.online(app)
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val (conversationId, image, copy) = List(3) { UUID.randomUUID().toString() }
        val file = File(app.cacheDir, "$image.jpg").apply { writeText(image) }
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        val db = io { MixinDatabase.getDatabase(app).openHelper.writableDatabase }
        io {
            for (id in listOf(image, copy)) {
                // Both rows name the same cache file; the copy sits in another, random
                // conversation.
                db.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, media_url, media_status, status, created_at) VALUES (?, ?, 'u', 'SIGNAL_IMAGE', ?, 'DONE', 'READ', '2026-01-01T00:00:00Z')", arrayOf<Any>(id, if (id == image) conversationId else UUID.randomUUID().toString(), file.path))
            }
        }
        PreferenceStore.instance.preferences.edit().clear().commit()

        Screens.open(Intent(app, MainActivity::class.java))

        // The file moves under the original message's conversation, and the copy is expected to
        // point at it too.
        val moved = File(app.filesDir, "Media/$conversationId/${file.name}")
        fun stored() = io { db.query("SELECT media_url FROM messages WHERE id IN (?, ?) ORDER BY rowid", arrayOf<Any>(image, copy)).use { c -> List(2) { c.moveToNext(); c.getString(0) } } }
        // Waits on the first row only; the pause after it gives the copy's update time to land
        // before both are checked.
        Screens.waitFor { stored()[0] == moved.path }
        Thread.sleep(500)
        assertEquals(listOf(moved.path, moved.path), stored())
        // The moved file's content is the original's id.
        assertEquals(image, moved.readText())
    }
    /** Two cache files of one name (in two cache folders) of one chat's messages stay two; the second moved over the first before. */
    @Test
    fun twoFilesOfOneNameInOneChatStayTwo() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        Screens.online(app)
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val (conversationId, a, b) = List(3) { UUID.randomUUID().toString() }
        // sent/photo.jpg and received/photo.jpg share a name; their contents "sent" and "received"
        // tell them apart. mkdirs is needed because the subfolders do not exist yet.
        val files = listOf("sent", "received").map { File(app.cacheDir, "$it/photo.jpg").apply { parentFile!!.mkdirs(); writeText(it) } }
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        val db = io { MixinDatabase.getDatabase(app).openHelper.writableDatabase }
        io {
            for ((id, file) in listOf(a, b).zip(files)) {
                db.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, media_url, media_status, status, created_at) VALUES (?, ?, 'u', 'SIGNAL_IMAGE', ?, 'DONE', 'READ', '2026-01-01T00:00:00Z')", arrayOf<Any>(id, conversationId, file.path))
            }
        }
        PreferenceStore.instance.preferences.edit().clear().commit()

        Screens.open(Intent(app, MainActivity::class.java))

        fun stored() = io { db.query("SELECT media_url FROM messages WHERE id IN (?, ?) ORDER BY rowid", arrayOf<Any>(a, b)).use { c -> List(2) { c.moveToNext(); c.getString(0) } } }
        // Done once no url still contains the cache folder's name.
        Screens.waitFor { stored().none { it.contains(app.cacheDir.name) } }
        // Each row must read its own content in rowid order; if both moved to one path, at least
        // one of them would read wrong.
        assertEquals(listOf("sent", "received"), stored().map { File(it).readText() })
    }
    /** A chat's image that a transcript also holds (one cache file): the message and the transcript's row follow the file, whichever migration moves it; the other kept the cache path of a file no longer there. */
    @Test
    fun aMessageAndATranscriptSharingAFileBothFollowIt() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        Screens.online(app)
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val (conversationId, image, transcriptId) = List(3) { UUID.randomUUID().toString() }
        val file = File(app.cacheDir, "$image.jpg").apply { writeText(image) }
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        val db = io { MixinDatabase.getDatabase(app).openHelper.writableDatabase }
        io {
            db.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, media_url, media_status, status, created_at) VALUES (?, ?, 'u', 'SIGNAL_IMAGE', ?, 'DONE', 'READ', '2026-01-01T00:00:00Z')", arrayOf<Any>(image, conversationId, file.path))
            // The transcript row names the same message id and the same cache file.
            db.execSQL("INSERT INTO transcript_messages (transcript_id, message_id, category, created_at, media_url) VALUES (?, ?, 'SIGNAL_IMAGE', '2026-01-01T00:00:00Z', ?)", arrayOf<Any>(transcriptId, image, file.path))
        }
        PreferenceStore.instance.preferences.edit().clear().commit()

        Screens.open(Intent(app, MainActivity::class.java))

        fun stored() = io { db.query("SELECT (SELECT media_url FROM messages WHERE id = ?), (SELECT media_url FROM transcript_messages WHERE transcript_id = ?)", arrayOf<Any>(image, transcriptId)).use { it.moveToFirst(); List(2) { i -> it.getString(i) } } }
        // any, because either migration may move the file first.
        Screens.waitFor { stored().any { !it.contains(app.cacheDir.name) } }
        // Gives the other row time to follow the file the first migration moved.
        Thread.sleep(1000)
        // takeIf turns a path with no file into null, so a stale cache path fails as null in the
        // list instead of throwing from readText.
        assertEquals(listOf(image, image), stored().map { File(it).takeIf { f -> f.exists() }?.readText() })
    }
    /** A run that ended (the process killed) after moving a file but before pointing its rows at it: the next run points them at the moved file; they kept the cache path of a file no longer there. */
    @Test
    fun aFileMovedByARunThatEndedBeforeItsRowsFollowedIsFollowedByTheNextRun() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.startBackend()
        Screens.online(app)
        BackendTest.signInAndStore(app, "+1555" + (1000000..9999999).random())
        val (conversationId, image, transcriptId) = List(3) { UUID.randomUUID().toString() }
        // Where the ended run moved the files; the rows still name them in the cache folder.
        val moved = listOf(conversationId to image, transcriptId to transcriptId).map { (owner, name) -> File(app.filesDir, "Media/$owner/$name.jpg").apply { parentFile!!.mkdirs(); writeText(name) } }
        fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T>(block).get()
        val db = io { MixinDatabase.getDatabase(app).openHelper.writableDatabase }
        io {
            // The row names a cache path where no file exists; only the already moved file in
            // Media is there.
            db.execSQL("INSERT INTO messages (id, conversation_id, user_id, category, media_url, media_status, status, created_at) VALUES (?, ?, 'u', 'SIGNAL_IMAGE', ?, 'DONE', 'READ', '2026-01-01T00:00:00Z')", arrayOf<Any>(image, conversationId, File(app.cacheDir, "$image.jpg").path))
            db.execSQL("INSERT INTO transcript_messages (transcript_id, message_id, category, created_at, media_url) VALUES (?, 'm', 'PLAIN_IMAGE', '2026-01-01T00:00:00Z', ?)", arrayOf<Any>(transcriptId, File(app.cacheDir, "$transcriptId.jpg").path))
        }
        PreferenceStore.instance.preferences.edit().clear().commit()

        Screens.open(Intent(app, MainActivity::class.java))

        fun stored() = io { db.query("SELECT (SELECT media_url FROM messages WHERE id = ?), (SELECT media_url FROM transcript_messages WHERE transcript_id = ?)", arrayOf<Any>(image, transcriptId)).use { it.moveToFirst(); List(2) { i -> it.getString(i) } } }
        // Passes once both rows point at the files already in Media.
        Screens.waitFor { stored() == moved.map { it.path } }
    }
}
