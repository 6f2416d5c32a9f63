/*
 * Groups unrelated static helpers: two routines that install composition-local values around a
 * content lambda, a wrapper that turns a Callable into a non-null Scheduler, a global error sink,
 * little-endian byte loaders, an in-place 64-byte scalar reduction built on those loaders, and a
 * span-position check. The two provider routines share state through the composer. They push the
 * previous providersInvalid flag on its stack and set providersInvalid and providerCache while the
 * content runs. Afterwards they restore the flag and clear the cache, so nested calls unwind in
 * the same order as their groups.
 */
package unnamed

import android.text.Spanned
import java.util.concurrent.Callable

abstract class RxByteMathUtils {
    companion object {
        /**
         * Volatile so a handler set on one thread is seen by onError on another; onError copies it
         * to a local once, so one call sees a single value.
         */
        @Volatile
        @JvmField
        var errorHandler: TaskDispatcher? = null

        /**
         * Created once when the companion is initialised and shared by every caller.
         */
        @JvmField
        val switchFunction = SwitchFunction1(25.toByte())

        /**
         * Created once when the companion is initialised and shared by every caller.
         */
        @JvmField
        val milestoneEntry = MilestoneEntry2(2.toByte())

        /** Provides a single value to [content] for the duration of its composition. */
        @JvmStatic
        fun provideLocal(element: ProvidedLocalValue, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
            // The restart group is closed by endRestartGroup at the end of this method, which
            // yields the scope used to re-run the call.
            composer.startRestartGroup(-149765515)
            // Shared with nested providers; each call pushes exactly one entry and pops it after
            // its content, keeping the stack balanced.
            val invalidStack = composer.providersInvalidStack
            var scope = composer.currentCompositionLocalScope()
            // Group 201 holds the remembered state slot read just below, so the slot sits at the
            // same position on every pass.
            composer.startReplaceGroup(201, ComposerKeys.provider)
            val remembered = composer.rememberedValue()
            // ComposerConstants.empty marks a slot never written, so the first composition starts
            // with no old state.
            val oldState: LocalValueHolder? =
                if (remembered == ComposerConstants.empty) null else remembered as LocalValueHolder
            val local = element.compositionLocal
            val newState = local.updatedStateOf(element, oldState)
            // When updatedStateOf hands back an equal state, the slot is not rewritten and the
            // skipping test below can keep the old scope.
            val equal = newState == oldState
            if (!equal) {
                composer.updateRememberedValue(newState)
            }
            val inserting = composer.inserting
            val invalid: Boolean
            // On first insertion there is no earlier scope to compare with, so the value is added
            // unless the parent already provides this local and the element may not override it;
            // the result never counts as invalid.
            if (inserting) {
                if (element.canOverride || !scope.containsKey(local)) {
                    scope = scope.putValue(local, newState)
                }
                composer.writerHasAProvider = true
                invalid = false
            } else {
                val reader = composer.reader
                val currentGroup = reader.currentGroup
                // The scope stored as aux data of the current group on the previous pass, used to
                // tell whether the scope really changed.
                val oldScope = reader.auxOf(reader.groups, currentGroup) as PersistentCompositionLocalMap
                // Keep the previous scope when the composer is skipping with an unchanged state,
                // or when the element can't override a local the parent already provides;
                // otherwise lay the new state over the parent scope.
                if (composer.isSkipping() && equal || !element.canOverride && scope.containsKey(local)) {
                    // Both alternatives require !providersInvalid, so the test reduces to that:
                    // the old scope is reused only when no enclosing provider changed, otherwise
                    // the parent scope from currentCompositionLocalScope is kept.
                    if (equal && !composer.providersInvalid || !composer.providersInvalid) {
                        scope = oldScope
                    }
                } else {
                    scope = scope.putValue(local, newState)
                }
                // Compares by identity, so a rebuilt scope counts as changed even with equal
                // contents, and reusing always marks it invalid.
                invalid = composer.reusing || oldScope !== scope
            }
            // Only an update pass records the provider change; during insertion nothing earlier
            // exists to update.
            if (invalid && !composer.inserting) {
                composer.recordProviderUpdate(scope)
            }
            // Saves the enclosing flag as 1 or 0 so it can be restored after the content, since
            // providersInvalid is overwritten next.
            invalidStack.push(if (composer.providersInvalid) 1 else 0)
            composer.providersInvalid = invalid
            composer.providerCache = scope
            // Group 202 stores the scope as aux data, which the update branch reads back with
            // auxOf on the next pass.
            composer.start(202, 0, ComposerKeys.compositionLocalMap, scope)
            // Shifts the content parameter's change bits down into the first parameter position;
            // e.g. changed = 48 gives (48 shr 3) and 14 = 6.
            content.invoke(composer, (changed shr 3) and 0xe)
            // The two ends close groups 202 and 201, in the reverse order of their starts.
            composer.end(false)
            composer.end(false)
            // Restores the enclosing provider's flag from the stack: 0 becomes false, any other
            // value true.
            composer.providersInvalid = if (invalidStack.pop() == 0) false else true
            composer.providerCache = null
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                // Registers a re-run with the same element, content and changed flags for when
                // this restart scope is invalidated.
                endRestartGroup.updateBlock = ContextualContinuation(element, content, changed, 3.toByte())
            }
        }

