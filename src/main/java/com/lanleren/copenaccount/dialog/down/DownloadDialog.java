/*
 * Non-cancellable alert dialog for a plugin download that shows progress in its message.
 */
package com.lanleren.copenaccount.dialog.down;

import android.app.AlertDialog;
import android.content.Context;

import com.lanleren.copenaccount.R;

public class DownloadDialog extends AlertDialog {
	public DownloadDialog(Context context){
		super(context);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
        setTitle("下载插件");
		setProgress(0);
	}
	/**
	 * Each call replaces the message, formatting the value into com_dialog_downloading.
	 */
	public void setProgress(int process){
		setMessage(getContext().getResources().getString(R.string.com_dialog_downloading, process));
	}
}
