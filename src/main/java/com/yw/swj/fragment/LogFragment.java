/*
 * Wraps the fragment lifecycle callbacks so each one can log its own name and the current host
 * activity before handing off to the superclass. Every override checks isLogEnabled first, writes
 * two error-level lines under the tag from getLogTag, then calls super, so the log shows each
 * callback just before the base Fragment runs it. Subclasses change the behavior only by
 * overriding isLogEnabled or getLogTag.
 */
package com.yw.swj.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LogFragment extends Fragment{
	
	/**
	 * Defaults to false and no code in this class assigns it, so all the logging branches stay off
	 * unless a subclass overrides isLogEnabled.
	 */
	private boolean logEnabled;
	
	public boolean isLogEnabled(){
		return this.logEnabled;
	}
	
	/**
	 * Uses the runtime class, so a subclass such as LoginFragment logs under "LoginFragment"
	 * without overriding this method.
	 */
	public String getLogTag(){
		return this.getClass().getSimpleName(); 
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		if(isLogEnabled()){
			Log.e(getLogTag(), "--onActivityCreated");
			// getActivity can return null before onAttach completes or after onDetach, so the
			// ternary prints "null" in that case and does not call toString on a null reference.
			Log.e(getLogTag(), "--getActivity："+(getActivity() == null?"null":getActivity().toString()));		
		}
		// Logging happens before super, so the activity shown is the state as it was before the
		// base class handled this callback.
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		if(isLogEnabled()){
			Log.e(getLogTag(), "--onAttach");
			Log.e(getLogTag(), "--getActivity："+(getActivity() == null?"null":getActivity().toString()));		
		}
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if(isLogEnabled()){
			Log.e(getLogTag(), "--onCreate");
			Log.e(getLogTag(), "--getActivity："+(getActivity() == null?"null":getActivity().toString()));		
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(isLogEnabled()){
			Log.e(getLogTag(), "--onCreateView");
			Log.e(getLogTag(), "--getActivity："+(getActivity() == null?"null":getActivity().toString()));		
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		if(isLogEnabled()){
			Log.e(getLogTag(), "--onDestroy");
			Log.e(getLogTag(), "--getActivity："+(getActivity() == null?"null":getActivity().toString()));		
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		if(isLogEnabled()){
			Log.e(getLogTag(), "--onDestroyView");
			Log.e(getLogTag(), "--getActivity："+(getActivity() == null?"null":getActivity().toString()));		
		}
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		if(isLogEnabled()){
			Log.e(getLogTag(), "--onDetach");
			Log.e(getLogTag(), "--getActivity："+(getActivity() == null?"null":getActivity().toString()));		
		}
		super.onDetach();
	}

	@Override
	public void onPause() {
		if(isLogEnabled()){
			Log.e(getLogTag(), "--onPause");
			Log.e(getLogTag(), "--getActivity："+(getActivity() == null?"null":getActivity().toString()));		
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		if(isLogEnabled()){
			Log.e(getLogTag(), "--onResume");
			Log.e(getLogTag(), "--getActivity："+(getActivity() == null?"null":getActivity().toString()));		
		}
		super.onResume();
	}

	@Override
	public void onStart() {
		if(isLogEnabled()){
			Log.e(getLogTag(), "--onStart");
			Log.e(getLogTag(), "--getActivity："+(getActivity() == null?"null":getActivity().toString()));		
		}
		super.onStart();
	}

	@Override
	public void onStop() {
		if(isLogEnabled()){
			Log.e(getLogTag(), "--onStop");
			Log.e(getLogTag(), "--getActivity："+(getActivity() == null?"null":getActivity().toString()));		
		}
		super.onStop();
	}
	
	
}
