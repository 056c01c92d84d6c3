/*
 * Coroutine continuation for KeyValueRepository.getBoolean: on resumption it records the incoming
 * result and calls getBoolean again with itself, passing null as the first argument.
 */
package com.free.vpn.proxy.hotspot;

public final class GetBooleanContinuation extends Continuation2 {
  public Object result;
  public final KeyValueRepository repository;
  public int label;

  public GetBooleanContinuation(KeyValueRepository keyValueRepository, Continuation2 continuation) {
    super(continuation);
    this.repository = keyValueRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Flag the resumed state before re-entering the suspend call
    this.label |= 0x80000000;
    return this.repository.getBoolean(null, this);
  }
}
