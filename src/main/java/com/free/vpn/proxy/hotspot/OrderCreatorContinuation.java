package com.free.vpn.proxy.hotspot;

import java.util.Iterator;

/**
 * Continuation for OrderCreator.createOrder. On resume it stores the result in lead, sets the top
 * bit of label, and calls createOrder again with three nulls and itself.
 */
public final class OrderCreatorContinuation extends Continuation2 {
    public Iterator buffer;
    public int cursor;
    final public OrderCreator owner;
    public ProcessingModel model;
    public Object lead;
    public ActionRequest item;
    public ClientInfo entry;
    public int label;

    public OrderCreatorContinuation(OrderCreator orderCreator, Continuation2 continuation) {
        super(continuation);
        this.owner = orderCreator;
    }

    @Override
    final public Object invokeSuspend(Object obj) {
        this.lead = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createOrder(null, null, null, this);
    }
}
