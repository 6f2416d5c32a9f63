/*
 * Gathers many small, unrelated interface implementations into one class. The byte field kind is
 * set once per instance, and only transcode and toString branch on it. The companion holds preset
 * instances and several helpers: a data store builder that falls back when a native library cannot
 * be loaded, a parent-directory creator, an HTML tag replacement lookup, and a walk down to a
 * node's source holder. areEquivalent and areTypeParametersEquivalent call each other through the
 * nodes' containers, so equivalence of two nodes depends on the equivalence of their enclosing
 * nodes.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDescriptor2

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.file.Files
import java.security.MessageDigest
import java.security.Provider
import java.util.Arrays
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no mutable state; kind is the only field. The same instance can therefore serve any of the
 * interfaces it implements, and many callers can share it.
 */
open class FrameClockKey(b: Byte) : kotlin.coroutines.f, InstanceFactory, SqlDriver, ItemArrangement, GapArrangement, ByteSlicer, ScaleStrategy, EngineFactory, TypeProvider, ImageTranscoder {
    @JvmField
    val kind: Byte

    init {
        // kind is assigned only here, so an instance's branch in transcode and toString is fixed
        // for its lifetime.
        kind = b
    }

    /**
     * Always produces kind 15, whatever the argument holds. transcode sends kind 15 to its default
     * branch, which reads the decoder's buffered bytes.
     */
    constructor(config: ConfigArg) : this(15.toByte())

