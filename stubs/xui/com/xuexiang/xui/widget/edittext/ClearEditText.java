// Stand-in for XUI's ClearEditText (com.xuexiang.xui.widget.edittext.ClearEditText): a plain
// EditText.
package com.xuexiang.xui.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
