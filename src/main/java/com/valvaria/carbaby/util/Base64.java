/*
 * Base64 encoder with line wrapping. A static block fills the 64-character alphabet. encodeChunk
 * turns bytes into characters with '=' padding. encodeLines splits the input into per-line chunks,
 * encodes each one and ends every line, the last included, with a separator. encode wraps at 76
 * characters using the platform line separator.
 */
package com.valvaria.carbaby.util;

public class Base64 {

	private static final String LINE_SEPARATOR = System
			.getProperty("line.separator");

	/**
	 * Maps an index from 0 to 63 to its character: A-Z, a-z, 0-9, then '+' and '/'.
	 */
	private static char[] ALPHABET = new char[64];

	/**
	 * Maps an ASCII code to its 6-bit value, with -1 for characters outside the alphabet.
	 */
	private static byte[] DECODE_TABLE = new byte[128];

	static {
		int pos = 0;
		// 'A': 65
		for (char i = 'A'; i <= 'Z'; i++) {
			ALPHABET[pos++] = i;
		}
		// 'a': 97
		for (char i = 'a'; i <= 'z'; i++) {
			ALPHABET[pos++] = i;
		}
		// '0': 48
		for (char i = '0'; i <= '9'; i++) {
			ALPHABET[pos++] = i;
		}
		// 43 --> '+'
		ALPHABET[pos++] = '+';
		// 47 --> '/'
		ALPHABET[pos++] = '/';
		for (int i = 0; i < DECODE_TABLE.length; i++) {
			// 初始情况下将所有的值设为-1
			DECODE_TABLE[i] = -1;
		}
		for (int i = 0; i < 64; i++) {
			// 只有这64个字符才是Base64表中的字符
			DECODE_TABLE[ALPHABET[i]] = (byte) i;
		}
	}

	/**
	 * 编码,并使用系统的行分割符进行折行.
	 * 
	 * @param src
	 *            源字节数组
	 * @return 对给定字节数组进行Base64编码,并使用系统的行分割符进行折行,每行末尾(包括最后一行)都有分割符
	 */
	public static String encode(byte[] src) {
		return encodeLines(src, 0, src.length, 76, LINE_SEPARATOR);
	}

	/**
	 * 按照指定的每行字节数来插入行分割符.
	 * 
	 * @param src
	 *            源字节数组
	 * @param off
	 *            开始位置
	 * @param len
	 *            读取长度
	 * @param bytesPerLine
	 *            每行的长度
	 * @param lineSeparator
	 *            行分割符
	 * @return 对给定字节数组进行Base64编码
	 */
	public static String encodeLines(byte[] src, int off, int len,
			int bytesPerLine, String lineSeparator) {
		// 每行的字节进行3-4转换
		int bytesPerBase64 = bytesPerLine * 3 / 4;
		// A width under 2 gives zero bytes per line, which would never advance the loop below, so
		// it is rejected.
		if (bytesPerBase64 <= 0)
			throw new IllegalArgumentException();
		// 总共几行
		int lines = (len + bytesPerBase64 - 1) / bytesPerBase64;
		// 经过Base64编码后, 3-->4
		int base64Length = (len + 2) / 3 * 4;
		// 编码结果加上所有行分割符的总长度
		int bufLength = lines * lineSeparator.length() + base64Length;
		// For len 100 at width 76, 57 bytes per line gives 2 lines holding 76 + 60 = 136
		// characters, plus two separators.
		StringBuilder out = new StringBuilder(bufLength);
		// 当前行在源数组中的起始位置
		int lineStart = 0;
		// An empty input skips the loop and yields an empty string with no separator.
		while (lineStart < len) {
			int curLen = Math.min(len - lineStart, bytesPerBase64);
			out.append(encodeChunk(src, off + lineStart, curLen));
			out.append(lineSeparator);
			lineStart += curLen;
		}
		return out.toString();
	}

	/**
	 * 将给定字节转为Base64编码.
	 * 
	 * @param d
	 *            字节数组
	 * @param off
	 *            开始下标
	 * @param len
	 *            编码长度
	 * @return Base64编码
	 */
	public static char[] encodeChunk(byte[] d, int off, int len) {
		// 非填充字符的个数
		int capacity = (len * 4 + 2) / 3;
		// With len 1 capacity is 2 and the group becomes XX==; len 2 gives 3 and XXX=; len 3 gives
		// 4 and no padding.
		char[] out = new char[(len + 2) / 3 * 4];
		int offset = off;// d自己的偏移量
		int end = off + len;
		int index = 0; // out的下标
		while (offset < end) {
			// 3字节
			int i = d[offset++] & 0xff;
			// Missing bytes of a final partial group read as zero; their output slots are then
			// replaced by '='.
			int j = offset < end ? d[offset++] & 0xff : 0;
			int k = offset < end ? d[offset++] & 0xff : 0;
			// Splits the 24 bits of i, j and k into four 6-bit indexes.
			int c1 = i >>> 2;
			int c2 = (i & 0x3) << 4 | j >>> 4;
			int c3 = (j & 0xf) << 2 | k >>> 6;
			int c4 = k & 0x3f;
			out[index++] = ALPHABET[c1];
			out[index++] = ALPHABET[c2];
			// index is compared before it is incremented, so a slot at or past capacity gets '='.
			out[index] = index++ < capacity ? ALPHABET[c3] : '=';
			out[index] = index++ < capacity ? ALPHABET[c4] : '=';
		}
		return out;
	}
}
