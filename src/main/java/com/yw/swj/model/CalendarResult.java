/*
 * Wraps a list of Cal records in dataList, null until set.
 */
package com.yw.swj.model;

import com.yw.swj.db.Cal;

import java.util.List;

public class CalendarResult {
    private List<Cal> dataList;

    public List<Cal> getDataList() {
        return dataList;
    }

    public void setDataList(List<Cal> dataList) {
        this.dataList = dataList;
    }
}