        /** Provides several values to [content] for the duration of its composition. */
        @JvmStatic
        fun provideLocals(values: Array<ProvidedLocalValue>, content: ComposableContent, composer: Composer, changed: Int) {
            composer.startRestartGroup(415205898)
            val invalidStack = composer.providersInvalidStack
            val parentScope = composer.currentCompositionLocalScope()
            composer.startReplaceGroup(201, ComposerKeys.provider)
            val inserting = composer.inserting
            val providerValuesKey = ComposerKeys.providerValues
            val providers: PersistentCompositionLocalMap
            val invalid: Boolean
            if (inserting) {
                // Merges values with the parent scope and the previously provided values; on
                // insertion nothing was stored yet, so an empty map is passed.
                val currentProviders = CompositionLocalUtils.updateCompositionMap(values, parentScope, PersistentCompositionLocalMap.empty)
                // The built map is the parent scope with the provided entries laid over it.
                val builder = CompositionLocalMapBuilder(parentScope)
                builder.map = parentScope
                builder.putAll(currentProviders)
                providers = builder.build()
                // Group 204 holds two slots in fixed order, slot 0 the merged scope and slot 1 the
                // provided values; the update branch reads them back by those indices.
                composer.startReplaceGroup(204, providerValuesKey)
                composer.nextSlot()
                composer.updateValue(providers)
                composer.nextSlot()
                composer.updateValue(currentProviders)
                composer.end(false)
                composer.writerHasAProvider = true
                invalid = false
            } else {
                val reader = composer.reader
                val oldScope = reader.groupGet(reader.currentGroup, 0) as PersistentCompositionLocalMap
                val valuesReader = composer.reader
                val oldValues = valuesReader.groupGet(valuesReader.currentGroup, 1) as PersistentCompositionLocalMap
                val currentProviders = CompositionLocalUtils.updateCompositionMap(values, parentScope, oldValues)
                // When skipping, not reusing, and the provided values equal last pass's, group 204
                // is skipped whole and its node count added, so the stored scope is reused
                // unchanged.
                if (composer.isSkipping() && !composer.reusing && oldValues == currentProviders) {
                    val nodeCount = composer.groupNodeCount
                    composer.groupNodeCount = composer.reader.skipGroup() + nodeCount
                    providers = oldScope
                    invalid = false
                } else {
                    val builder = CompositionLocalMapBuilder(parentScope)
                    builder.map = parentScope
                    builder.putAll(currentProviders)
                    providers = builder.build()
                    composer.startReplaceGroup(204, providerValuesKey)
                    composer.nextSlot()
                    composer.updateValue(providers)
                    composer.nextSlot()
                    composer.updateValue(currentProviders)
                    composer.end(false)
                    // Uses structural inequality, unlike the identity check in provideLocal, so an
                    // equal rebuilt scope is not treated as a change unless reusing.
                    invalid = composer.reusing || providers != oldScope
                }
            }
            if (invalid && !composer.inserting) {
                composer.recordProviderUpdate(providers)
            }
            invalidStack.push(if (composer.providersInvalid) 1 else 0)
            composer.providersInvalid = invalid
            composer.providerCache = providers
            composer.start(202, 0, ComposerKeys.compositionLocalMap, providers)
            content.invoke(composer, (changed shr 3) and 0xe)
            composer.end(false)
            composer.end(false)
            composer.providersInvalid = if (invalidStack.pop() == 0) false else true
            composer.providerCache = null
            val endRestartGroup = composer.endRestartGroup()
            if (endRestartGroup != null) {
                // Registers a re-run with the same values, content and changed flags for when this
                // restart scope is invalidated.
                endRestartGroup.updateBlock = ContextualContinuation(values, content, changed, 4.toByte())
            }
        }

