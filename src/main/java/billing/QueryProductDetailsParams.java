package billing;

import java.util.List;

/** The products whose details are queried, all of one type. */
public class QueryProductDetailsParams {

   public final List<Product> a;

   public QueryProductDetailsParams(Builder builder) {
      a = builder.a;
   }

   public static class Builder {
      public List<Product> a;
   }

   public static class Product {

      /** Product id. */
      public final String a;
      /** Product type, e.g. "inapp". */
      public final String b;

      public Product(Builder builder) {
         a = builder.a;
         b = builder.b;
      }

      public static class Builder {
         public String a;
         public String b;
      }
   }
}
