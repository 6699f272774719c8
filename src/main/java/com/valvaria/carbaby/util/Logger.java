/*
 * Builds a caller label of the form Class.method(L:line) from the current thread's stack trace for
 * each level method.
 */
package com.valvaria.carbaby.util;

public class Logger {

	public static StackTraceElement getCallerElement() {
		// Takes a fixed depth in the stack, so the frame returned depends on how many calls lie
		// between this method and the call site.
		return Thread.currentThread().getStackTrace()[4];
	}

	private static String formatElement(StackTraceElement ste) {
		String shortClass = ste.getClassName();
		// Keeps only the part after the last dot; a nested class keeps its $ suffix, e.g.
		// a.b.Outer$Inner gives Outer$Inner.
		shortClass = shortClass.substring(shortClass.lastIndexOf(".") + 1);

		return String.format("%s.%s(L:%d)", shortClass, ste.getMethodName(),
				ste.getLineNumber());
	}

	public static void info(String msg) {
		String caller = formatElement(getCallerElement());
	}

	public static void debug(String msg) {
		String caller = formatElement(getCallerElement());
	}

	public static void warn(String msg) {
		String caller = formatElement(getCallerElement());
	}

	public static void error(String msg) {
		String caller = formatElement(getCallerElement());
	}
}
