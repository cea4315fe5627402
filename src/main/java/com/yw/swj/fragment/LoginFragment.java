/*
 * Builds a login screen with a phone-number field, a password field, a confirm button and a
 * register link, reusing MainModulesFragment only for its title handling and view setup. Its own
 * onCreateView inflates a separate layout and never sets the inherited grid, so the parent's
 * onViewCreated loads modules but builds no adapter. Button clicks go to listener objects that
 * receive this fragment.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yw.swj.R;
import com.yw.swj.model.ModuleNews;
import com.yw.swj.view.CalculateEtUtil;

import java.util.List;

public class LoginFragment extends MainModulesFragment{

	private CalculateEtUtil userInput;
	private CalculateEtUtil passwordInput;

    /**
     * Empty on purpose for this screen, so a call does no per-module scanning or database queries.
     */
    @Override
    public void refreshNewsFlags(List<ModuleNews> news) {

    }

    private String firstParam;
    private String secondParam;

    /**
     * Stores both values in the arguments bundle under "param1" and "param2", so onCreate can read
     * them back even after the framework recreates the fragment.
     */
    public static LoginFragment newInstance(String param1, String param2) {
		LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        
        userInput = (CalculateEtUtil) view.findViewById(R.id.user_ct);
        // Number class with the decimal flag, so the keyboard offers digits and a decimal point.
        userInput.setContent("手 机 号 码:", null, "请输入手机号码", "", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        
        passwordInput = (CalculateEtUtil) view.findViewById(R.id.password_ct);
        // The password variation masks the typed characters.
        passwordInput.setContent("  密           码:", null, "请输入6-12位密码", "", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        
        View b = view.findViewById(R.id.confirm_button);
        b.setOnClickListener(new LoginTipClickListener(this));
        
        b = view.findViewById(R.id.register_tv);
        b.setOnClickListener(new LoginEmptyClickListener(this));
        
		return view;
	}
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
              
    	super.onViewCreated(view, savedInstanceState);
    	// super runs MainModulesFragment.onViewCreated, which sets the title to the tab name
    	// first; this call then replaces it with the fixed title.
    	setTitle(view, "我的");
    }
}
