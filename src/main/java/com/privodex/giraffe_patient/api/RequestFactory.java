/*
 * Base64-encodes request bytes into one string through Encoder; NO_WRAP keeps the output free of
 * line breaks.
 */
package com.privodex.giraffe_patient.api;

import android.util.Base64;

/**
 * 说明：请求数据的编码
 */
public class RequestFactory {

    public static class Encoder {
        public String encode(byte[] data) {
            return Base64.encodeToString(data, Base64.NO_WRAP);
        }
    }
}
