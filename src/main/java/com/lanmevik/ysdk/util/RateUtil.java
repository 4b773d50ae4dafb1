package com.lanmevik.ysdk.util;

import java.util.Random;

public class RateUtil {
    private static final Random random = new Random();

    // True with a chance of rate percent: 0 never, 100 always.
    public static boolean showAd(int rate) {
        // nextInt(100) gives 0 to 99: 50 is true half the time, a negative rate never, over 100
        // always.
        return random.nextInt(100) < rate;
    }
}
