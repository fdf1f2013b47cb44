package billing;

import java.util.ArrayList;

import purchase.ProductDetailsCallback;

/** Run when the product details query times out: the callback gets an empty list. */
public class ProductDetailsErrorListener implements Runnable {

   private final ProductDetailsCallback callback;

   /** The int (always 1) selects nothing. */
   public ProductDetailsErrorListener(ProductDetailsCallback callback, int unused) {
      this.callback = callback;
   }

   @Override
   public void run() {
      callback.onProductDetailsQueried(new ArrayList<>());
   }
}
