/*
 * Declares an empty package-private class with no members.
 */
package com.valvaria.carbaby.fragment;

class Placeholder {
}
