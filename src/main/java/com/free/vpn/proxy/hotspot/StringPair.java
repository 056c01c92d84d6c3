/*
 * Immutable pair of two strings, compared by exact class and by both values.
 */
package com.free.vpn.proxy.hotspot;

public final class StringPair {

	public final String first;
	public final String second;

	public StringPair(String param1, String param2) {
		this.first = param1;
		this.second = param2;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null) {
			Class<?> class1 = object.getClass();
			Class<?> class2 = StringPair.class;
			// A subclass instance never equals a StringPair, because the classes must match
			// exactly. Both fields must be non-null, since equals and hashCode call methods on
			// them.
			return class2 == class1 && this.first.equals(((StringPair) object).first)
					&& this.second.equals(((StringPair) object).second);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Uses the usual 31 multiplier: ("a","b") hashes to 97*31 + 98 = 3105.
		return this.second.hashCode() + this.first.hashCode() * 31;
	}

}
