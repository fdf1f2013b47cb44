// Stand-in for the ad SDK's a7.d, which JobFactory passes on to its jobs.
package a7;

public class d {
}
