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
		ImageView  tj_iv= (ImageView) findViewById(R.id.zxzx_iv);
		TextView names = (TextView) findViewById(R.id.zxzx_tv);
	
		    String tv2 = names.getText().toString();  
		   SpannableStringBuilder  stylet=new SpannableStringBuilder(tv2);  
		   // Colours characters 5 to 9 (end exclusive). The zxzx_tv text needs at least 10
		   // characters or setSpan throws.
		   stylet.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_normal)),5, 10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );    
		   names.setText(stylet);  
		
		
		findViewById(R.id.confirm_button).setOnClickListener(new ZxzxCallClickListener(this));
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_zxzx);
	}

}