        @JvmStatic
        fun callRequireNonNull(hand: Callable<*>): Scheduler {
            // Any Throwable, from the call or from the null check, is passed to
            // ExceptionUtils.wrapOrThrow and its result is thrown.
            try {
                val res = hand.call()
                NullChecks.requireNonNull(res, "Scheduler Callable result can't be null")
                return res as Scheduler
            } catch (ex: Throwable) {
                throw ExceptionUtils.wrapOrThrow(ex)
            }
        }

        /** Reads three little-endian bytes starting at [offset]. */
        @JvmStatic
        fun load3(offset: Int, data: ByteArray): Long {
            // Each byte is masked after widening and shifting, so a negative signed byte adds only
            // its 8 bits; e.g. bytes 0xFF, 0x01, 0x00 give 0x01FF = 511. Needs offset + 2 inside
            // data.
            return (data[offset].toLong() and 0xffL) or
                ((data[offset + 1].toLong() shl 8) and 0xff00L) or
                ((data[offset + 2].toLong() shl 16) and 0xff0000L)
        }

        /** Reads four little-endian bytes starting at [offset]. */
        @JvmStatic
        fun load4(offset: Int, data: ByteArray): Long {
            // The 0xff000000L mask keeps the top byte unsigned, so the result is always in
            // 0..0xFFFFFFFF; needs offset + 3 inside data.
            return (data[offset].toLong() and 0xffL) or
                ((data[offset + 1].toLong() shl 8) and 0xff00L) or
                ((data[offset + 2].toLong() shl 16) and 0xff0000L) or
                ((data[offset + 3].toLong() shl 24) and 0xff000000L)
        }

