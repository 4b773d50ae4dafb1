package com.lanmevik.ysdk.util;

public class Config {
    // The app's version name, as the manifest gives it.
    public static final String VERSION = "1.0";
}
