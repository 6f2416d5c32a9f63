/*
 * Runs one of many database or string actions on an input, chosen by a kind byte and driven by a
 * single string argument. Both are fixed at construction, and invoke casts its input to whatever
 * that kind needs. Most kinds prepare a statement on a DbConnection against the work tables
 * (workspec, workname, worktag, WorkProgress, SystemIdInfo, dependency), bind the argument as
 * parameter 1, step it and close it in finally. Other kinds hand the argument to query helpers
 * together with a SqliteCursorHolder, bind it into a caller's statement, combine or parse strings,
 * build a SQL filter fragment, or publish a WalletConnect error event. No field changes after
 * construction, so every call with the same kind applies the same argument.
 */
package unnamed

import com.valtatix.android.sdk.storage.data.dao.PushMessageQueries
import com.valtatix.sign.storage.data.dao.proposal.ProposalDaoQueries
import com.valtatix.sign.storage.data.dao.proposal_namespace.ProposalNamespaceDaoQueries
import com.valtatix.sign.storage.data.dao.session.SessionDaoQueries
import com.valtatix.sign.storage.data.dao.temp.TempNamespaceDaoQueries
import com.valtatix.walletkit.client.Wallet


import one.mixin.android.tip.wc.internal.WalletConnectException

// Function whose behavior is selected by [kind]; [argument] is the string every variant works with.
class DbActionFunction(
    @JvmField val argument: String,
    @JvmField val kind: Byte,
) : Function1<Any?, Any?> {
    /**
     * Kinds 0 to 26 each have their own branch. Every other byte value, 27 or negative, runs the
     * final worktag delete. Each branch casts input to the type it needs, so an input of the wrong
     * type throws ClassCastException before any database or string work starts. The result type
     * differs by branch: a query result, a list, a record, a Boolean, a changed-rows value, a
     * string, null or Unit.
     */
    override fun invoke(input: Any?): Any? =
        when (this.kind) {
            // Kinds 0, 1, 2, 3, 5 and 8 pass the argument and the cursor holder to the named query
            // helpers and return whatever those helpers return, unchanged.
            0.toByte() -> ProposalDaoQueries.g(this.argument, input as SqliteCursorHolder)
            1.toByte() -> ProposalNamespaceDaoQueries.c(this.argument, input as SqliteCursorHolder)
            2.toByte() -> ProposalNamespaceDaoQueries.b(this.argument, input as SqliteCursorHolder)
            3.toByte() -> PushMessageQueries.b(this.argument, input as SqliteCursorHolder)
            4.toByte() -> {
                // The consumer and the argument go to ValueConsumers.consume, and whatever that
                // call does, this branch itself always yields Unit.
                ValueConsumers.consume(input as ValueConsumer, this.argument)
                Unit
            }
            5.toByte() -> SessionDaoQueries.e(this.argument, input as SqliteCursorHolder)
            6.toByte() -> {
                val text = input as String
                var result = this.argument
                // A non-blank input is appended to the argument, so argument "ab" with input "c"
                // gives "abc". A blank input, meaning empty or whitespace only, replaces the
                // argument only when it is at least as long. So "ab" with three spaces gives the
                // three spaces, while "ab" with one space or with "" keeps "ab".
                if (text.isBlank()) {
                    if (text.length >= result.length) {
                        result = text
                    }
                } else {
                    result = result + text
                }
                result
            }
            7.toByte() -> {
                val connection = input as DbConnection
                // Removes the SystemIdInfo rows of the work spec whose id is the argument. The
                // finally block makes close run even when binding or stepping throws, and every
                // later statement branch follows the same pattern.
                val statement = connection.prepare("DELETE FROM SystemIdInfo where work_spec_id=?")
                try {
                    // Bind positions start at 1, while column reads in the later branches start at
                    // 0, as in getText(0).
                    statement.bindText(1, this.argument)
                    // A single step executes the DELETE. Its Boolean result is ignored because a
                    // DELETE produces no rows to read.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            8.toByte() -> TempNamespaceDaoQueries.e(this.argument, input as SqliteCursorHolder)
            9.toByte() -> {
                val statement = input as DbStatement
                // Only binds the argument into the first parameter of a statement the caller
                // prepared. The statement is neither stepped nor closed here, so running and
                // closing it stay with the caller.
                statement.bindText(1, this.argument)
                Unit
            }
            10.toByte() -> {
                // Parses a "key=value" pair and returns the value when the key matches.
                val pair = input as String
                // limit = 2 keeps any further '=' inside the value: "a=b=c" gives key "a" and
                // value "b=c". An input with no '=' yields a single part, so the value is null and
                // the branch returns null even when the key matches.
                val parts = pair.split("=", limit = 2)
                // Key and value each go through QueryCodec.decode before use. The argument is
                // therefore compared against the decoded key, and the decoded value is what gets
                // returned.
                val rawKey = parts.getOrNull(0) as String?
                val key = if (rawKey != null) QueryCodec.decode(rawKey) else null
                val rawValue = parts.getOrNull(1) as String?
                val value = if (rawValue != null) QueryCodec.decode(rawValue) else null
                // The comparison is exact string equality with the argument; a key that differs in
                // any character gives null.
                if (key == this.argument) value else null
            }
            11.toByte() -> {
                val error = input as Wallet.Model.Error
                // The error is logged through Logger.instance before anything is published, so it
                // is logged even if building the event fails.
                Logger.instance.d("WalletConnectV2 pair, error: " + error)
                // The message puts the error's throwable text first and the argument on a second
                // line, in the form "<throwable>\nurl: <argument>".
                val message = "${error.throwable}\nurl: ${this.argument}"
                // The exception is built with code 0, then wrapped in a WalletConnectFailure and a
                // WalletConnectEvent, and pushed onto EventBus.subject via onNext. The branch
                // returns Unit.
                val exception = WalletConnectException(0, message)
                val failure = WalletConnectFailure(exception)
                val event = WalletConnectEvent(failure)
                EventBus.subject.onNext(event)
                Unit
            }
            // Returns a fragment shaped as (w.chain_id = '<chain>' AND EXISTS (SELECT 1 FROM
            // addresses a WHERE a.wallet_id = '<wallet>' AND <chain condition> AND a.destination =
            // w.address COLLATE <collation>) AND <address condition>). It refers to the aliases w
            // and a, so the enclosing query must name its transfer rows w.
            12.toByte() -> {
                // Builds the SQL condition that matches transfers of this wallet for the filter's chain.
                val filter = input as TransferFilter
                // The chain id and the argument are each passed to kotlin.text.a.q with a single
                // quote and two single quotes before being placed between single quotes in the
                // SQL. The unprocessed chain id is still what the set lookups below use.
                val chainId = kotlin.text.a.q(filter.chainId, "'", "''")
                val walletId = kotlin.text.a.q(this.argument, "'", "''")
                // Membership in Chains.caseInsensitiveIds switches two things. A listed chain
                // compares destinations with COLLATE NOCASE and accepts any address whose chain is
                // in the list. Any other chain compares with BINARY and requires the address chain
                // to equal the transfer's chain.
                val noCaseChains = Chains.caseInsensitiveIds
                val collation = if (noCaseChains.contains(filter.chainId)) "NOCASE" else "BINARY"
                // The listed ids are mapped through MappingFunction(28) and joined with ", ". With
                // two listed ids the condition reads a.chain_id IN (x, y), where x and y are the
                // mapped forms.
                val chainCondition =
                    if (noCaseChains.contains(filter.chainId)) {
                        "a.chain_id IN (" +
                            noCaseChains.joinToString(", ", transform = MappingFunction(28.toByte())) +
                            ")"
                    } else {
                        "a.chain_id = w.chain_id"
                    }
                // A non-empty collection hash turns the address condition into the literal 0,
                // which makes the whole AND expression false. A null or empty hash builds the
                // address conditions instead.
                val collectionHash = filter.collectionHash
                val addressCondition =
                    if (collectionHash != null && collectionHash.length != 0) {
                        "0"
                    } else {
                        // Three columns times two directions give six TransferConditions.build
                        // calls, in the order senders from, senders to, receivers from, receivers
                        // to, approvals from, approvals to. They are OR-ed inside one pair of
                        // parentheses, so any one of them is enough to match.
                        val conditions =
                            listOf("w.senders", "w.receivers", "w.approvals").flatMap { column ->
                                listOf("from", "to").map { direction ->
                                    TransferConditions.build(
                                        filter.chainId,
                                        filter.assetId,
                                        filter.collectionHash,
                                        column,
                                        direction,
                                    )
                                }
                            }
                        "(" + conditions.joinToString(" OR ") + ")"
                    }
                "(w.chain_id = '" + chainId +
                    "' AND EXISTS (SELECT 1 FROM addresses a WHERE a.wallet_id = '" + walletId + "' AND " +
                    chainCondition + " AND a.destination = w.address COLLATE " + collation + ") AND " +
                    addressCondition + ")"
            }
            13.toByte() -> {
                val connection = input as DbConnection
                // Collects every name of the work spec id in the order the rows are stepped. An id
                // with no names gives an empty list, not null.
                val statement = connection.prepare("SELECT name FROM workname WHERE work_spec_id=?")
                try {
                    statement.bindText(1, this.argument)
                    val names = ArrayList<String>()
                    while (statement.step()) {
                        names.add(statement.getText(0))
                    }
                    names
                } finally {
                    statement.close()
                }
            }
            14.toByte() -> {
                val connection = input as DbConnection
                val statement = connection.prepare("DELETE from WorkProgress where work_spec_id=?")
                try {
                    statement.bindText(1, this.argument)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            15.toByte() -> {
                val connection = input as DbConnection
                val statement = connection.prepare("SELECT * FROM workspec WHERE id=?")
                try {
                    statement.bindText(1, this.argument)
                    // All column indexes are resolved by name before the first step.
                    // getColumnIndexOrThrow throws if a column is missing from the SELECT *
                    // result, and the finally block still closes the statement.
                    val idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id")
                    val stateIndex = StatementUtils.getColumnIndexOrThrow(statement, "state")
                    val workerClassNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "worker_class_name")
                    val inputMergerClassNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "input_merger_class_name")
                    val inputIndex = StatementUtils.getColumnIndexOrThrow(statement, "input")
                    val outputIndex = StatementUtils.getColumnIndexOrThrow(statement, "output")
                    val initialDelayIndex = StatementUtils.getColumnIndexOrThrow(statement, "initial_delay")
                    val intervalDurationIndex = StatementUtils.getColumnIndexOrThrow(statement, "interval_duration")
                    val flexDurationIndex = StatementUtils.getColumnIndexOrThrow(statement, "flex_duration")
                    val runAttemptCountIndex = StatementUtils.getColumnIndexOrThrow(statement, "run_attempt_count")
                    val backoffPolicyIndex = StatementUtils.getColumnIndexOrThrow(statement, "backoff_policy")
                    val backoffDelayDurationIndex = StatementUtils.getColumnIndexOrThrow(statement, "backoff_delay_duration")
                    val lastEnqueueTimeIndex = StatementUtils.getColumnIndexOrThrow(statement, "last_enqueue_time")
                    val minimumRetentionDurationIndex = StatementUtils.getColumnIndexOrThrow(statement, "minimum_retention_duration")
                    val scheduleRequestedAtIndex = StatementUtils.getColumnIndexOrThrow(statement, "schedule_requested_at")
                    val runInForegroundIndex = StatementUtils.getColumnIndexOrThrow(statement, "run_in_foreground")
                    val outOfQuotaPolicyIndex = StatementUtils.getColumnIndexOrThrow(statement, "out_of_quota_policy")
                    val periodCountIndex = StatementUtils.getColumnIndexOrThrow(statement, "period_count")
                    val generationIndex = StatementUtils.getColumnIndexOrThrow(statement, "generation")
                    val nextScheduleTimeOverrideIndex = StatementUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGenerationIndex =
                        StatementUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation")
                    val stopReasonIndex = StatementUtils.getColumnIndexOrThrow(statement, "stop_reason")
                    val traceTagIndex = StatementUtils.getColumnIndexOrThrow(statement, "trace_tag")
                    val backoffOnSystemInterruptionsIndex =
                        StatementUtils.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions")
                    val requiredNetworkTypeIndex = StatementUtils.getColumnIndexOrThrow(statement, "required_network_type")
                    val requiredNetworkRequestIndex = StatementUtils.getColumnIndexOrThrow(statement, "required_network_request")
                    val requiresChargingIndex = StatementUtils.getColumnIndexOrThrow(statement, "requires_charging")
                    val requiresDeviceIdleIndex = StatementUtils.getColumnIndexOrThrow(statement, "requires_device_idle")
                    val requiresBatteryNotLowIndex = StatementUtils.getColumnIndexOrThrow(statement, "requires_battery_not_low")
                    val requiresStorageNotLowIndex = StatementUtils.getColumnIndexOrThrow(statement, "requires_storage_not_low")
                    val triggerContentUpdateDelayIndex = StatementUtils.getColumnIndexOrThrow(statement, "trigger_content_update_delay")
                    val triggerMaxContentDelayIndex = StatementUtils.getColumnIndexOrThrow(statement, "trigger_max_content_delay")
                    val contentUriTriggersIndex = StatementUtils.getColumnIndexOrThrow(statement, "content_uri_triggers")
                    // Only the first row is read. When no row has this id, the branch returns null
                    // instead of a record.
                    if (statement.step()) {
                        val id = statement.getText(idIndex)
                        // Integer columns are read as Long and narrowed with toInt before
                        // WorkColumnConverters turns them into the state, backoff policy,
                        // out-of-quota policy and network type values.
                        val state = WorkColumnConverters.toState(statement.getLong(stateIndex).toInt())
                        val workerClassName = statement.getText(workerClassNameIndex)
                        val inputMergerClassName = statement.getText(inputMergerClassNameIndex)
                        val inputBytes = statement.getBlob(inputIndex)
                        // The input and output blobs are both turned into data objects by
                        // DataSerializer.fromBytes.
                        val inputData = DataSerializer.fromBytes(inputBytes)
                        val outputData = DataSerializer.fromBytes(statement.getBlob(outputIndex))
                        val initialDelay = statement.getLong(initialDelayIndex)
                        val intervalDuration = statement.getLong(intervalDurationIndex)
                        val flexDuration = statement.getLong(flexDurationIndex)
                        val runAttemptCount = statement.getLong(runAttemptCountIndex).toInt()
                        val backoffPolicy = WorkColumnConverters.toBackoffPolicy(statement.getLong(backoffPolicyIndex).toInt())
                        val backoffDelayDuration = statement.getLong(backoffDelayDurationIndex)
                        val lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex)
                        val minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex)
                        val scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex)
                        // Flags stored as integers become Booleans by testing for non-zero, so 0
                        // is false and 1, or any other value, is true.
                        val runInForeground = statement.getLong(runInForegroundIndex).toInt() != 0
                        val outOfQuotaPolicy = WorkColumnConverters.toOutOfQuotaPolicy(statement.getLong(outOfQuotaPolicyIndex).toInt())
                        val periodCount = statement.getLong(periodCountIndex).toInt()
                        val generation = statement.getLong(generationIndex).toInt()
                        val nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex)
                        val nextScheduleTimeOverrideGeneration = statement.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
                        val stopReason = statement.getLong(stopReasonIndex).toInt()
                        // trace_tag and backoff_on_system_interruptions are the only columns in
                        // this branch checked for SQL NULL, and a NULL stays null. Otherwise
                        // backoff_on_system_interruptions becomes true for a non-zero value and
                        // false for 0.
                        val traceTag = if (statement.isNull(traceTagIndex)) null else statement.getText(traceTagIndex)
                        val backoffOnSystemInterruptionsValue =
                            if (statement.isNull(backoffOnSystemInterruptionsIndex)) {
                                null
                            } else {
                                statement.getLong(backoffOnSystemInterruptionsIndex).toInt()
                            }
                        val backoffOnSystemInterruptions =
                            if (backoffOnSystemInterruptionsValue != null) backoffOnSystemInterruptionsValue != 0 else null
                        val requiredNetworkType = WorkColumnConverters.toNetworkType(statement.getLong(requiredNetworkTypeIndex).toInt())
                        val requiredNetworkRequest = WorkColumnConverters.toNetworkRequest(statement.getBlob(requiredNetworkRequestIndex))
                        val requiresCharging = statement.getLong(requiresChargingIndex).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(requiresDeviceIdleIndex).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(requiresBatteryNotLowIndex).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(requiresStorageNotLowIndex).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex)
                        val triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex)
                        val contentUriTriggers = WorkColumnConverters.toContentUriTriggers(statement.getBlob(contentUriTriggersIndex))
                        val constraints =
                            WorkConstraints(
                                requiredNetworkRequest,
                                requiredNetworkType,
                                requiresCharging,
                                requiresDeviceIdle,
                                requiresBatteryNotLow,
                                requiresStorageNotLow,
                                triggerContentUpdateDelay,
                                triggerMaxContentDelay,
                                contentUriTriggers,
                            )
                        // Arguments are positional, so their order has to match the WorkSpecRecord
                        // constructor. The network, device and content-trigger columns travel
                        // inside the constraints object, tenth in the list, between flexDuration
                        // and runAttemptCount.
                        WorkSpecRecord(
                            id,
                            state,
                            workerClassName,
                            inputMergerClassName,
                            inputData,
                            outputData,
                            initialDelay,
                            intervalDuration,
                            flexDuration,
                            constraints,
                            runAttemptCount,
                            backoffPolicy,
                            backoffDelayDuration,
                            lastEnqueueTime,
                            minimumRetentionDuration,
                            scheduleRequestedAt,
                            runInForeground,
                            outOfQuotaPolicy,
                            periodCount,
                            generation,
                            nextScheduleTimeOverride,
                            nextScheduleTimeOverrideGeneration,
                            stopReason,
                            traceTag,
                            backoffOnSystemInterruptions,
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            16.toByte() -> {
                val connection = input as DbConnection
                val statement = connection.prepare("SELECT state FROM workspec WHERE id=?")
                try {
                    statement.bindText(1, this.argument)
                    if (statement.step()) {
                        // Returns null both when no row matches the id and when the state column
                        // is NULL. Any other value is converted by WorkColumnConverters.toState.
                        val stateValue = if (statement.isNull(0)) null else statement.getLong(0).toInt()
                        if (stateValue != null) WorkColumnConverters.toState(stateValue) else null
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            17.toByte() -> {
                val connection = input as DbConnection
                // SQL evaluates every SET expression against the row as it was before the UPDATE,
                // so the CASE sees the old state. A row in state 1 gets stop_reason 1, any other
                // row gets -256, and every matching row ends in state 5.
                val statement =
                    connection.prepare(
                        "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?",
                    )
                try {
                    statement.bindText(1, this.argument)
                    statement.step()
                    // The branch returns what ConnectionUtils.getTotalChangedRows reports for the
                    // connection right after the step. Kinds 21 and 25 return their result the
                    // same way.
                    ConnectionUtils.getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            18.toByte() -> {
                val connection = input as DbConnection
                val statement = connection.prepare("DELETE FROM workspec WHERE id=?")
                try {
                    statement.bindText(1, this.argument)
                    // Deletes only the workspec row for the id. This statement touches no other
                    // table; workname, worktag, WorkProgress and SystemIdInfo rows have their own
                    // kinds.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            19.toByte() -> {
                val connection = input as DbConnection
                val statement =
                    connection.prepare(
                        "SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)",
                    )
                try {
                    statement.bindText(1, this.argument)
                    // Each row becomes a new WorkIdAndState filled through its id and state
                    // setters. A name with no work specs gives an empty list.
                    val idsAndStates = ArrayList<WorkIdAndState>()
                    while (statement.step()) {
                        val id = statement.getText(0)
                        val state = WorkColumnConverters.toState(statement.getLong(1).toInt())
                        val idAndState = WorkIdAndState()
                        idAndState.id = id
                        idAndState.state = state
                        idsAndStates.add(idAndState)
                    }
                    idsAndStates
                } finally {
                    statement.close()
                }
            }
            20.toByte() -> {
                val connection = input as DbConnection
                val statement =
                    connection.prepare(
                        "SELECT COUNT(*) > 0 FROM workspec WHERE id=? AND state=0 AND schedule_requested_at<>-1",
                    )
                try {
                    statement.bindText(1, this.argument)
                    // COUNT(*) > 0 returns a single row holding 0 or 1, so the result is true only
                    // for an id in state 0 whose schedule_requested_at is not -1. If step returns
                    // false, && skips getLong and the result is false.
                    statement.step() && statement.getLong(0).toInt() != 0
                } finally {
                    statement.close()
                }
            }
            21.toByte() -> {
                val connection = input as DbConnection
                val statement = connection.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?")
                try {
                    // Resets run_attempt_count to 0 for the id and returns the changed-rows value,
                    // as in kind 17.
                    statement.bindText(1, this.argument)
                    statement.step()
                    ConnectionUtils.getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            22.toByte() -> {
                val connection = input as DbConnection
                // Adds one to period_count. Unlike kinds 21 and 25, no changed-rows value is
                // returned, only Unit, and an unknown id changes nothing.
                val statement = connection.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?")
                try {
                    statement.bindText(1, this.argument)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            23.toByte() -> {
                val connection = input as DbConnection
                val statement =
                    connection.prepare(
                        "SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)",
                    )
                try {
                    statement.bindText(1, this.argument)
                    val outputs = ArrayList<Any?>()
                    while (statement.step()) {
                        // Each blob is converted by DataSerializer.fromBytes. The list holds one
                        // entry per matching workspec row, in the order the rows are stepped,
                        // since the query has no ORDER BY.
                        val bytes = statement.getBlob(0)
                        outputs.add(DataSerializer.fromBytes(bytes))
                    }
                    outputs
                } finally {
                    statement.close()
                }
            }
            24.toByte() -> {
                val connection = input as DbConnection
                val statement =
                    connection.prepare(
                        "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)",
                    )
                try {
                    statement.bindText(1, this.argument)
                    val ids = ArrayList<String>()
                    while (statement.step()) {
                        ids.add(statement.getText(0))
                    }
                    ids
                } finally {
                    statement.close()
                }
            }
            25.toByte() -> {
                val connection = input as DbConnection
                // Adds one to run_attempt_count and returns the changed-rows value. For an id with
                // no row, the UPDATE matches nothing.
                val statement = connection.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?")
                try {
                    statement.bindText(1, this.argument)
                    statement.step()
                    ConnectionUtils.getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            26.toByte() -> {
                val connection = input as DbConnection
                // DISTINCT drops repeated tags, so a tag stored twice for the same work spec
                // appears once in the list.
                val statement = connection.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
                try {
                    statement.bindText(1, this.argument)
                    val tags = ArrayList<String>()
                    while (statement.step()) {
                        tags.add(statement.getText(0))
                    }
                    tags
                } finally {
                    statement.close()
                }
            }
            else -> {
                val connection = input as DbConnection
                // Reached for kind 27 and for every byte not handled above, including negative
                // values. It deletes every worktag row of the id.
                val statement = connection.prepare("DELETE FROM worktag WHERE work_spec_id=?")
                try {
                    statement.bindText(1, this.argument)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
        }
}
