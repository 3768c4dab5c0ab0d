// Stand-in for the Chartboost delegate: callbacks that do nothing unless overridden.
package com.chartboost.sdk;

public class ChartboostDelegate {
    public void didDisplayInterstitial(String location) {}
    public void didDisplayMoreApps(String location) {}
    public void didCompleteRewardedVideo(String location, int reward) {}
}
