/*
 * An immutable item holding a title, a description and a commit callback, with value-style
 * equality over all three fields.
 */
package com.free.vpn.proxy.hotspot

class InputItem(title: TextString, description: TextString, onInputCommit: Function1<*, *>) : InputItemContract {
   override val title: TextString
   override val description: TextString
   val onInputCommit: Function1<*, *>

   init {
      this.title = title
      this.description = description
      this.onInputCommit = onInputCommit
   }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputItem) return false
        // The callback is compared with equals, so two items with identical texts still differ
        // whenever their callbacks are not equal.
        if (this.title == other.title && this.description == other.description && this.onInputCommit == other.onInputCommit) return true
        return false
    }

    override fun hashCode(): Int {
        // The hash reads title.message and description.message, so equal TextStrings must have equal
        // messages.
        val combined: Int = HashCodes.combine(this.title.message.hashCode() * 31, 31, this.description.message)
        return this.onInputCommit.hashCode() + combined
    }

    override fun toString(): String {
        return "InputItem(title=" + this.title + ", description=" + this.description + ", onInputCommit=" + this.onInputCommit + ")"
    }
}
