/*
 * Describes one payment page: the url string, used whole as a regular expression, selects the
 * page, and the target script reads the copy button's data-clipboard-text from it. It has no
 * triggered scripts, keeps the interface's default name and handler, and lists itself as its only
 * unit.
 */
package com.free.vpn.proxy.hotspot

class CopyButtonParams(val url: String) : PaymentParams {
    /**
     * Every character of url is read as regex syntax, so a dot in the URL matches any character.
     */
    override fun getUrlPattern(): Regex = Regex(url)

    override fun getItems(): List<TriggeredScript> = EmptyLists.EMPTY

    override fun getName(): String {
        return super.getName()
    }

    override fun getHandler(): suspend (String) -> String {
        return super.getHandler()
    }

    override fun getTarget(): ScrapeTarget? {
        return this.copyScript
    }

    override fun getUnits(): List<PaymentParams> {
        return listOf(this)
    }

    val copyScript: ScriptTarget =
        ScriptTarget("document.getElementById('copy-btn').getAttribute('data-clipboard-text')")

    /**
     * Equality and hashing depend only on url, so two instances for the same url are
     * interchangeable in sets and maps.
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
