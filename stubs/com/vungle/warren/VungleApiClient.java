// Stand-in for the ad SDK's com.vungle.warren.VungleApiClient, which JobFactory passes on to its jobs.
package com.vungle.warren;

public class VungleApiClient {
}
