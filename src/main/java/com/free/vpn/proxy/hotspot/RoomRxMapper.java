package com.free.vpn.proxy.hotspot;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

public final class RoomRxMapper implements Function {

    public final int kind;
    public final Maybe database;

    public RoomRxMapper(Maybe database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object apply(Object obj) {
        // RxRoom's flatMapMaybe steps: kind 0 createFlowable's, any other createObservable's. Each
        // hands on the query's Maybe, whatever the table-change item is.
        switch (kind) {
            case 0:
                return this.database;
            default:
                return this.database;
        }
    }
}
