/*
 * Callback a button row runs when tapped; it gets no arguments.
 */
package com.valvaria.carbaby.widget.alertdialog.linebtn;

public interface AlertBtnOnClickListener {
	void onclick();
}
