package com.yw.swj.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yw.swj.R;

/**
 * Placeholder page; obtain it through {@link BuildingFragment#newInstance}.
 */
public class BuildingFragment extends BaseFragment {

    /**
     * Filled from the "param1" argument in onCreate and read in onViewCreated.
     */
    private String title;

    static BuildingFragment instance;

    public BuildingFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the shared instance of this fragment, creating it on first use,
     * with the given title set as its argument.
     *
     * @param title title shown in the title bar.
     * @return the shared BuildingFragment.
     */
    public static BaseFragment newInstance(String title) {
        // One shared instance is kept. Later calls only replace its arguments, and the title is
        // read in onCreate, so a new title shows up only after the fragment is created again.
        if(instance==null) {
            instance = new BuildingFragment();
        }
        Bundle args = new Bundle();
        args.putString("param1", title);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.title=getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView=inflater.inflate(R.layout.fragment_building, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, because setupTitleBar looks the title bar up inside it.
        setupTitleBar(view,title);
    }


}
