/*
 * Exposes an array's elements through a MutableIterator whose remove always throws
 * UnsupportedOperationException.
 */
package app.util.iter

class ArrayIterator(array: Array<Any?>) : MutableIterator<Any?> {

    val delegate: Iterator<Any?> = array.iterator()

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): Any? = delegate.next()

    override fun remove() = throw UnsupportedOperationException()
}
