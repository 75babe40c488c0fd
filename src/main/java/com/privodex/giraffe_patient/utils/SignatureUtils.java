/*
 * Signs face-service requests. sign feeds the timestamp followed by the nonce, as UTF-8, into
 * HMAC-SHA256 keyed with the fixed app secret, and toHexString turns the 32-byte result into 64
 * hex characters.
 */
package com.privodex.giraffe_patient.utils;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 说明：人脸服务请求的签名
 */
public class SignatureUtils {

    private static final String APP_SECRET = "YOUR_XFACE_APP_SECRET";

    /**
     * HMAC-SHA256 over the timestamp and the nonce, as lowercase hex.
     */
    public static String sign(String timestamp, String nonce) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(APP_SECRET.getBytes(Charset.forName("UTF-8")), "HmacSHA256"));
        return toHexString(mac.doFinal((timestamp + nonce).getBytes(Charset.forName("UTF-8"))));
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two digits, high nibble first. Masking with 0xF drops the
            // sign-extended bits, so byte -1 becomes "ff", and Character.forDigit yields lowercase
            // letters.
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }
}
