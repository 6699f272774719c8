package com.valvaria.carbaby.network;

import com.android.volley.VolleyError;

/**
 * Turns a Volley error into the text handed to the caller.
 */
class ErrorMessageHelper {

    static String getMessage(VolleyError error) {
        if (error.networkResponse != null && error.networkResponse.data != null) {
            return new String(error.networkResponse.data);
        }
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }
}
