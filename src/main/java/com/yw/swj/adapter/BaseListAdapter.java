/*
 * Shared state for list adapters. Subclasses supply the BaseAdapter methods and read items, which
 * starts as an empty list so it is not null before setItems.
 */
package com.yw.swj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类
 */
public abstract class BaseListAdapter extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<Object> items = new ArrayList<Object>();

    public BaseListAdapter(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
    }

    public void setItems(List<Object> items) {
        // The caller's list itself is kept, not a copy, and no change notification is sent here.
        this.items = items;
    }
}
