/*
 * Holds helpers around a protobuf-style message layer. The first group is coroutine bridges:
 * suspend on an ApiCall until its callback resumes, or rethrow an exception after a dispatch. The
 * second is a memoized deep copy of a TreeNode/BranchNode/LeafNode graph that shares one copy per
 * original node. The third is a Merkle-root computation that pairs nodes level by level through
 * hashChildren's masked keyed hash. The last is a reflective text dump in which appendMessage
 * discovers fields and appendField formats them, plus a helper that feeds a StreamBatch to a block
 * in chunks of 999.
 */
package unnamed

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Locale
import java.util.TreeSet
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Hands the continuation to AwaitCallback through enqueue and suspends until it is resumed;
 * cancelling the coroutine calls finish on this call.
 */
suspend fun ApiCall.suspendAwait(): Any? = suspendCancellableCoroutine {
    it.invokeOnCancellation {
        finish()
    }
    enqueue(AwaitCallback(it))
}

/**
 * Same shape as suspendAwait, but the continuation is passed wrapped in a DataHolder together with
 * the value 11.
 */
suspend fun ApiCall.suspendAwaitListener(): Any? = suspendCancellableCoroutine {
    it.invokeOnCancellation {
        finish()
    }
    enqueue(DataHolder(11, it))
}

// Suspends and rethrows the exception from a Default dispatcher thread
suspend fun Throwable.suspendAndThrow(): Nothing {
    // Returning COROUTINE_SUSPENDED always suspends the caller, so the exception is only delivered
    // later from the task dispatched to Default, never thrown synchronously in the caller's frame.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            continuation.intercepted().resumeWithException(this@suspendAndThrow)
        }
        COROUTINE_SUSPENDED
    }
}

/**
 * Prefixes each uppercase character with an underscore and lowercases it, so "fooBar" gives
 * "foo_bar" and a leading capital gives a leading underscore, "Foo" giving "_foo".
 */
fun toSnakeCase(str: String): String {
    val result = StringBuilder()
    for (i in str.indices) {
        val char = str[i]
        if (char.isUpperCase()) {
            result.append("_")
        }
        result.append(char.lowercaseChar())
    }
    return result.toString()
}

fun copyTree(context: CopyContext, tree: TreeNode): TreeNode {
    val copies = context.copies
    // A node already copied in this context is returned as is, so shared or revisited subtrees map
    // to one copy.
    val existing = copies[System.identityHashCode(tree)] as TreeNode?
    if (existing != null) {
        return existing
    }
    val branches = tree.branches
    val list = ArrayList<BranchNode>(branches.size)
    // The copy is built around the still-empty list, which is filled only after registration.
    val copy = TreeNode(tree.tag, list)
    // Registered before the branches are copied so that cycles resolve to this copy
    copies[System.identityHashCode(tree)] = copy
    for (branch in branches) {
        list.add(copyBranch(context, branch))
    }
    return copy
}

/**
 * Uses the same identity-keyed memo as copyTree for branches and for each leaf; a leaf's subtree
 * goes back through copyTree, so the two functions recurse into each other.
 */
fun copyBranch(context: CopyContext, branch: BranchNode): BranchNode {
    val copies = context.copies
    val existing = copies[System.identityHashCode(branch)] as BranchNode?
    if (existing != null) {
        return existing
    }
    val leaves = branch.leaves
    val list = ArrayList<LeafNode>(leaves.size)
    val copy = BranchNode(branch.tag, list)
    // Registered before the leaves are copied, as in copyTree, so a leaf subtree leading back here
    // reuses this copy.
    copies[System.identityHashCode(branch)] = copy
    for (leaf in leaves) {
        // A leaf already copied through another branch is reused rather than duplicated.
        var leafCopy = copies[System.identityHashCode(leaf)] as LeafNode?
        if (leafCopy == null) {
            val subtree = leaf.subtree
            leafCopy = LeafNode(
                leaf.tag,
                leaf.label,
                leaf.kind,
                leaf.value,
                if (subtree != null) copyTree(context, subtree) else null
            )
            copies[System.identityHashCode(leaf)] = leafCopy
        }
        list.add(leafCopy)
    }
    return copy
}

