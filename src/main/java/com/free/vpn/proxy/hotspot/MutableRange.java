/*
 * Holds a start and an end that callers may change, formats them according to kind, and can copy
 * them into a FloatPoint.
 */
package com.free.vpn.proxy.hotspot;

/**
 * Mutable pair of integers whose string form depends on {@code kind}.
 */
public final class MutableRange {
   /**
    * EMPTY is one shared instance of kind 0, and its start and end stay public and writable.
    */
   public static final MutableRange EMPTY = new MutableRange(0, 0, 0);

   public final int kind;

   public int start;

   public int end;

   /**
    * start and end keep their default of 0.
    */
   public MutableRange(final int kind) {
     this.kind = kind;
   }

   public MutableRange(int start, int end, int kind) {
      this.kind = kind;
      this.start = start;
      this.end = end;
   }

   @Override
   public String toString() {

      // Kind 0 labels start as position and end as length; kinds 3 and 4 pass end and the closing
      // character to a helper; any other kind falls back to Object.toString.
      switch (kind) {

      case 0:
         return TextFormat.finish(new StringBuilder().append(MutableRange.class.getSimpleName()).append("[position = ").append(start)
               .append(", length = "), "]", end);

      case 3:
         return MiscUtils.INSTANCE.appendIntAndChar(new StringBuilder("<").append(start).append(' '), end, '>');

      case 4:
         return MiscUtils.INSTANCE.appendIntAndChar(new StringBuilder("MutableRange(start=").append(start).append(", end="), end, ')');
      default:
         return super.toString();
      }

   }

   /**
    * Copies the current int values, so later changes to start or end do not reach the returned
    * point.
    */
   public FloatPoint toRange() {
      return new FloatPoint(start, end);
   }
}
