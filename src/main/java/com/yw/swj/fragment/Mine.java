/*
 * Shows a fixed layout of tile buttons in place of the parent's module grid, titled "我的". It
 * overrides onCreateView, so the inherited grid stays null and the parent's onViewCreated loads
 * modules but binds no adapter. The tile references are looked up once the view exists.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yw.swj.R;
import com.yw.swj.view.Win8Button;

public class Mine extends MainModulesFragment{

	private Win8Button button13;
	private Win8Button button2;
	private Win8Button button4;
	private Win8Button button56;
	private Win8Button button7;
	private Win8Button button9;
	private Win8Button button810;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflated with a null parent, so layout parameters on the layout's root element are not
		// resolved against a container.
		return inflater.inflate(R.layout.fragment_mine, null);
	}
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
              
    	// super sets the tab-name title first; the setTitle call below replaces it.
    	super.onViewCreated(view, savedInstanceState);
    	
    	button13 = (Win8Button) view.findViewById(R.id.fragment_home_public_win8_13);   	
    	button2 = (Win8Button) view.findViewById(R.id.fragment_home_public_win8_2);
    	button4 = (Win8Button) view.findViewById(R.id.fragment_home_public_win8_4);
    	button56 = (Win8Button) view.findViewById(R.id.fragment_home_public_win8_56);
    	button7 = (Win8Button)view.findViewById(R.id.fragment_home_public_win8_7);
    	button9 = (Win8Button)view.findViewById(R.id.fragment_home_public_win8_9);
    	button810 = (Win8Button)view.findViewById(R.id.fragment_home_public_win8_810);
    	
    	setTitle(view, "我的");
    }
	
	/**
	 * Built when the fragment is constructed and holds a reference to it.
	 */
	View.OnClickListener clickListener = new MineClickListener(this);

}
