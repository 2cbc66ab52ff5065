// Stand-in for XUI's MultiLineEditText (com.xuexiang.xui.widget.edittext.MultiLineEditText): a
// multi-line EditText whose content is read and set as a String.
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

public class MultiLineEditText extends EditText {

    public MultiLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setGravity(Gravity.TOP | Gravity.START);
    }

    public String getContentText() {
        return getText().toString();
    }

    public void setContentText(String text) {
        setText(text);
    }
}
