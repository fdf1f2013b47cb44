package g4;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Read-only iterator over a d. */
public final class a_2<E> implements Iterator<E> {

   private final d<E> list;
   private int next;

   a_2(d<E> list, int index) {
      this.list = list;
      next = index;
   }

   @Override
   public boolean hasNext() {
      return next < list.size();
   }

   @Override
   public E next() {
      if (!hasNext()) {
         throw new NoSuchElementException();
      }
      return list.get(next++);
   }
}
