package com.lanmevik.ysdk.http;

/** The remote config; its defaults let each ad show at once. */
public class ConfigModel {
    /**
     * In ms: 30000 means a new banner every 30 s.
     */
    public long bannerRestartTime = 30000;
    public int bannerRate = 100;
    public int insertRat = 100;
    public int rewardRate = 100;
    public int fullRate = 100;
    public int[] interstitialDelyTime = {0, 0, 0};
    public int[] customizeText = {};
    public boolean floatAd;
    public String moreUrl;
}
