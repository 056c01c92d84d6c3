/*
 * Stores protobuf fields as parallel arrays of tags and values, and measures, serializes, compares
 * and hashes them by walking the first count entries. A set made by newInstance grows as fields
 * are added, while EMPTY and any set built with mutable false reject addField. getSerializedSize
 * and writeTo both dispatch on the wire type in each tag's low three bits. Both recurse into
 * nested sets for groups and throw on wire types they do not handle. The serialized size is cached
 * after the first computation.
 */
package com.free.vpn.proxy.hotspot;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import java.util.Arrays;

public final class UnknownFieldSet
{
    /** A singleton empty field set. */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);

    /**
     * Checked only by addField; false makes the set reject additions.
     */
    public boolean mutable;

    /**
     * The number of elements in the set. Things are arranged so that if you loop from 0 to count,
     * examining tags[i] and objects[i], you will see each field represented once. This is used by
     * hashCode(), equals(), and writeTo().
     */
    public int count;

    /**
     * The elements are a series of tags and values.
     */
    public int[] tags;

    /**
     * Value type follows the wire type in the matching tag: Long for 0 and 1, ByteString
     * for 2, a nested UnknownFieldSet for 3, Integer for 5.
     */
    public Object[] objects;

    /** Cached serialized size, -1 until computed. */
    public int memoizedSize = -1;

    public UnknownFieldSet(int count, int[] tags, Object[] objects, boolean mutable)
    {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    public static UnknownFieldSet newInstance()
    {
        // Starts with room for eight fields; addField grows the arrays once they fill.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize()
    {
        // -1 means not computed yet; any other value is returned without walking the fields.
        int size = memoizedSize;
        if (size != -1)
        {
            return size;
        }

        size = 0;
        for (int i = 0; i < count; i++)
        {
            int tag = tags[i];
            // A tag packs the field number above the low three bits and the wire type in them: tag
            // 10 is field 1, wire type 2.
            int fieldNumber = tag >>> 3;
            switch(tag & 7)
            {
                case 0:
                    // Varint length depends on the value, so the tag size and the value size are
                    // added separately.
                    size += CodedOutputStream.computeTagSize(fieldNumber) + CodedOutputStream.computeUInt64SizeNoTag((Long) objects[i]);
                    break;
                case 1:
                    size += CodedOutputStream.computeFixed64Size(fieldNumber, (Long) objects[i]);
                    break;
                case 2:
                    size += CodedOutputStream.computeBytesSize(fieldNumber, (ByteString) objects[i]);
                    break;
                case 3:
                    // A group costs a start tag and an end tag of the same size, plus the nested
                    // set's own fields.
                    size += CodedOutputStream.computeTagSize(fieldNumber) * 2 + ((UnknownFieldSet)objects[i]).getSerializedSize();
                    break;
                case 5:
                    size += CodedOutputStream.computeFixed32Size(fieldNumber, (Integer) objects[i]);
                    break;
                default:
                    // Wire types 4, 6 and 7 have no stored value form here, so meeting one is an
                    // error.
                    throw new IllegalStateException(new InvalidProtocolBufferException.InvalidWireTypeException("Protocol message tag had invalid wire type."));
            }
        }
        memoizedSize = size;
        return size;
    }

    public final void addField(final int fieldNumber, final Object value)
    {
        if (!mutable)
        {
            throw new UnsupportedOperationException();
        }

        if (count == tags.length)
        {
            // Small sets grow by eight, larger ones by half: a full set of 0 grows to 8, of 2 to
            // 10, of 4 to 6, and of 8 to 12.
            final int increment = count < 4 ? 8 : count >> 1;
            final int size = count + increment;
            tags = Arrays.copyOf(tags, size);
            objects = Arrays.copyOf(objects, size);
        }

        // The first argument is stored as a full tag, wire type included, since every reader
        // shifts it right by three to get the field number.
        tags[count] = fieldNumber;
        objects[count] = value;
        count++;
    }

    public final void writeTo(final BuildInfoAdapter buildInfoAdapter) throws IOException
    {
        // An empty set writes nothing and returns before the adapter is used.
        if (count == 0)
        {
            return;
        }

        // Fails here with a NullPointerException if the adapter is null.
        buildInfoAdapter.getClass();

        final CodedOutputStream writer = (CodedOutputStream) buildInfoAdapter.writer;
        
        for (int i = 0; i < count; i++)
        {
            final int tag = tags[i];
            final Object value = objects[i];
            final int fieldNumber = tag >>> 3;
            switch (tag & 7)
            {
                case 0:
                    writer.writeUInt64(fieldNumber, ((Long)value).longValue());
                    break;
                case 1:
                    writer.writeFixed64(fieldNumber, ((Long)value).longValue());
                    break;
                case 2:
                    // Length-delimited values go through the adapter's writeBytes rather than to
                    // the writer directly.
                    buildInfoAdapter.writeBytes(fieldNumber, (ByteString) value);
                    break;
                case 3:
                    // group start (3) and end (4) wire types
                    writer.writeTag(fieldNumber, 3);
                    ((UnknownFieldSet)value).writeTo(buildInfoAdapter);
                    // The end tag repeats the field number so a reader can match it to its start
                    // tag.
                    writer.writeTag(fieldNumber, 4);
                    break;
                case 5:
                    writer.writeFixed32(fieldNumber, ((Integer)value).intValue());
                    break;
                default:
                    throw new RuntimeException(new InvalidProtocolBufferException.InvalidWireTypeException("Protocol message tag had invalid wire type."));
            }
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if ((obj == null) || !(obj instanceof UnknownFieldSet))
        {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) obj;
        // Only the first count entries are compared, so sets with different spare array capacity
        // can still be equal.
        if (count == other.count)
        {
            final int[] thisTags = tags;
            final int[] otherTags = other.tags;
            for (int i = 0; i < count; i++)
            {
                if (thisTags[i] != otherTags[i])
                {
                    return false;
                }
            }
            
            final Object[] thisObjects = objects;
            final Object[] otherObjects = other.objects;
            for (int i = 0; i < count; i++)
            {
                // Values must match in type as well as value: a Long never equals an Integer.
                if (!thisObjects[i].equals(otherObjects[i]))
                {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Mixes count, tags and values with the same 17 and 31 scheme, using only the first count
        // entries, so sets that equals treats as equal give the same hash.
        int hashCode = 17;
        hashCode = 31 * hashCode + count;
        final int[] thisTags = tags;
        int tagsHash = 17;
        for (int i = 0; i < count; i++)
        {
            tagsHash = 31 * tagsHash + thisTags[i];
        }
        hashCode = 31 * hashCode + tagsHash;

        final Object[] thisObjects = objects;
        int objectsHash = 17;
        for (int i = 0; i < count; i++)
        {
            objectsHash = 31 * objectsHash + thisObjects[i].hashCode();
        }
        hashCode = 31 * hashCode + objectsHash;
        
        return hashCode;
    }
}
