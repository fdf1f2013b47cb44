// Stand-in for Play Core's review manager: holds the app's ReviewManagerImpl in `a`.
package com.google.android.play.core.review;

import review.ReviewManagerImpl;

public final class b_2 {
   public final ReviewManagerImpl a;

   public b_2(ReviewManagerImpl a) {
      this.a = a;
   }
}
