/*
 * Adapts a list of Module models into feature-menu item views. Each item's child views are found
 * once and kept in a ModulesViewHolder on the view tag. Every bind then sets the name, a
 * background drawable chosen by the module's color string, an icon bitmap loaded from assets, and
 * the news marker.
 */
package com.yw.swj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.swj.R;
import com.yw.swj.model.Module;
import com.yw.swj.utils.AssetLoader;

import java.util.List;

/**
 * 功能模块列表适配器
 */
public class ModulesAdapter extends BaseAdapter {

    String TAG = "ModulesAdapter";
    private List<Module> modules;
    LayoutInflater inflater;
    Module module;
    Context context;

    public ModulesAdapter(Context context, LayoutInflater inflater, List<Module> modules) {
        this.inflater = inflater;
        this.modules = modules;
        this.context = context;
    }

    @Override
    /**
     * 返回菜单项数量
     */
    public int getCount() {
        // Reads the list size directly, so the list passed to the constructor must not be null.
        return modules.size();
    }

    @Override
    /**
     * 获取菜单项索引
     */
    public Object getItem(int position) {
        return null;
    }

    @Override
    /**
     * 获取菜单项ID
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    /**
     * 获取菜单项视图
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ModulesViewHolder holder;
        // A view is inflated and its children looked up only when there is nothing to recycle;
        // otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.modules_item, parent, false);
            holder = new ModulesViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.modules_item_iv_Icon);
            holder.title = (TextView) convertView.findViewById(R.id.modules_item_tv_Name);
            holder.newsMark = (RelativeLayout) convertView.findViewById(R.id.modules_item_rl_HasNews);
            holder.iconBackground = (RelativeLayout) convertView.findViewById(R.id.modules_item_rl_Icon);
            convertView.setTag(holder);
        } else {
            holder = (ModulesViewHolder) convertView.getTag();
        }

        module = modules.get(position);
        // After the title, only yellow, blue, red and green map to drawables; any other color
        // string sets nothing, so the item keeps the background the view already had.
        holder.title.setText(module.getName());
        // 图标的背景颜色
        if (module.getBgColor().equals("yellow"))
            holder.iconBackground.setBackgroundResource(R.drawable.win8_bg_yellow);
        else if (module.getBgColor().equals("blue"))
            holder.iconBackground.setBackgroundResource(R.drawable.win8_bg_blue);
        else if (module.getBgColor().equals("red"))
            holder.iconBackground.setBackgroundResource(R.drawable.win8_bg_red);
        else if (module.getBgColor().equals("green"))
            holder.iconBackground.setBackgroundResource(R.drawable.win8_bg_green);

        // The icon is decoded from the asset path module/<icon>.png on every bind, not cached
        // across rows.
        holder.icon.setImageBitmap(AssetLoader.loadAssetBitmap(context, "module/" + module.getIcon() + ".png"));
        // INVISIBLE rather than GONE hides the marker but keeps its space, so the item layout does
        // not shift.
        if (module.isHasNews())  // 是否有新消息
            holder.newsMark.setVisibility(View.VISIBLE);
        else
            holder.newsMark.setVisibility(View.INVISIBLE);
        return convertView;
    }


}
