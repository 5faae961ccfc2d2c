/*
 * Serializer for UnsignedIntArray values that handles the elements one by one as plain ints.
 * Decoding appends each decoded int to an UnsignedIntArrayBuilder. Encoding writes the first size
 * elements in index order. copyValue and emptyValue supply the builder and the zero-length result
 * that the base class works with.
 */
package unnamed;

public final class IntArraySerializer extends PrimitiveArraySerializerBase {
   public static final IntArraySerializer INSTANCE = new IntArraySerializer(UnsignedIntSerializer.INSTANCE);

   @Override
   public final int sizeOf(Object obj) {
      UnsignedIntArray array = (UnsignedIntArray)obj;
      return array.storage.length;
   }

   @Override
   public final void writeValue(ElementDecoder decoder, int index, Object builder) {
      UnsignedIntArrayBuilder target = (UnsignedIntArrayBuilder)builder;
      // getClass serves only as a null check: a null builder throws NullPointerException before
      // anything is decoded.
      target.getClass();
      int value = decoder.decodeInlineElement(descriptor, index).decodeInt();
      PrimitiveBuilder.ensureCapacityDefault(target);
      int[] elementData = target.buffer;
      // Post-increment: the value goes into the old end slot and the position advances by one,
      // after ensureCapacityDefault has made room.
      int size = target.position++;
      elementData[size] = value;
   }

   @Override
   public final Object copyValue(Object collection) {
      UnsignedIntArray array = (UnsignedIntArray)collection;
      int[] storage = array.storage;
      UnsignedIntArrayBuilder builder = new UnsignedIntArrayBuilder();
      // The builder is handed the array's own storage and marks every existing element as filled
      // before capacity is ensured.
      builder.buffer = storage;
      builder.position = storage.length;
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final Object emptyValue() {
      int[] storage = new int[0];
      return new UnsignedIntArray(storage);
   }

   @Override
   public final void writeArray(ElementEncoder encoder, Object collection, int size) {
      UnsignedIntArray array = (UnsignedIntArray)collection;
      int[] storage = array.storage;
      encoder.getClass();

      // size must not exceed storage.length; if it does, the array access throws
      // ArrayIndexOutOfBoundsException.
      for(int index = 0; index < size; ++index) {
         encoder.encodeInlineElement(descriptor, index).encodeInt(storage[index]);
      }

   }

   public IntArraySerializer(Serializer primitiveSerializer) {
      super(primitiveSerializer);
   }
}
