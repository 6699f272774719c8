package com.valvaria.carbaby.alipay;

/**
 * The merchant's Alipay account. Its values are the merchant's own and are not shipped here:
 * with them empty, signing yields nothing and no purchase is ever paid.
 */
public class AlipayConfig {
    public static String partnerId = "";
    public static String privateKey = "";
    public static String secId = "";
    public static String charset = "";
}
