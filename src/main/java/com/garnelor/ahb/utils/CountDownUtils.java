package com.garnelor.ahb.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Shows the seconds left on a TextView and keeps it disabled meanwhile; onFinish restores the
 * text it had and enables it again.
 */
public class CountDownUtils extends CountDownTimer {
    private final TextView tv;
    private final CharSequence text;

    public CountDownUtils(TextView tv, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
        this.text = tv.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv.setEnabled(false);
        tv.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        tv.setText(text);
        tv.setEnabled(true);
    }
}
