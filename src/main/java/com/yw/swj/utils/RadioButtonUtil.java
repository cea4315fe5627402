/*
 * A LinearLayout that inflates radbut_item to show a check image and a title. setChecked and
 * setUnchecked swap the image; getText returns an empty string until setText has been called once,
 * and after that it returns the title text.
 */
package com.yw.swj.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yw.swj.R;

public class RadioButtonUtil extends LinearLayout
{

    private int state = 0;
    /**
     * 0 until setText runs, then 1; getText uses it to decide whether the title counts as text.
     */
    private int textMode = 0;
    private int[] checkImages = new int[]{R.mipmap.rad_checktrue, R.mipmap.rad_checkfalse};
    private Context context;
    public ImageView checkImage;
    private TextView titleView;

    public RadioButtonUtil(Context context)
    {
        // Delegates so every instance inflates the layout and looks up its views the same way.
        this(context, null);
    }

    public RadioButtonUtil(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.radbut_item, this, true);

        checkImage = (ImageView) findViewById(R.id.com_rb);
        titleView = (TextView) findViewById(R.id.title_tv);
    }

    public void setChecked()
    {
        checkImage.setImageResource(R.mipmap.rad_checktrue);
    }

    public void setUnchecked()
    {
        checkImage.setImageResource(R.mipmap.rad_checkfalse);
    }

    public String getText()
    {
        String text;
        if (0 == textMode)
        {
            text = "";
        }
        else
        {
            text = titleView.getText().toString();
        }

        return text;
    }

    /**
     * Marks the text as set, so getText returns the title from then on, even if str is empty.
     */
    public void setText(String str)
    {
        titleView.setText(str);
        textMode = 1;
    }
}
