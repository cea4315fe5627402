/*
 * Lists Org records in the news row layout: the name fills the title slot, the address fills the
 * publisher slot, the date slot is blanked and the title always uses text3. The side flag cycles
 * colors the same way as in NewsAdapter.
 */
package com.yw.swj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.swj.R;
import com.yw.swj.db.Org;
import com.yw.swj.utils.ResourceHelper;

public class OrgAdapter extends BaseListAdapter{

	Org org;
	
	public OrgAdapter(Context context, LayoutInflater inflater) {
		super(context, inflater);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parnet) {
		OrgViewHolder holder;
		// 校验view是否可以复用，这是关键
		if (convertView == null) {
			// 创建传入的xml的view resource是资源ID view是item的布局对象
			convertView = inflater.inflate(R.layout.news_list_item, parnet, false);
			// 动态绑定数据到view中
			holder = new OrgViewHolder(this);
			// 找到视图组件
			holder.title = (TextView) convertView
					.findViewById(R.id.news_list_item_Tv_Title);
			// The address is shown in the view that the news layout gives to the publishing org.
			holder.address = (TextView) convertView
					.findViewById(R.id.news_list_item_Tv_PublishOrg);
			holder.date = (TextView) convertView
					.findViewById(R.id.news_list_item_Tv_PublishDate);
			holder.imgLayout = (RelativeLayout) convertView
					.findViewById(R.id.news_list_item_rl_Img);
			convertView.setTag(holder);
		} else {
			holder = (OrgViewHolder) convertView.getTag();
		}

		org = (Org) items.get(position);
		
		holder.title.setText(org.getOrg_name());
		holder.address.setText(org.getOrg_address());
		// The layout's date field is set empty for every org row.
		holder.date.setText("");
		
		holder.title.setTextColor(ResourceHelper.getColor(context, R.color.text3));
		
		// This is the same three-row cycle as NewsAdapter: position 0 is yellow, 1 blue, 2 green,
		// and 3 yellow again.
		if(position%3 == 1)
			holder.imgLayout.setBackgroundResource(R.drawable.list_item_flag_blue);
		else if(position%3 == 2)
			holder.imgLayout.setBackgroundResource(R.drawable.list_item_flag_green);
		else
			holder.imgLayout.setBackgroundResource(R.drawable.list_item_flag_yellow);

		return convertView;
	}

}
