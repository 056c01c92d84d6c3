package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity
import com.free.vpn.proxy.hotspot.data.workers.push.OneTimePushNotificationShowWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The push scheduler's follow-up to one sync entry (MultiCaseSuspendLambda case 11): with an
 * entity, stores it under its key with its worker id set; without one (the message left the
 * config), cancels the worker of that key.
 */
class PushMessageTask(
    @JvmField val scheduler: PushMessageScheduler,
    @JvmField val id: String,
    @JvmField val entity: PushMessageEntity?,
    continuation: Continuation<Any?>?,
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /** The deleted entry's argument order: the (null) entity before the key. */
    constructor(scheduler: PushMessageScheduler, entity: PushMessageEntity?, id: String, continuation: Continuation<Any?>?) :
        this(scheduler, id, entity, continuation)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PushMessageTask(scheduler, id, entity, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (create(scope, continuation) as PushMessageTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (entity != null) scheduler.repository.saveEntity(id, entity)
        else OneTimePushNotificationShowWorker.cancel(scheduler.context, id)
        return Unit
    }
}
