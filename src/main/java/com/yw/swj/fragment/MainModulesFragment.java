/*
 * Shows one tab's modules as a grid and routes a chosen module either to login or to the activity
 * that opens it. onCreate reads the tab index, onCreateView inflates the grid, and onViewCreated
 * loads the tab's modules for the current user role and binds them through ModulesAdapter.
 * refreshNewsFlags needs the module list from onViewCreated: it clears each module's news flag,
 * sets it again by comparing server news items with locally stored rows, then redraws the grid.
 * Subclasses that inflate their own layout leave modulesGrid null and get no adapter.
 */
package com.yw.swj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.yw.swj.MyApplication;
import com.yw.swj.R;
import com.yw.swj.activity.GsActivity;
import com.yw.swj.activity.LoginActivity;
import com.yw.swj.activity.ModuleActivity;
import com.yw.swj.activity.TsjyActivity;
import com.yw.swj.activity.YhsActivity;
import com.yw.swj.activity.ZnjActivity;
import com.yw.swj.activity.ZxzxActivity;
import com.yw.swj.adapter.ModulesAdapter;
import com.yw.swj.business.ConfigManager;
import com.yw.swj.business.DeviceInfo;
import com.yw.swj.db.DbHelper;
import com.yw.swj.db.Mul;
import com.yw.swj.db.News;
import com.yw.swj.db.NewsDao;
import com.yw.swj.model.Module;
import com.yw.swj.model.ModuleNews;

import java.util.List;

public class MainModulesFragment extends BaseFragment{

	/**
	 * Stays 0, the first tab, when the fragment has no arguments.
	 */
	private int tabIndex = 0;
	View rootView;
	GridView modulesGrid;
	ModulesAdapter adapter;
	List<Module> modules;
	Module currentModule;
	
	public static MainModulesFragment newInstance(final int tabIndex) {
		MainModulesFragment fragment = new MainModulesFragment();
        Bundle args = new Bundle();
        args.putInt("tabIndex", tabIndex);

        fragment.setArguments(args);
        return fragment;
	}
	
    @Override
	public String getPageName() {
    	// Indexes the configured tabs list, so a tabIndex past its end throws
    	// IndexOutOfBoundsException.
    	return ConfigManager.getTabs(getContext()).get(tabIndex).getName();
	}
	
    public void openModule(Module module){
    	// A module with role "1" needs session key "1", and one with role "2" needs "2"; for
    	// example role "1" with session key "2" sends the user to login. Any other role value
    	// skips the check.
    	if(module.getUserRole().equals("1") && !MyApplication.sessionKey.equals("1")){
			LoginActivity.startLogin(getActivity(), module.getUserRole());
		}
		else if(module.getUserRole().equals("2") && !MyApplication.sessionKey.equals("2")){
			LoginActivity.startLogin(getActivity(), module.getUserRole());
		}
  		else {
  			//Handles special module
  			if (module.getOpenWith().equals("yhs")) {
  				startActivity(new Intent(getActivity(), YhsActivity.class));
  			}
  			else if (module.getOpenWith().equals("znj")) {
  				startActivity(new Intent(getActivity(), ZnjActivity.class));
  			}
  			else if (module.getOpenWith().equals("gs")) {
  				startActivity(new Intent(getActivity(), GsActivity.class));
  			}
  			else if (module.getOpenWith().equals("tsjy")) {
  				startActivity(new Intent(getActivity(), TsjyActivity.class));
  			}
  			else if (module.getOpenWith().equals("zxzx")) {
  				startActivity(new Intent(getActivity(), ZxzxActivity.class));
  			}
  			//Normal module
  			else {
  				// The generic path passes the module's openWith, name, url, keyId and type to
  				// startModuleForResult on a newly constructed ModuleActivity.
  				ModuleActivity moduleActivity = new ModuleActivity();
  				moduleActivity.startModuleForResult(getContext(), module.getOpenWith(),
  						module.getName(), module.getUrl(), module.getKeyId(), module.getType());
  			}
  		} 
    }
    
