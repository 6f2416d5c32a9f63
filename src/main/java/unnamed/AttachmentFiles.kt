/*
 * Groups file and navigation helpers: copying a document tree into local files and back, moving
 * temp files into place, finding backup files and checking the backup directory grant, picking and
 * deleting per-account database files, and building up-navigation intents. It also holds three
 * composables for selection handles and a filter pass over tree descendants. The composables share
 * one pattern: they fold per-parameter change bits into a dirty mask, skip their body when nothing
 * changed, and register a lambda that reruns them with the same arguments. The account helpers
 * read the session from AccountCache, decoding it from the stored preference JSON on first use and
 * caching it. Backup lookup tries internal storage, then external, then a legacy finder, each run
 * on the given coroutine context.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.provider.DocumentsContract
import android.text.TextUtils
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

fun ShowContent(state: MediaState, contentState: ContentState, content: ContentLambda, composer: GroupComposer, changed: Int) {
    composer.startRestartGroup(-1090171650)
    // Each parameter owns a 3-bit slot in dirty; the state slot is mask 0xe, where 4 means changed
    // and 2 means unchanged. If the caller left the slot empty, the composer is asked, with bit 8
    // choosing an instance check over an equality check.
    var dirty: Int = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(contentState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    // 146 is 2|16|128, meaning all three slots are reported unchanged, so the body runs unless
    // that holds or the composer allows skipping. Bit 1 of dirty is passed through as the force
    // flag.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // The holder is rebuilt when contentState's slot reads 32 (changed) or state's reads 4, or
        // when state's slot has bit 8 and the composer now sees a change in it.
        val invalid: Boolean = ((dirty and 0x70) == 32) or
            ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.changed(state)))
        var rememberedValue = composer.rememberedValue()
        if (invalid || rememberedValue === SlotMarkers.EMPTY) {
            rememberedValue = ContentHolder(contentState, state)
            composer.updateRememberedValue(rememberedValue)
        }
        val contentHolder: ContentHolder = rememberedValue as ContentHolder
        val securePolicy = SecurePolicy.Inherit
        PreferencesProvider.show(
            contentHolder,
            null,
            PopupSettings(false, false),
            content,
            composer,
            (dirty shl 3) and 0x1c00 or 0x180,
            2
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart block lets the composer rerun this call alone with the same arguments when
        // only its group is invalidated.
        endRestartGroup.updateBlock = ShowContentLambda(state, contentState, content, changed, 1.toByte())
    }
}

fun DirectionalBox(
    state: MediaState,
    isStartHandle: Boolean,
    direction: HandleDirection,
    crossed: Boolean,
    offset: Long,
    size: Float,
    modifier: Modifier2,
    composer: GroupComposer,
    changed: Int
) {
    composer.startRestartGroup(-466280168)
    // Slots sit 3 bits apart: state 0xe, isStartHandle 0x70, direction 0x380, crossed 0x1c00,
    // offset 0xe000, modifier from bit 19; direction is compared by its ordinal.
    val i3: Int = changed or (if (composer.changed(state)) 4 else 2)
    val i4: Int = if ((changed and 0x30) == 0) {
        i3 or (if (composer.changedBoolean(isStartHandle)) 32 else 16)
    } else {
        i3
    }
    val i5: Int = i4 or (if (composer.changedInt(direction.ordinal)) 256 else 128)
    val i6: Int = i5 or (if (composer.changedBoolean(crossed)) 2048 else 1024)
    val i7: Int = i6 or 0x2000
    val i8: Int = i7 or (if (composer.changed(modifier)) 1048576 else 524288)
    var handleOffset: Long = offset
    val finalOffset: Long
    // 533650 is the mask 0x82493 with every checked slot marked unchanged and bit 1 clear, so the
    // body is skipped only then. The size parameter is not among the checked bits.
    if (composer.shouldExecute(i8 and 1, (0x82493 and i8) != 533650)) {
        composer.startDefaults()
        val i9: Int
        // The passed offset survives only when bit 1 of changed is set and the defaults are still
        // valid; in every other case handleOffset becomes the unspecified value below.
        if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd()
            i9 = i8 and 0xe000.inv()
        } else {
            i9 = i8 and 0xe000.inv()
            // packed pair of NaN floats, the unspecified offset
            handleOffset = 9205357640488583168L
        }
        composer.endDefaults()
        val isLeft: Boolean
        // A start handle sits on the left for left-to-right text that is not crossed, or
        // right-to-left text that is crossed; an end handle takes the opposite side. Example: Rtl,
        // crossed, end handle gives isLeft false.
        if (isStartHandle) {
            val style: SelectionStyle = SelectionDefaults.style
            isLeft = direction == HandleDirection.Ltr && !crossed || direction == HandleDirection.Rtl && crossed
        } else {
            val style: SelectionStyle = SelectionDefaults.style
            if (direction == HandleDirection.Ltr && !crossed || direction == HandleDirection.Rtl && crossed) {
                isLeft = false
            } else {
                isLeft = true
            }
        }
        val anchor: ContentAnchor = if (isLeft) SpacerComposable.leftAnchor else SpacerComposable.rightAnchor
        val i10: Int = i9 and 0xe
        // A new drag handler is remembered when state or isStartHandle changed, or when the
        // computed side flips.
        val invalid: Boolean =
            (i10 == 4) or ((i9 and 0x70) == 32) or composer.changedBoolean(isLeft)
        var rememberedValue = composer.rememberedValue()
        if (invalid || rememberedValue === SlotMarkers.EMPTY) {
            rememberedValue = SelectionHandleDrag(state, isStartHandle, isLeft)
            composer.updateRememberedValue(rememberedValue)
        }
        val vacResult = CallbackWrapper.withProperties(modifier, false, rememberedValue as Function1<*, *>)
        val sizeSpec = composer.consume(CompositionLocals.sizeSpec) as FlexSizeSpec
        finalOffset = handleOffset
        // The row content captures the current size spec, the final offset, the side, the
        // drag-wrapped modifier and the state; the fixed key keeps its group identity stable
        // across recompositions.
        val contentLambda = ContentLambdas.create(
            1365123137,
            ComposeRowLambda(
                sizeSpec,
                finalOffset,
                isLeft,
                vacResult,
                state
            ),
            composer
        )
        // Only state's change bits are forwarded. The anchor is passed as contentState, so
        // ShowContent's holder is rebuilt when the side switches anchors.
        ShowContent(
            state,
            anchor,
            contentLambda,
            composer,
            i10 or 0x180
        )
    } else {
        composer.skipToGroupEnd()
        finalOffset = handleOffset
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateBlock =
            DirectionalBoxLambda(state, isStartHandle, direction, crossed, finalOffset, size, modifier, changed)
    }
}

fun ClickableCircle(modifier: Modifier2, action: Function0<*>, isLeft: Boolean, composer: GroupComposer, changed: Int) {
    composer.startRestartGroup(2111672474)
    val i2: Int = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    val i3: Int = i2 or (if (composer.changedInstance(action)) 32 else 16)
    val i4: Int = i3 or (if (composer.changedBoolean(isLeft)) 256 else 128)
    // The circle is redrawn unless modifier, action and isLeft are all reported unchanged.
    if (composer.shouldExecute(i4 and 1, (i4 and 0x93) != 146)) {
        val style: SelectionStyle = SelectionDefaults.style
        // The modifier is sized to 25 by 25 and drawn by a lambda holding the action and side,
        // then emitted as a spacer.
        val vacResult = Spacers2.drawWith(
            DimensionHelper.size(modifier, 25f, 25f),
            ClickableCircleLambda(action, isLeft)
        )
        MeasuringModifier.spacer(composer, vacResult)
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateBlock = ClickableCircleLambdaHolder(modifier, action, isLeft, changed)
    }
}

fun isBackupAccessible(context: Context): Boolean {
    val uri: Uri? = getBackupDirectoryUri(context)
    // With no stored directory, access is granted only below API 29; otherwise the stored tree is
    // checked for permissions and document flags.
    return if (uri == null) {
        Build.VERSION.SDK_INT < 29
    } else {
        canReadDocument(context, uri)
    }
}

/**
 * Visits the descendants of m under FilterHolder.KEY so the target collects entries and, through
 * addFilter, predicates; it then builds the visible list from them.
 */
