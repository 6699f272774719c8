/*
 * Declares an empty package-private class with no members.
 */
package com.valvaria.carbaby.adapter;

class Placeholder {
}
