/*
 * Builds the rows of the main navigation bar from a list of MainTab models. setSelectedTab marks
 * one tab as selected and refreshes, and getView then colors each row's text and icon from that
 * tab's selected or normal resources. Every row's background gets its position as its view ID plus
 * one shared MainTabClickListener, which reads that ID back to learn which tab was tapped.
 */
package com.yw.swj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yw.swj.R;
import com.yw.swj.model.MainTab;
import com.yw.swj.utils.ResourceHelper;

import java.util.List;

/**
 * 首页导航栏
 */
public class MainTabAdapter extends BaseListAdapter {

    String TAG = "MainTabAdapter";
    private List<MainTab> tabs;
    MainTab tab;

    View.OnClickListener tabClickListener = new MainTabClickListener(this);


    public MainTabAdapter(Context c, LayoutInflater inflater, List<MainTab> tabs) {
        super(c, inflater);
        this.tabs = tabs;

    }

    /**
     * 设置选中状态
     */
    public void setSelectedTab(int index) {
        // 点击了哪个导航 这里就取出序号
        for (int i = 0; i < tabs.size(); i++) {
            // 设置状态
            if (index == i)
                tabs.get(i).setIsSelected(true);
            else
                tabs.get(i).setIsSelected(false);

        }
        // An index outside 0 to size minus 1 leaves every tab unselected; the refresh makes
        // getView repaint all colors and icons.
        notifyDataSetChanged();
    }

    /**
     * 导航数量
     */
    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 导航视图设置
     *
     * @param position    导航栏序号
     * @param convertView 用于回收当前不需要显示的View对象
     * @param parent      父Viewgroup
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MainTabViewHolder holder;
        if (convertView == null) {
            // 导航栏数据的转换
            convertView = inflater.inflate(R.layout.main_tab_item, parent, false);
            holder = new MainTabViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MainTabViewHolder) convertView.getTag();
        }

        // 获取当前导航栏序号
        tab = tabs.get(position);
        // When getText() returns 0 the title uses getTabText(); otherwise the getText() value is
        // passed to setText as a resource ID.
        if (tab.getText() == 0)
            holder.title.setText(tab.getTabText());
        else
            holder.title.setText(tab.getText());

        // Only the row at position 2 shows the flag layout; both branches set visibility so a
        // recycled view never keeps the previous row's state.
        if (position == 2)
            holder.flag.setVisibility(View.VISIBLE);
        else
            holder.flag.setVisibility(View.GONE);

        if (tab.isSelected()) {
            holder.title.setTextColor(ResourceHelper.getColor(context, tab.getText_color_selected()));
            holder.icon.setImageResource(tab.getImage_selected());
        } else {
            holder.title.setTextColor(ResourceHelper.getColor(context, tab.getText_color_normal()));
            holder.icon.setImageResource(tab.getImage_normal());
        }

        // 点击效果
        holder.background.setId(position);
        // One listener serves all rows; it learns which tab was tapped from the view ID set to the
        // position just above.
        holder.background.setOnClickListener(tabClickListener);
        return convertView;
    }


}
