/*
 * Shows the online-consultation screen, colors part of the preset text in the layout, and wires
 * the confirm button to ZxzxCallClickListener.
 */
package com.yw.swj.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.yw.swj.R;

public class ZxzxActivity extends BaseActivity {

	@Override
	public void initData() {
		super.setTitleBar("在线咨询");
		ImageView  imageView= (ImageView) findViewById(R.id.zxzx_iv);
		TextView nameView = (TextView) findViewById(R.id.zxzx_tv);
	
		    String text = nameView.getText().toString();  
		   SpannableStringBuilder  styled=new SpannableStringBuilder(text);  
		   // Characters 5 to 9 take green_normal because the end index 10 is exclusive; setSpan
		   // throws if the layout text is shorter than 10 characters.
		   styled.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_normal)),5, 10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );    
		   nameView.setText(styled);  
		
		
		findViewById(R.id.confirm_button).setOnClickListener(new ZxzxCallClickListener(this));
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_zxzx);
	}

}
