/*
 * Row view inflated from tel_link with an icon, a text and an arrow; setAction fills all three and
 * sets the listener on the whole row, so a tap anywhere on it fires the listener.
 */
package com.yw.swj.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.swj.R;

/**
 * 可点击的一行：左右两个图标和中间的文字
 */
public class TelLink extends RelativeLayout {

    ImageView iconView;
    TextView textView;
    ImageView arrowView;

    public TelLink(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tel_link, this, true);
        iconView = (ImageView) findViewById(R.id.tel_link_iv_Icon);
        textView = (TextView) findViewById(R.id.tel_link_tv_Text);
        arrowView = (ImageView) findViewById(R.id.tel_link_iv_Arrow);
    }

    public void setAction(int icon, int arrow, String text, OnClickListener listener) {
        iconView.setImageResource(icon);
        arrowView.setImageResource(arrow);
        textView.setText(text);
        setOnClickListener(listener);
    }
}
