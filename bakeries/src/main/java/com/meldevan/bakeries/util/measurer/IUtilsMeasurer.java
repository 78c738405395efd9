/*
 * Declares no methods; ClientUtilsMeasurer implements it.
 */
package com.meldevan.bakeries.util.measurer;

public interface IUtilsMeasurer {
}