        @JvmStatic
        fun onError(e: Throwable?) {
            val handler = errorHandler
            // A null error becomes a NullPointerException carrying that message.
            val error: Throwable = if (e == null) {
                NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            } else if (e !is ParseException2 && e !is ClickTarget && e !is IllegalStateException &&
                e !is NullPointerException && e !is IllegalArgumentException && e !is ErrorWrapper2
            ) {
                // A throwable of any type outside the listed ones is wrapped, with the original
                // kept as cause; the listed types go on unchanged.
                UndeliverableErrorException(
                    "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | " + e,
                    e,
                )
            } else {
                e
            }
            if (handler != null) {
                try {
                    return
                } catch (handlerError: Throwable) {
                    handlerError.printStackTrace()
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, handlerError)
                }
            }
            // Reached only when errorHandler is null: the error is printed and passed to the
            // current thread's uncaught-exception handler.
            error.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, error)
        }

        /**
         * Reduces the 64-byte little-endian scalar in [s] modulo the group order and
         * writes the 32-byte result back into its first 32 bytes.
         */
        @JvmStatic
        fun reduce(s: ByteArray) {
            // Splits the 512-bit input into 24 limbs of 21 bits: limb i starts at bit 21·i, so s1
            // starts at bit 21 = byte 2 bit 5, hence load4(2) ushr 5. Needs at least 64 bytes in
            // s.
            val s0 = load3(0, s) and 0x1fffffL
            val s1 = (load4(2, s) ushr 5) and 0x1fffffL
            val s2 = (load3(5, s) ushr 2) and 0x1fffffL
            val s3 = (load4(7, s) ushr 7) and 0x1fffffL
            val s4 = (load4(10, s) ushr 4) and 0x1fffffL
            val s5 = (load3(13, s) ushr 1) and 0x1fffffL
            val s6 = (load4(15, s) ushr 6) and 0x1fffffL
            val s7 = (load3(18, s) ushr 3) and 0x1fffffL
            val s8 = load3(21, s) and 0x1fffffL
            val s9 = (load4(23, s) ushr 5) and 0x1fffffL
            val s10 = (load3(26, s) ushr 2) and 0x1fffffL
            val s11 = (load4(28, s) ushr 7) and 0x1fffffL
            val s12 = (load4(31, s) ushr 4) and 0x1fffffL
            val s13 = (load3(34, s) ushr 1) and 0x1fffffL
            val s14 = (load4(36, s) ushr 6) and 0x1fffffL
            val s15 = (load3(39, s) ushr 3) and 0x1fffffL
            val s16 = load3(42, s) and 0x1fffffL
            val s17 = (load4(44, s) ushr 5) and 0x1fffffL
            val s18 = (load3(47, s) ushr 2) and 0x1fffffL
            val s19 = (load4(49, s) ushr 7) and 0x1fffffL
            val s20 = (load4(52, s) ushr 4) and 0x1fffffL
            val s21 = (load3(55, s) ushr 1) and 0x1fffffL
            val s22 = (load4(57, s) ushr 6) and 0x1fffffL
            // Unmasked, because it holds the 29 bits from bit 483 to the end of the 64 bytes.
            val s23 = load4(60, s) ushr 3
            // Folds limbs s23 down to s18 into lower limbs: each is multiplied by six fixed
            // constants and added into the limbs 12 down to 7 places below it. These are the steps
            // that keep the value unchanged modulo the group order.
            val s16a = s16 - s23 * 683901L
            val s15a = s23 * 136657L + s15 - s22 * 683901L
            val s14a = s22 * 136657L + (s14 - s23 * 997805L) - s21 * 683901L
            val s13a = s21 * 136657L + (s23 * 654183L + s13 - s22 * 997805L) - s20 * 683901L
            val s12a = s20 * 136657L + (s22 * 654183L + (s23 * 470296L + s12) - s21 * 997805L) - s19 * 683901L
            val s6a = s18 * 666643L + s6
            val s8a = s18 * 654183L + (s19 * 470296L + (s20 * 666643L + s8))
            val s10a = s18 * 136657L + (s20 * 654183L + (s21 * 470296L + (s22 * 666643L + s10)) - s19 * 997805L)
            // Rounded carry: adding 2^20 before the shift leaves each limb in -2^20..2^20-1; e.g.
            // a limb of 1572864 gives carry 1 and remainder -524288.
            val carry6a = (s6a + 1048576L) shr 21
            val s7a = s18 * 470296L + (s19 * 666643L + s7) + carry6a
            val s6b = s6a - (carry6a shl 21)
            val carry8a = (s8a + 1048576L) shr 21
            val s9a = s19 * 654183L + (s20 * 470296L + (s21 * 666643L + s9)) - s18 * 997805L + carry8a
            val carry10a = (s10a + 1048576L) shr 21
            val s11a = s19 * 136657L + (s21 * 654183L + (s22 * 470296L + (s23 * 666643L + s11)) - s20 * 997805L) -
                s18 * 683901L + carry10a
            val s10b = s10a - (carry10a shl 21)
            // Limbs are carried in separate even and odd rounds so each stays near 21 bits before
            // it is multiplied again in 64-bit arithmetic.
            val carry12 = (s12a + 1048576L) shr 21
            val s13b = s13a + carry12
            val carry14 = (s14a + 1048576L) shr 21
            val s15b = s15a + carry14
            val carry16 = (s16a + 1048576L) shr 21
            val s17a = s17 + carry16
            val carry7a = (s7a + 1048576L) shr 21
            val s8b = s8a - (carry8a shl 21) + carry7a
            val s7b = s7a - (carry7a shl 21)
            val carry9a = (s9a + 1048576L) shr 21
            val carry11a = (s11a + 1048576L) shr 21
            val s12b = s12a - (carry12 shl 21) + carry11a
            val s11b = s11a - (carry11a shl 21)
            val carry13 = (s13b + 1048576L) shr 21
            val s14b = s14a - (carry14 shl 21) + carry13
            val s13c = s13b - (carry13 shl 21)
            val carry15 = (s15b + 1048576L) shr 21
            val s16b = s16a - (carry16 shl 21) + carry15
            val s15c = s15b - (carry15 shl 21)
            // Second fold: limbs s17a down to s12b are multiplied by the same constants and pushed
            // into s0 up to s10, leaving twelve limbs.
            val s10c = s10b + carry9a - s17a * 683901L
            val s9b = s17a * 136657L + (s9a - (carry9a shl 21)) - s16b * 683901L
            val s8c = s16b * 136657L + (s8b - s17a * 997805L) - s15c * 683901L
            val s7c = s15c * 136657L + (s17a * 654183L + s7b - s16b * 997805L) - s14b * 683901L
            val s6c = s14b * 136657L + (s16b * 654183L + (s17a * 470296L + s6b) - s15c * 997805L) - s13c * 683901L
            val s0a = s12b * 666643L + s0
            val s2a = s12b * 654183L + (s13c * 470296L + (s14b * 666643L + s2))
            val s4a = s12b * 136657L + (s14b * 654183L + (s15c * 470296L + (s16b * 666643L + s4)) - s13c * 997805L)
            val carry0a = (s0a + 1048576L) shr 21
            val s1a = s12b * 470296L + (s13c * 666643L + s1) + carry0a
            val s0b = s0a - (carry0a shl 21)
            val carry2a = (s2a + 1048576L) shr 21
            val s3a = s13c * 654183L + (s14b * 470296L + (s15c * 666643L + s3)) - s12b * 997805L + carry2a
            val s2b = s2a - (carry2a shl 21)
            val carry4a = (s4a + 1048576L) shr 21
            val s5a = s13c * 136657L + (s15c * 654183L + (s16b * 470296L + (s17a * 666643L + s5)) - s14b * 997805L) -
                s12b * 683901L + carry4a
            val s4b = s4a - (carry4a shl 21)
            val carry6b = (s6c + 1048576L) shr 21
            val s7d = s7c + carry6b
            val s6d = s6c - (carry6b shl 21)
            val carry8b = (s8c + 1048576L) shr 21
            val s9c = s9b + carry8b
            val s8d = s8c - (carry8b shl 21)
            val carry10b = (s10c + 1048576L) shr 21
            val s11c = s11b + carry10b
            val s10d = s10c - (carry10b shl 21)
            val carry1a = (s1a + 1048576L) shr 21
            val s2c = s2b + carry1a
            val s1b = s1a - (carry1a shl 21)
            val carry3a = (s3a + 1048576L) shr 21
            val s4c = s4b + carry3a
            val s3b = s3a - (carry3a shl 21)
            val carry5a = (s5a + 1048576L) shr 21
            val s6e = s6d + carry5a
            val carry7b = (s7d + 1048576L) shr 21
            val s8e = s8d + carry7b
            val s7e = s7d - (carry7b shl 21)
            val carry9b = (s9c + 1048576L) shr 21
            val s10e = s10d + carry9b
            val s9d = s9c - (carry9b shl 21)
            // carry11b holds the weight of limb 12 (bit 252), so it is folded back into s0..s5
            // with the same six multipliers.
            val carry11b = (s11c + 1048576L) shr 21
            val s11d = s11c - (carry11b shl 21)
            val s0c = carry11b * 666643L + s0b
            val s5b = s5a - (carry5a shl 21) - carry11b * 683901L
            // From here carries use plain arithmetic shifts (floor), so every remainder lands in
            // 0..2^21-1 and the chain must run strictly upward from s0 to s11.
            val carry0b = s0c shr 21
            val s1c = carry11b * 470296L + s1b + carry0b
            val s0d = s0c - (carry0b shl 21)
            val carry1b = s1c shr 21
            val s2d = carry11b * 654183L + s2c + carry1b
            val s1d = s1c - (carry1b shl 21)
            val carry2b = s2d shr 21
            val s3c = s3b - carry11b * 997805L + carry2b
            val s2e = s2d - (carry2b shl 21)
            val carry3b = s3c shr 21
            val s4d = carry11b * 136657L + s4c + carry3b
            val s3d = s3c - (carry3b shl 21)
            val carry4b = s4d shr 21
            val s5c = s5b + carry4b
            val s4e = s4d - (carry4b shl 21)
            val carry5b = s5c shr 21
            val s6f = s6e + carry5b
            val s5d = s5c - (carry5b shl 21)
            val carry6c = s6f shr 21
            val s7f = s7e + carry6c
            val s6g = s6f - (carry6c shl 21)
            val carry7c = s7f shr 21
            val s8f = s8e + carry7c
            val s7g = s7f - (carry7c shl 21)
            val carry8c = s8f shr 21
            val s9e = s9d + carry8c
            val s8g = s8f - (carry8c shl 21)
            val carry9c = s9e shr 21
            val s10f = s10e + carry9c
            val s9f = s9e - (carry9c shl 21)
            val carry10c = s10f shr 21
            val s11e = s11d + carry10c
            val s10g = s10f - (carry10c shl 21)
            // A carry out of s11 can appear again; it is folded back once more and a final floor
            // pass leaves all twelve limbs in 0..2^21-1.
            val carry11c = s11e shr 21
            val s11f = s11e - (carry11c shl 21)
            val s0e = 666643L * carry11c + s0d
            val s5e = s5d - carry11c * 683901L
            val carry0c = s0e shr 21
            val s1e = 470296L * carry11c + s1d + carry0c
            val s0f = s0e - (carry0c shl 21)
            val carry1c = s1e shr 21
            val s2f = 654183L * carry11c + s2e + carry1c
            val s1f = s1e - (carry1c shl 21)
            val carry2c = s2f shr 21
            val s3e = s3d - 997805L * carry11c + carry2c
            val s2g = s2f - (carry2c shl 21)
            val carry3c = s3e shr 21
            val s4f = 136657L * carry11c + s4e + carry3c
            val s3f = s3e - (carry3c shl 21)
            val carry4c = s4f shr 21
            val s5f = s5e + carry4c
            val s4g = s4f - (carry4c shl 21)
            val carry5c = s5f shr 21
            val s6h = s6g + carry5c
            val s5g = s5f - (carry5c shl 21)
            val carry6d = s6h shr 21
            val s7h = s7g + carry6d
            val s6i = s6h - (carry6d shl 21)
            val carry7d = s7h shr 21
            val s8h = s8g + carry7d
            val s7i = s7h - (carry7d shl 21)
            val carry8d = s8h shr 21
            val s9g = s9f + carry8d
            val s8i = s8h - (carry8d shl 21)
            val carry9d = s9g shr 21
            val s10h = s10g + carry9d
            val s9h = s9g - (carry9d shl 21)
            val carry10d = s10h shr 21
            val s11g = s11f + carry10d
            val s10i = s10h - (carry10d shl 21)
            // Packs the twelve 21-bit limbs (252 bits) into s[0..31]; a byte spanning two limbs
            // ORs one limb's tail with the next one's head, e.g. s[2] takes s0f bits 16–20 and s1f
            // bits 0–2 moved up by 5. Bytes 32..63 are not written.
            s[0] = s0f.toInt().toByte()
            s[1] = (s0f shr 8).toInt().toByte()
            s[2] = ((s0f shr 16) or (s1f shl 5)).toInt().toByte()
            s[3] = (s1f shr 3).toInt().toByte()
            s[4] = (s1f shr 11).toInt().toByte()
            s[5] = ((s1f shr 19) or (s2g shl 2)).toInt().toByte()
            s[6] = (s2g shr 6).toInt().toByte()
            s[7] = ((s2g shr 14) or (s3f shl 7)).toInt().toByte()
            s[8] = (s3f shr 1).toInt().toByte()
            s[9] = (s3f shr 9).toInt().toByte()
            s[10] = ((s3f shr 17) or (s4g shl 4)).toInt().toByte()
            s[11] = (s4g shr 4).toInt().toByte()
            s[12] = (s4g shr 12).toInt().toByte()
            s[13] = ((s4g shr 20) or (s5g shl 1)).toInt().toByte()
            s[14] = (s5g shr 7).toInt().toByte()
            s[15] = ((s5g shr 15) or (s6i shl 6)).toInt().toByte()
            s[16] = (s6i shr 2).toInt().toByte()
            s[17] = (s6i shr 10).toInt().toByte()
            s[18] = ((s6i shr 18) or (s7i shl 3)).toInt().toByte()
            s[19] = (s7i shr 5).toInt().toByte()
            s[20] = (s7i shr 13).toInt().toByte()
            s[21] = s8i.toInt().toByte()
            s[22] = (s8i shr 8).toInt().toByte()
            s[23] = ((s8i shr 16) or (s9h shl 5)).toInt().toByte()
            s[24] = (s9h shr 3).toInt().toByte()
            s[25] = (s9h shr 11).toInt().toByte()
            s[26] = ((s9h shr 19) or (s10i shl 2)).toInt().toByte()
            s[27] = (s10i shr 6).toInt().toByte()
            s[28] = ((s10i shr 14) or (s11g shl 7)).toInt().toByte()
            s[29] = (s11g shr 1).toInt().toByte()
            s[30] = (s11g shr 9).toInt().toByte()
            s[31] = (s11g shr 17).toInt().toByte()
        }

        @JvmStatic
        fun isSpanStartAt(text: CharSequence?, span: Any?, start: Int): Boolean {
            // False for any text that is not Spanned, null included; otherwise compares the span's
            // start with start.
            return text is Spanned && text.getSpanStart(span) == start
        }
    }
}