/**
 * Reduces the leaf values to one root node, starting from a level width of params' leafCount; each
 * pass hashes pairs (2i, 2i+1) into slot i and carries an odd last node up unpaired.
 */
fun computeRoot(context: MerkleContext, leaves: TaggedDelegate, address: PrefixedBytes): MerkleNode? {
    var n = (context.params as TreeParams).leafCount
    val leafValues = ByteArrays.cloneMatrix(leaves.delegate as Array<ByteArray>)
    val queue = arrayOfNulls<MerkleNode>(leafValues.size)
    for (i in leafValues.indices) {
        queue[i] = MerkleNode(0, leafValues[i])
    }
    // The starting address copies every field of the given address except tree height, which is
    // forced to 0.
    val startBuilder = PrefixedBytesBuilder(0)
    startBuilder.layerAddress = address.layerAddress
    startBuilder.treeAddress = address.treeAddress
    startBuilder.addressType = address.addressType
    startBuilder.treeHeight = 0
    startBuilder.treeIndex = address.treeIndex
    startBuilder.keyAndMask = address.keyAndMask
    var current = PrefixedBytes(startBuilder)
    // For leafCount 5, the first pass hashes (0,1) into 0 and (2,3) into 1 and moves 4 to 2,
    // leaving width 3. The second hashes (0,1) into 0 and moves 2 to 1, leaving width 2. The third
    // hashes (0,1) into the root, leaving width 1.
    while (n > 1) {
        for (i in 0 until n / 2) {
            // Each pair gets an address at the current height with tree index i, the other fields
            // being carried over from the previous address.
            val builder = PrefixedBytesBuilder(0)
            builder.layerAddress = current.layerAddress
            builder.treeAddress = current.treeAddress
            builder.addressType = current.addressType
            builder.treeHeight = current.treeHeight
            builder.treeIndex = i
            builder.keyAndMask = current.keyAndMask
            current = PrefixedBytes(builder)
            queue[i] = hashChildren(context, queue[2 * i], queue[2 * i + 1], current)
        }

        // An odd node out is moved unchanged to slot n/2, right after this level's hashed pairs.
        if (n % 2 == 1) {
            queue[n / 2] = queue[n - 1]
        }
        // Rounds up so the carried node is counted: 5 becomes 3, 3 becomes 2, 2 becomes 1.
        n = ceil(n / 2.0).toInt()
        // Move one level up the tree
        val builder = PrefixedBytesBuilder(0)
        builder.layerAddress = current.layerAddress
        builder.treeAddress = current.treeAddress
        builder.addressType = current.addressType
        builder.treeHeight = current.treeHeight + 1
        // Tree index keeps the last pair's index here; the next pass overwrites it for every pair.
        builder.treeIndex = current.treeIndex
        builder.keyAndMask = current.keyAndMask
        current = PrefixedBytes(builder)
    }
    // With leafCount 1 the loop never runs and the first leaf node is returned as the root.
    return queue[0]
}

/**
 * Combines two nodes of equal height. A key and two masks are derived with prf from a copy of the
 * public seed and the address with keyAndMask set to 0, 1 and 2. Each child value is XORed with
 * its mask, and the concatenation is keyed-hashed. The result carries the children's height value
 * unchanged.
 */
