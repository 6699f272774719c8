/*
 * Mutable holder for one row of the bottom button list: its text, the style that picks the row
 * layout, and an optional listener. The adapter reads all three when it builds the row, and a null
 * listener leaves the row doing nothing on click.
 */
package com.valvaria.carbaby.widget.alertdialog.linebtn;

public class AlertDialogBtn {
	private String btnText;
	private AlertDialogBtnStyle btnStyle;
	private AlertBtnOnClickListener listener;

	public AlertDialogBtn(String btnText, AlertDialogBtnStyle btnStyle,
			AlertBtnOnClickListener listener) {
		this.btnText = btnText;
		this.btnStyle = btnStyle;
		setListener(listener);
	}

	public AlertDialogBtnStyle getBtnStyle() {
		return btnStyle;
	}

	public String getBtnText() {
		return btnText;
	}

	public AlertBtnOnClickListener getListener() {
		return listener;
	}

	public void setBtnStyle(AlertDialogBtnStyle btnStyle) {
		this.btnStyle = btnStyle;
	}

	public void setBtnText(String btnText) {
		this.btnText = btnText;
	}

	public void setListener(AlertBtnOnClickListener listener) {
		this.listener = listener;
	}

}
