/*
 * Shows a single guide image chosen by index from an image array, and shows the finish button only
 * on the last image. newInstance sets both values on the fields, and onSaveInstanceState and
 * onCreate carry them across recreation. The views are found and the finish listener is attached
 * in onCreateView, and the image and button state are set in onViewCreated.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.yw.swj.R;

/**
 * 显示单张引导图的Fragment，最后一张显示完成按钮
 */
public class LeadDetails extends BaseFragment {

    public LeadDetails(){

    }
    /**
     * Fields are set directly rather than through arguments, and saved with the fragment's state.
     * imgIndex must lie between 0 and images.length - 1, or onViewCreated throws an index error.
     */
    public static LeadDetails newInstance(int[] images,int imgIndex){
        LeadDetails fragment=new LeadDetails();
        fragment.index=imgIndex;
        fragment.images=images;
        return fragment;
    }
    /**
     * Both fields come from newInstance or from saved state, and onViewCreated needs both to be
     * set.
     */
    int index;
    int[] images;

    ImageView imageView;
    Button finishButton;

    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Saved values replace the fields, which start empty after the system recreates the
            // fragment.
            index = savedInstanceState.getInt("index");
            images = savedInstanceState.getIntArray("images");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("index", index);
        outState.putIntArray("images", images);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_leaddetails, container, false);
        this.imageView=(ImageView)rootView.findViewById(R.id.fragment_leaddetails_iv_Img);
        this.finishButton=(Button)rootView.findViewById(R.id.fragment_leaddetails_but_Finish);
        // The listener is given this fragment.
        this.finishButton.setOnClickListener(new LeadDetailsClickListener(this));
        return rootView;

    }





    @Override
    public void onDestroy() {
        super.onDestroy();

        // The image is cleared when the fragment is destroyed. imageView is only set in
        // onCreateView, so this throws if no view was ever created.
        imageView.setImageBitmap(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // Uses the image at index, for example with three images, index 1 shows images[1].
        this.imageView.setImageResource(images[index]);

        // The button is shown only on the last page, for example with three images index 2 gives 3
        // == 3 and shows it, while index 0 or 1 hides it.
        if(images.length==index+1){
            finishButton.setVisibility(View.VISIBLE);
        }else{
            finishButton.setVisibility(View.GONE);
        }
    }
}
