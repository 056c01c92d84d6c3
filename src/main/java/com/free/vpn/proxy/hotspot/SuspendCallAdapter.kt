/*
 * Turns a Retrofit call into the result of a suspend function. The call is first passed through
 * callAdapter. The continuation found as the last entry of args then starts a coroutine that
 * awaits the call, using a Unit-style await when isUnit is set and a value await otherwise.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.HotspotUtils.Companion.suspendAndThrow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import okhttp3.Call
import okhttp3.ResponseBody
import retrofit2.Converter

class SuspendCallAdapter(
    requestFactory: RequestFactory,
    callFactory: Call.Factory,
    converter: Converter<ResponseBody, *>,
    val callAdapter: TypedDecoder,
    val isUnit: Boolean
) : ServiceMethod(requestFactory, callFactory, converter) {

    override fun adapt(call: retrofit2.Call<*>, args: Array<Any?>): Any? {
        // The result may be null, which only the Unit branch tolerates; the value branch throws on
        // null via !!.
        val call2 = callAdapter.decode(call) as HttpCall<Any>?
        val continuation = args[args.size - 1] as Continuation<Any?>
        try {
            return if (isUnit) {
                suspend { HotspotUtils.awaitSuspendResultAlt(call2 as HttpCall<Unit?>) }.startCoroutineUninterceptedOrReturn(continuation)
            } else {
                suspend { HotspotUtils.awaitSuspendResult(call2!!) }.startCoroutineUninterceptedOrReturn(continuation)
            }
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            suspend { e.suspendAndThrow() }.startCoroutineUninterceptedOrReturn(continuation)
            return COROUTINE_SUSPENDED
        }
    }
}
