package com.garnelor.ahb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose buttons may also sit inside nested layouts: checking any of them unchecks
 * the others and reports the id to the group's listener once.
 */
public class MyRadioGroup extends RadioGroup {
    private boolean mChecking;
    private final CompoundButton.OnCheckedChangeListener mNested = (b, checked) -> {
        if (checked && !mChecking) {
            check(b.getId());
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (!(child instanceof RadioButton)) {
            hook(child);
        }
    }

    private void hook(View v) {
        if (v instanceof RadioButton) {
            if (v.getId() == View.NO_ID) {
                v.setId(View.generateViewId());
            }
            ((RadioButton) v).setOnCheckedChangeListener(mNested);
            if (((RadioButton) v).isChecked()) {
                check(v.getId());
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                hook(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    @Override
    public void check(int id) {
        boolean was = mChecking;
        mChecking = true;
        super.check(id);
        mChecking = was;
    }
}
