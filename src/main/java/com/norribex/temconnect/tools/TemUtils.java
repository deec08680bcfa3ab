package com.norribex.temconnect.tools;

/**
 * Temperature conversions.
 */
public class TemUtils {

    /**
     * Celsius to Fahrenheit, rounded to one decimal for display.
     */
    public static float cToF(float c) {
        return Math.round((c * 9 / 5 + 32) * 10) / 10f;
    }
}
