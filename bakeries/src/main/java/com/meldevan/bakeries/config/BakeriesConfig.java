/*
 * Holds two mutable static settings whose defaults are fixed in code.
 */
package com.meldevan.bakeries.config;

public class BakeriesConfig {
    public static boolean cocoaManinDamageEffect = true;
    public static double eternalBaguetteDamageUp = 1.0;
}
