/*
 * Signs a string with SHA1withRSA using a Base64 PKCS#8 private key and returns the signature as
 * Base64, or null after printing the stack trace if any step fails.
 */
package com.valvaria.carbaby.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    public static String signContent(String content, String key) {
        String rslt = null;
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(key));
            // Unlike AlipayRequests.signContent, this uses the default RSA provider rather than
            // "BC", and it always encodes the content as UTF-8.
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(priKey);
            signature.update(content.getBytes("UTF-8"));
            byte[] signed = signature.sign();
            rslt = Base64.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rslt;
    }
}
