/*
 * Computes and checks a trailing decimal check digit. The digits before the last one are summed in
 * two alternating groups, with the group at odd indexes weighted by 3. The check digit brings the
 * total up to a multiple of 10. validate gets both sums from oddWeightedSum and evenDigitSum, gets
 * the expected digit from checkDigit and compares it with the last character.
 */
package com.valvaria.carbaby.util;

/**
 * CheckDigit验证类,用于校验码的验证
 *
 * 算法：不含最后一位校验码，从左起第2位开始每隔一位取数相加，其和乘以3；
 * 再从左起第1位开始每隔一位取数相加。
 * 然后将两次的运算结果相加，即得CheckSum，再对该CheckSum称10以上的模的运算，然后将10以上的模数用10减，得校验码
 * [也就是说对CheckSum除以10取模，如果结果为0，则校验码为0，不为零，就用10减这个模]。
 */
public class CheckDigit {
       /**
        * 计算校验码
        * @param oddWeightedSum  条形码中奇数下标位（下标从0开始）求和再乘3的结果
        * @param evenDigitSum    条形码中偶数下标位求和的结果
        * @return   校验码
        */
       public static int checkDigit(int oddWeightedSum, int evenDigitSum) {
	      // E.g. sums 6 and 6 give 12, so the digit is 10 - 2 = 8; a total ending in 0 gives 0
	      // rather than 10.
	      return (oddWeightedSum + evenDigitSum) % 10 == 0 ? 0 : 10 - (oddWeightedSum + evenDigitSum) % 10;
       }

       /**
        * 校验校验码是否正确
        * @param code   条形码完整的数字字符串
        * @return       true表示校验码正确,false表示校验码错误
        */
       public static boolean validate(String code){
       	// Null or empty input is rejected before any digit is read.
       	if(code == null || "".equals(code)){
       		return false;
       	}else {
       		boolean result = false;
       		//条形码中奇数位求和再乘3的结果
       		int oddWeightedSum = oddWeightedSum(code);
       		//条形码中偶数位求和的结果
       		int evenDigitSum = evenDigitSum(code);
       		//计算出的正确的校验码
       		int right = checkDigit(oddWeightedSum, evenDigitSum);
       		//取出条形码中的校验码
       		int checkDigit = code.charAt(code.length()-1) - '0';
       		// For 1258, even indexes give 1+5=6 and odd give 2*3=6, so 8 is expected and matches.
       		// A one-character code expects 0, so only "0" passes; characters are counted by their
       		// offset from '0' without checking that they are digits.
       		if(checkDigit == right){
       			System.out.println("校验码正确");
       			result = true;
       		} else {
       			System.out.println("校验码错误，正确的校验码是" + right);
       		}
       		return result;
       	}
       }

       /**
        * 计算返回条形码中奇数位求和再乘3的结果
        * @param code    条形码完整的数字字符串
        * @return        奇数位求和再乘3的结果
        */
       public static int oddWeightedSum(String code) {
	      int result = 0;
	      // Starting at 1 and stopping before the last index keeps the check digit out of the sum.
	      for(int i = 1; i < code.length() - 1; i+=2) {
	    	  result += code.charAt(i) - '0';
	      }
	      return result * 3;
       }

       /**
        * 计算返回条形码中偶数位求和的结果
        * @param code  条形码完整的数字字符串
        * @return      偶数位求和的结果
        */
       public static int evenDigitSum(String code) {
    	      int result = 0;
    	      for(int i = 0; i < code.length() - 1 ; i+=2) {
    	    	  result += code.charAt(i) - '0';
    	      }
    	      return result;
       }
}
