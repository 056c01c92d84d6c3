package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvenor.vpn.oxy.dot.hot.R

/** Opens the QR payment screen with the order's QR link and its pay method. */
public data class ShowQrDirections(
  public val qrLink: String,
  public val payMethod: PayMethod2,
) : NavDirections {
  public override val actionId: Int = R.id.showQrFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("qrLink", this.qrLink)
      result.putSerializable("payMethod", this.payMethod)
      return result
    }
}
