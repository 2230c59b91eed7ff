/*
 * Builds an abstract base that implements several interfaces over a single untyped state object,
 * whose real type depends on the constructor used: a string list, a short array, a bounded deque
 * of Poolable, Annotations, KotlinType, or anything given to the primary constructor, such as the
 * ExtensionProtocol the loaders expect. Every override casts state to the type it needs, so only
 * the members matching the construction are usable, and any other member throws
 * ClassCastException. The annotation loaders read a list of AnnotationProto from the extension
 * that the protocol names, treat an absent list as empty, and map each entry through this object
 * acting as an AnnotationReader, so subclasses must also implement AnnotationReader. Strings
 * collected by addStringValue reach the subclass only when flushStrings passes them to
 * storeStrings.
 */
package metadata.loader

import annotations.Annotated
import annotations.Annotations
import binary.AnnotationVisitor
import binary.ConstantValue
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.MessageLite
import constants.ClassLiteralValue
import delegate.Delegate
import delegate.DelegateOwner
import delegate.DelegateRequest
import delegate.ReadAloudController
import delegate.ReadStyleEditLambda
import deserialization.AnnotationReader
import app.reader.Chapter2
import deserialization.ProtoContainer
import app.reader.Repository
import app.reader.SortOrder
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import kotlin.reflect.jvm.internal.impl.protobuf.o
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import messages.AnnotationProto
import messages.Bounds
import messages.ChapterMatch
import messages.ConstructorProto
import messages.EnumEntryProto
import messages.FunctionProto
import messages.Options
import messages.TypeProto
import naming.ClassId
import naming.Name
import pool.Poolable
import protocol.ExtensionProtocol
import receivers.AnnotationResolver
import resolver.NameResolver
import util.Util