    /**
     * The flag is reset first so that a module whose news has been read loses its mark. modules
     * must already be loaded by onViewCreated.
     */
    public void refreshNewsFlags(List<ModuleNews> news){    	
    	for(int i=0;i < modules.size();i++){
    		currentModule = modules.get(i);
    		currentModule.setHasNews(false);
    		
    		// Only "mulList" modules of type "1" get checked here; every other non-newsList module
    		// keeps its flag false and moves on.
    		if(!currentModule.getOpenWith().equals("newsList")){
    			if(currentModule.getOpenWith().equals("mulList")){
    				if(currentModule.getType().equals("1")){
    					List<Mul> muls = DbHelper.getMuls(currentModule.getKeyId());

    					// With no local Mul rows, any dated type-2 item whose root_id equals the
    					// module keyId counts as news. keyId is parsed as an int, so a non-numeric
    					// keyId throws NumberFormatException.
    					if(muls.size() == 0){
    						for(ModuleNews mn : news){
    			    			if(mn.getPublish_date() != null 
    			    					&& mn.getType() == 2
    			    					&& mn.getRoot_id() == Integer.parseInt(currentModule.getKeyId())){
    			    				currentModule.setHasNews(true);
    			        			break;
    			        		}
		    		    	}
    					}
    					else{
    						// With local rows, only the first Mul is compared: a dated type-2 item
    						// rooted at its mul_id is news if that Mul has no local content time
    						// or the item's publish date compares greater than it.
    						for(ModuleNews mn : news){
        			    		if(mn.getPublish_date() != null 
        			    				&& mn.getType() == 2
        			    				&& mn.getRoot_id() == muls.get(0).getMul_id()
        			    				&& (muls.get(0).getLocal_content_time() == null
        			    						|| mn.getPublish_date().compareTo(muls.get(0).getLocal_content_time()) > 0)){
        			    			currentModule.setHasNews(true);
        			    			break;
        			    		}
    		    			}
    						// Once a module is flagged, the per-row scan below is skipped.
    						if(currentModule.isHasNews())
    							continue;

    						// A row counts as unread when its local content time is null or
    						// compares lower than its mul content time, for example a local copy
    						// older than the server's content.
    						for(Mul m : muls)
        		    			if(m.getLocal_content_time() == null
        		    					|| (m.getLocal_content_time().compareTo(m.getMul_content_time()) < 0)){
        		    				currentModule.setHasNews(true);
        		        			break;
        		    			}        				
    					}
    				}
    			}
    			
    			continue;
    		}
    		    		
    		//newsList

    		List<News> existedNews = DbHelper.getSession(DbHelper.getSQLiteDatabase()).getNewsDao().queryBuilder()
    				.where(NewsDao.Properties.Subdirectories.eq(currentModule.getKeyId()))
        			.orderDesc(NewsDao.Properties.News_id).list();
    		
    		// With nothing stored, any dated type-1 item rooted at the module keyId counts as
    		// news.
    		if(existedNews == null || existedNews.size() == 0){
    			for(ModuleNews mn : news){
    				if(mn.getPublish_date() != null 
    						&& mn.getType() == 1
    						&& mn.getRoot_id() == Integer.parseInt(currentModule.getKeyId())){
    					currentModule.setHasNews(true);
    					break;
    				}
    			}
    		}
    		else{
    			// Otherwise a type-1 item counts only if it is rooted in the same subdirectory and
    			// its publish date is later than that of the highest-id stored item.
    			for(ModuleNews mn : news){
    				if(mn.getPublish_date() != null 
    						&& mn.getType() == 1
    						&& mn.getRoot_id() == existedNews.get(0).getSubdirectories()
    						&& mn.getPublish_date().compareTo(existedNews.get(0).getPublish_date()) > 0){
    					currentModule.setHasNews(true);
    					break;
    				}
    			}
    		}
    	}
    	
    	//refresh

    	if(adapter != null)
    		adapter.notifyDataSetChanged();    	
    }
    
	/**
	 * Created during construction and given this fragment, so clicks can reach it once
	 * onViewCreated attaches the listener.
	 */
	AdapterView.OnItemClickListener onItemClickListener = new ModuleItemClickListener(this);
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        	tabIndex = getArguments().getInt("tabIndex");
        }
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Saved on the inherited field because onViewCreated passes it to ModulesAdapter.
		this.inflater = inflater;		
		rootView = inflater.inflate(R.layout.fragment_modules, container, false);

		modulesGrid = (GridView)rootView.findViewById(R.id.fragment_modules_gv_Modules);
		
		return rootView;
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
              
    	super.onViewCreated(view, savedInstanceState);

    	// Reloaded on every view creation with the current user's role, so role changes show up
    	// when the view is rebuilt.
    	modules = ConfigManager.getModules(getActivity(), tabIndex, DeviceInfo.getUser(getContext()).getUserRole());
    	// Subclasses whose onCreateView does not set modulesGrid skip the adapter here and still
    	// get the title.
    	if(modulesGrid != null){
        	adapter = new ModulesAdapter(getContext(), inflater, modules);
            modulesGrid.setAdapter(adapter);
        	modulesGrid.setOnItemClickListener(onItemClickListener);
    	}
    	
		setTitle(view, ConfigManager.getTabs(getContext()).get(tabIndex).getName());
    }
}