fun collectFilters(m: Subscription2): ItemList {
    val target = ToolbarTarget()
    val addFilter = PerpsActionHandler(
        1,
        target,
        ToolbarTarget::class.java,
        "addFilter",
        "addFilter\$foundation(Lkotlin/jvm/functions/Function1;)V",
        0,
        9.toByte()
    )
    val visitor = ValueHolder7(0.toByte(), target)
    TreeTraversal.visitDescendants(
        m,
        FilterHolder.KEY,
        ValueHolder7(visitor, addFilter)
    )
    val result = ElementList()
    val nodes: ElementList = target.nodes
    val nodeArray = nodes.content
    val nodeCount = nodes.size
    val separator: EmptyValueHolder = EmptyValueHolder.separator
    var index = 0
    var atStart = true
    var previous: FilterEntry? = null

    // Trace for [sep, A, sep, sep, B, sep] with B rejected: the leading sep is skipped, A is
    // added, the first inner sep is added, the second is refused because previous is sep, B fails
    // a filter, and the last sep is refused, giving [A, sep] and then [A] once the tail is
    // trimmed.
    while (index < nodeCount) {
        val entry = nodeArray[index] as FilterEntry
        // separators are dropped at the start and when repeated
        if (!atStart || entry !== separator) {
            // A separator is accepted only if the last accepted entry was not one. A rejected
            // entry does not update previous. Only non-separator entries must pass every collected
            // filter.
            var accepted = entry !== separator || previous !== separator
            if (accepted && entry !== separator) {
                val filters: ElementList = target.filters
                val filterArray = filters.content
                val filterCount = filters.size
                for (filterIndex in 0 until filterCount) {
                    if (!((filterArray[filterIndex] as (Any?) -> Any?).invoke(entry) as Boolean)) {
                        accepted = false
                        break
                    }
                }
            }
            if (accepted) {
                result.add(entry)
                previous = entry
            }
            // atStart clears after any non-leading entry, including one the filters reject, so [X
            // rejected, sep, A] keeps the sep.
            atStart = false
        }
        index++
    }
    // a trailing separator is dropped too
    if ((if (!result.isEmpty()) result.content[result.size - 1] else null) === separator) {
        result.removeAt(result.size - 1)
    }
    // The list view is created once and stored on the result, so later reads return the same
    // wrapper.
    var listView: MarkerStack? = result.listView
    if (listView == null) {
        listView = MarkerStack(0.toByte(), result)
        result.listView = listView
    }
    return ItemList(listView)
}

