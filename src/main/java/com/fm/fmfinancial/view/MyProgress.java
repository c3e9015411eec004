package com.fm.fmfinancial.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The loading dialog shown while a request runs. */
public class MyProgress extends Dialog {
    public MyProgress(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context));
    }
}