@Suppress("UNCHECKED_CAST")
abstract class AnnotationLoader(var state: Any?) :
    AnnotationResolver,
    Repository,
    ReadAloudController,
    AnnotationVisitor,
    Annotated {

    /**
     * Kind 8 gives the string list used by addStringValue and flushStrings, kind 9 a 768-element
     * ShortArray, and any other kind a deque sized for the 20-entry limit in addToRecentQueue.
     */
    constructor(kind: Int) : this(
        when (kind) {
            8 -> ArrayList<String>()
            9 -> ShortArray(768)
            else -> {
                Util.charTable
                ArrayDeque<Poolable>(20)
            }
        }
    )

    constructor(annotations: Annotations) : this(annotations as Any)

    constructor(type: KotlinType) : this(type as Any)

    constructor() : this(null as Any?)

    /**
     * Non-string values, null included, are silently ignored.
     */
    override fun addStringValue(value: Any?) {
        if (value is String) {
            (state as ArrayList<String>).add(value)
        }
    }

    override fun findDefaultValue(classId: ClassId): ConstantValue? = null

    override fun processSignature(literal: ClassLiteralValue) {}
    /**
     * The list is copied but not cleared, so a second flush passes the earlier strings to
     * storeStrings again along with any new ones.
     */
    override fun flushStrings() {
        storeStrings((state as ArrayList<String>).toTypedArray())
    }
    abstract fun storeStrings(strings: Array<String>)
    override fun recordTypeMapping(classId: ClassId, name: Name) {}

    abstract fun withDefaultValue(result: MessageLite): MessageLite

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseProtoFrom(stream: ByteString): MessageLite

    @Throws(GeneralSecurityException::class)
    abstract fun validateProto(result: MessageLite)

    abstract fun createSubLoader(): AnnotationLoader

    /**
     * The request is not used; the delegate is built from state alone.
     */
    override fun createDelegate(request: DelegateRequest): Delegate {
        return ReadStyleEditLambda(state as DelegateOwner, 2)
    }

    open fun emptyAnnotationMap(): Map<Any?, Any?> = emptyMap()
    open fun addToRecentQueue(key: Poolable) {
        val queue = state as ArrayDeque<Poolable>
        // The queue never grows past 20 entries. When it already holds 20, a 21st offer is dropped
        // rather than evicting the oldest entry, and duplicates are accepted.
        if (queue.size < 20) {
            queue.offer(key)
        }
    }

    override fun loadClassAnnotations(container: ProtoContainer): List<Any?> {
        val proto = container.classProto
        val protocol = state as ExtensionProtocol
        // A class with no stored annotation extension yields an empty list instead of null.
        val annotations = proto.getExtension(protocol.classAnnotation) as List<AnnotationProto>? ?: emptyList()
        return annotations.map { (this as AnnotationReader).readAnnotation(it, container.nameResolver) }
    }

    override fun getAnnotations(): Annotations = state as Annotations

    override fun loadReceiverAnnotations(
        container: Chapter2,
        proto: o.a_2,
        kind: SortOrder,
    ): List<Any?> {
        // This cast only checks the state's type; its result is discarded.
        state as ExtensionProtocol
        // Function protos are accepted, and property protos only with a property, getter or setter
        // kind; any other combination throws IllegalStateException.
        when (proto) {
            is FunctionProto -> {}
            is Options -> {
                when (kind) {
                    SortOrder.PROPERTY,
                    SortOrder.PROPERTY_GETTER,
                    SortOrder.PROPERTY_SETTER -> {}
                    else -> error("Unsupported callable kind with property proto for receiver annotations: $kind")
                }
            }
            else -> error("Unknown message: $proto")
        }

        // Receiver annotations are never stored, so the result is always empty.
        return emptyList<AnnotationProto>().map { (this as AnnotationReader).readAnnotation(it, container.nameResolver) }
    }

    override fun loadFunctionAnnotations(container: Chapter2, proto: Options): List<Any?> {
        // Always empty; only the protocol type is checked.
        state as ExtensionProtocol
        return emptyList<AnnotationProto>().map { (this as AnnotationReader).readAnnotation(it, container.nameResolver) }
    }

    override fun loadCallableAnnotations(
        container: Chapter2,
        proto: o.a_2,
        kind: SortOrder,
    ): List<Any?> {
        val protocol = state as ExtensionProtocol
        // The extension is chosen by proto type and, for property protos, by kind, so getters and
        // setters read separate annotation lists.
        val annotations = when (proto) {
            is ConstructorProto -> proto.getExtension(protocol.constructorAnnotation)
            is FunctionProto -> proto.getExtension(protocol.functionAnnotation)
            is Options -> {
                when (kind) {
                    SortOrder.PROPERTY -> proto.getExtension(protocol.propertyAnnotation)
                    SortOrder.PROPERTY_GETTER -> proto.getExtension(protocol.propertyGetterAnnotation)
                    SortOrder.PROPERTY_SETTER -> proto.getExtension(protocol.propertySetterAnnotation)
                    else -> error("Unsupported callable kind with property proto")
                }
            }
            else -> error("Unknown message: $proto")
        } as List<AnnotationProto>? ?: emptyList()

        return annotations.map { (this as AnnotationReader).readAnnotation(it, container.nameResolver) }
    }

    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): List<Any?> {
        return (proto.getExtension((state as ExtensionProtocol).typeAnnotation) as List<AnnotationProto>? ?: emptyList()).map { (this as AnnotationReader).readAnnotation(it, nameResolver) }
    }

    override fun loadTypeParameterAnnotations(container: Chapter2, proto: EnumEntryProto): List<Any?> {
        val protocol = state as ExtensionProtocol
        // Annotations are read from the enum entry extension of the given proto, and the container
        // supplies only the name resolver.
        val annotations = proto.getExtension(protocol.enumEntryAnnotation) as List<AnnotationProto>? ?: emptyList()
        return annotations.map { (this as AnnotationReader).readAnnotation(it, container.nameResolver) }
    }

    override fun loadValueParameterAnnotations(
        container: Chapter2,
        callableProto: o.a_2,
        kind: SortOrder,
        parameterIndex: Int,
        proto: Bounds,
    ): List<Any?> {
        val protocol = state as ExtensionProtocol
        // callableProto, kind and parameterIndex are not used; only the parameter proto's own
        // extension is read.
        val annotations = proto.getExtension(protocol.parameterAnnotation) as List<AnnotationProto>? ?: emptyList()
        return annotations.map { (this as AnnotationReader).readAnnotation(it, container.nameResolver) }
    }

    override fun loadBackingFieldAnnotations(
        container: Chapter2,
        proto: Options,
    ): List<Any?> {
        // Always empty; only the protocol type is checked.
        state as ExtensionProtocol
        return emptyList<AnnotationProto>().map { (this as AnnotationReader).readAnnotation(it, container.nameResolver) }
    }

    override fun loadConstructorAnnotations(
        proto: ChapterMatch,
        nameResolver: NameResolver,
    ): List<Any?> {
        val protocol = state as ExtensionProtocol
        // The list comes from the protocol's type parameter annotation extension; a missing list
        // yields an empty result.
        return (proto.getExtension(protocol.typeParameterAnnotation) as List<AnnotationProto>? ?: emptyList()).map { (this as AnnotationReader).readAnnotation(it, nameResolver) }
    }

    override fun getType(): KotlinType = state as KotlinType

    companion object {
        @JvmStatic
        fun clearBuilder(builder: StringBuilder?) {
            builder?.delete(0, builder.length)
        }
    }
}
