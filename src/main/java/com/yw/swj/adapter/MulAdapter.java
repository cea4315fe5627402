/*
 * Lists Mul records held in BaseListAdapter's items list; setItems swaps in a new list and
 * refreshes. Rows whose type is UPDATE_TAG_FORCE show the publishing org, a shortened time and a
 * new-marker driven by comparing stored times. All other rows hide those parts.
 */
package com.yw.swj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.swj.R;
import com.yw.swj.business.UpdateTags;
import com.yw.swj.db.Mul;

import java.util.List;

public class MulAdapter extends BaseListAdapter{

	String TAG = getClass().getName();
	Mul mul;
	
	public MulAdapter(Context context, LayoutInflater inflater) {
		super(context, inflater);
	}

	@Override
	public void setItems(List<Object> items)
	{
		this.items = items;
    	notifyDataSetChanged(); 
	}
	
	@Override
	public int getCount() {
		// Reads items directly, so a list must be in place before the list view asks for a count.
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
		MulViewHolder holder;
		// 校验view是否可以复用，这是关键
		if (convertView == null) {
			// 创建传入的xml的view resource是资源ID view是item的布局对象
			convertView = inflater.inflate(R.layout.mul_list_item, parnet, false);
			// 动态绑定数据到view中
			holder = new MulViewHolder(this);
			// 找到视图组件
			holder.title = (TextView) convertView
					.findViewById(R.id.mul_list_item_Tv_Title);
			holder.org = (TextView) convertView
					.findViewById(R.id.mul_list_item_Tv_PublishOrg);
			holder.time = (TextView) convertView
					.findViewById(R.id.mul_list_item_Tv_Time);
			holder.newIcon = (ImageView) convertView
					.findViewById(R.id.mul_list_item_Iv_New);
			holder.orgLayout = (RelativeLayout) convertView
					.findViewById(R.id.mul_list_item_rl_Org);
			convertView.setTag(holder);
		} else {
			holder = (MulViewHolder) convertView.getTag();
		}

		mul = (Mul) items.get(position);
		holder.title.setText(mul.getMul_name());
		
		if(mul.getMul_type() == UpdateTags.UPDATE_TAG_FORCE)
		{
			holder.orgLayout.setVisibility(View.VISIBLE);
			holder.org.setText(mul.getMul_content_org());
			// Times longer than 10 characters are cut to their first 10; for example, a
			// 19-character value shows only its leading 10.
			holder.time.setText(mul.getMul_content_time().length() > 10 ? mul.getMul_content_time().substring(0, 10) : mul.getMul_content_time());
			// The marker is hidden only when a local time exists and is not less than the remote
			// time under String.compareTo, a character-by-character comparison; a null local time
			// always shows it.
			if(mul.getLocal_content_time() != null && mul.getLocal_content_time().compareTo(mul.getMul_content_time()) >= 0)
				holder.newIcon.setVisibility(View.GONE);
			else
				holder.newIcon.setVisibility(View.VISIBLE);
		}else
		{
			// Other types hide the org row and the marker explicitly, so views recycled from
			// forced rows do not carry them over.
			holder.orgLayout.setVisibility(View.GONE);
			holder.newIcon.setVisibility(View.GONE);
		}
			
		
		return convertView;
	}

}
