package com.free.vpn.proxy.hotspot

class CopyButtonParams(val url: String) : PaymentParams {
    override val pattern: Regex
        get() = Regex(url)

    override val tags: List<Any>
        get() = EmptyLists.EMPTY

    override fun getLabel(): String {
        return HashCombiner.defaultLabel(this)
    }

    override fun getTransform(): Function2<Any?, Any?, Any?> {
        return HashCombiner.defaultTransform()
    }

    override fun getTarget(): ScrapeTarget? {
        return this.copyScript
    }

    /**
     * The unit list is always just this instance.
     */
    override fun getUnits(): List<Any>? {
        return listOf(this)
    }

    val copyScript: ScriptTarget =
        ScriptTarget("document.getElementById('copy-btn').getAttribute('data-clipboard-text')")

    /**
     * Equality and hashCode use only url, because copyScript is the same for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CopyButtonParams) {
            return false
        }
        return url == other.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "CopyButtonParams(url=$url)"
    }
}
