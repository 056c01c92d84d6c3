package com.free.vpn.proxy.hotspot

class BooleanArrayList : BuilderChecks() {

    /**
     * Must be assigned before ensureCapacity or snapshot runs, otherwise they throw
     * UninitializedPropertyAccessException.
     */
    lateinit var elements: BooleanArray

    var count: Int = 0

    /** Grows the array to at least [minCapacity], doubling its size when that is larger. */
    override fun ensureCapacity(minCapacity: Int) {
        // Size 4 and minimum 5 grows to 8. Size 4 and minimum 20 grows to 20.
        if (this.elements.size < minCapacity) {
            val doubled = this.elements.size * 2
            this.elements = elements.copyOf(if (minCapacity < doubled) doubled else minCapacity)
        }
    }

    override fun size(): Int {
        return this.count
    }

    /**
     * Only the first count slots are copied, so spare capacity is dropped.
     */
    override fun snapshot(): Any {
        return elements.copyOf(this.count)
    }
}
