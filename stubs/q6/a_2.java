// Stand-in for the ad SDK's q6.a_2, which JobFactory passes on to its jobs.
package q6;

public interface a_2 {
}
