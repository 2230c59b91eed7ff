/*
 * AbstractContextElement is a base for coroutine context elements that take their key through the
 * constructor. Every operation delegates to the standard Element defaults.
 */
package app.context

import kotlin.coroutines.CoroutineContext

private typealias ContextElement = CoroutineContext.Element
private typealias ContextKey<E> = CoroutineContext.Key<E>
private typealias ContextChain = CoroutineContext

/**
 * 抽象上下文元素
 *
 * 所有 ContextElement 的基类，提供默认的折叠、获取、删除和添加操作
 *
 * 子类通过构造参数传入 key。
 *
 * @see ContextElement 上下文元素接口
 */
abstract class AbstractContextElement(override val key: ContextKey<*>) : ContextElement {

    /*==================== ContextElement 实现 ====================*/

    @Suppress("UNCHECKED_CAST")
    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        super.fold(initial, operation)

    @Suppress("UNCHECKED_CAST")
    override fun <E : ContextElement> get(key: ContextKey<E>): E? =
        super.get(key)

    /**
     * Returns the empty context when the key matches this element's key; otherwise it returns this
     * element.
     */
    override fun minusKey(key: ContextKey<*>): ContextChain =
        super.minusKey(key)

    /**
     * Goes through the standard CoroutineContext merge.
     */
    override fun plus(context: ContextChain): ContextChain =
        super.plus(context)
}