fun hashChildren(
    context: MerkleContext,
    left: MerkleNode?,
    right: MerkleNode?,
    address: HashAddressable,
): MerkleNode? {
    // Missing or mismatched inputs are reported through NullErrors or Errors, and the function
    // then returns null.
    if (left == null) {
        NullErrors.nullPointer("left == null")
        return null
    }
    val height = left.height
    if (right == null) {
        NullErrors.nullPointer("right == null")
        return null
    }
    if (height != right.height) {
        Errors.illegalState("height of both nodes must be equal")
        return null
    }
    val publicSeed = context.publicSeed as ByteArray
    val hashFunctions = context.hashFunctions as HashFunctions
    val seed = ArrayCopies.copy(publicSeed)
    // Only PrefixedBytes and AudioHeaderSerializer addresses are rebuilt below; any other
    // HashAddressable is passed unchanged to all three prf calls.
    var hashAddress = address

    // keyAndMask 0 derives the key
    if (hashAddress is PrefixedBytes) {
        val builder = PrefixedBytesBuilder(0)
        builder.layerAddress = hashAddress.layerAddress
        builder.treeAddress = hashAddress.treeAddress
        builder.addressType = hashAddress.addressType
        builder.treeHeight = hashAddress.treeHeight
        builder.treeIndex = hashAddress.treeIndex
        builder.keyAndMask = 0
        hashAddress = PrefixedBytes(builder)
    } else if (hashAddress is AudioHeaderSerializer) {
        // AudioHeaderSerializer addresses carry nodeIndex in place of treeHeight and treeIndex.
        val builder = AudioHeaderSerializerBuilder()
        builder.layerAddress = hashAddress.layerAddress
        builder.treeAddress = hashAddress.treeAddress
        builder.addressType = hashAddress.addressType
        builder.nodeIndex = hashAddress.nodeIndex
        builder.keyAndMask = 0
        hashAddress = AudioHeaderSerializer(builder)
    }
    val key = hashFunctions.prf(seed, hashAddress.toBytes())

    // keyAndMask 1 derives the mask for the left node
    if (hashAddress is PrefixedBytes) {
        val builder = PrefixedBytesBuilder(0)
        builder.layerAddress = hashAddress.layerAddress
        builder.treeAddress = hashAddress.treeAddress
        builder.addressType = hashAddress.addressType
        builder.treeHeight = hashAddress.treeHeight
        builder.treeIndex = hashAddress.treeIndex
        builder.keyAndMask = 1
        hashAddress = PrefixedBytes(builder)
    } else if (hashAddress is AudioHeaderSerializer) {
        val builder = AudioHeaderSerializerBuilder()
        builder.layerAddress = hashAddress.layerAddress
        builder.treeAddress = hashAddress.treeAddress
        builder.addressType = hashAddress.addressType
        builder.nodeIndex = hashAddress.nodeIndex
        builder.keyAndMask = 1
        hashAddress = AudioHeaderSerializer(builder)
    }
    val leftMask = hashFunctions.prf(seed, hashAddress.toBytes())

    // keyAndMask 2 derives the mask for the right node
    if (hashAddress is PrefixedBytes) {
        val builder = PrefixedBytesBuilder(0)
        builder.layerAddress = hashAddress.layerAddress
        builder.treeAddress = hashAddress.treeAddress
        builder.addressType = hashAddress.addressType
        builder.treeHeight = hashAddress.treeHeight
        builder.treeIndex = hashAddress.treeIndex
        builder.keyAndMask = 2
        hashAddress = PrefixedBytes(builder)
    } else if (hashAddress is AudioHeaderSerializer) {
        val builder = AudioHeaderSerializerBuilder()
        builder.layerAddress = hashAddress.layerAddress
        builder.treeAddress = hashAddress.treeAddress
        builder.addressType = hashAddress.addressType
        builder.nodeIndex = hashAddress.nodeIndex
        builder.keyAndMask = 2
        hashAddress = AudioHeaderSerializer(builder)
    }
    val rightMask = hashFunctions.prf(seed, hashAddress.toBytes())

    val digestSize = (context.params as TreeParams).digestSize
    // Left half then right half, each digestSize bytes: digestSize 32 gives 64 bytes, with the
    // right value starting at index 32.
    val masked = ByteArray(digestSize shl 1)
    for (i in 0 until digestSize) {
        // Each byte of the left value is XORed with the byte of leftMask at the same index.
        masked[i] = (ByteArrays.cloneBytes(left.value)[i].toInt() xor leftMask[i].toInt()).toByte()
    }
    for (i in 0 until digestSize) {
        masked[i + digestSize] = (ByteArrays.cloneBytes(right.value)[i].toInt() xor rightMask[i].toInt()).toByte()
    }
    // The key must be exactly one digest long and the masked input exactly two; otherwise an
    // invalid-argument error is reported and null returned.
    if (key.size == hashFunctions.digestSize) {
        if (masked.size == hashFunctions.digestSize shl 1) {
            return MerkleNode(height, hashFunctions.keyedHash(1, key, masked))
        }
        Errors.invalidArgument("wrong in length")
        return null
    }
    Errors.invalidArgument("wrong key length")
    return null
}

