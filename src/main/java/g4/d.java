package g4;

import java.util.AbstractCollection;
import java.util.Iterator;

/** An immutable list; its iterator is an a_2. */
public abstract class d<E> extends AbstractCollection<E> {

   abstract E get(int index);

   @Override
   public Iterator<E> iterator() {
      return listIterator(0);
   }

   public a_2<E> listIterator(int index) {
      return new a_2<>(this, index);
   }
}
