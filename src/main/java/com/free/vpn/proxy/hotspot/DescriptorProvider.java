/*
 * A Function0 whose invoke() computes one value for its owner descriptor, chosen by kind: the
 * owner's child serializers, the descriptors of its type parameter serializers, or a hash code
 * built from the owner and its type parameter descriptors.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DescriptorProvider implements Function0 {
    public final PluginGeneratedSerialDescriptor owner;
    public final int kind;

    public DescriptorProvider(final PluginGeneratedSerialDescriptor collection, final int n) {
        this.kind = n;
        this.owner = collection;
    }

    public final Object invoke() {
        switch (this.kind) {
            // Every kind other than 0 and 1 lands here, and the hash comes from owner together
            // with the array returned by its typeParameterDescriptors value.
            default: {
                return HiltFactoryHelper.hashCodeImpl(this.owner, (SerialDescriptor[]) owner.typeParameterDescriptors.getValue());
            }
            case 0: {
                final GeneratedSerializer serializer = this.owner.generatedSerializer;
                ComboSource[] childSerializers;
                if (serializer != null && (childSerializers = serializer.childSerializers()) != null) {
                    return childSerializers;
                }
                // A missing generated serializer and a null childSerializers() result both give
                // the shared empty array instead of null.
                return EmptySerializers.EMPTY_SERIALIZER_ARRAY;
            }
            case 1: {
                final GeneratedSerializer serializer = this.owner.generatedSerializer;
                ComboSource[] array;
                ArrayList list;
                if (serializer != null && (array = serializer.typeParametersSerializers()) != null) {
                    list = new ArrayList(array.length);
                    for (ComboSource typeSerializer : array) {
                        list.add(typeSerializer.getDescriptor());
                    }
                } else {
                    // With no generated serializer, or a null array of type parameter serializers,
                    // null is passed on to compactArray; otherwise the list holds one descriptor
                    // per serializer, in the same order.
                    list = null;
                }
                return NavigationUtils.compactArray(list);
            }
        }
    }
}
