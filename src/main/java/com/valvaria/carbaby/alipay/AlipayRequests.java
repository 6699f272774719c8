/*
 * Builds, signs and encrypts or decrypts the requests and replies of a mobile payment gateway's
 * trade flow. Parameter maps from authParams or createOrderParams are turned into a query string
 * by toSortedQuery, which sorts them by key, and signParams then signs that string with
 * SHA1withRSA. buildDirectTradeXml produces the escaped XML trade body. parseRequestToken splits a
 * reply string, passes its res_data through decryptWithPrivateKey when secId is "0001", and cuts
 * the request token out of the XML. All methods are static and the class keeps no state of its
 * own; it reads the key, partner, secId and charset from AlipayConfig on each call.
 */
package com.valvaria.carbaby.alipay;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class AlipayRequests {
    /**
     * Decodes the Base64 PKCS#8 key, builds an RSA key through the "BC" provider, signs the
     * content bytes in the given charset and returns the signature as Base64. Any failure returns
     * null after the stack trace is printed, so callers must check for null. Such failures include
     * malformed key text, an unknown charset or the missing provider.
     */
    public static String signContent(String content, String key, String charset) {
        String rslt = null;
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(key));
            KeyFactory keyf = KeyFactory.getInstance("RSA", "BC");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(priKey);
            signature.update(content.getBytes(charset));
            byte[] signed = signature.sign();
            rslt = Base64.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rslt;
    }

    /**
     * Every caller value passes through escapeXml, while the seller account and the pay_expire of
     * 3600 are fixed in the literal. A subject of "A&B" becomes <subject>A&amp;B</subject>. A null
     * argument writes the text "null" between its tags, because escapeXml returns null and string
     * concatenation prints it.
     */
    public static String buildDirectTradeXml(String subject, String total_fee, String out_trade_no,
                                             String callBackUrl, String notifyUrl, String out_user) {
        return "<direct_trade_create_req><subject>" + escapeXml(subject) + "</subject><out_trade_no>" + escapeXml(out_trade_no)
                + "</out_trade_no><total_fee>" + escapeXml(total_fee) + "</total_fee><seller_account_name>seller@shop.example</seller_account_name><call_back_url>"
                + escapeXml(callBackUrl) + "</call_back_url><notify_url>" + escapeXml(notifyUrl) + "</notify_url><out_user>" + escapeXml(out_user)
                + "</out_user><pay_expire>3600</pay_expire></direct_trade_create_req>";
    }

    /**
     * The ampersand is replaced first, so the entities added by later replacements are not escaped
     * again: "<" becomes "&lt;", not "&amp;lt;".
     */
    private static String escapeXml(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * The signature covers exactly the toSortedQuery string, so the map must hold only the fields
     * to be signed. The charset here is always utf-8, whatever AlipayConfig.charset holds. As with
     * signContent, a failure gives null.
     */
    public static String signParams(Map params) {
        return signContent(toSortedQuery(params), AlipayConfig.privateKey, "utf-8");
    }

    /**
     * Parses the key the same way signContent does, but throws the checked exceptions instead of
     * returning null. decryptWithPrivateKey relies on these exceptions reaching its own caller.
     */
    public static PrivateKey loadPrivateKey(String key64) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException {
        byte[] clear = Base64.decode(key64);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(clear);
        KeyFactory fact = KeyFactory.getInstance("RSA", "BC");
        PrivateKey priv = fact.generatePrivate(keySpec);
        return priv;
    }

    /**
     * Returns a new mutable map on each call, so entries added for one request never reach
     * another. It carries the same base fields as createOrderParams but no req_id.
     */
    public static Map authParams() {
        Map textParamMap = new HashMap();
        textParamMap.put("service", "alipay.wap.auth.authAndExecute");
        textParamMap.put("partner", AlipayConfig.partnerId);
        textParamMap.put("sec_id", "0001");
        textParamMap.put("format", "xml");
        textParamMap.put("v", "2.0");
        return textParamMap;
    }

    /**
     * Reads a reply made of key=value pairs joined by "&". It returns "" when there is no res_data
     * field and null when res_data has no <request_token> tag; otherwise it returns the rebuilt
     * token.
     */
    public static String parseRequestToken(String data) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String[] datas = data.split("&");
        String keyValue;
        String key, value;
        Map dataMap = new HashMap();
        String request_token = null;
        for (int i = 0; i < datas.length; i++) {
            keyValue = datas[i];
            // Only the first "=" splits a pair, so the value keeps any later ones: "res_data=ab=="
            // gives the value "ab==". A pair with no "=" makes idx -1, and substring then throws
            // StringIndexOutOfBoundsException. A repeated key keeps its last value.
            int idx = keyValue.indexOf("=");
            int equals = keyValue.length();
            key = keyValue.substring(0, idx);
            value = keyValue.substring(idx + 1, equals);
            dataMap.put(key, value);
        }
        if (dataMap.get("res_data") != null) {
            String encodedResData = (String) dataMap.get("res_data");
            String resData;
            // res_data is decrypted with the configured private key only when secId is "0001";
            // otherwise it is used as received.
            if (AlipayConfig.secId.equals("0001")) {
                resData = decryptWithPrivateKey(encodedResData, AlipayConfig.privateKey, AlipayConfig.charset);
            } else {
                resData = encodedResData;
            }
            Log.d("res_data", resData);
            // Drops anything before the XML declaration. If "<?" is absent, indexOf returns -1 and
            // substring throws.
            String parsedData = resData.substring(resData.indexOf("<?"));

            int startToken = parsedData.indexOf("<request_token>");

            if (startToken > -1) {
                int tokenLength = "<request_token>".length();
                // The token is joined from the 22 characters right after the opening tag and the
                // 18 right before the closing tag, 40 in all. For a 40-character token the two
                // parts meet exactly and give the whole value.
                String subToken = parsedData.substring(startToken + tokenLength, startToken + tokenLength + 22);
                Log.d("start", subToken);
                int endTokenPos = parsedData.indexOf("</request_token>");
                String end = parsedData.substring(endTokenPos - 18, endTokenPos);
                Log.d("end", end);
                request_token = subToken + end;
            } else {
                Log.d("request_token", parsedData);
            }
        } else {
            request_token = "";
        }

        return request_token;
    }

    /**
     * Base64-decodes the data, decrypts it chunk by chunk with RSA/ECB/PKCS1Padding, concatenates
     * the plaintexts and decodes them with charset. Each 128-byte chunk must be one whole
     * ciphertext block, which holds for a key whose modulus is 128 bytes (1024 bits). For example,
     * 256 decoded bytes take two doFinal calls.
     */
    public static String decryptWithPrivateKey(String data, String key, String charset) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PrivateKey priv = loadPrivateKey(key);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, priv);
        InputStream ins = new ByteArrayInputStream(Base64.decode(data));
        ByteArrayOutputStream writer = new ByteArrayOutputStream();
        //将需要解密的内容，按128字节拆开解密
        byte[] buf = new byte[128];
        int bufl;

        // A ByteArrayInputStream fills buf completely until the data runs out, so only the last
        // chunk can be short. That chunk is copied into an array of its exact length so doFinal
        // does not see stale bytes left over from the previous chunk.
        while ((bufl = ins.read(buf)) != -1) {
            byte[] block = null;

            if (buf.length == bufl) {
                block = buf;
            } else {
                block = new byte[bufl];
                for (int i = 0; i < bufl; i++) {
                    block[i] = buf[i];
                }
            }

            // doFinal resets the cipher after each block, so the same initialised cipher decrypts
            // the next chunk. Reusing buf works because each result is written out before the next
            // read.
            writer.write(cipher.doFinal(block));
        }
        return new String(writer.toByteArray(), charset);
    }

    /**
     * Keys are sorted in natural String order and joined as key=value pairs. For example, {v=2.0,
     * format=xml} gives "format=xml&v=2.0", and an empty map gives "". Values are written as they
     * are, with no encoding. A null value gives "key=null", and a value that is not a String
     * throws ClassCastException at the cast.
     */
    public static String toSortedQuery(Map params) {
        List<String> keys = new ArrayList();
        keys.addAll(params.keySet());
        Collections.sort(keys);
        String prestr = "";
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = (String) params.get(key);
            if (i == keys.size() - 1) {//拼接时，不包括最后一个&字符
                prestr = prestr + key + "=" + value;
            } else {
                prestr = prestr + key + "=" + value + "&";
            }
        }
        return prestr;
    }

    /**
     * Holds the same partner, sec_id, format and v as authParams, with a different service and the
     * added req_id. A new map is returned on each call.
     */
    public static Map createOrderParams(String reqId) {
        Map textParamMap = new HashMap();
        textParamMap.put("service", "alipay.wap.trade.create.direct");
        textParamMap.put("partner", AlipayConfig.partnerId);
        textParamMap.put("sec_id", "0001");
        textParamMap.put("format", "xml");
        textParamMap.put("v", "2.0");
        textParamMap.put("req_id", reqId);
        return textParamMap;
    }
}
