/*
 * One suspend function object serves as four request-pipeline steps, chosen by kind at each call.
 * Kind 0 sends the request and validates the response against a list. Kind 1 runs the rest of the
 * pipeline under a child job bound to the client's job. Kind 2 wraps a base sender in every
 * registered interceptor and sends the body. Kind 3 calls a supplied block with a send scope. Each
 * constructor fixes which fields its kind reads, and invoke casts the untyped arguments to the
 * types that kind expects.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class RequestPipelineLambda private constructor(
    val kind: Int,
    val input: Any?,
    val plugin: SendInterceptorRegistry?,
    val block: (suspend (HttpSendScope, RequestBuilder) -> Any?)?,
) : suspend (Any?, Any?) -> Any? {

    constructor(kind: Int, input: Any?) : this(kind, input, null, null)

    constructor(plugin: SendInterceptorRegistry, client: NetworkClient) : this(2, client, plugin, null)

    constructor(block: suspend (HttpSendScope, RequestBuilder) -> Any?, client: NetworkClient) :
        this(3, client, null, block)

    // The kind selects which pipeline step this instance runs.
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> invokeKind0(first as HttpSendScope, second as RequestBuilder)
        1 -> invokeKind1(first as RequestBuilder, second as suspend () -> Unit)
        2 -> invokeKind2(plugin as SendInterceptorRegistry, first as InterceptorContext, second as Any)
        else -> invokeKind3(first as RequestSender, second as RequestBuilder)
    }

    private suspend fun invokeKind0(scope: HttpSendScope, request: RequestBuilder): Any {
        val response = scope.httpSendSender.execute(request)
        // For kind 0, input must be a List, passed through the (kind, input) constructor.
        val list = input as List<*>

        val job = response.httpResponse()
        ResponseValidation.validate(list, job)
        return response
    }


    private suspend fun invokeKind1(request: RequestBuilder, function: suspend () -> Unit) {
        // The SupervisorJob is a child of the request's current job. When the client job finishes,
        // it completes this job, and once this job completes it disposes that completion handler.
        val job = SupervisorJob(request.executionContext)
        val clientJob =
            (input as ClientPluginHost).client.coroutineContext[Job.Key] as Job
        val logger = RequestLogging.LOGGER
        val handle = clientJob.invokeOnCompletion {
            job.complete()
        }

        job.invokeOnCompletion {
            handle.dispose()
        }
        try {
            request.executionContext = job
            function()
        } catch (e: Throwable) {
            job.completeExceptionally(e)
            throw e
        } finally {
            // The finally block completes the job on success. After completeExceptionally, this
            // call has no further effect.
            job.complete()
        }
    }

    private suspend fun invokeKind2(
        plugin: SendInterceptorRegistry,
        context: InterceptorContext,
        content: Any,
    ): Unit {
        // The body must already be an OutgoingBody at this point. Any other type means no plugin
        // converted it, and the step fails with the body type and Content-Type.
        if (content !is OutgoingBody) {
            throw IllegalStateException(
                """
            |Fail to prepare request body for sending. 
            |The body type is: ${content::class}, with Content-Type: ${DescriptorKind.contentTypeOf(context.context as RequestBuilder)}.
            |
            |If you expect serialized body, please check that you have installed the corresponding plugin(like `ContentNegotiation`) and set `Content-Type` header.""".trimMargin()
            )
        }
        val builder = context.context as RequestBuilder
        builder.body = content
        builder.updateBodyType(null)
        var sender: RequestSender = DefaultRequestSender(input as NetworkClient)
        // Each interceptor wraps the sender built so far, so the last one in the list is the
        // outermost and runs first.
        for (function in plugin.interceptors.f0()) {
            sender = InterceptedRequestSender(function, sender)
        }
        context.proceedWith(sender.execute(context.context as RequestBuilder))
    }

    private suspend fun invokeKind3(
        sender: RequestSender,
        request: RequestBuilder,
    ): Any? {
        // block is set only by the block constructor, which also fixes kind 3. The other
        // constructors leave it null.
        return block!!.invoke(
            HttpSendScope(
                sender,
                (input as NetworkClient).coroutineContext
            ), request
        )
    }
}
