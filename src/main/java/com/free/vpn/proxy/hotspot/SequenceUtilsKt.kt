/*
 * Provides static helpers over untyped sequences that mirror standard Kotlin sequence operations.
 * contains, firstOrNull, joinToString, last and toList each consume the sequence through a single
 * iterator. filter, map and mapNotNull wrap the sequence in standard library operations that run
 * only as elements are pulled.
 */
package com.free.vpn.proxy.hotspot

open class SequenceUtilsKt {

    companion object {

        @JvmStatic
        fun contains(sequence: Sequence<*>, element: Any?): Boolean {
            val iterator = sequence.iterator()
            // index counts elements checked. It is set to -1 when the iterator runs out, so the
            // result is true only when the loop broke on a match.
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                val next = iterator.next()
                // If index passes Int.MAX_VALUE and wraps negative, the next element throws before
                // it is compared.
                if (index < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
                if (element == next) {
                    break
                }
                index++
            }
            return index >= 0
        }

        @JvmStatic
        fun filter(sequence: Sequence<*>, predicate: Function1<*, *>): Sequence<*> {
            // The unchecked cast means a predicate given an element of the wrong type fails only
            // when that element is pulled.
            return sequence.filter(predicate as (Any?) -> Boolean)
        }

        // Keeps only the non-null elements of the mapped sequence.
        @JvmStatic
        fun filterNotNull(sequence: Sequence<*>): Sequence<*> {
            return sequence.filterNotNull()
        }

        @JvmStatic
        fun firstOrNull(sequence: Sequence<*>): Any? {
            val iterator = sequence.iterator()
            if (!iterator.hasNext()) {
                return null
            }
            return iterator.next()
        }

        @JvmStatic
        fun joinToString(sequence: Sequence<*>, separator: String): String {
            val builder = StringBuilder()
            (builder as Appendable).append("")
            var count = 0
            for (element in sequence) {
                // Writes the separator before every element except the first, so [1,2,3] with ", "
                // gives "1, 2, 3" and an empty sequence gives "".
                if (++count > 1) {
                    (builder as Appendable).append(separator)
                }
                builder.append(element.toString())
            }
            (builder as Appendable).append("")
            return builder.toString()
        }

        @JvmStatic
        fun last(sequence: Sequence<*>): Any? {
            // Walks the whole sequence to reach its end, so an infinite sequence never returns,
            // and an empty one throws.
            val iterator = sequence.iterator()
            if (!iterator.hasNext()) {
                throw NoSuchElementException("Sequence is empty.")
            }
            var item = iterator.next()
            while (iterator.hasNext()) {
                item = iterator.next()
            }
            return item
        }

        @JvmStatic
        fun map(sequence: Sequence<*>, transform: Function1<*, *>): Sequence<*> {
            return sequence.map(transform as (Any?) -> Any?)
        }

        @JvmStatic
        fun mapNotNull(sequence: Sequence<*>, transform: Function1<*, *>): Sequence<*> {
            return filterNotNull(map(sequence, transform))
        }

        @JvmStatic
        fun sortedWith(sequence: Sequence<*>, comparator: Comparator<*>): DerivedSequence {
            return DerivedSequence(sequence as Sequence<Any?>, comparator as Comparator<Any?>)
        }

        @JvmStatic
        fun toList(sequence: Sequence<*>): List<*> {
            val iterator = sequence.iterator()
            if (!iterator.hasNext()) {
                // Returns the shared empty list for no elements, a single-element list for one,
                // and an ArrayList otherwise.
                return EmptyLists.instance
            }
            val item = iterator.next()
            if (!iterator.hasNext()) {
                return listOf(item)
            }
            val list = ArrayList<Any?>()
            list.add(item)
            while (iterator.hasNext()) {
                list.add(iterator.next())
            }
            return list
        }
    }
}