    companion object {
        @JvmField
        val KIND_1 = FrameClockKey(1.toByte())
        @JvmField
        val KIND_3 = FrameClockKey(3.toByte())
        @JvmField
        val KIND_5 = FrameClockKey(5.toByte())
        @JvmField
        val KIND_6 = FrameClockKey(6.toByte())
        @JvmField
        val KIND_7 = FrameClockKey(7.toByte())
        // KIND_7 and the five constants that follow it are six separate instances, all carrying
        // kind 7.
        @JvmField
        val KIND_7_SECOND = FrameClockKey(7.toByte())
        @JvmField
        val KIND_7_THIRD = FrameClockKey(7.toByte())
        @JvmField
        val KIND_7_FOURTH = FrameClockKey(7.toByte())
        @JvmField
        val KIND_7_FIFTH = FrameClockKey(7.toByte())
        @JvmField
        val KIND_7_SIXTH = FrameClockKey(7.toByte())
        @JvmField
        val KIND_8 = FrameClockKey(8.toByte())
        @JvmField
        val KIND_9 = FrameClockKey(9.toByte())
        @JvmField
        val KIND_10 = FrameClockKey(10.toByte())
        @JvmField
        val KIND_11 = FrameClockKey(11.toByte())
        @JvmField
        val KIND_12 = FrameClockKey(12.toByte())

        // Builds the data store in one of two ways, depending on whether the native library loads.
        // Both outcomes get the same single-entry seed list built from DispatcherHolder.INSTANCE,
        // plus the same key and scope. Only the coordinator passed to DataSourceWrapper differs.
        @JvmStatic
        fun createDataStore(storageArg: ScopeArg, keyArg: ScopeKeyArg, scope: CoroutineScope, function: Function0<*>): DataStoreImpl {
            val holder = DispatcherHolder.INSTANCE
            try {
                // Any other Throwable from the load is not caught here and propagates to the
                // caller.
                System.loadLibrary("datastore_shared_counter")
            } catch (e: UnsatisfiedLinkError) {
                // A failed link or a denied load both take this path, using the fallback
                // coordinator type instead of a scope-bound holder.
                val storage = DataSourceWrapper(storageArg, CoordinatorProducers.TYPE_FOR_FALLBACK, function)
                val list = ListFactory.of(SeedEntry(holder, null, 22.toByte()))
                return DataStoreImpl(storage, list, keyArg, scope)
            } catch (e: SecurityException) {
                val storage = DataSourceWrapper(storageArg, CoordinatorProducers.TYPE_FOR_FALLBACK, function)
                val list = ListFactory.of(SeedEntry(holder, null, 22.toByte()))
                return DataStoreImpl(storage, list, keyArg, scope)
            }
            // Reached only after the library loaded. Here the coordinator is built from the
            // caller's scope.
            return DataStoreImpl(DataSourceWrapper(storageArg, ParentNodeHolder(26.toByte(), scope), function), ListFactory.of(SeedEntry(holder, null, 22.toByte())), keyArg, scope)
        }

        @JvmStatic
        fun ensureParentDirectory(file: File) {
            try {
                val parentFile = file.parentFile
                if (parentFile != null) {
                    // A non-directory entry named "firebaseSessions" is deleted so the directory
                    // can take its place. If that delete fails, the problem is only reported and
                    // the method returns without creating anything. A non-directory parent with
                    // any other name is left in place, so createDirectories then fails on it.
                    if (parentFile.exists() && !parentFile.isDirectory && parentFile.name == "firebaseSessions" && !parentFile.delete()) {
                        Logger3.report(parentFile, "Failed to delete conflicting file: ")
                        return
                    }
                    // Reached when the parent is missing, or after the conflicting file was
                    // deleted. An existing directory skips creation.
                    if (!parentFile.isDirectory) {
                        try {
                            Files.createDirectories(parentFile.toPath())
                            return
                        } catch (e: Exception) {
                            // Files.createDirectories can throw for a missing permission or an
                            // existing non-directory path. That failure is wrapped with the parent
                            // path in the message.
                            throw IOException("Failed to create directory: $parentFile", e)
                        }
                    }
                }
            } catch (undeclared: Throwable) {
                // rethrow throws the original Throwable itself, so a checked IOException escapes
                // without being declared.
                throw rethrow(undeclared)
            }
        }

        @JvmStatic
        fun replacementForTag(qc: HtmlTag): String? {
            val a: String = qc.tag
            if ("br" == a) {
                return "\n"
            }
            if ("img" == a) {
                val s = qc.attributes().get("alt") as String?
                if (s != null && s.length != 0) {
                    // A non-empty alt attribute wins. For example, alt "logo" returns "logo".
                    return s
                }
                // U+FFFC, the object replacement character, marks an image that has no usable alt
                // text.
                return "\ufffc"
            }
            if ("iframe" == a) {
                return "\u00a0"
            }
            return null
        }

        @JvmStatic
        fun sourceOf(lh: TreeNode2): TypeHolder? {
            var node: TreeNode2 = lh
            // Follows single-element chains of kind 2 down to the node that owns the source.
            while (node is ParentNode) {
                val parent: ParentNode = node
                if (parent.kind() != 2) {
                    break
                }
                val collection: Collection<*> = parent.overridden()
                // singleOrNull returns null when the collection is empty or holds two or more
                // elements. In both cases the whole lookup yields null.
                val next = (collection as Iterable<*>).singleOrNull() as ParentNode?
                if (next == null) {
                    return null
                }
                node = next
            }
            return node.holder()
        }

        // Declared to return RuntimeException so callers can write "throw rethrow(e)". The
        // function itself always throws the given Throwable unchanged.
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }


    /**
     * Uses the placement helper with its flag set to false, and takes no layout direction into
     * account.
     */
    final override fun arrange(layout: LayoutState, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        ArrangementHelpers.place(totalSize, sizes, outPositions, false)
    }

