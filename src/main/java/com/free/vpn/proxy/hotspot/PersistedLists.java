/*
 * Holds an optional label, two lists of ints and an optional description, and writes and reads
 * them in Java's Externalizable stream format. writeExternal and readExternal share one field
 * order: a presence flag plus UTF string for the label, then for each list a count followed by
 * that many ints, then a flag plus string for the description. Changing either method alone breaks
 * reading of what the other writes.
 */
package com.free.vpn.proxy.hotspot;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

public final class PersistedLists implements Externalizable {
    public String label;
    public final ArrayList ids;
    public final ArrayList otherIds;
    public String description;
    public boolean hasLabel;
    public boolean hasDescription;

    /**
     * Externalizable needs this public no-argument constructor to create the instance before
     * readExternal runs. Both strings start empty and both flags start false.
     */
    public PersistedLists() {
        this.label = "";
        this.ids = new ArrayList();
        this.otherIds = new ArrayList();
        this.description = "";
    }

    /**
     * Ints are appended without clearing the lists, so reading into an instance that already has
     * entries keeps the old ones in front. A count of zero or less adds nothing.
     */
    public final void readExternal(ObjectInput objectInput) throws IOException {
        if (objectInput.readBoolean()) {
            String value = objectInput.readUTF();
            this.hasLabel = true;
            this.label = value;
        }
        int idCount = objectInput.readInt();
        for (int i = 0; i < idCount; ++i) {
            this.ids.add(Integer.valueOf(objectInput.readInt()));
        }
        int otherIdCount = objectInput.readInt();
        for (int i = 0; i < otherIdCount; ++i) {
            this.otherIds.add(Integer.valueOf(objectInput.readInt()));
        }
        if (objectInput.readBoolean()) {
            String value = objectInput.readUTF();
            this.hasDescription = true;
            this.description = value;
        }
    }

    /**
     * Every list element must be an Integer, or the cast throws ClassCastException. writeUTF
     * throws if a string's encoded form exceeds 65535 bytes.
     */
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeBoolean(this.hasLabel);
        if (this.hasLabel) {
            objectOutput.writeUTF(this.label);
        }
        ArrayList ids = this.ids;
        objectOutput.writeInt(ids.size());
        for (int i = 0, ids_size = ids.size(); i < ids_size; ++i) {
            objectOutput.writeInt(((Integer) ids.get(i)).intValue());
        }
        ArrayList otherIds = this.otherIds;
        objectOutput.writeInt(otherIds.size());
        for (int i = 0, otherIds_size = otherIds.size(); i < otherIds_size; ++i) {
            objectOutput.writeInt(((Integer) otherIds.get(i)).intValue());
        }
        objectOutput.writeBoolean(this.hasDescription);
        if (this.hasDescription) {
            objectOutput.writeUTF(this.description);
        }
    }
}
