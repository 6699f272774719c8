/*
 * Builds a loading dialog in code: a vertical LinearLayout holding a default-style spinning
 * ProgressBar above a white 16sp label, added as the dialog's content. Both constructors run the
 * same setup, one with the default dialog theme and one with a given theme.
 */
package com.valvaria.carbaby.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvaria.carbaby.R;

public class LoadingDialog extends Dialog {
	public LoadingDialog(Context context) {
		super(context);
		setLoadingDialog(context);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		setLoadingDialog(context);
	}

	private void setLoadingDialog(Context context) {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		ProgressBar progressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyle);

		TextView textView = new TextView(context);
		LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins are in pixels, not dp, so the gap of 45 above the label changes with screen
		// density.
		textLayoutParams.setMargins(0, 45, 0, 0);
		textView.setLayoutParams(textLayoutParams);
		textView.setTextColor(context.getResources().getColor(R.color.white));
		// A single-argument setTextSize is read as sp.
		textView.setTextSize(16);
		textView.setText("正在加载...");

		linearLayout.addView(progressBar);
		linearLayout.addView(textView);
		// 显示
		addContentView(linearLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

	}
}
