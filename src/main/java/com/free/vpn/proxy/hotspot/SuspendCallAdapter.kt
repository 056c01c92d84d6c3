package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation
import okhttp3.Call

class SuspendCallAdapter(
    requestFactory: RequestFactory,
    callFactory: Call.Factory,
    converter: Converter,
    val callAdapter: TypedDecoder,
    val isUnit: Boolean
) : ServiceMethod(requestFactory, callFactory, converter) {

    /**
     * The continuation is taken from the last argument, where the suspend call places it.
     */
    override fun adapt(call: ServiceCall, args: Array<Any?>): Any? {
        val call2 = callAdapter.decode(call) as HttpCall<Any>?
        val continuation = args[args.size - 1] as Continuation<Any>
        try {
            return if (isUnit) {
                HotspotUtils.awaitSuspendResultAlt(call2 as HttpCall<Unit?>, continuation)
            } else {
                HotspotUtils.awaitSuspendResult(call2, continuation)
            }
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            HotspotUtils.dispatchResume(e, continuation)
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
    }
}
