package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

/**
 * Node of a circular doubly linked list holding a key and its values.
 */
public final class ListNode {

	public final Object key;
	public ArrayList values;

	public ListNode next;
	public ListNode prev;

	public ListNode(Poolable key) {
		// A new node links to itself, forming a one-element circular list.
		next = this;
		prev = this;
		this.key = key;
	}
}