    /**
     * Decides structural equivalence by runtime type. The branches are checked in order, so a
     * value matching an earlier type never reaches a later branch. Values of different kinds fall
     * through to plain equals, and two nulls compare equal there.
     */
    fun areEquivalent(first: ValueNode?, second: ValueNode?, compareSources: Boolean): Boolean {
        if (first is ClassDescriptor2 && second is ClassDescriptor2) {
            val firstClass: ClassDescriptor2 = first as ClassDescriptor2
            val secondClass: ClassDescriptor2 = second as ClassDescriptor2
            // Class descriptors are equivalent exactly when their m() results are equal.
            return firstClass.m() == secondClass.m()
        } else if (first is Lookup && second is Lookup) {
            // Type-parameter-like lookups are delegated, with EquivalenceDefaults.FALLBACK used
            // for containers that are ParentNodes.
            return areTypeParametersEquivalent(first as Lookup, second as Lookup, compareSources, EquivalenceDefaults.FALLBACK)
        } else {
            if (first is TreeNode2 && second is TreeNode2) {
                val firstNode: TreeNode2 = first as TreeNode2
                val secondNode: TreeNode2 = second as TreeNode2
                // Identical or equal nodes return true at once. Everything below handles two
                // distinct nodes.
                if (firstNode != secondNode) {
                    // Names must match. When both nodes are MemberNodes, their kindFlag values
                    // must match too.
                    if (firstNode.name == secondNode.name && (firstNode !is MemberNode || secondNode !is MemberNode || (firstNode as MemberNode).kindFlag() == (secondNode as MemberNode).kindFlag())) {
                        // Nodes in different containers go on to the deeper checks. Nodes in the
                        // same container go on only when compareSources is set and sourceOf gives
                        // equal holders for both.
                        if (firstNode.container() != secondNode.container() || compareSources && sourceOf(firstNode) == sourceOf(secondNode)) {
                            if (!DescriptorChecks.isExcluded(firstNode) && !DescriptorChecks.isExcluded(secondNode)) {
                                val firstContainer: ValueNode? = firstNode.container()
                                val secondContainer: ValueNode? = secondNode.container()
                                // A ParentNode container on either side rejects the pair.
                                // Otherwise the containers are compared recursively with the same
                                // compareSources flag.
                                if (!(firstContainer is ParentNode) && !(secondContainer is ParentNode) && areEquivalent(firstContainer, secondContainer, compareSources)) {
                                    val event: EventWrapper = EventWrapper(compareSources, firstNode, secondNode, 6.toByte())
                                    val checker: OverrideChecker = OverrideChecker(event)
                                    // The override check must return result code 1 in both
                                    // directions, first to second and second to first, before the
                                    // nodes count as equivalent.
                                    if (checker.check(firstNode, secondNode, null, true).resultCode() == 1) {
                                        if (checker.check(secondNode, firstNode, null, true).resultCode() == 1) {
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return false
                }
                return true
            } else if (first is LabeledNode && second is LabeledNode) {
                // Labeled nodes are compared only by label, after a cast to LabeledNodeImpl.
                return (first as LabeledNodeImpl).label == (second as LabeledNodeImpl).label
            } else {
                return first == second
            }
        }
    }

    /**
     * Two distinct lookups are equivalent only when they have different containers, those
     * containers are equivalent, and both have the same index.
     */
    fun areTypeParametersEquivalent(first: Lookup, second: Lookup, compareSources: Boolean, fallback: Function2<Any?, Any?, Any?>): Boolean {
        if (first != second) {
            // Distinct lookups that share a container always return false.
            if (first.container() != second.container()) {
                val firstContainer: ValueNode? = first.container()
                val secondContainer: ValueNode? = second.container()
                // Containers that are not ParentNodes are compared recursively. If either is a
                // ParentNode, the decision is left to the supplied fallback, whose result must be
                // a Boolean. The indexes are compared only after the containers pass.
                if ((if (firstContainer !is ParentNode && secondContainer !is ParentNode) areEquivalent(firstContainer, secondContainer, compareSources) else (fallback.invoke(firstContainer, secondContainer) as Boolean)) && first.getIndex() == second.getIndex()) {
                    return true
                }
            }
            return false
        }
        return true
    }


    /**
     * Registers each record class with its matching singleton encoder on the given registry, one
     * call per class, in the listed order.
     */
    fun configure(q: EncoderRegistry) {
        q.register(LogRecord1::class.java, LogRecord1Encoder.INSTANCE)
        q.register(LogRecord2::class.java, LogRecord2Encoder.INSTANCE)
        q.register(LogRecord3::class.java, LogRecord3Encoder.INSTANCE)
        q.register(LogRecord4::class.java, LogRecord4Encoder.INSTANCE)
        q.register(LogRecord5::class.java, LogRecord5Encoder.INSTANCE)
        q.register(LogRecord6::class.java, LogRecord6Encoder.INSTANCE)
        q.register(LogRecord7::class.java, LogRecord7Encoder.INSTANCE)
        q.register(LogRecord8::class.java, LogRecord8Encoder.INSTANCE)
        q.register(LogRecord9::class.java, LogRecord9Encoder.INSTANCE)
        q.register(LogRecord10::class.java, LogRecord10Encoder.INSTANCE)
        q.register(LogRecord11::class.java, LogRecord11Encoder.INSTANCE)
        q.register(LogRecord12::class.java, LogRecord12Encoder.INSTANCE)
        q.register(LogRecord13::class.java, LogRecord13Encoder.INSTANCE)
        q.register(LogRecord14::class.java, LogRecord14Encoder.INSTANCE)
        q.register(LogRecord15::class.java, LogRecord15Encoder.INSTANCE)
        q.register(LogRecord16::class.java, LogRecord16Encoder.INSTANCE)
        q.register(LogRecord17::class.java, LogRecord17Encoder.INSTANCE)
        q.register(LogRecord18::class.java, LogRecord18Encoder.INSTANCE)
        q.register(LogRecord19::class.java, LogRecord19Encoder.INSTANCE)
        q.register(LogRecord20::class.java, LogRecord20Encoder.INSTANCE)
        q.register(LogRecord21::class.java, LogRecord21Encoder.INSTANCE)
        q.register(LogRecord22::class.java, LogRecord22Encoder.INSTANCE)
        q.register(LogRecord23::class.java, LogRecord23Encoder.INSTANCE)
        q.register(LogRecord24::class.java, LogRecord24Encoder.INSTANCE)
        q.register(LogRecord25::class.java, LogRecord25Encoder.INSTANCE)
        q.register(LogRecord26::class.java, LogRecord26Encoder.INSTANCE)
        q.register(LogRecord27::class.java, LogRecord27Encoder.INSTANCE)
        q.register(LogRecord28::class.java, LogRecord28Encoder.INSTANCE)
        q.register(LogRecord29::class.java, LogRecord29Encoder.INSTANCE)
        q.register(LogRecord30::class.java, LogRecord30Encoder.INSTANCE)
        q.register(LogRecord31::class.java, LogRecord31Encoder.INSTANCE)
        q.register(LogRecord32::class.java, LogRecord32Encoder.INSTANCE)
        q.register(LogRecord33::class.java, LogRecord33Encoder.INSTANCE)
        q.register(LogRecord34::class.java, LogRecord34Encoder.INSTANCE)
        q.register(LogRecord35::class.java, LogRecord35Encoder.INSTANCE)
        q.register(LogRecord36::class.java, LogRecord36Encoder.INSTANCE)
        q.register(LogRecord37::class.java, LogRecord37Encoder.INSTANCE)
        q.register(LogRecord38::class.java, LogRecord38Encoder.INSTANCE)
        q.register(LogRecord39::class.java, LogRecord39Encoder.INSTANCE)
        q.register(LogRecord40::class.java, LogRecord40Encoder.INSTANCE)
        q.register(LogRecord41::class.java, LogRecord41Encoder.INSTANCE)
        q.register(LogRecord42::class.java, LogRecord42Encoder.INSTANCE)
        q.register(LogRecord43::class.java, LogRecord43Encoder.INSTANCE)
        q.register(LogRecord44::class.java, LogRecord44Encoder.INSTANCE)
        q.register(LogRecord45::class.java, LogRecord45Encoder.INSTANCE)
        q.register(LogRecord46::class.java, LogRecord46Encoder.INSTANCE)
        q.register(LogRecord47::class.java, LogRecord47Encoder.INSTANCE)
        q.register(LogRecord48::class.java, LogRecord48Encoder.INSTANCE)
        q.register(LogRecord49::class.java, LogRecord49Encoder.INSTANCE)
        q.register(LogRecord50::class.java, LogRecord50Encoder.INSTANCE)
        q.register(LogRecord51::class.java, LogRecord51Encoder.INSTANCE)
        q.register(LogRecord52::class.java, LogRecord52Encoder.INSTANCE)
        q.register(LogRecord53::class.java, LogRecord53Encoder.INSTANCE)
        q.register(LogRecord54::class.java, LogRecord54Encoder.INSTANCE)
        q.register(LogRecord55::class.java, LogRecord55Encoder.INSTANCE)
        q.register(LogRecord56::class.java, LogRecord56Encoder.INSTANCE)
        q.register(LogRecord57::class.java, LogRecord57Encoder.INSTANCE)
        q.register(LogRecord58::class.java, LogRecord58Encoder.INSTANCE)
        q.register(LogRecord59::class.java, LogRecord59Encoder.INSTANCE)
        q.register(LogRecord60::class.java, LogRecord60Encoder.INSTANCE)
        q.register(ComposeStates::class.java, ComposeStatesEncoder.INSTANCE)
        q.register(LogRecord61::class.java, LogRecord61Encoder.INSTANCE)
        q.register(LogRecord62::class.java, LogRecord62Encoder.INSTANCE)
        q.register(LogRecord63::class.java, LogRecord63Encoder.INSTANCE)
        q.register(LogRecord64::class.java, LogRecord64Encoder.INSTANCE)
        q.register(LogRecord65::class.java, LogRecord65Encoder.INSTANCE)
        q.register(LogRecord66::class.java, LogRecord66Encoder.INSTANCE)
        q.register(LogRecord67::class.java, LogRecord67Encoder.INSTANCE)
        q.register(LogRecord68::class.java, LogRecord68Encoder.INSTANCE)
        q.register(LogRecord69::class.java, LogRecord69Encoder.INSTANCE)
        q.register(LogRecord70::class.java, LogRecord70Encoder.INSTANCE)
        q.register(LogRecord71::class.java, LogRecord71Encoder.INSTANCE)
        q.register(LogRecord72::class.java, LogRecord72Encoder.INSTANCE)
        q.register(LogRecord73::class.java, LogRecord73Encoder.INSTANCE)
        q.register(LogRecord74::class.java, LogRecord74Encoder.INSTANCE)
        q.register(LogRecord75::class.java, LogRecord75Encoder.INSTANCE)
        q.register(LogRecord76::class.java, LogRecord76Encoder.INSTANCE)
        q.register(LogRecord77::class.java, LogRecord77Encoder.INSTANCE)
        q.register(LogRecord78::class.java, LogRecord78Encoder.INSTANCE)
        q.register(LogRecord79::class.java, LogRecord79Encoder.INSTANCE)
        q.register(LogRecord80::class.java, LogRecord80Encoder.INSTANCE)
        q.register(LogRecord81::class.java, LogRecord81Encoder.INSTANCE)
        q.register(LogRecord82::class.java, LogRecord82Encoder.INSTANCE)
        q.register(LogRecord83::class.java, LogRecord83Encoder.INSTANCE)
        q.register(LogRecord84::class.java, LogRecord84Encoder.INSTANCE)
        q.register(LogRecord85::class.java, LogRecord85Encoder.INSTANCE)
        q.register(StringResources::class.java, StringResourcesEncoder.INSTANCE)
        q.register(LogRecord86::class.java, LogRecord86Encoder.INSTANCE)
        q.register(LogRecord87::class.java, LogRecord87Encoder.INSTANCE)
        q.register(LogRecord88::class.java, LogRecord88Encoder.INSTANCE)
        q.register(LogRecord89::class.java, LogRecord89Encoder.INSTANCE)
        q.register(LogRecord90::class.java, LogRecord90Encoder.INSTANCE)
        q.register(LogRecord91::class.java, LogRecord91Encoder.INSTANCE)
        q.register(LogRecord92::class.java, LogRecord92Encoder.INSTANCE)
        q.register(LogRecord93::class.java, LogRecord93Encoder.INSTANCE)
        q.register(LogRecord94::class.java, LogRecord94Encoder.INSTANCE)
        q.register(LogRecord95::class.java, LogRecord95Encoder.INSTANCE)
        q.register(LogRecord96::class.java, LogRecord96Encoder.INSTANCE)
        q.register(LogRecord97::class.java, LogRecord97Encoder.INSTANCE)
        q.register(LogRecord98::class.java, LogRecord98Encoder.INSTANCE)
        q.register(LogRecord99::class.java, LogRecord99Encoder.INSTANCE)
        q.register(LogRecord100::class.java, LogRecord100Encoder.INSTANCE)
        q.register(LogRecord101::class.java, LogRecord101Encoder.INSTANCE)
        q.register(LogRecord102::class.java, LogRecord102Encoder.INSTANCE)
        q.register(LogRecord103::class.java, LogRecord103Encoder.INSTANCE)
        q.register(ComposeHelpers3::class.java, ComposeHelpers3Encoder.INSTANCE)
        q.register(LogRecord104::class.java, LogRecord104Encoder.INSTANCE)
        q.register(LogRecord105::class.java, LogRecord105Encoder.INSTANCE)
        q.register(LogRecord106::class.java, LogRecord106Encoder.INSTANCE)
        q.register(LogRecord107::class.java, LogRecord107Encoder.INSTANCE)
        q.register(LogRecord108::class.java, LogRecord108Encoder.INSTANCE)
        q.register(LogRecord109::class.java, LogRecord109Encoder.INSTANCE)
        q.register(LogRecord110::class.java, LogRecord110Encoder.INSTANCE)
        q.register(LogRecord111::class.java, LogRecord111Encoder.INSTANCE)
        q.register(LogRecord112::class.java, LogRecord112Encoder.INSTANCE)
        q.register(LogRecord113::class.java, LogRecord113Encoder.INSTANCE)
        q.register(LogRecord114::class.java, LogRecord114Encoder.INSTANCE)
        q.register(LogRecord115::class.java, LogRecord115Encoder.INSTANCE)
        q.register(LogRecord116::class.java, LogRecord116Encoder.INSTANCE)
        q.register(LogRecord117::class.java, LogRecord117Encoder.INSTANCE)
        q.register(LogRecord118::class.java, LogRecord118Encoder.INSTANCE)
        q.register(LogRecord119::class.java, LogRecord119Encoder.INSTANCE)
        q.register(LogRecord120::class.java, LogRecord120Encoder.INSTANCE)
        q.register(LogRecord121::class.java, LogRecord121Encoder.INSTANCE)
        q.register(LogRecord122::class.java, LogRecord122Encoder.INSTANCE)
        q.register(LogRecord123::class.java, LogRecord123Encoder.INSTANCE)
        q.register(LogRecord124::class.java, LogRecord124Encoder.INSTANCE)
        q.register(LogRecord125::class.java, LogRecord125Encoder.INSTANCE)
        q.register(LogRecord126::class.java, LogRecord126Encoder.INSTANCE)
        q.register(LogRecord127::class.java, LogRecord127Encoder.INSTANCE)
        q.register(LogRecord128::class.java, LogRecord128Encoder.INSTANCE)
        q.register(LogRecord129::class.java, LogRecord129Encoder.INSTANCE)
        q.register(LogRecord130::class.java, LogRecord130Encoder.INSTANCE)
        q.register(LogRecord131::class.java, LogRecord131Encoder.INSTANCE)
        q.register(LogRecord132::class.java, LogRecord132Encoder.INSTANCE)
        q.register(LogRecord133::class.java, LogRecord133Encoder.INSTANCE)
        q.register(LogRecord134::class.java, LogRecord134Encoder.INSTANCE)
        q.register(LogRecord135::class.java, LogRecord135Encoder.INSTANCE)
        q.register(LogRecord136::class.java, LogRecord136Encoder.INSTANCE)
        q.register(LogRecord137::class.java, LogRecord137Encoder.INSTANCE)
        q.register(LogRecord138::class.java, LogRecord138Encoder.INSTANCE)
        q.register(LogRecord139::class.java, LogRecord139Encoder.INSTANCE)
        q.register(LogRecord140::class.java, LogRecord140Encoder.INSTANCE)
        q.register(LogRecord141::class.java, LogRecord141Encoder.INSTANCE)
        q.register(LogRecord142::class.java, LogRecord142Encoder.INSTANCE)
        q.register(LogRecord143::class.java, LogRecord143Encoder.INSTANCE)
        q.register(LogRecord144::class.java, LogRecord144Encoder.INSTANCE)
        q.register(LogRecord145::class.java, LogRecord145Encoder.INSTANCE)
        q.register(LogRecord146::class.java, LogRecord146Encoder.INSTANCE)
        q.register(LogRecord147::class.java, LogRecord147Encoder.INSTANCE)
        q.register(LogRecord148::class.java, LogRecord148Encoder.INSTANCE)
        q.register(LogRecord149::class.java, LogRecord149Encoder.INSTANCE)
        q.register(LogRecord150::class.java, LogRecord150Encoder.INSTANCE)
        q.register(LogRecord151::class.java, LogRecord151Encoder.INSTANCE)
        q.register(LogRecord152::class.java, LogRecord152Encoder.INSTANCE)
        q.register(LogRecord153::class.java, LogRecord153Encoder.INSTANCE)
        q.register(LogRecord154::class.java, LogRecord154Encoder.INSTANCE)
        q.register(LogRecord155::class.java, LogRecord155Encoder.INSTANCE)
        q.register(LogRecord156::class.java, LogRecord156Encoder.INSTANCE)
        q.register(LogRecord157::class.java, LogRecord157Encoder.INSTANCE)
        q.register(LogRecord158::class.java, LogRecord158Encoder.INSTANCE)
        q.register(LogRecord159::class.java, LogRecord159Encoder.INSTANCE)
        q.register(LogRecord160::class.java, LogRecord160Encoder.INSTANCE)
        q.register(LogRecord161::class.java, LogRecord161Encoder.INSTANCE)
        q.register(LogRecord162::class.java, LogRecord162Encoder.INSTANCE)
        q.register(LogRecord163::class.java, LogRecord163Encoder.INSTANCE)
        q.register(LogRecord164::class.java, LogRecord164Encoder.INSTANCE)
        q.register(LogRecord165::class.java, LogRecord165Encoder.INSTANCE)
        q.register(LogRecord166::class.java, LogRecord166Encoder.INSTANCE)
        q.register(LogRecord167::class.java, LogRecord167Encoder.INSTANCE)
        q.register(LogRecord168::class.java, LogRecord168Encoder.INSTANCE)
        q.register(LogRecord169::class.java, LogRecord169Encoder.INSTANCE)
        q.register(LogRecord170::class.java, LogRecord170Encoder.INSTANCE)
        q.register(LogRecord171::class.java, LogRecord171Encoder.INSTANCE)
        q.register(LogRecord172::class.java, LogRecord172Encoder.INSTANCE)
        q.register(LogRecord173::class.java, LogRecord173Encoder.INSTANCE)
        q.register(LogRecord174::class.java, LogRecord174Encoder.INSTANCE)
        q.register(LogRecord175::class.java, LogRecord175Encoder.INSTANCE)
        q.register(LogRecord176::class.java, LogRecord176Encoder.INSTANCE)
        q.register(LogRecord177::class.java, LogRecord177Encoder.INSTANCE)
        q.register(LogRecord178::class.java, LogRecord178Encoder.INSTANCE)
        q.register(LogRecord179::class.java, LogRecord179Encoder.INSTANCE)
        q.register(LogRecord180::class.java, LogRecord180Encoder.INSTANCE)
        q.register(LogRecord181::class.java, LogRecord181Encoder.INSTANCE)
        q.register(LogRecord182::class.java, LogRecord182Encoder.INSTANCE)
        q.register(LogRecord183::class.java, LogRecord183Encoder.INSTANCE)
        q.register(LogRecord184::class.java, LogRecord184Encoder.INSTANCE)
        q.register(LogRecord185::class.java, LogRecord185Encoder.INSTANCE)
        q.register(LogRecord186::class.java, LogRecord186Encoder.INSTANCE)
        q.register(LogRecord187::class.java, LogRecord187Encoder.INSTANCE)
        q.register(LogRecord188::class.java, LogRecord188Encoder.INSTANCE)
        q.register(LogRecord189::class.java, LogRecord189Encoder.INSTANCE)
        q.register(LogRecord190::class.java, LogRecord190Encoder.INSTANCE)
        q.register(LogRecord191::class.java, LogRecord191Encoder.INSTANCE)
        q.register(LogRecord192::class.java, LogRecord192Encoder.INSTANCE)
        q.register(LogRecord193::class.java, LogRecord193Encoder.INSTANCE)
        q.register(LogRecord194::class.java, LogRecord194Encoder.INSTANCE)
        q.register(LogRecord195::class.java, LogRecord195Encoder.INSTANCE)
        q.register(LogRecord196::class.java, LogRecord196Encoder.INSTANCE)
        q.register(LogRecord197::class.java, LogRecord197Encoder.INSTANCE)
    }

    /**
     * Each call returns a new, empty ArrayList.
     */
    final override fun create(): Any? {
        return ArrayList<Any?>()
    }

    /**
     * Copies length bytes starting at offset. For example, offset 2 and length 3 on a 10-byte
     * array return indices 2 to 4. Per Arrays.copyOfRange, an end past the array is padded with
     * zero bytes, and an offset past the array throws. A negative length, or an offset plus length
     * that overflows to negative, throws IllegalArgumentException.
     */
    final override fun slice(bytes: ByteArray, offset: Int, length: Int): ByteArray? {
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    /**
     * Opens the database at path, creating the file if it is absent, with the default cursor
     * factory. The result is wrapped twice before it is returned.
     */
    final override fun open(path: String): SqlConnection? {
        val database: SQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(path, null)
        return DatabaseWrapper(SqlHelper(Objects.requireNonNull<SQLiteDatabase>(database)))
    }

    /**
     * Always reports zero spacing.
     */
    final override fun spacing(): Float {
        return 0.0f
    }

    /**
     * Calling this always throws IllegalStateException.
     */
    final override fun getType(): TypeBase {
        throw IllegalStateException("This method should not be called")
    }

    // Scales by the larger of the width and height ratios; both sizes are packed as two floats.
    final override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        // The high 32 bits hold the width and the low 32 bits the height, each as float bits. For
        // example, a source of 100x50 and a destination of 200x200 give ratios 2 and 4, so the
        // factor is 4. A zero source dimension gives Infinity, or NaN for 0/0, and Math.max passes
        // NaN through.
        val max: Float = Math.max(java.lang.Float.intBitsToFloat((dstSize shr 32).toInt()) / java.lang.Float.intBitsToFloat((srcSize shr 32).toInt()), java.lang.Float.intBitsToFloat((dstSize and 0xffffffffL).toInt()) / java.lang.Float.intBitsToFloat((srcSize and 0xffffffffL).toInt()))
        val bits: Int = java.lang.Float.floatToRawIntBits(max)
        // The same factor is written into both halves, so width and height are scaled uniformly.
        return (bits.toLong() shl 32) or (bits.toLong() and 0xffffffffL)
    }

    /**
     * A null provider uses the default provider lookup. Otherwise the named provider is used.
     */
    final override fun getInstance(algorithm: String, provider: Provider?): Any {
        try {
            if (provider == null) {
                return MessageDigest.getInstance(algorithm)
            }
            return MessageDigest.getInstance(algorithm, provider)
        } catch (undeclared: Throwable) {
            // NoSuchAlgorithmException and other failures escape unchanged, without being
            // declared.
            throw rethrow(undeclared)
        }
    }

    /**
     * Returns the package's signatures array, which can be null. An unknown package name throws
     * NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<out Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * Always reports support.
     */
    final override fun isSupported(): Boolean {
        return true
    }

    /**
     * Converts an image resource according to kind. Kind 10 returns the input unchanged. Kind 16
     * re-encodes a Bitmap as JPEG bytes. Every other kind copies bytes out of the wrapped
     * decoder's buffer.
     */
    final override fun transcode(resource: ImageResource, options: Options): ImageResource {
        var res = resource
        when (kind.toInt()) {
            10 -> {}
            16 -> {
                // JPEG at quality 100 is written fully into memory before the source resource is
                // released.
                val stream: ByteArrayOutputStream = ByteArrayOutputStream()
                (res.get() as Bitmap).compress(Bitmap.CompressFormat.JPEG, 100, stream)
                // The original is recycled only after compression has finished, because compress
                // still reads from the bitmap.
                res.recycle()
                res = BytesResource(stream.toByteArray())
            }
            else -> {
                // A read-only view of the buffer is used, so copying the bytes out leaves the
                // decoder's own buffer position and contents untouched.
                val buffer: ByteBuffer = ((res.get() as ImageWrapper).state.loader as ImageHolder).decoder.data.asReadOnlyBuffer()
                return BytesResource(ByteBuffers.toByteArray(buffer))
            }
        }
        return res
    }


    /**
     * Passes true to the placement helper for every direction other than Ltr, including Rtl.
     */
    final override fun arrange(layout: LayoutState, totalSize: Int, sizes: IntArray, direction: Direction, outPositions: IntArray) {
        if (direction === Direction.Ltr) {
            ArrangementHelpers.place(totalSize, sizes, outPositions, false)
        } else {
            ArrangementHelpers.place(totalSize, sizes, outPositions, true)
        }
    }

    /**
     * Only kind 14 has its own name. Every other kind uses the inherited toString.
     */
    final override fun toString(): String {
        return when (kind.toInt()) {
            14 -> "Arrangement#SpaceBetween"
            else -> super.toString()
        }
    }
}
