/*
 * Runs one fuzzy search for a SearchFragment as a coroutine body and puts the results into the
 * fragment's search adapter section. On first entry (label 0) it trims and hex-encodes the query,
 * then picks one path: a repository search, an in-memory filter, or a task on the view model's
 * runner. Each suspending path stores its own label before the call, so a later resume falls into
 * the shared result branch. Any non-null list then replaces the section's items, and the adapter
 * is notified over that section's range.
 */
package unnamed

import kotlin.coroutines.Continuation as CoroutineContinuation

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import android.os.CancellationSignal

import one.mixin.android.ui.search.`SearchViewModel$fuzzySearch$3`
import one.mixin.android.vo.User
import one.mixin.android.vo.safe.TokenItem

class FuzzySearchSuspend(
    @JvmField val viewModel: SearchFragment,
    @JvmField val signal: CancellationSignal,
    @JvmField val query: String?,
    continuation: CoroutineContinuation<*>,
) : ContinuationLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started, 1 to 6 mean suspended in one of the search calls, and any other value
     * is an invalid resume.
     */
    private var label = 0

    override fun create(value: Any?, continuation: CoroutineContinuation<*>): CoroutineContinuation<*> {
        return FuzzySearchSuspend(viewModel, signal, query, continuation)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // A fresh copy is created and run, so this instance's label is never advanced by invoke.
        return (create(scope, continuation as CoroutineContinuation<*>) as FuzzySearchSuspend).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var outcome = result
        val fragment = viewModel
        val list: List<*>?
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(outcome)
                val searchViewModel = fragment.getViewModel()
                val userRepository = searchViewModel.userRepository
                val tokenRepository = searchViewModel.tokenRepository
                val query = this.query
                // A null or blank query gives a null list, which leaves the adapter untouched.
                if (query != null && !query.isBlank()) {
                    val encode = HexCodec.encode(query.trim())
                    // The branch is picked by comparing this class reference against each element
                    // type in order; if none matches, the runner path at the end is taken.
                    val createKotlinClass = SearchMessageArgs::class
                    val cancellationSignal = signal
                    if (createKotlinClass == TokenItem::class) {
                        label = 1
                        outcome = tokenRepository.fuzzySearchTokens(encode, cancellationSignal, this)
                        // When the repository suspends, the marker is returned; the resume
                        // re-enters with label 1 and picks up the list there.
                        if (outcome === suspended) return suspended
                        list = outcome as List<*>?
                    } else if (createKotlinClass == User::class) {
                        label = 2
                        outcome = userRepository.fuzzySearchUsers(encode, cancellationSignal, this)
                        if (outcome === suspended) return suspended
                        list = outcome as List<*>?
                    } else if (createKotlinClass == ChatItem::class) {
                        val chatRepository = searchViewModel.chatRepository
                        label = 3
                        outcome = chatRepository.fuzzySearchChats(encode, cancellationSignal, this)
                        if (outcome === suspended) return suspended
                        list = outcome as List<*>?
                    } else if (createKotlinClass == FilterableItem::class) {
                        // Filtered in memory against the raw query, without suspending
                        val filtered = ArrayList<Any?>()
                        for (element in searchViewModel.filterableItems()) {
                            val item = element as FilterableItem
                            // The match is case-sensitive on either text: "Bob" matches "Bobby"
                            // but not "bob".
                            if (item.primaryText().contains(query, false) || item.secondaryText().contains(query, false)) {
                                filtered.add(element)
                            }
                        }
                        list = filtered
                    } else if (createKotlinClass == Market::class) {
                        label = 4
                        // This repository call takes the continuation first and the encoded query
                        // last, unlike the sibling calls.
                        outcome = tokenRepository.fuzzySearchMarkets(this, cancellationSignal, encode)
                        if (outcome === suspended) return suspended
                        list = outcome as List<*>?
                    } else if (createKotlinClass == GroupItem::class) {
                        label = 5
                        outcome = userRepository.fuzzySearchGroups(encode, cancellationSignal, this)
                        if (outcome === suspended) return suspended
                        list = outcome as List<*>?
                    } else {
                        val runner = searchViewModel.runner
                        val block = `SearchViewModel$fuzzySearch$3`(searchViewModel, encode, 10, cancellationSignal, null)
                        label = 6
                        outcome = runner.replaceAndRun(block, this)
                        if (outcome === suspended) return suspended
                        list = outcome as List<*>?
                    }
                } else {
                    list = null
                }
            }
            // Resume path for every suspending branch: a failed result is rethrown, otherwise it
            // is cast to the list.
            1, 2, 3, 4, 5, 6 -> {
                CoroutineResults.throwOnFailure(outcome)
                list = outcome as List<*>?
            }
            else -> {
                Preconditions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (list != null) {
            val adapter = fragment.getSearchAdapter()
            val section = adapter.section
            section.items = list
            val count = section.size()
            // The update starts count items before the section's end; for example, end 15 with 5
            // items notifies 5 positions starting at 10.
            adapter.notifyRangeChanged(section.endPosition() - count, count)
        }
        return Unit
    }
}