/**
 * Writes one field in protobuf text style. Lists and maps expand into repeated entries under the
 * same name, strings and bytes are quoted and escaped, and messages and map entries open a block
 * indented two more spaces. Anything else is written as name: value.
 */
fun appendField(stringBuilder: StringBuilder, indent: Int, name: String, value: Any?) {

    if (value is List<*>) {
        for (v in value) {
            appendField(stringBuilder, indent, name, v)
        }
        return
    }
    if (value is Map<*, *>) {
        // Iterating a Map yields entries, which recurse into the Map.Entry branch below and print
        // as key/value blocks.
        for (v in value) {
            appendField(stringBuilder, indent, name, v)
        }
        return
    }
    // Every scalar or block starts on a new line indented by indent spaces.
    stringBuilder.append('\n')
    for (i in 0 until indent) {
        stringBuilder.append(' ')
    }
    stringBuilder.append(name)
    if (value is String) {
        stringBuilder.append(": \"")
        // Strings are encoded as UTF-8 and then escaped exactly like byte fields.
        stringBuilder.append(TextEscaper.escapeBytes(LiteralProtoBytes(value.toByteArray(ProtoCharsets.utf8))))
        stringBuilder.append('"')
        return
    }

    if (value is ProtoBytes) {
        stringBuilder.append(": \"")
        stringBuilder.append(TextEscaper.escapeBytes(value))
        stringBuilder.append('"')
        return
    }
    if (value is ProtoMessage7) {
        stringBuilder.append(" {")
        // The nested message writes its fields at indent + 2; the closing brace returns to indent.
        appendMessage(value, stringBuilder, indent + 2)
        stringBuilder.append("\n")
        for (i in 0 until indent) {
            stringBuilder.append(' ')
        }
        stringBuilder.append("}")
        return
    }

    if (value is Map.Entry<*, *>) {
        stringBuilder.append(" {")
        appendField(
            stringBuilder,
            indent + 2,
            "key",
            value.key
        )
        appendField(
            stringBuilder,
            indent + 2,
            "value",
            value.value
        )
        stringBuilder.append("\n")
        for (i in 0 until indent) {
            stringBuilder.append(' ')
        }
        stringBuilder.append("}")
        return
    }
    stringBuilder.append(": ")
    // Numbers, booleans, enums and other values use toString, so name "id", value 5 at indent 2
    // gives a new line with "  id: 5"; a null value throws NullPointerException.
    stringBuilder.append(value!!.toString())

}

/**
 * Calls block on chunks of at most 999 entries placed in a reused StreamBatch. With setRemove the
 * values are copied; otherwise keys go in with null values and each chunk is merged back into this
 * batch after block runs. 2000 entries give chunks of 999, 999 and 2.
 */
suspend fun StreamBatch.forEachBatched(setRemove: Boolean, block: suspend (StreamBatch) -> Unit) {
    val list = this
    val map = StreamBatch(999)
    var x = 0
    for (i in 0 until list.size) {
        if (setRemove) map.put(list.keyAt(i), list.valueAt(i))
        else map.put(list.keyAt(i), null)
        x++
        if (x == 999) {
            block(map)
            // Whatever block stored in the chunk is written back into the source through putAll.
            if (!setRemove) list.putAll(map)
            // Clearing lets the same 999-entry batch be reused for the next chunk.
            map.clear()
            x = 0
        }
    }
    // The final partial chunk is flushed here and is not cleared afterwards.
    if (x > 0) {
        block(map)
        if (!setRemove) list.putAll(map)
    }
}


/**
 * Dumps a message by reflection over its declared methods. Parameterless get methods are visited
 * in sorted name order and turned into snake_case field names for appendField. Unknown fields are
 * written afterwards under their field numbers.
 */
