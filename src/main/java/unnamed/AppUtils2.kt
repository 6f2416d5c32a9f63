/*
 * Groups unrelated helpers: Compose semantics keys, a selection container, a cubic easing curve,
 * crash-reporting setup read from manifest metadata, and SQLite table checks. Content remembers a
 * saveable SelectionController and passes it to StatefulContent. StatefulContent remembers a
 * SelectionStore and a Session2, refreshes the session's handlers and state on every executed
 * pass, then wraps SelectionContainerLayout in input, focus, drawing and semantics modifiers.
 * loadBugsnagConfig returns null without an API key; otherwise it copies each present, valid
 * bundle entry over the defaults of a new ConfigHolder. ensureTableSchema creates a table only
 * when it is absent, then always checks its columns through createMissingColumns.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.text.TextUtils
import java.io.File
import java.util.Collections
import java.util.HashSet
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

object AppUtils2 {
    val testTagsAsResourceIdKey =
        SemanticsPropertyKey<Boolean>("TestTagsAsResourceId", false, MergePolicy(10.toByte()))
    val accessibilityClassNameKey =
        SemanticsPropertyKey<String>("AccessibilityClassName", true, MergePolicy(2.toByte()))
    val credentialRequestKey =
        SemanticsPropertyKey<Any>("CredentialRequest", false, MergePolicy(11.toByte()))

    /**
     * Owns the SelectionController. The controller is kept through rememberSaveable with
     * SelectionController.SAVER, and its factory lambda is remembered once so later passes pass
     * the same factory.
     */
    fun Content(
        modifier: Modifier2,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(1949207773)
        var modifier2 = modifier
        // Or-ing 6 sets both bits of the first parameter's field, so only bit 0 and the content
        // bits decide the second argument. With changed 0, dirty is 6, and 6 and 0x13 is 2, not
        // 18, so the test is true. With changed 16, dirty is 22, and 22 and 0x13 is 18, so the
        // test is false.
        val dirty = changed or 6
        if (composer.shouldExecute(dirty and 1, dirty and 0x13 != 18)) {
            val inputs = arrayOf<Any?>()
            val saver = SelectionController.SAVER
            // rememberedValue yields ComposerConstants.EMPTY only when the slot has not been
            // filled yet. The factory is created and stored just in that case.
            var factory = composer.rememberedValue()
            if (factory === ComposerConstants.EMPTY) {
                factory = StateFactory(0.toByte())
                composer.updateRememberedValue(factory)
            }
            val selection = SaveableState.rememberSaveable(
                inputs,
                saver,
                factory as Function0<Any?>,
                composer,
                384
            ) as SelectionController
            val emptyModifier = BaseModifier.INSTANCE
            // modifier2 is set to the base modifier passed here, so after an executed pass the
            // restart block re-invokes Content with that modifier.
            StatefulContent(emptyModifier, selection, content, composer, 3078)
            modifier2 = emptyModifier
        } else {
            composer.skipToGroupEnd()
        }
        // When a restart scope is returned, its block re-invokes Content with modifier2, content
        // and the original changed flags.
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = ScopeArg(modifier2, content, changed, 3.toByte())
        }
    }

    /**
     * Builds the selection container around one Session2. The session is created once and bound to
     * a saveable SelectionStore. On every executed pass it gets the current selection value, fresh
     * handlers, text state and the coroutine scope before initialize() runs. Its modifiers route
     * pointer, key, focus and positioning events to the session, and two disposable effects are
     * keyed on the selection and session instances.
     */
    fun StatefulContent(
        modifier: Modifier2,
        selection: SelectionController,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1922770793)
        // Each parameter owns a bit field in changed. When the caller left modifier's field (mask
        // 6) at zero, composer.changed decides: 4 if it changed, 2 if not. For example, changed 0
        // with an unchanged modifier gives 2.
        val dirty0 = if (changed and 6 == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        // selection uses mask 0x30, with 32 for changed and 16 for unchanged, and is compared by
        // instance. The next field is always forced to 0x180, whose bit 7 satisfies the skip mask
        // below whatever the input.
        var dirty = (if (changed and 0x30 == 0) {
            dirty0 or (if (composer.changedInstance(selection)) 32 else 16)
        } else {
            dirty0
        }) or 0x180
        // content uses mask 0xc00, with 2048 for changed and 1024 for unchanged, also compared by
        // instance.
        if (changed and 0xc00 == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
        }
        // 0x493 selects bit 0 plus the low bit of each of the four fields, and 1170 is 0x492. The
        // second argument is therefore false only when bit 0 is clear and every field reads
        // unchanged. Modifier 2, selection 16, the fixed 0x180 and content 1024 sum to 0x592,
        // which masks to 0x492, so the test is false. A changed content (2048) sums to 0x992,
        // which masks to 0x092, so the test is true.
        if (composer.shouldExecute(dirty and 1, dirty and 0x493 != 1170)) {
            val inputs = arrayOf<Any?>()
            val empty = ComposerConstants.EMPTY
            // The remembered slots are read in a fixed order: store factory, session, scope, copy
            // handler, update handler, effect block, dispose block. Adding, removing or
            // conditionally skipping one shifts every slot after it.
            var storeFactory = composer.rememberedValue()
            if (storeFactory === empty) {
                storeFactory = Producers(28.toByte())
                composer.updateRememberedValue(storeFactory)
            }
            val store = SaveableState.rememberSaveable(
                inputs,
                SelectionStore.SAVER,
                storeFactory as Function0<Any?>,
                composer,
                384
            ) as SelectionStore
            // The session is created only on the first pass and keeps the store it was built with,
            // because the condition checks only for an empty slot.
            var sessionValue = composer.rememberedValue()
            if (sessionValue === empty) {
                sessionValue = Session2(store)
                composer.updateRememberedValue(sessionValue)
            }
            val session2 = sessionValue as Session2
            composer.startReplaceGroup(714821931)
            composer.end(false)
            val clipboard = composer.consume(CompositionLocals.clipboard) as ClipboardAccess
            var scopeValue = composer.rememberedValue()
            if (scopeValue === empty) {
                scopeValue = EffectCalls.rememberedScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeValue)
            }
            val composableScope = scopeValue as CoroutineScope
            session2.descriptor = composer.consume(CompositionLocals.descriptor) as DescriptorEntry
            // The copy handler is rebuilt on first use or when the scope or the clipboard differs
            // from the last pass. Otherwise the stored handler is reused.
            val copyChanged = composer.changed(composableScope) or composer.changed(clipboard)
            var copyHandler = composer.rememberedValue()
            if (copyChanged || copyHandler === empty) {
                copyHandler = SelectionCallbacks(composableScope, clipboard, 2.toByte())
                composer.updateRememberedValue(copyHandler)
            }
            session2.copyHandler = copyHandler as Function1<Any?, Any?>
            val elementFactory = composer.consume(CompositionLocals.elementFactory) as ElementFactory
            // Each executed pass pushes the controller's current value into the session before
            // SelectionUpdater and the selection handler are attached.
            session2.updateValue(selection.currentValue())
            val sessionState = composer.changedInstance(selection) or composer.changedInstance(session2)
            var rememberedValue = composer.rememberedValue()
            if (sessionState || rememberedValue === empty) {
                rememberedValue = SelectionUpdater(selection, session2, 0.toByte())
                composer.updateRememberedValue(rememberedValue)
            }
            val onUpdate = rememberedValue as Function1<Any?, Any?>
            // Unlike copyHandler, selectionHandler is a new SelectionCallbacks on every executed
            // pass, wrapping the remembered onUpdate.
            session2.selectionHandler = SelectionCallbacks(session2, onUpdate, 3.toByte())
            composer.startReplaceGroup(715702021)
            session2.staticTextState = EntryTextFormatter.create(TextType.StaticText, null, composer, 54)
            composer.end(false)
            session2.coroutineScope = composableScope
            // descriptor, copyHandler, selectionHandler, staticTextState and coroutineScope are
            // all assigned above. Calling initialize() earlier would run it with the values left
            // from the previous pass.
            session2.initialize()
            val sessionAction = SessionAction(session2, 6.toByte())
            val unitKey = Unit
            val pointerBlock = PointerBlock(session2, sessionAction, 2.toByte())
            // base starts as the empty modifier and serves as the root of the separate pointer
            // chains. It is replaced by the draw modifier only after inputModifier is built, so
            // drawing is appended after all input handling.
            var base: Modifier2 = BaseModifier.INSTANCE
            // From the inside out: pointer input keyed on Unit, focus events, the session's focus
            // target, the position callback, then focusable.
            val focusedModifier = Positioning.onPositioned(
                FocusModifiers.withFocusTarget(
                    FocusEvents.onFocusEvent(
                        PointerInputs.pointerInput(base, unitKey, pointerBlock),
                        SessionModifierBlock(session2, 5.toByte())
                    ),
                    session2.focusTarget
                ),
                SessionModifierBlock(session2, 6.toByte())
            ).then(Focusables.FOCUSABLE)
            val tapBlock = SessionModifierBlock(session2, 7.toByte())
            // Tap handling wrapped in PointerHandlerWrapper sits on top of the focus chain, then
            // the key handler. A second pointer input on the bare base is chained last.
            val inputModifier = KeyEvents.onKey(
                PointerInputs.pointerInput(focusedModifier, 8675309, PointerHandlerWrapper(tapBlock, 1.toByte())),
                KeyEventBlock(12.toByte(), session2)
            ).then(PointerInputs.pointerInput(base, unitKey, SecondaryPointerBlock(2.toByte(), session2)))
            // Draw the selection only while a non-empty range is active.
            if (session2.getSelection() != null && session2.isActive()) {
                val range = session2.getRange()
                // A null range counts as empty, and so does a range like 3..3 whose start equals
                // its end. SelectionFeatures.isEnabled() must also hold before anything is drawn.
                if ((if (range == null) false else range.start != range.end) && SelectionFeatures.isEnabled()) {
                    base = DrawModifiers.drawBehind(base, DrawBlock(19.toByte(), session2))
                }
            }
            // The caller's modifier comes first, then semantics over the input chain plus the
            // optional draw modifier. The content lambda captures the session, the store and the
            // caller's content.
            SelectionContainerLayout.render(
                modifier.then(
                    SemanticsModifiers.semantics(inputModifier.then(base), SemanticsBlock(0.toByte(), session2))
                ),
                ComposableLambdas.create(464404577, ContainerContent(session2, store, content), composer),
                composer,
                48
            )
            val effectChanged = composer.changedInstance(selection) or composer.changedInstance(session2)
            var effectBlock = composer.rememberedValue()
            // This block is rebuilt whenever the selection or session instance changes. It is then
            // given to a disposable effect keyed on those same two objects.
            if (effectChanged || effectBlock === empty) {
                effectBlock = SelectionUpdater(selection, session2, 1.toByte())
                composer.updateRememberedValue(effectBlock)
            }
            Effects.disposable(selection, session2, effectBlock as Function1<Any?, Any?>, composer)
            val sessionChanged = composer.changedInstance(session2)
            var disposeBlock = composer.rememberedValue()
            if (sessionChanged || disposeBlock === empty) {
                disposeBlock = SessionModifierBlock(session2, 0.toByte())
                composer.updateRememberedValue(disposeBlock)
            }
            // The second disposable effect is keyed on session2 alone, so it restarts only when
            // the session instance changes.
            Effects.disposable(session2, disposeBlock as Function1<Any?, Any?>, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.block = StatefulRestartBlock(modifier, selection, content, changed, 13.toByte())
        }
    }

    /**
     * Cubic ease-in-out from 0 to change over duration; the added 0.0f is the start value. Take
     * change 10 and duration 2. Time 0.5 gives 5 × 0.125 = 0.625, and time 1 gives 5. Time 1.5
     * gives (−0.125 + 2) × 5 = 9.375, and time 2 gives 10.
     */
    fun easeInOutCubic(time: Float, change: Float, duration: Float): Float {
        // progress runs from 0 to 2 over the whole duration. Below 1 the accelerating branch
        // applies; from 1 on, the decelerating branch applies.
        val progress = time / (duration / 2.0f)
        val halfChange = change / 2.0f
        if (progress < 1.0f) {
            return halfChange * progress * progress * progress + 0.0f
        }
        val shifted = progress - 2.0f
        return (shifted * shifted * shifted + 2.0f) * halfChange + 0.0f
    }

    /**
     * Reads crash-reporting options from a metadata Bundle. The API key is required. Every other
     * option keeps the ConfigHolder default unless its key is present and, for numeric limits, in
     * range. Invalid values are logged as warnings and skipped rather than thrown.
     */
    fun loadBugsnagConfig(bundle: Bundle?): ConfigHolder? {
        val mapper = StringMapper.DEFAULT
        var packageList: List<String>? = null
        val apiKey = if (bundle != null) {
            bundle.getString("com.bugsnag.android.API_KEY")
        } else {
            null
        }
        // A null bundle also stops here, since apiKey is then null.
        if (apiKey == null) {
            Logger2.illegalArgument("No Bugsnag API key set")
            return null
        }
        val cfg = ConfigHolder()
        cfg.impl = ConfigInternals(apiKey)
        val internals = cfg.impl as ConfigInternals

        if (bundle == null) {
            return cfg
        }

        internals.autoTrackSessions =
            bundle.getBoolean("com.bugsnag.android.AUTO_TRACK_SESSIONS", internals.autoTrackSessions)
        internals.autoDetectErrors =
            bundle.getBoolean("com.bugsnag.android.AUTO_DETECT_ERRORS", internals.autoDetectErrors)
        internals.persistUser = bundle.getBoolean("com.bugsnag.android.PERSIST_USER", internals.persistUser)
        internals.generateAnonymousId =
            bundle.getBoolean("com.bugsnag.android.GENERATE_ANONYMOUS_ID", internals.generateAnonymousId)
        val threadSendPolicy = bundle.getString("com.bugsnag.android.SEND_THREADS")
        if (threadSendPolicy != null) {
            var threadSendPolicy2: ThreadSendPolicy? = null
            // Matching against the enum names is exact and case-sensitive. Any unrecognised text,
            // such as "always" in lower case, falls back to ALWAYS.
            for (policy in ThreadSendPolicy.values()) {
                if (policy.name == threadSendPolicy) {
                    threadSendPolicy2 = policy
                    break
                }
            }
            if (threadSendPolicy2 == null) {
                threadSendPolicy2 = ThreadSendPolicy.ALWAYS
            }
            internals.sendThreads = threadSendPolicy2
        }
        // Endpoints are replaced only when the notify key exists. The sessions URL then falls back
        // to the current sessions endpoint if its own key is missing.
        if (bundle.containsKey("com.bugsnag.android.ENDPOINT_NOTIFY")) {
            internals.endpoints = Endpoints(
                bundle.getString(
                    "com.bugsnag.android.ENDPOINT_NOTIFY",
                    cfg.getEndpoints().notify
                ),
                bundle.getString(
                    "com.bugsnag.android.ENDPOINT_SESSIONS",
                    cfg.getEndpoints().sessions
                ),
                null
            )
        }
        internals.releaseStage = bundle.getString("com.bugsnag.android.RELEASE_STAGE", internals.releaseStage)
        internals.appVersion = bundle.getString("com.bugsnag.android.APP_VERSION", internals.appVersion)
        internals.appType = bundle.getString("com.bugsnag.android.APP_TYPE", internals.appType)
        // The containsKey check keeps an absent key from reading as 0 and overwriting the current
        // code.
        if (bundle.containsKey("com.bugsnag.android.VERSION_CODE")) {
            internals.versionCode = bundle.getInt("com.bugsnag.android.VERSION_CODE")
        }
        if (bundle.containsKey("com.bugsnag.android.ENABLED_RELEASE_STAGES")) {
            val defaultEnabledReleaseStages = internals.enabledReleaseStages
            val enabledReleaseStages = bundle.getString("com.bugsnag.android.ENABLED_RELEASE_STAGES")
            // The value is split on commas without trimming: "production,beta" gives two stages,
            // while "production, beta" gives " beta". A null value keeps the defaults.
            val stageList = enabledReleaseStages?.split(",")
            internals.enabledReleaseStages = if (stageList != null) stageList.toSet() else defaultEnabledReleaseStages
        }
        // Starting from the current set lets an absent key leave discardClasses as they are. A
        // null current set becomes empty below.
        var discardClassSet = internals.discardClasses
        val discardClasses = bundle.getString("com.bugsnag.android.DISCARD_CLASSES")
        if (discardClasses != null) {
            discardClassSet = SequenceHelpers.toSet(SequenceHelpers.map(discardClasses.splitToSequence(','), mapper))
        }
        if (discardClassSet == null) {
            discardClassSet = EmptyValues.EMPTY_SET
        }
        // A set containing null is rejected through logNull, and the field is left unchanged.
        if (BytesUtils.containsNull(discardClassSet as Set<*>)) {
            cfg.logNull("discardClasses")
        } else {
            internals.discardClasses = discardClassSet
        }
        val emptySet = EmptyValues.EMPTY_SET
        val projectPackages = bundle.getString("com.bugsnag.android.PROJECT_PACKAGES")
        if (projectPackages != null) {
            packageList = projectPackages.split(",")
        }
        // Unlike discardClasses, an absent PROJECT_PACKAGES key yields the empty set, which then
        // replaces projectPackages.
        val packageSet = packageList?.toSet() ?: emptySet
        if (BytesUtils.containsNull(packageSet as Set<*>)) {
            cfg.logNull("projectPackages")
        } else {
            internals.projectPackages = packageSet
        }
        // Follows the discardClasses pattern, but on the metadata redactor. An absent key keeps
        // the redactor's current set.
        var redactedKeySet = internals.metadataState.metadata.redactor.redactedKeys
        val redactedKeys = bundle.getString("com.bugsnag.android.REDACTED_KEYS")
        if (redactedKeys != null) {
            redactedKeySet = SequenceHelpers.toSet(SequenceHelpers.map(redactedKeys.splitToSequence(','), mapper))
        }
        val keys = redactedKeySet ?: emptySet
        if (BytesUtils.containsNull(keys as Set<*>)) {
            cfg.logNull("redactedKeys")
        } else {
            internals.metadataState.metadata.redactor.redactedKeys = keys
        }
        var value = bundle.getInt("com.bugsnag.android.MAX_BREADCRUMBS", internals.maxBreadcrumbs)
        // Accepted range is 0 to 500 inclusive. A value of 501 or −1 logs a warning and keeps the
        // previous limit. An absent key reads back the current value and passes unchanged.
        if (value >= 0 && value <= 500) {
            internals.maxBreadcrumbs = value
        } else {
            internals.logger.warn("Invalid configuration value detected. Option maxBreadcrumbs should be an integer between 0-500. Supplied value is $value")
        }
        // The remaining limits only require a non-negative value, so 0 is accepted.
        value = bundle.getInt("com.bugsnag.android.MAX_PERSISTED_EVENTS", internals.maxPersistedEvents)
        if (value >= 0) {
            internals.maxPersistedEvents = value
        } else {
            internals.logger.warn("Invalid configuration value detected. Option maxPersistedEvents should be a positive integer.Supplied value is $value")
        }
        value = bundle.getInt("com.bugsnag.android.MAX_PERSISTED_SESSIONS", internals.maxPersistedSessions)
        if (value >= 0) {
            internals.maxPersistedSessions = value
        } else {
            internals.logger.warn("Invalid configuration value detected. Option maxPersistedSessions should be a positive integer.Supplied value is $value")
        }
        value = bundle.getInt("com.bugsnag.android.MAX_REPORTED_THREADS", internals.maxReportedThreads)
        if (value >= 0) {
            internals.maxReportedThreads = value
        } else {
            internals.logger.warn("Invalid configuration value detected. Option maxReportedThreads should be a positive integer.Supplied value is $value")
        }
        val threadCollectionTimeLimitMillis =
            bundle.getLong("com.bugsnag.android.THREAD_COLLECTION_TIME_LIMIT_MS", internals.threadCollectionTimeLimitMillis)
        if (threadCollectionTimeLimitMillis >= 0L) {
            internals.threadCollectionTimeLimitMillis = threadCollectionTimeLimitMillis
        } else {
            internals.logger.warn("Invalid configuration value detected. Option threadCollectionTimeLimitMillis should be a positive integer.Supplied value is $threadCollectionTimeLimitMillis")
        }
        // The default is narrowed to Int for getInt and the result widened back to Long before the
        // check.
        val launchDuration =
            bundle.getInt("com.bugsnag.android.LAUNCH_DURATION_MILLIS", internals.launchDurationMillis.toInt())
        val value2 = launchDuration.toLong()
        if (value2 >= 0L) {
            internals.launchDurationMillis = value2
        } else {
            internals.logger.warn("Invalid configuration value detected. Option launchDurationMillis should be a positive long value.Supplied value is $value2")
        }
        internals.sendLaunchCrashesSynchronously = bundle.getBoolean(
            "com.bugsnag.android.SEND_LAUNCH_CRASHES_SYNCHRONOUSLY",
            internals.sendLaunchCrashesSynchronously
        )
        internals.attemptDeliveryOnCrash =
            bundle.getBoolean("com.bugsnag.android.ATTEMPT_DELIVERY_ON_CRASH", internals.attemptDeliveryOnCrash)
        return cfg
    }

    /**
     * A null monitor logs and returns before the database is touched. Otherwise the table is
     * looked up by name in SQLITE_MASTER and created from schemaSql when not found.
     * createMissingColumns then checks it in every case.
     */
    fun ensureTableSchema(
        monitor: Logger5?,
        db: SQLiteDatabase,
        schemaName: String,
        schemaSql: String,
        columns: String,
        migrations: Array<String>?
    ) {
        if (monitor == null) {
            Logger2.illegalArgument("Monitor must not be null")
            return
        }
        var tableSchemaExists = false
        try {
            db.query(
                "SQLITE_MASTER", arrayOf("name"), "name=?",
                arrayOf(schemaName), null, null, null
            ).use { cursor -> tableSchemaExists = cursor.moveToFirst() }
        } catch (e: SQLiteException) {
            // A failed lookup is only logged. tableSchemaExists stays false, so schemaSql is
            // executed next.
            monitor.errorLog.logWithArgs(schemaName, e, "Error querying for table")
        }
        if (!tableSchemaExists) {
            db.execSQL(schemaSql)
        }
        createMissingColumns(monitor, db, schemaName, columns, migrations)
    }

    /**
     * Compares the table's columns with the required list and applies optional migrations. Any
     * SQLiteException, including the one raised for a missing required column, is logged as a
     * warning and rethrown.
     */
    private fun createMissingColumns(
        monitor: Logger5,
        db: SQLiteDatabase,
        schemaName: String,
        columns: String,
        migrations: Array<String>?
    ) {
        try {
            val fields: MutableSet<String> = HashSet()
            // LIMIT 0 returns no rows but still exposes the column names. They seed the set that
            // the checks below remove from.
            db.rawQuery("SELECT * FROM $schemaName LIMIT 0", null).use { cursor ->
                Collections.addAll(
                    fields,
                    *cursor.columnNames
                )
            }

            // Remove expected fields, complain about missing ones
            for (column in columns.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()) {
                // columns is split on commas, trailing empty entries are dropped, and nothing is
                // trimmed. So "id,name," checks id and name, while "id, name" looks for " name". A
                // missing column throws.
                if (!fields.remove(column)) {
                    val message = "Table $schemaName is missing required column: $column"
                    throw SQLiteException(message)
                }
            }

            // Migrate missing optional fields
            if (migrations != null) {
                // migrations holds pairs of a column name followed by an SQL statement, read two
                // at a time, so its length must be even. For a pair ("extra", sql), sql runs only
                // when extra is not already a column. A present column is removed from the set
                // either way.
                var ii = 0
                while (ii < migrations.size) {
                    if (!fields.remove(migrations[ii])) {
                        db.execSQL(migrations[ii + 1])
                    }
                    ii += 2
                }
            }

            // Warn for remaining unexpected fields
            if (fields.isNotEmpty()) {
                // What remains was neither required nor migrated. It is logged and does not fail
                // the check.
                val text = TextUtils.join(", ", fields)
                monitor.errorLog.logWithArgs(schemaName, text, "Table has extra columns. table, columns")
            }
        } catch (ex: SQLiteException) {
            monitor.warningLog.logWithArg(schemaName, "Failed to verify columns on table that was just created")
            throw ex
        }
    }

    /**
     * A null monitor logs and returns without touching the file.
     */
    fun restrictDatabaseFilePermissions(monitor: Logger5?, db: SQLiteDatabase) {
        if (monitor == null) {
            Logger2.illegalArgument("Monitor must not be null")
            return
        }
        // Read and write access is first cleared for everyone and then granted back to the owner
        // only. Granting first would be undone by the clearing step. Each failed step is logged,
        // and the remaining steps still run.
        val logger = monitor.errorLog
        val dbFile = File(db.path)
        // Remove read/write access to everyone.
        if (!dbFile.setReadable(false, false)) {
            logger.log("Failed to turn off database read permission")
        }
        if (!dbFile.setWritable(false, false)) {
            logger.log("Failed to turn off database write permission")
        }

        // Add read/write access to the owner only.
        if (!dbFile.setReadable(true, true)) {
            logger.log("Failed to turn on database read permission for owner")
        }
        if (!dbFile.setWritable(true, true)) {
            logger.log("Failed to turn on database write permission for owner")
        }
    }
}
