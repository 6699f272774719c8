/*
 * Declares an empty final class with no fields or methods.
 */
package com.valvaria.carbaby;

public final class Constants {
}
