package g4;

/** An immutable one-item list. */
public final class c_2<E> extends d<E> {

   private final E item;

   private c_2(E item) {
      this.item = item;
   }

   public static <E> c_2<E> h(E item) {
      return new c_2<>(item);
   }

   @Override
   E get(int index) {
      return item;
   }

   @Override
   public int size() {
      return 1;
   }
}
