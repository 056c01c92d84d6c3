/*
 * Serializes Kotlin arrays as lists. Decoding collects elements into an ArrayList builder, then
 * copies the builder into an array whose runtime component type comes from the given class.
 * Encoding iterates the array directly.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
class ArrayListSerializer<T>(kClass: KClass<*>, eSerializer: ComboSource) : ListLikeSerializer<T, Array<T>, ArrayList<T>>(eSerializer) {
   val elementClass: KClass<*> = kClass

   /**
    * The descriptor names the kind "kotlin.Array" but describes it as a list of the element
    * descriptor, so formats encode arrays exactly as they encode lists.
    */
   override val descriptor: SerialDescriptor = SerialDescriptor("kotlin.Array", listSerialDescriptor(eSerializer.descriptor))

    override fun newBuilder(): ArrayList<T> {
       return ArrayList<T>()
    }

    override fun builderSize(builder: ArrayList<T>): Int {
        return builder.size
    }

    override fun ensureCapacity(size: Int, builder: ArrayList<T>) {
        builder.ensureCapacity(size)
    }

    override fun iterator(collection: Array<T>): Iterator<T> {
        return collection.iterator()
    }

    override fun lengthOf(collection: Array<T>): Int {
        return collection.size
    }

    override fun readEmpty(collection: Array<T>): ArrayList<T> {
        SerializerUtil.fail(null)
        throw NullPointerException()
    }

    override fun toNativeArray(builder: ArrayList<T>): Array<T> {
        val elementClass: KClass<*> = this.elementClass
        // A typed array of exactly the builder's size is created by reflection, so the result's
        // runtime component type is the element class rather than Object; e.g. three String
        // elements give a String[3] that toArray fills in place.
        val array = java.lang.reflect.Array.newInstance(ViewBindingDelegates.javaClassOf(elementClass), builder.size) as Array<T>
        val result: Array<T> = builder.toArray(array)
        return result
    }

    override fun insertElement(index: Int, builder: ArrayList<T>, element: T) {
        // add(index, element) shifts any later elements right, and index must lie in 0..size or
        // ArrayList throws IndexOutOfBoundsException.
        builder.add(index, element)
    }
}
