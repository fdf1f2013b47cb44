// Stand-in for the ad SDK's q6.b_2, which JobFactory passes on to its jobs.
package q6;

public class b_2 implements a_2 {
}
