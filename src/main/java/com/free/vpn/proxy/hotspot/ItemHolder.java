/*
 * Holds one raw-typed ArrayList field, which stays null until assigned.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

public final class ItemHolder {
    public ArrayList items;
}
