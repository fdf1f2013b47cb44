// Stand-in for the ad SDK's p6.h0_2, which JobFactory passes on to its jobs.
package p6;

public class h0_2 {

   public static final h0_2 e = new h0_2();
   public static final h0_2 f = new h0_2();
}
