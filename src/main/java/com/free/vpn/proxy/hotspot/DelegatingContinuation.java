/*
 * Continuation used when KeyValueRepository.getFloat suspends: on resume it keeps the incoming
 * value in result, flags label, and calls getFloat again, passing itself.
 */
package com.free.vpn.proxy.hotspot;

public final class DelegatingContinuation extends InterceptedContinuationBase {
    public Object result;
    public int label;
    public final KeyValueRepository repository;

    public DelegatingContinuation(KeyValueRepository keyValueRepository, InterceptedContinuationBase continuation) {
        super(continuation);
        this.repository = keyValueRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit follows the Kotlin coroutine convention that tells the re-entered
        // function it is being resumed with this continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getFloat(null, this);
    }
}
