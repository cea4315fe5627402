/*
 * Compound input row inflated from calculate_edit: a label on the left, an EditText and a unit on
 * the right. setContent fills all three in one call, and the public fields let callers read the
 * typed value directly.
 */
package com.yw.swj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.swj.R;

/**
 * 左侧标签、中间输入框、右侧单位的输入控件
 */
public class CalculateEtUtil extends RelativeLayout
{

    public TextView labelView;
    public EditText editText;
    public TextView unitView;

    public CalculateEtUtil(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.calculate_edit, this, true);
        labelView = (TextView) findViewById(R.id.left_view);
        editText = (EditText) findViewById(R.id.edit_text);
        unitView = (TextView) findViewById(R.id.right_tv);
    }

    public void setContent(String label, String unit, String hint, String text, int inputType)
    {
        labelView.setText(label);
        unitView.setText(unit);
        // The input type is set before the hint and text, so the text goes into a field already
        // configured for its kind of input.
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setText(text);
    }
}
