// Stand-in for play_billing's immutable list zzu.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public final class zzu<E> extends AbstractList<E> {

   private final Object[] items;

   private zzu(Object[] items) {
      this.items = items;
   }

   /** The empty list. */
   public static <E> zzu<E> zzl() {
      return new zzu<>(new Object[0]);
   }

   /** An immutable copy of the collection. */
   public static <E> zzu<E> zzk(Collection<? extends E> c) {
      return new zzu<>(c.toArray());
   }

   @SuppressWarnings("unchecked")
   @Override
   public E get(int i) {
      return (E) items[i];
   }

   @Override
   public int size() {
      return items.length;
   }
}
