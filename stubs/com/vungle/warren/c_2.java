// Stand-in for the ad SDK's com.vungle.warren.c_2, which JobFactory passes on to its jobs.
package com.vungle.warren;

public class c_2 {
}