fun appendMessage(message: ProtoMessage7, stringBuilder: StringBuilder, indent: Int) {
    // Only parameterless methods go here, so it serves the get and has lookups.
    val nameToMethod: MutableMap<String, Method> = HashMap()
    // Every declared method regardless of parameters, so set methods can be found here.
    val nameToMethod2: MutableMap<String, Method> = HashMap()
    // A TreeSet orders getter names alphabetically, so fields print by name rather than by field
    // number.
    val sortedFields: MutableSet<String> = TreeSet()
    for (method in message.javaClass.declaredMethods) {
        nameToMethod2[method.name] = method
        if (method.parameterTypes.isEmpty()) {
            nameToMethod[method.name] = method
            if (method.name.startsWith("get")) {
                sortedFields.add(method.name)
            }
        }
    }
    for (name in sortedFields) {
        var title =
            if (name.startsWith("get")) name.substring(3) else name
        // A getter ending in List that returns List is written as a repeated field, so getTagsList
        // gives title TagsList and field name tags. Names ending in OrBuilderList and the bare
        // name List are excluded.
        if (title.endsWith("List") && !title.endsWith("OrBuilderList") && title != "List") {
            val listName = title.substring(0, 1).lowercase(Locale.getDefault()) + title.substring(
                1,
                title.length - 4
            )
            val getter = nameToMethod[name]
            if (getter != null && getter.returnType == List::class.java) {
                appendField(
                    stringBuilder,
                    indent,
                    toSnakeCase(listName),
                    ProtoMessage7.invokeGetter(getter, message)
                )
                continue
            }
        }
        // Map getters follow the same pattern, getLabelsMap giving labels, but the getter must
        // also be public and not marked Deprecated.
        if (title.endsWith("Map") && title != "Map") {
            val mapName = title.substring(0, 1).lowercase(Locale.getDefault()) + title.substring(1, title.length - 3)
            val getter = nameToMethod[name]
            if (getter != null && getter.returnType == Map::class.java && !getter.isAnnotationPresent(
                    java.lang.Deprecated::class.java
                ) && Modifier.isPublic(getter.modifiers)
            ) {
                appendField(
                    stringBuilder,
                    indent,
                    toSnakeCase(mapName),
                    ProtoMessage7.invokeGetter(getter, message)
                )
                continue
            }
        }
        // Only titles that also have a matching set method are printed.
        if (nameToMethod2["set$title"] == null) {
            continue
        }
        // A getXBytes getter is skipped when getX also exists, so the same field is not written
        // twice.
        if (title.endsWith("Bytes") && nameToMethod.containsKey("get" + title.substring(
                0,
                title.length - 5
            ))
        ) {
            continue
        }
        // Lowercases the first letter, so title UserId gives property userId and field name
        // user_id.
        val property = title.substring(0, 1).lowercase(Locale.getDefault()) + title.substring(1)
        val getter = nameToMethod["get$title"]
        val hasGetter = nameToMethod["has$title"]
        if (getter != null) {
            val value = ProtoMessage7.invokeGetter(getter, message)
            // Without a has-method, fields holding their default value are skipped
            var good: Boolean = if (hasGetter == null) {
                // Defaults are false, 0, 0.0, the empty string, empty bytes, the instance returned
                // by dynamicMethod(6), or an enum with ordinal 0. Types not listed, such as Long,
                // count as non-default and are always printed.
                val isDefault = when (value) {
                    is Boolean -> !value
                    is Int -> value == 0
                    is Float -> value.toFloat() == 0.0f
                    is Double -> value.toDouble() == 0.0
                    is String -> value == ""
                    is ProtoBytes -> value == ProtoBytes.EMPTY
                    is AbstractProtoMessage -> value === (value as ProtoMessage7).dynamicMethod(6)
                    else -> value is Enum<*> && value.ordinal == 0
                }
                !isDefault
            } else {
                // When a has-method exists, its result alone decides, even for a default value.
                ProtoMessage7.invokeGetter(hasGetter, message) as Boolean
            }
            if (good) {
                appendField(
                    stringBuilder,
                    indent,
                    toSnakeCase(property),
                    value
                )
            }
        }
    }
    val unknownFields = message.unknownFields
    if (unknownFields != null) {
        // Unknown fields are named by tag ushr 3, which is the field number, so tag 18 prints as
        // 2.
        for (i in 0 until unknownFields.count) {
            appendField(
                stringBuilder,
                indent,
                (unknownFields.tags[i] ushr 3).toString(),
                unknownFields.values[i]
            )
        }
    }
}
