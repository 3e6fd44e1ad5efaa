/*
 * Declares ThemeFonts, an empty class with no fields or methods.
 */
package com.ralnoza.writer;

public class ThemeFonts
{
}
