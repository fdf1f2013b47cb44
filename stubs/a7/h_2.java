// Stand-in for the ad SDK's a7.h_2, which JobFactory passes on to its jobs.
package a7;

public class h_2 {
}
