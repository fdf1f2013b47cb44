// Stand-in for the ad SDK's t6.e_2, which JobFactory passes on to its jobs.
package t6;

public class e_2 {
}
