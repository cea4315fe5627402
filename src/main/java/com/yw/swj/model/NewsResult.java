/*
 * Bean for a news response carrying dataList and updateList of News plus an integer moreData.
 */
package com.yw.swj.model;

import com.yw.swj.db.News;

import java.util.List;

public class NewsResult {
    private List<News> dataList;
    private List<News> updateList;
    /**
     * An int, so it reads 0 when the response leaves it out; both lists stay null instead.
     */
    private int moreData;

    public List<News> getDataList() {
        return dataList;
    }

    public int getMoreData() {
        return moreData;
    }

    public List<News> getUpdateList() {
        return updateList;
    }

    public void setDataList(List<News> dataList) {
        this.dataList = dataList;
    }

    public void setMoreData(int moreData) {
        this.moreData = moreData;
    }

    public void setUpdateList(List<News> updateList) {
        this.updateList = updateList;
    }
}
