/*
 * Routes calls from many unrelated interfaces to one held object, target, and each method casts it
 * to the type it needs. The roles include copying an InputStream to a file through a pooled
 * buffer, collecting grammar lookahead over an Automaton, opening a ZIP entry as a stream,
 * wrapping declarations in function and property handles, delegating to Random, and decrypting
 * bytes with a CryptoEngine. kind is fixed at construction, and the first constructor also picks a
 * default target from it. The create and toString methods branch on kind. Apart from target, the
 * methods share no state, so a method that casts target works only when target was given that
 * type, and otherwise throws ClassCastException.
 */
package app.io.zip

import android.app.Activity
import android.content.Intent
import android.util.Log
import annotations.Annotations
import app.photo.gesture.GestureCallback
import atn.Automaton
import atn.CallContext
import atn.Config
import atn.NotSetTransition
import atn.PredicateTransition
import atn.RuleTransition
import atn.SingleCallContext
import atn.State
import atn.StopState
import atn.WildcardTransition
import cached.CachedLoader
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import crypto.Decrypter
import cryptoengine.CryptoEngine
import declarationimpl.ClassNode
import declarationimpl.ConstructorNode
import declarationimpl.GetterNode
import declarationimpl.ModuleNode
import declarationimpl.PackageNode
import declarationimpl.PropertyNode
import declarationimpl.ReceiverNode
import declarationimpl.ScriptNode
import declarationimpl.SetterNode
import declarationimpl.TypeAliasNode
import declarationimpl.TypeParameterNode
import declarationimpl.ValueParameterNode
import descriptors.CallableKind
import descriptors.ClassDeclaration
import descriptors.Declaration
import descriptors.DeclarationHandler
import descriptors.DeclarationVisitor
import descriptors.FunctionCopyBuilder
import descriptors.FunctionDeclaration
import descriptors.Modality
import fileio.FdIo
import functions.SimpleFunction
import graph.Neighbors
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.BitSet
import java.util.HashMap
import java.util.HashSet
import java.util.NoSuchElementException
import java.util.Random
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream
import kotlin.collections.g0_2
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import load.Encoder
import load.Options
import loader.LoaderConfig
import loader.LoaderFactory
import loader.ModelCache
import loader.ModelLoader
import loader.MultiLoaderFactory
import loader.WrappingLoader
import mapping.ClassMapper
import me.ag2s.epublib.util.zip.ZipException
import misc.Interval
import misc.IntervalSet
import names.Name
import org.apache.commons.math3.exception.NotStrictlyPositiveException
import picker.ImagePickerRequest
import pickresult.ResultCallback
import pool.SizedArrayPool
import provider.Provider
import reflectimpl.DeclarationContainer
import reflectimpl.FunctionHandle
import reflectimpl.MutableProperty0
import reflectimpl.MutableProperty1
import reflectimpl.MutableProperty2
import reflectimpl.Property0
import reflectimpl.Property1
import reflectimpl.Property2
import scope.LazyScope
import shared.Defaults
import storage.StorageUtils
import strings.StringUtils
import textbuffer.BufferedTextInput
import textinput.TextInput
import visibility.Visibility
import zipfile.ArchiveEntry
import zipfile.ArchiveFile
import zipfile.EntryInputStream
import zipfile.EntryRef

