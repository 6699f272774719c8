/*
 * Row kinds; the adapter maps each one to its own row layout.
 */
package com.valvaria.carbaby.widget.alertdialog.linebtn;

/**
 * 弹窗按钮样式枚举
 */
public enum AlertDialogBtnStyle {
	TITLE, NORMAL, SPECIAL, CANCEL
}
