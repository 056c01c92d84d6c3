package com.free.vpn.proxy.hotspot;

import androidx.room.RxRoom;

import io.reactivex.functions.Function;

public final class RoomRxMapper implements Function {

    public final int kind;
    public final DatabaseHolder database;

    public RoomRxMapper(DatabaseHolder database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 picks one RxRoom call and any other value picks the other; both receive the same
        // database and the incoming item.
        switch (kind) {
            case 0:
                return RxRoom.Companion.g(this.database, obj);
            default:
                return RxRoom.Companion.e(this.database, obj);
        }
    }
}