open class StreamCodec: FunctionCopyBuilder, org.apache.commons.math3.random.e, LoaderFactory, Encoder, DeclarationHandler,
    Decrypter, DeclarationVisitor, Neighbors, GestureCallback, Provider {
    val kind: Int
    var target: Any? = null
    /**
     * Builds the default target for a role: 9 gets a ModelCache of 500, 11 gets a nested
     * StreamCodec(9), 21 gets an empty HashSet, 20 gets a 16-slot null array, 23 gets
     * Defaults.DEFAULT, and any other kind gets LoaderConfig(7).
     */
    constructor(kind: Int) {
        this.kind = kind
        // The held value depends on the role selected by kind.
        target =
        when (kind) {
            9 -> ModelCache(500L)
            11 -> StreamCodec(9)
            21 -> HashSet<Any>()
            20 -> arrayOfNulls<Any>(16)
            23 -> Defaults.DEFAULT
            else -> LoaderConfig(7)
        }
    }
    /**
     * Takes the held object directly, so the caller decides which cast-based methods will work.
     */
    constructor(t: Any?, kind: Int) {
        this.target = t
        this.kind = kind
    }
    /**
     * Fixes kind at 19 and holds the IntArray as target.
     */
    constructor(s: String, values: IntArray) {
        this.kind = 19
        this.target = values
    }
    /**
     * Leaves target null, so any method that casts target throws until target is assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }
    /**
     * All the FunctionCopyBuilder setters here ignore their argument and return this, so chained
     * calls end at build, which returns target as a SimpleFunction.
     */
    override fun preserveSource(): FunctionCopyBuilder = when (kind) {
        else -> this
    }
    /**
     * Kind 8 wraps a LoaderConfig target. Every other kind expects target to be a StreamCodec,
     * such as the nested StreamCodec(9) that kind 11 creates by default.
     */
    override fun create(multiFactory: MultiLoaderFactory): ModelLoader = when (kind) {
        8 -> WrappingLoader(this.target as LoaderConfig, 1)
        else -> CachedLoader(this.target as StreamCodec)
    }

    /**
     * Copies the whole stream into file in 64 KiB chunks and returns true only after read reports
     * end of stream. An IOException from opening, reading or writing is swallowed and yields
     * false. The borrowed buffer goes back to the pool on every path.
     */
    override fun encode(data: Any?, file: File, options: Options): Boolean {
        val input = data as InputStream
        val pool = target as SizedArrayPool
        // The buffer comes from the shared pool, so it must be returned exactly once, on success,
        // on failure and when rethrowing.
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var fileOutputStream: FileOutputStream? = null
        var z = false
        try {
            try {
                fileOutputStream = FileOutputStream(file)
                while (true) {
                    val read = input.read(buffer)
                    // Closing here, before the flag is set, means a failure while flushing on
                    // close is also reported as false.
                    if (read == -1) {
                        fileOutputStream.close()
                        z = true
                        break
                    } else {
                        fileOutputStream.write(buffer, 0, read)
                    }
                }
            } catch (e: IOException) {
                // Only queries the log level; nothing is logged, and z stays false.
                Log.isLoggable("StreamEncoder", 3)
            }
        } catch (th: Throwable) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e: IOException) {
                }
            }
            pool.put(buffer)
            throw th
        }
        // This runs after the loop too, so on success the stream is closed a second time; any
        // IOException from that close is ignored.
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close()
            } catch (e: IOException) {
            }
        }
        pool.put(buffer)
        return z
    }

    override fun setVisibility(visibility: Visibility): FunctionCopyBuilder = when (kind) {
        else -> this
    }

    override fun setModality(modality: Modality): FunctionCopyBuilder = when (kind) {
        else -> this
    }

    /**
     * All the visit methods that return null produce no handle for their node kind; only
     * functions, constructors, getters, setters and properties yield a result.
     */
    override fun visitClass(descriptor: ClassNode, data: Any?): Any? = when (kind) {
        else -> null
    }

    override fun visitPackage(descriptor: PackageNode, data: Any?): Any? = when (kind) {
        else -> null
    }

    override fun dropOriginal(): FunctionCopyBuilder = when (kind) {
        else -> this
    }

    /**
     * Walks the transitions leaving [state] and adds the reachable symbols to [result].
     * [visited] holds the configurations already walked, [activeRules] the rules currently entered.
     */
    fun collectLookahead(state: State?, context: CallContext?, result: IntervalSet, visited: HashSet<Any>, activeRules: BitSet) {
        val automaton = target as Automaton
        val iteratorCount = automaton.maxTokenType
        // Config(state, 0, context) records each state and context pair once, which ends cycles
        // through epsilon loops. A pair seen before contributes nothing new.
        if (visited.add(Config(state, 0, context))) {
            if (state == null) {
                // With no state and no context, the marker -2 is added. With a context that can
                // end empty, -1 is added.
                if (context == null) {
                    result.add(-2)
                    return
                }
                if (context.hasEmptyPath()) {
                    result.add(-1)
                    return
                }
            }
            if (state is StopState) {
                if (context == null) {
                    result.add(-2)
                    return
                }
                if (context.hasEmptyPath()) {
                    result.add(-1)
                    return
                }
                // At the end of a rule, the walk returns into each caller recorded in the context.
                // The rule is cleared from activeRules while doing so, because its callers may
                // legally enter it again.
                if (context !== CallContext.EMPTY) {
                    val wasActive = activeRules[state.ruleIndex]
                    try {
                        activeRules.clear(state.ruleIndex)
                        for (i in 0 until context.size()) {
                            collectLookahead(automaton.states[context.returnState(i)] as State, context.parent(i), result, visited, activeRules)
                        }
                    } finally {
                        // Restores the bit only if it was set on entry, so the caller's view of
                        // activeRules is left unchanged.
                        if (wasActive) {
                            activeRules.set(state.ruleIndex)
                        }
                    }
                    return
                }
            }

            // The transitions are walked in order. Only rule, predicate and epsilon transitions
            // recurse; wildcard and labelled transitions add symbols directly.
            val successorsSize = state!!.transitions.size
            for (i in 0 until successorsSize) {
                val transition = state.transition(i)
                if (transition.javaClass == RuleTransition::class.java) {
                    val ruleTransition = transition as RuleTransition
                    // A rule that is already active is skipped, which stops endless descent
                    // through left recursion. The follow state is pushed onto the context so that
                    // reaching the callee's StopState resumes after the call.
                    if (!activeRules[ruleTransition.target.ruleIndex]) {
                        val calleeContext = SingleCallContext.create(context, ruleTransition.followState.stateNumber)
                        try {
                            activeRules.set(ruleTransition.target.ruleIndex)
                            this.collectLookahead(transition.target, calleeContext, result, visited, activeRules)
                        } finally {
                            // Always clears the bit, even if the recursion throws, so one branch
                            // of the walk cannot block another.
                            activeRules.clear(ruleTransition.target.ruleIndex)
                        }
                    }
                } else if (transition is PredicateTransition) {
                    // Predicates are not evaluated here; their target is walked as if the edge
                    // were epsilon.
                    this.collectLookahead(transition.target, context, result, visited, activeRules)
                } else if (transition.isEpsilon()) {
                    this.collectLookahead(transition.target, context, result, visited, activeRules)
                } else if (transition.javaClass == WildcardTransition::class.java) {
                    // A wildcard matches every symbol from 1 up to maxTokenType.
                    val all = IntervalSet()
                    all.add(1, iteratorCount)
                    result.addAll(all)
                } else {
                    var label: IntervalSet? = transition.label()
                    if (label != null) {
                        if (transition is NotSetTransition) {
                            // The label is replaced by its complement within 1..maxTokenType.
                            val vocabulary = IntervalSet()
                            vocabulary.add(1, iteratorCount)
                            if (vocabulary.isNil()) {
                                label = null
                            } else if (label.isNil()) {
                                label = IntervalSet(vocabulary)
                            } else if (vocabulary.isNil()) {
                                label = IntervalSet()
                            } else {
                                val remaining = IntervalSet(vocabulary)
                                val excluded = label.intervals
                                if (!label.isNil()) {
                                    var keptIndex = 0
                                    var excludedIndex = 0
                                    // Subtracts the excluded intervals from the vocabulary, with
                                    // both lists sorted. For example, with vocabulary [1,10] and
                                    // label {[3,4],[7,7]}: [3,4] splits [1,10] into [1,2] and
                                    // [5,10], then [7,7] splits [5,10] into [5,6] and [8,10],
                                    // giving {[1,2],[5,6],[8,10]}.
                                    while (keptIndex < remaining.intervals.size && excludedIndex < excluded.size) {
                                        val kept = remaining.intervals[keptIndex] as Interval
                                        val removed = excluded[excludedIndex] as Interval
                                        val removedEnd = removed.b
                                        val keptStart = kept.a
                                        // An excluded interval that ends before the kept one
                                        // begins is skipped by advancing excludedIndex.
                                        if (removedEnd >= keptStart) {
                                            val removedStart = removed.a
                                            val keptEnd = kept.b
                                            // An excluded interval that starts after the kept one
                                            // ends cannot affect it, so the walk moves to the next
                                            // kept interval with the same exclusion.
                                            if (removedStart > keptEnd) {
                                                keptIndex++
                                                continue
                                            }
                                            val before: Interval? = if (removedStart > keptStart) {
                                                Interval(keptStart, removedStart - 1)
                                            } else null
                                            val after: Interval? = if (removedEnd < keptEnd) {
                                                Interval(removedEnd + 1, keptEnd)
                                            } else null
                                            if (before == null) {
                                                if (after == null) {
                                                    // The exclusion covers the whole kept interval. The
                                                    // interval is removed, and the same index now holds
                                                    // the next one, so the index is not advanced.
                                                    remaining.intervals.removeAt(keptIndex)
                                                    continue
                                                }
                                                // Only a tail remains. The same exclusion may still
                                                // reach no further, so the loop advances to the next
                                                // exclusion.
                                                remaining.intervals[keptIndex] = after
                                            } else {
                                                if (after == null) {
                                                    remaining.intervals[keptIndex] = before
                                                    keptIndex++
                                                    continue
                                                }
                                                // A middle cut leaves two pieces. The after piece is
                                                // inserted behind before, and the index moves to it
                                                // so that later exclusions are checked against it.
                                                remaining.intervals[keptIndex] = before
                                                keptIndex++
                                                remaining.intervals.add(keptIndex, after)
                                            }
                                        }
                                        excludedIndex++
                                    }
                                }
                                label = remaining
                            }
                        }
                        result.addAll(label)
                    }
                }
            }
        }
    }

    /**
     * Opens one archive entry as an InputStream positioned at its data. The entry is found by name
     * in the archive's map, and a missing name throws NoSuchElementException. Method 0 (stored)
     * returns the raw bytes. Method 8 (deflate) is inflated, and any other method throws
     * ZipException.
     */
    fun openEntryStream(entryRef: EntryRef): InputStream {
        val archive = target as ArchiveFile
        val zipEntry = entryRef.entry as ArchiveEntry

        val entries = archive.entries() as HashMap<String, ArchiveEntry>
        val entryName = zipEntry.name
        val entry = entries[entryName] ?: throw NoSuchElementException(entryName)

        // Reads the local file header to find where the entry's data starts.
        val dataOffset: Long = synchronized(archive.descriptor) {
            FdIo.seek(archive.descriptor, entry.offset)
            FdIo.readFully(archive.descriptor, archive.buffer, archive.buffer.size)
            // The bytes at the entry's offset must carry the local file header signature. The
            // method at offset 8 and the name length at offset 26 must match the central directory
            // entry, or the entry is rejected.
            if (ArchiveFile.readInt(0, archive.buffer) != 67324752) {
                val archiveName = archive.name
                throw ZipException("Wrong Local header signature: $archiveName")
            }
            if (entry.method.toInt() != ArchiveFile.readShort(8, archive.buffer)) {
                val archiveName = archive.name
                throw ZipException("Compression method mismatch: $archiveName")
            }
            if (entry.nameLength != ArchiveFile.readShort(26, archive.buffer)) {
                val archiveName = archive.name
                throw ZipException("file name length mismatch: $archiveName")
            }
            // Data starts after the 30-byte fixed local header, the name and the extra field. For
            // example, offset 1000 with a name of 8 bytes and an extra field of 4 bytes gives
            // 1042.
            val headerExtra = entry.nameLength + ArchiveFile.readShort(28, archive.buffer)
            entry.offset + 30 + headerExtra
        }

        val compressedSize = entry.compressedSize
        val descriptor = archive.descriptor
        val sizeKnown = entry.flags.toInt() and 2 == 0
        // When flag bit 1 is clear, the compressed size is read as unsigned 32-bit; otherwise -1 is
        // passed as the length.
        val length = if (sizeKnown) compressedSize.toLong() and 4294967295L else -1L

        val entryStream = EntryInputStream(descriptor, dataOffset, length)
        val bufferedInputStream = BufferedInputStream(entryStream)

        val compressionMethod = entry.method
        return when (compressionMethod.toInt()) {
            0 -> bufferedInputStream
            8 -> {
                // nowrap is true because ZIP stores raw deflate data without a zlib header or
                // checksum.
                val inflater = Inflater(true)
                InflaterInputStream(bufferedInputStream, inflater)
            }
            else -> throw ZipException(StringUtils.concat(compressionMethod.toInt(), "Unknown compression method "))
        }
    }

    /**
     * Returns the pending text only when target is a BufferedTextInput whose builder is non-empty.
     * Any other input, and an empty buffer, yield null.
     */
    fun bufferedText(): StringBuilder? {
        val bdve = target as TextInput
        if (bdve is BufferedTextInput) {
            val a: StringBuilder = bdve.buffer.builder
            if (a.length != 0) {
                return a
            }
        }
        return null
    }

    /**
     * A null callback does nothing. The callback is stored on the request before the activity
     * starts, so the picker's result can be delivered to it.
     */
    fun launchPicker(callback: ResultCallback?) {
        if (callback != null) {
            val request = target as ImagePickerRequest
            request.callback = callback
            val activity: Activity = request.activity

            val intent = Intent(activity, ImagePickerActivity::class.java)
            intent.putExtras(request.extras())
            activity.startActivityForResult(intent, 2404)
        }
    }

    override fun setSubstitution(parameters: g0_2): FunctionCopyBuilder = when (kind) {
        else -> this
    }

    override fun setReceiver(receiver: ReceiverNode): FunctionCopyBuilder = when (kind) {
        else -> this
    }

    override fun build(): FunctionDeclaration = target as SimpleFunction

    override fun visitConstructor(descriptor: ConstructorNode, data: Any?): Any? = visitFunction(descriptor, data)

    override fun hideOnClash(): FunctionCopyBuilder = when (kind) {
        else -> this
    }

    override fun visitValueParameter(descriptor: ValueParameterNode, data: Any?): Any? = when (kind) {
        else -> null
    }

    /**
     * Maps a class to the class declarations of its direct supertypes, in supertype order. Each
     * one goes through the mapper, and the unmapped declaration is kept when the mapper returns
     * null. Supertypes whose classifier is not a class declaration are dropped.
     */
    override fun neighbors(node: Any?): Iterable<*> {
        val mapper = target as ClassMapper
        val collection: Collection<KotlinType> =
            (node as ClassDeclaration).getTypeConstructor().getSupertypes()
        val arrayList = ArrayList<ClassDeclaration>()
        val iterator: Iterator<KotlinType> = collection.iterator()
        while (iterator.hasNext()) {
            val supertype: KotlinType = iterator.next()
            val classifier = supertype.u().f()
            val original = classifier?.getOriginal()
            val classDeclaration = original as? ClassDeclaration
            val c = if (classDeclaration != null) {
                val unwrap: ClassDeclaration? = mapper.map(classDeclaration)
                unwrap ?: classDeclaration
            } else null
            if (c != null) {
                arrayList.add(c)
            }
        }
        return arrayList
    }

    override fun visitGetter(descriptor: GetterNode, data: Any?): Any? = visitFunction(descriptor, data)

    override fun visitModule(descriptor: ModuleNode, data: Any?): Any? = when (kind) {
        else -> null
    }

    override fun setReturnType(type: KotlinType): FunctionCopyBuilder = when (kind) {
        else -> this
    }

    override fun visitSetter(descriptor: SetterNode, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    /**
     * Constructors, getters and setters also land here, so each of them is wrapped in the same
     * FunctionHandle bound to the container in target.
     */
    override fun visitFunction(descriptor: FunctionDeclaration, data: Any?): Any? {
        return FunctionHandle(this.target as DeclarationContainer, descriptor)
    }

    override fun setName(name: Name): FunctionCopyBuilder = when (kind) {
        else -> this
    }

    override fun hideOutsideSupercalls(): FunctionCopyBuilder = when (kind) {
        else -> this
    }

    /**
     * Picks the property wrapper from mutability and receiver count. For example, a var with both
     * a dispatch receiver and an extension receiver counts 2 and becomes MutableProperty2. A val
     * with neither becomes Property0.
     */
    override fun visitProperty(descriptor: PropertyNode, data: Any?): Any? {
        val container = this.target as DeclarationContainer
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) +
            (if (descriptor.extensionReceiver != null) 1 else 0)

        if (descriptor.isVar) {
            when (receiverCount) {
                0 -> return MutableProperty0(container, descriptor)
                1 -> return MutableProperty1(container, descriptor)
                2 -> return MutableProperty2(container, descriptor)
            }
        } else {
            when (receiverCount) {
                0 -> return Property0(container, descriptor)
                1 -> return Property1(container, descriptor)
                2 -> return Property2(container, descriptor)
            }
        }
        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }

    override fun nextBytes(bytes: ByteArray?) = (target as Random).nextBytes(bytes)

    override fun nextDouble(): Double = (target as Random).nextDouble()

    override fun nextGaussian(): Double = (target as Random).nextGaussian()

    override fun nextInt(): Int = (target as Random).nextInt()

    override fun nextLong(): Long = (target as Random).nextLong()

    /**
     * A bound of zero or below is rejected before it reaches Random.
     */
    override fun nextInt(bound: Int): Int {
        if (bound <= 0) {
            throw NotStrictlyPositiveException(bound)
        }
        return (target as Random).nextInt(bound)
    }

    /**
     * Decrypts data in place from start for length bytes and returns length. Each byte is XORed
     * with the engine's next key byte, and the keys are then updated with the resulting plaintext
     * byte. This order is required because the next key byte depends on the previous plaintext. A
     * negative start or length throws. A length of 0 returns 0 and leaves data unchanged.
     */
    override fun decryptData(data: ByteArray?, start: Int, length: Int): Int {
        val engine = this.target as CryptoEngine
        if (start >= 0 && length >= 0) {
            var i = start
            while (i < start + length) {
                val decrypted = ((data!![i].toInt() and 255) xor engine.decryptByte().toInt()) and 255
                engine.updateKeys(decrypted.toByte())
                data[i] = decrypted.toByte()
                i++
            }
            return length
        }
        throw net.lingala.zip4j.exception.ZipException("one of the input parameters were null in standard decrypt data")
    }

    override fun visitTypeParameter(filters: TypeParameterNode, data: Any?): Any? = when (kind) {
        else -> null
    }

    override fun setOwner(owner: Declaration): FunctionCopyBuilder = when (kind) {
        else -> this
    }

    override fun visitScript(descriptor: ScriptNode, data: Any?): Any? = when (kind) {
        else -> null
    }

    override fun setAdditionalAnnotations(additionalAnnotations: Annotations): FunctionCopyBuilder = when (kind) {
        else -> this
    }

    override fun setSeed(seed: Long) = (target as Random).setSeed(seed)

    /**
     * Kind 13 prints the scope followed by the key set of its lazily computed map, so calling
     * toString forces that value through StorageUtils.getValue.
     */
    override fun toString(): String {
        return when (kind) {
            13 -> {
                val scope = target as LazyScope
                "$scope: " + (StorageUtils.getValue(scope.lazyMap, LazyScope.properties[0]) as Map<*, *>).keys
            }
            else -> super.toString()
        }
    }

    override fun setKind(kind: CallableKind): FunctionCopyBuilder = when (kind) {
        else -> this
    }

    override fun changeSignature(): FunctionCopyBuilder = when (kind) {
        else -> this
    }

    override fun copyOverrides(): FunctionCopyBuilder = when (kind) {
        else -> this
    }

    override fun visitTypeAlias(descriptor: TypeAliasNode, data: Any?): Any? = when (kind) {
        else -> null
    }

    override fun visitReceiver(descriptor: ReceiverNode, data: Any?): Any? = when (kind) {
        else -> null
    }

    override fun setParameters(parameters: List<*>): FunctionCopyBuilder = when (kind) {
        else -> this
    }
}