@Throws(IOException::class)
fun copyDocumentTree(o3l1: ComponentContextWrapper, u: DocumentFileHelper, file: File) {
    val displayName = u.getDisplayName()
    if (displayName != null && u.exists()) {
        val resolveChildFile = resolveChildFile(file, displayName)
        if (resolveChildFile != null && "vnd.android.document/directory" == DocumentQueries.queryString(
                u.primary as Context,
                u.secondary as Uri,
                "mime_type"
            )
        ) {
            if (!resolveChildFile.exists()) {
                resolveChildFile.mkdirs()
            }
            for (u2 in u.listFiles()) {
                val stringResource = DocumentQueries.queryString(
                    u2.primary as Context,
                    u2.secondary as Uri,
                    "mime_type"
                )
                // Children with the directory type or an empty type recurse. A recursive call on
                // an empty-typed child then fails the directory check and copies nothing.
                if ("vnd.android.document/directory" == stringResource || TextUtils.isEmpty(
                        stringResource
                    )
                ) {
                    copyDocumentTree(o3l1, u2, resolveChildFile)
                } else {
                    val displayName2 = u2.getDisplayName()
                    // Each file is copied only when its target does not exist yet, so existing
                    // local files are left untouched. Names that would escape the directory are
                    // dropped by resolveChildFile.
                    if (displayName2 != null && u2.exists()) {
                        val resolveChildFile2 = resolveChildFile(resolveChildFile, displayName2)
                        if (resolveChildFile2 != null) {
                            val stringResource2 = DocumentQueries.queryString(
                                u2.primary as Context,
                                u2.secondary as Uri,
                                "mime_type"
                            )
                            if ("vnd.android.document/directory" != stringResource2 && !TextUtils.isEmpty(
                                    stringResource2
                                )
                            ) {
                                if (!resolveChildFile2.exists()) {
                                    val openInputStream =
                                        o3l1.contentResolver.openInputStream(u2.secondary as Uri)
                                    // A null stream from the content resolver skips the file
                                    // quietly; failures inside resolveChildFile or the write
                                    // propagate as IOException.
                                    if (openInputStream != null) {
                                        val fromFile = Uri.fromFile(resolveChildFile2)
                                        FileLocator.writeStream(fromFile, openInputStream)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Creates a directory document named after file under u's tree, then hands each directory entry to
 * the child-upload function. Plain files passed here do nothing.
 */
fun uploadDirectory(file: File, u: DocumentFileHelper) {
    if (file.isDirectory) {
        val name: String = file.name
        val context = u.primary as Context
        val parentUri = u.secondary as Uri
        var uu: DocumentFileHelper? = null
        // Any exception from createDocument is treated as no document, so the call ends without
        // creating anything.
        val uris: Uri? =
            try {
                DocumentsContract.createDocument(
                    context.contentResolver,
                    parentUri,
                    "vnd.android.document/directory",
                    name
                )
            } catch (exception: Exception) {
                null
            }
        if (uris != null) {
            uu = DocumentFileHelper(context, uris)
        }
        if (uu != null) {
            // If the provider gave the new document a different display name, it is deleted and
            // none of the entries are uploaded.
            if (uu.getDisplayName() != file.name) {
                uu.deleteDocument()
                return
            }
            val uploadChild = DispatchingFunction1(19.toByte(), uu)
            // A null list, for example on an I/O error, leaves the new directory empty.
            val strArr: Array<String>? = file.list()
            if (strArr != null) {
                for (str in strArr) {
                    uploadChild.invoke(File(file, str))
                }
            }
        }
    }
}

@Throws(CallbackResult::class)
fun replaceFile(file: File, file2: File): Uri {
    // The destination is removed first and the delete result is ignored, so if the rename then
    // fails the old file2 is already gone. A failed rename throws CallbackResult with code 1.
    if (file2.exists()) {
        file2.delete()
    }
    if (!file.renameTo(file2)) {
        throw CallbackResult(1, "Failed to overwrite the file: " + file2.absolutePath, null)
    } else {
        return Uri.fromFile(file2)
    }
}

/**
 * Draws into a square image cached in DimensionHelperHolder and returns it; every caller shares
 * that image while it stays large enough. The side is twice the rounded-up f, e.g. f = 10.3 gives
 * ceil 11, then 22.
 */
fun drawBlurredBitmap(a: Density2, f: Float): ContentBlock {
    val next: Int = Math.ceil(f.toDouble()).toFloat().toInt() shl 1
    var block: ContentBlock? = DimensionHelperHolder.cachedBlock
    var canvasHolder: CanvasHolder? = DimensionHelperHolder.cachedCanvas
    var scope: ScopeHolder2? = DimensionHelperHolder.cachedScope
    // the cached image is reused while it is large enough
    if (block == null || canvasHolder == null || next > block.bitmap.width || next > block.bitmap.height) {
        val newBlock: ContentBlock = ImageFactory.create(next, next, 1)
        DimensionHelperHolder.cachedBlock = newBlock
        val emptyCanvas: Canvas = Canvas2.emptyCanvas
        val newCanvasHolder = CanvasHolder()
        newCanvasHolder.canvas = Canvas(ModifierHelpers.toBitmap(newBlock))
        DimensionHelperHolder.cachedCanvas = newCanvasHolder

        canvasHolder = newCanvasHolder
        block = newBlock
    }
    if (scope == null) {
        scope = ScopeHolder2()
        DimensionHelperHolder.cachedScope = scope
    }
    val drawContext: ScopeHolder6 = scope.drawContext
    val layoutDirection: TextLayoutDirection = a.owner.layoutDirection
    val width = block.bitmap.width.toFloat()
    val height = block.bitmap.height.toFloat()
    // Size is packed as two float bit patterns: width in the high 32 bits, height in the low 32
    // bits. The same packing builds the (f, f) pairs below.
    val size: Long = (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(height).toLong() and 4294967295L)
    // The shared draw context's density, direction, canvas and size are saved here and restored
    // after drawing, so later users of the cached scope see it unchanged.
    val previousDensity: RecordBuilder = drawContext.density
    val previousLayoutDirection: TextLayoutDirection = drawContext.layoutDirection
    val previousCanvas: DrawCanvas = drawContext.canvas
    val previousSize: Long = drawContext.size
    drawContext.density = a
    drawContext.layoutDirection = layoutDirection
    drawContext.canvas = canvasHolder
    drawContext.size = size
    canvasHolder.save()
    // The whole scope is cleared first, because the reused image still holds the previous drawing.
    DrawOps.drawRect(scope, ColorConstants.clear, 0L, scope.size(), 0f, null, 58)
    DrawOps.drawRect(
        scope,
        ColorPacking.fromArgb(4278190080L),
        0L,
        (java.lang.Float.floatToRawIntBits(f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(f).toLong() and 4294967295L),
        0f,
        null,
        120
    )
    DrawOps.drawCircle(
        scope,
        ColorPacking.fromArgb(4278190080L),
        f,
        (java.lang.Float.floatToRawIntBits(f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(f).toLong() and 4294967295L),
        null,
        120
    )
    canvasHolder.restore()
    drawContext.density = previousDensity
    drawContext.layoutDirection = previousLayoutDirection
    drawContext.canvas = previousCanvas
    drawContext.size = previousSize
    return block
}

@Throws(CallbackResult::class)
fun createTempFile(dp: MultiTypeHolder): File {
    try {
        val outputFile = dp.primary as File
        val str = outputFile.name
        val lastIndexOf: Int = str.lastIndexOf(46.toChar())
        return File(
            outputFile.parent,
            "CameraX" + UUID.randomUUID().toString() + if (lastIndexOf >= 0) str.substring(
                lastIndexOf
            ) else ""
        )
    } catch (e: IOException) {
        throw CallbackResult(1, "Failed to create temp file.", e)
    }
}

/**
 * Removes the database file and its -wal, -shm and -journal companions; each delete result is
 * ignored, so missing files are no error.
 */
fun deleteDatabaseFiles(file: File) {
    file.delete()
    File("" + file.absolutePath + "-wal").delete()
    File("" + file.absolutePath + "-shm").delete()
    File("" + file.absolutePath + "-journal").delete()
}

fun deleteFtsDatabase(context: ComponentContextWrapper) {
    // The session comes from AccountCache, or is decoded from the stored account JSON and cached
    // there; a blank or missing JSON leaves it null.
    var account: SessionStore? = AccountCache.account
    if (account == null) {
        val appContext: Context = AppContext.context
        val json: String? = PrefStore.getString("pref_session", 0, "pref_name_account", "")
        if (json != null && !json.isBlank()) {
            account = PrefStore.fromJson(JsonDecoder(), json) as SessionStore
            AccountCache.account = account
        } else {
            account = null
        }
    }
    if (account != null) {
        val userId: String? = account.getUserId()
        if (userId != null) {
            deleteDatabaseFiles(File(DatabaseFiles.getAccountDir(context, userId), "fts.db"))
        }
    }
    // The app-wide fts.db is deleted in every case, along with the per-account copy when a user id
    // is known.
    deleteDatabaseFiles(context.getDatabasePath("fts.db"))
}

suspend fun getBackupFileInfo(context: Context, ioContext: CoroutineContext): BackupFileInfo? {
    val file: File? = resolveBackupFile(context, ioContext)
    if (file != null) {
        return BackupFileInfo(file.lastModified(), file.absolutePath)
    }
    return null
}

/**
 * Returns the first entry, in listing order, whose name's third dot-separated part parses to an
 * integer from 15 to 73. Example: a.b.20.c matches; names with fewer than three parts or a
 * non-number there are skipped through the caught exception.
 */
fun findBackupFile(external: Boolean, context: Context): File? {
    val dir = FileLocator.getStorageDir(context, 1, external)
    return if (dir != null && dir.exists() && dir.isDirectory) {
        val listFiles = dir.listFiles()
        if (listFiles != null && listFiles.isNotEmpty()) {
            for (file in listFiles) {
                val str = file.name
                try {
                    // the third dot-separated part of the name is the version
                    val parseInt: Int = Integer.parseInt(str.split('.')[2])
                    if (15 <= parseInt && parseInt < 74) {
                        return file
                    }
                } catch (unused: Exception) {
                }
            }
        }
        null
    } else null
}

fun getBackupDirectoryUri(context: Context): Uri? {
    // The directory is stored as a URI string in the default shared preferences; an absent key
    // yields null.
    val accessible = PreferenceStore.getDefault(context).getString("pref_attachment_backup_directory", null)
    return if (accessible != null) Uri.parse(accessible) else null
}

fun getUpNavigationIntent(le: ShowUserSheetLambda): Intent? {
    // A parent intent supplied by the activity wins. Otherwise the parent name comes from the
    // manifest, and failing to look up this activity itself becomes an IllegalArgumentException.
    val fromParentMetaData: Intent? = le.parentActivityIntent
    if (fromParentMetaData != null) {
        return fromParentMetaData
    }
    val parentActivityName: String? = try {
        getParentActivityName(le, le.componentName)
    } catch (e: PackageManager.NameNotFoundException) {
        throw IllegalArgumentException(e)
    }
    if (parentActivityName == null) {
        return null
    }
    val componentName = ComponentName(le, parentActivityName)
    // A parent that declares no parent of its own gets a main-activity intent; otherwise an
    // explicit component intent is used. An unknown parent name is logged and yields null.
    return try {
        if (getParentActivityName(le, componentName) == null) {
            Intent.makeMainActivity(componentName)
        } else {
            Intent().setComponent(componentName)
        }
    } catch (unused: PackageManager.NameNotFoundException) {
        android.util.Log.e(
            "NavUtils",
            "getParentActivityIntent: bad parentActivityName '$parentActivityName' in manifest"
        )
        null
    }
}

@Throws(PackageManager.NameNotFoundException::class)
fun getParentIntent(context: Context, componentName: ComponentName): Intent? {
    // Unlike getUpNavigationIntent, the parent is built in componentName's package and lookup
    // failures propagate to the caller.
    val parentActivityName: String? = getParentActivityName(context, componentName)
    if (parentActivityName == null) {
        return null
    }
    val componentName2 = ComponentName(componentName.packageName, parentActivityName)
    return if (getParentActivityName(context, componentName2) == null) Intent.makeMainActivity(
        componentName2
    ) else Intent().setComponent(componentName2)
}

@Throws(PackageManager.NameNotFoundException::class)
fun getParentActivityName(context: Context, componentName: ComponentName): String? {
    // Different lookup flags are used from API 29 on; the activity info's parentActivityName is
    // tried before the meta-data entry.
    val flags = if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072
    val packageManager: PackageManager = context.packageManager
    val activityInfo: ActivityInfo = packageManager.getActivityInfo(componentName, flags)
    val str: String? = activityInfo.parentActivityName
    if (str != null) {
        return str
    }
    val metaData: BaseBundle = activityInfo.metaData ?: return null
    val string = metaData.getString("android.support.PARENT_ACTIVITY")
    return if (string == null) {
        null
    } else {
        // A meta-data name starting with '.' is relative to the context's package, e.g.
        // .MainActivity in package a.b becomes a.b.MainActivity.
        if (string.get(0) == '.') {
            return ("" + context.packageName + string)
        }
        string
    }
}

@Throws(IOException::class)
fun resolveChildFile(file: File, displayName: String): File? {
    // Blank names and the "." and ".." entries are refused before any path is built.
    if (displayName.isBlank() || displayName == "." || displayName == "..") {
        return null
    }
    val canonicalParent = file.getCanonicalFile()
    val canonicalChild = File(canonicalParent, displayName).getCanonicalFile()
    // only a direct child of the directory is accepted
    return if (canonicalChild.getParentFile() == canonicalParent) {
        canonicalChild
    } else {
        null
    }
}

fun canReadDocument(context: Context, uri: Uri): Boolean {
    val u = DocumentFileHelper.fromTreeUri(context, uri)
    val c: Context = u.primary as Context
    val u2: Uri = u.secondary as Uri
    // Both checks use the platform URI permission API: mode 1 is read, 2 is write, and 0 means
    // granted; the document must also report a non-empty MIME type.
    if (c.checkCallingOrSelfUriPermission(u2, 1) == 0 && !TextUtils.isEmpty(
            DocumentQueries.queryString(c, u2, "mime_type")
        ) && c.checkCallingOrSelfUriPermission(u2, 2) == 0
    ) {
        val mimeType = DocumentQueries.queryString(c, u2, "mime_type")
        val flags = DocumentQueries.queryLong(c, u2, "flags", 0L).toInt()
        // The type and flags are queried again; the result is true when bit 4 or bit 2 of the
        // flags is set, or when a directory has bit 8 set.
        if (!TextUtils.isEmpty(mimeType) && ((flags and 4) != 0 ||
                    "vnd.android.document/directory" == mimeType && (flags and 8) != 0 ||
                    !TextUtils.isEmpty(mimeType) && (flags and 2) != 0)
        ) {
            return true
        }
    }
    return false
}

suspend fun resolveBackupFile(context: Context, ioContext: CoroutineContext): File? {
    // Lookups run in order and stop at the first hit: internal storage, then external, then the
    // legacy finder; each runs on ioContext.
    val file: File? = withContext(ioContext) { findBackupFile(false, context) }
    if (file != null) {
        return file
    }
    val externalFile: File? = withContext(ioContext) { findBackupFile(true, context) }
    if (externalFile == null) {
        return withContext(ioContext) { findLegacyBackupFile(context) }
    }
    return externalFile
}

@Throws(CallbackResult::class)
fun commitTempFile(file: File, dp: MultiTypeHolder) {
    try {
        replaceFile(file, dp.primary as File)
    } catch (e: IOException) {
        throw CallbackResult(1, "Failed to write to OutputStream.", null)
    } finally {
        file.delete()
    }
}

fun getDatabaseFile(context: Context): File {
    val file: File = DatabaseFiles.getDefaultFile(context)
    var account: SessionStore? = AccountCache.account
    var file2: File? = null
    if (account == null) {
        val appContext: Context = AppContext.context
        val json: String? = PrefStore.getString("pref_session", 0, "pref_name_account", "")
        if (json != null && !json.isBlank()) {
            account = PrefStore.fromJson(JsonDecoder(), json) as SessionStore
            AccountCache.account = account
        } else {
            account = null
        }
    }
    if (account != null) {
        val userId: String? = account.getUserId()
        if (userId != null) {
            file2 = DatabaseFiles.getAccountFile(context, userId)
        }
    }
    // The account file is used when it exists, or when the default file is also absent. Example:
    // on a fresh install neither exists, so the account file is chosen; if only the default
    // exists, it is kept.
    return if (file2 != null && (file2.exists() || !file.exists())) file2 else file
}

/**
 * Resolves the session the same way as getDatabaseFile, but returns the account file whenever a
 * user id is known, whether or not it exists.
 */
fun getAccountDatabaseFile(context: ComponentContextWrapper): File {
    var account: SessionStore? = AccountCache.account
    if (account == null) {
        val appContext: Context = AppContext.context
        val json: String? = PrefStore.getString("pref_session", 0, "pref_name_account", "")
        if (json != null && !json.isBlank()) {
            account = PrefStore.fromJson(JsonDecoder(), json) as SessionStore
            AccountCache.account = account
        } else {
            account = null
        }
    }
    if (account != null) {
        val userId: String? = account.getUserId()
        if (userId != null) {
            return DatabaseFiles.getAccountFile(context, userId)
        }
    }
    return DatabaseFiles.getDefaultFile(context)
}
