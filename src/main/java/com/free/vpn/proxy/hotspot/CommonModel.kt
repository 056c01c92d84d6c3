/*
 * Immutable six-field result model with value equality, where equals, hashCode and toString each
 * cover every field.
 */
package com.free.vpn.proxy.hotspot

class CommonModel(code: String, message: String, codeSuccess: ConditionModel, status: String, transactionId: String, statusSuccess: ConditionModel) : CommonModelContract {
   val code: String
   val message: String
   val codeSuccess: ConditionModel
   val status: String
   val transactionId: String
   val statusSuccess: ConditionModel

   init {
      this.code = code
      this.message = message
      this.codeSuccess = codeSuccess
      this.status = status
      this.transactionId = transactionId
      this.statusSuccess = statusSuccess
   }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonModel) return false
        if (this.code != other.code) return false
        if (this.message != other.message) return false
        if (this.codeSuccess != other.codeSuccess) return false
        if (this.status != other.status) return false
        if (this.transactionId != other.transactionId) return false
        if (this.statusSuccess != other.statusSuccess) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash folds the fields in declaration order through HashCodes.combine with factor 31,
        // adding codeSuccess and statusSuccess directly; because equals checks the same six
        // fields, equal models get equal hashes, and reordering these steps changes every hash
        // value.
        val messageHash: Int = HashCodes.combine(this.code.hashCode() * 31, 31, this.message)
        val transactionHash: Int = HashCodes.combine(HashCodes.combine((this.codeSuccess.hashCode() + messageHash) * 31, 31, this.status), 31, this.transactionId)
        return this.statusSuccess.hashCode() + transactionHash
    }

    override fun toString(): String {
        // Prints every field in declaration order, e.g. "CommonModel(code=200, message=OK,
        // codeSuccess=..., status=..., transactionId=..., statusSuccess=...)".
        return TextBuilders.builderOf("CommonModel(code=", this.code, ", message=", this.message, ", codeSuccess=").append(this.codeSuccess).append(", status=").append(this.status)
            .append(", transactionId=").append(this.transactionId).append(", statusSuccess=").append(this.statusSuccess).append(")").toString()
    }
}
