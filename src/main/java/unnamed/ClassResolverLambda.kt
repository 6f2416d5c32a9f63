/*
 * Runs one of eleven behaviors per call, picked by the kind byte, and reads owner and source as
 * whatever objects that branch needs. Kinds 0 to 7 compute values: a table entry by index with an
 * array fallback, whether a type annotation applies to types, completing a future from a
 * Deferred's outcome, and descriptors for enum entries, nested classes and top-level classes
 * resolved by name. Kinds 8, 9 and the default branch act for side effects: signalling a producer
 * on a matching file name, failing queued updates when an actor shuts down, and placing an item at
 * the origin. Every cast is unchecked, so a kind paired with the wrong owner, source or argument
 * types fails with ClassCastException only when invoke runs.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name as FqNameConstant

import kotlin.jvm.internal.Lambda as LambdaBase

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

@Suppress("INACCESSIBLE_TYPE", "UNCHECKED_CAST")
class ClassResolverLambda(public val owner: Any?, public val source: Any?, public val kind: Byte) : LambdaBase<Any?>(1), Function1<Any?, Any?> {
    /**
     * Any kind outside 0 to 9, including negative byte values, falls to the default placement
     * branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                // The argument must be a Number; a fractional value is truncated by toInt.
                val index: Int = (arg as Number).toInt()
                // A null owner skips the table and goes straight to the source array.
                val table = owner as OrderedTable?
                if (table != null) {
                    // A table hit wins even when the array also has that index; a null entry falls
                    // through to the array.
                    val entry = table.entries.get(index) as TableEntry?
                    if (entry != null) {
                        return entry
                    }
                }
                val values = source as Array<TableEntry>
                // Bounds-checked fallback: with a three-element array, index 3 or -1 yields
                // TableEntry.EMPTY instead of throwing.
                if (index >= 0 && index <= values.size - 1) values[index] else TableEntry.EMPTY
            }
            1 -> {
                val context = owner as EnhancementContext
                val type = (source as TypeHolder).type
                val annotation = arg as TypeAnnotation
                if (annotation is JavaTypeAnnotation) {
                    // Java annotations return true immediately when freshly supported or when the
                    // context applies to type parameter bounds, whatever the type is.
                    if (annotation.isFreshlySupported || context.applicabilityType == QualifierApplicability.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                // A null type skips the target check entirely and the result is false.
                if (type != null) {
                    val classifier = (type as ClassType).getConstructor().getDeclaration()
                    // Only classifiers known to BuiltInTypes have their Target inspected; any
                    // other classifier gives false.
                    if (classifier != null && BuiltInTypes.lookup(classifier) != null) {
                        val targetValue = AnnotationArguments.find(annotation, AnnotationNames.TARGET)
                        if (targetValue != null) {
                            val targets = AnnotationArguments.stringValues(targetValue, false)
                            if (!targets.isEmpty()) {
                                // Applies to types only when @Target lists "TYPE"
                                for (target in targets) {
                                    if (target == "TYPE") {
                                        return true
                                    }
                                }
                                // Reached when targets were listed but none matched, for example
                                // FIELD and METHOD; an absent or empty list instead falls through
                                // to the false below.
                                return false
                            }
                        }
                    }
                }
                false
            }
            2 -> {
                // A null throwable means the Deferred finished normally.
                val error = arg as Throwable?
                val completer = owner as FutureCompleter
                if (error != null) {
                    // Cancellation is mapped to cancel, so the completer reports cancelled rather
                    // than failed.
                    if (error is CancellationException) completer.cancel() else completer.setException(error)
                } else {
                    // getCompleted throws while the Deferred is still active, so this path is only
                    // valid after completion with a null cause.
                    completer.set((source as Deferred<*>).getCompleted())
                }
                Unit
            }
            3 -> {
                val name = arg as FqNameConstant
                val holder = owner as SyncHolder
                // Unknown names have no entry here and produce a null descriptor.
                val entry = (holder.entriesByName as LinkedHashMap<*, *>).get(name) as EnumEntry?
                var descriptor: ClassModel? = null
                if (entry != null) {
                    val classType = source as ParcelableType
                    val classContext = classType.context
                    // Annotations are built lazily from a kind 3 DescriptorLambda over the class
                    // type and matched entry; the descriptor carries no source element.
                    descriptor = EnumEntryDescriptors.create(
                        (classContext.components as Components).storageManager, classType, name, holder.memberNames as LazyValue,
                        DeserializedAnnotations((classContext.components as Components).storageManager, DescriptorLambda(classType, entry, 3.toByte())),
                        SourceElements.NO_SOURCE
                    )
                }
                descriptor
            }
            // Delegates straight to the matcher with the node and the fixed source string.
            4 -> (owner as NodeMatcher).match(arg as Node, source as String)
            5 -> {
                val name = arg as FqNameConstant
                val scope = source as JavaClassMemberScope
                val javaClass = owner as JavaElement
                // A name equal to the class's own name returns just that class; otherwise declared
                // results come first, followed by generated ones.
                if (javaClass.getName() == name) listOf(javaClass) else scope.findDeclared(name) + scope.findGenerated(name)
            }
            6 -> {
                val name = arg as FqNameConstant
                val context = source as ResolverContext
                val scope = owner as JavaClassMemberScope
                val nestedClassNames = scope.nestedClassNames
                val ownerClass = scope.ownerClass
                var descriptor: ClassModel? = null
                // Checks nested class names first, then generated names, then enum fields; the
                // first set that contains the name decides, even when that branch ends with null.
                if ((nestedClassNames.invoke() as Set<*>).contains(name)) {
                    val classFinder = (context.components as ResolverComponents).classFinder
                    val nestedClassId = DescriptorIds.classIdOf(ownerClass).createNested(name)
                    val packageName = nestedClassId.getPackageName()
                    // Nested classes use '$' in their binary names
                    var binaryName = nestedClassId.getRelativeName().asString().replace('.', '$')
                    // For package a.b and relative name Outer.Inner the binary name becomes
                    // a.b.Outer$Inner; in the root package it stays Outer$Inner.
                    if (!packageName.isRoot()) {
                        binaryName = StringBuilder(packageName.asString()).append('.').append(binaryName).toString()
                    }
                    val classLoader = classFinder.classLoader as ClassLoader
                    var loadedClass: Class<*>? = null
                    try {
                        // Passing false loads the class without running its static initializers.
                        loadedClass = Class.forName(binaryName, false, classLoader)
                    } catch (ignored: ClassNotFoundException) {
                        // class is not present
                    }
                    // A class that could not be loaded leaves the descriptor null.
                    val javaClass = if (loadedClass != null) ReflectedJavaClass(loadedClass) else null
                    if (javaClass != null) {
                        descriptor = LazyJavaClassModel(context, ownerClass, javaClass, null)
                    }
                } else if ((scope.generatedClassNames.invoke() as Set<*>).contains(name)) {
                    val generated = buildList<ClassModel> { }
                    val count = generated.size
                    // Exactly one generated class becomes the descriptor; several are reported as
                    // duplicates and leave it null, as does an empty list.
                    if (count != 0) {
                        if (count == 1) {
                            descriptor = generated.single()
                        } else {
                            ErrorReporter.report(generated, "Multiple classes with same name are generated: ")
                        }
                    }
                } else {
                    val field = (scope.enumFields.invoke() as Map<*, *>).get(name) as JavaEnumField?
                    if (field != null) {
                        val components = context.components as ResolverComponents
                        val storageManager = components.storageManager
                        // The enum entry's member names are computed lazily under the storage
                        // manager through a kind 2 ScopeLambda.
                        val lambda = ScopeLambda(scope, 2.toByte())
                        val memberNames = LazyValue(storageManager, lambda)
                        descriptor = EnumEntryDescriptors.create(
                            components.storageManager, scope.ownerClass, name, memberNames,
                            LazyAnnotations.of(context, field), JavaSourceElement(field)
                        )
                    }
                }
                descriptor
            }
            // Resolves a top-level class of this package, trying Kotlin metadata first and falling
            // back to a plain Java class.
            7 -> {
                val request = arg as ClassRequest
                val packageScope = owner as JavaPackageScope
                val scopeContext = packageScope.context
                val packageFragment = packageScope.packageFragment
                val classId = ClassIdentifier(packageFragment.packageName, request.className)
                // Kept mutable because the not-found path below may fill it from the class loader.
                var knownClass = request.knownClass
                val context = source as ResolverContext
                val components = context.components as ResolverComponents
                val foundClass: FoundKotlinClass?
                if (knownClass != null) {
                    val locator = components.kotlinClassLocator
                    val loadedClass = ClassLoading.tryLoadClass(knownClass.getQualifiedName().asString(), locator.classLoader as ClassLoader)
                    if (loadedClass != null) {
                        val reflected = ReflectedKotlinClasses.create(loadedClass)
                        foundClass = if (reflected != null) FoundKotlinClass(reflected) else null
                    } else {
                        foundClass = null
                    }
                } else {
                    foundClass = components.kotlinClassLocator.findKotlinClass(classId, MetadataVersions.DEFAULT)
                }
                val kotlinClass = foundClass?.kotlinClass as ReflectedKotlinClass?
                val kotlinClassId = if (kotlinClass != null) ReflectedClassIds.of(kotlinClass.jClass) else null
                var descriptor: ClassModel? = null
                // Only top-level, non-local classes are resolved here
                if (kotlinClassId == null || kotlinClassId.relativePath.parent().isRoot() && !kotlinClassId.isLocal) {
                    // Starts as not found, which also covers a null Kotlin class.
                    var lookup: ClassLookupResult = LookupNotFound
                    if (kotlinClass != null) {
                        // Only CLASS-kind headers are deserialized; other kinds count as
                        // synthetic, which yields null and skips the Java fallback.
                        if (kotlinClass.header.kind == KotlinClassKind.CLASS) {
                            val resolver = (scopeContext.components as ResolverComponents).deserializedResolver
                            val classData = resolver.readClassData(kotlinClass)
                            // Missing class data or a failed deserialization leaves the lookup as
                            // not found, so the Java fallback still runs.
                            val deserialized = if (classData == null) {
                                null
                            } else {
                                resolver.getComponents().classDeserializer.deserializeClass(ReflectedClassIds.of(kotlinClass.jClass), classData)
                            }
                            if (deserialized != null) {
                                lookup = LookupFound(deserialized)
                            }
                        } else {
                            lookup = LookupSynthetic
                        }
                    }
                    descriptor = when (lookup) {
                        is LookupFound -> lookup.model
                        is LookupSynthetic -> null
                        is LookupNotFound -> {
                            // The class loader is consulted only when no known class was supplied.
                            if (knownClass == null) {
                                val classFinder = components.classFinder
                                val packageName = classId.getPackageName()
                                var binaryName = classId.getRelativeName().asString().replace('.', '$')
                                if (!packageName.isRoot()) {
                                    binaryName = StringBuilder(packageName.asString()).append('.').append(binaryName).toString()
                                }
                                val classLoader = classFinder.classLoader as ClassLoader
                                var loadedClass: Class<*>? = null
                                try {
                                    loadedClass = Class.forName(binaryName, false, classLoader)
                                } catch (ignored: ClassNotFoundException) {
                                    // class is not present
                                }
                                knownClass = if (loadedClass != null) ReflectedJavaClass(loadedClass) else null
                            }
                            val qualifiedName = knownClass?.getQualifiedName()
                            // A Java model is built only when the class's parent name equals this
                            // fragment's package, so a nested name such as a.b.Outer.Inner yields
                            // null.
                            if (knownClass != null && qualifiedName != null && !qualifiedName.isRoot() && qualifiedName.parent() == packageFragment.packageName) {
                                LazyJavaClassModel(context, packageFragment, knownClass, null)
                            } else {
                                null
                            }
                        }
                    }
                }
                descriptor
            }
            8 -> {
                // Signals only on an exact name match; trySendBlocking may block the calling
                // thread until the channel accepts.
                if ((arg as String) == (owner as File).getName()) {
                    (source as ProducerScope<Unit>).trySendBlocking(Unit)
                }
                Unit
            }
            9 -> {
                val cause = arg as Throwable?
                (owner as CompletionCallback).invoke(cause)
                val channel = (source as UpdateActor).messageQueue
                // Closing first stops new sends, so the drain loop ends once tryReceive finds the
                // queue empty.
                channel.close(cause)
                // Fail every update still waiting in the queue
                while (true) {
                    val message = channel.tryReceive().getOrNull() as UpdateMessage? ?: break
                    // Even a normal completion with a null cause fails every waiter, using a
                    // CancellationException.
                    message.ack.completeExceptionally(cause ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
                }
                Unit
            }
            else -> {
                (arg as LayoutPlacer).place(owner as PlaceableItem, 0, 0, (source as MeasuredBoxModifier).zIndex)
                Unit
            }
        }
    }
}
