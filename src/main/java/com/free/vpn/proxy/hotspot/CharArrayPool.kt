package com.free.vpn.proxy.hotspot

class CharArrayPool : ArrayPool {
    /**
     * Every call returns a fresh 2048-char array; nothing is reused.
     */
    override fun allocate(): Any {
        return CharArray(2048)
    }

    override fun release(instance: Any) {
        // Nothing is pooled; released arrays are left to the garbage collector.
    }

    override fun close() {

    }
}
