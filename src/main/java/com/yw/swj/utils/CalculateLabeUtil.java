/*
 * A RelativeLayout that inflates the calculate_label layout into itself and exposes its left text,
 * two right texts and divider line as public fields. All three constructors go through initViews,
 * so the fields are set whether the view is built in code or from XML. setTexts changes only the
 * texts whose arguments are not blank.
 */
package com.yw.swj.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.swj.R;

/**
 * 左右两侧文字的标签控件
 */
public class CalculateLabeUtil extends RelativeLayout
{

    public TextView rightView;
    public TextView rightTextView;
    public TextView leftView;
    public View line;

    public CalculateLabeUtil(Context context)
    {
        super(context);
        initViews(context);
    }

    public CalculateLabeUtil(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    public CalculateLabeUtil(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot true makes this view the parent, so the findViewById calls below find the
        // inflated children.
        layoutInflater.inflate(R.layout.calculate_label, this, true);
        leftView = (TextView) super.findViewById(R.id.left_view);
        rightView = (TextView) super.findViewById(R.id.right_view);
        rightTextView = (TextView) super.findViewById(R.id.right_tv);
        line = super.findViewById(R.id.line);
    }

    public void setTexts(String leftText, String rightViewText, String rightText)
    {
        // A blank or null argument leaves the current text untouched rather than clearing it; e.g.
        // setTexts("Tax", " ", null) changes only the left view.
        if (StringUtil.isNotBlank(leftText))
        {
            leftView.setText(leftText);
        }

        if (StringUtil.isNotBlank(rightViewText))
        {
            rightView.setText(rightViewText);
        }

        if (StringUtil.isNotBlank(rightText))
        {
            rightTextView.setText(rightText);
        }
    }
}
