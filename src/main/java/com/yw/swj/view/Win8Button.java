/*
 * Home-screen tile bound to one Module. setModule sets the background resource, shows the module
 * name, loads the icon bitmap from assets at module/ plus the icon name plus .png, shows the news
 * mark only when hasNews is set, and makes the whole tile the click target. Calling it again
 * rebinds the tile to another module.
 */
package com.yw.swj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.swj.R;
import com.yw.swj.model.Module;
import com.yw.swj.utils.AssetLoader;

/**
 * 首页磁贴：模块名称、图标和新消息标识
 */
public class Win8Button extends RelativeLayout {

    ImageView iconView;
    TextView nameView;
    View newsMark;

    public Win8Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.win8_button, this, true);
        iconView = (ImageView) findViewById(R.id.win8_button_iv_Icon);
        nameView = (TextView) findViewById(R.id.win8_button_tv_Name);
        newsMark = findViewById(R.id.win8_button_rl_HasNews);
    }

    public void setModule(Module module, int background, OnClickListener listener) {
        setBackgroundResource(background);
        nameView.setText(module.getName());
        iconView.setImageBitmap(AssetLoader.loadAssetBitmap(getContext(), "module/" + module.getIcon() + ".png"));
        // INVISIBLE rather than GONE keeps the mark's space, so the tile layout does not shift
        // when news appears or clears.
        newsMark.setVisibility(module.isHasNews() ? View.VISIBLE : View.INVISIBLE);
        setOnClickListener(listener);
    }
}
