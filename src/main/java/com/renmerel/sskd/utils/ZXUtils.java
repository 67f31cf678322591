/*
 * Declares a utility class that has no fields or methods.
 */
package com.renmerel.sskd.utils;

public class ZXUtils {
}
