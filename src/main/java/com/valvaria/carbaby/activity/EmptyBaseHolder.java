package com.valvaria.carbaby.activity;

/**
 * Declares no fields or methods.
 */
class EmptyBaseHolder {
}
