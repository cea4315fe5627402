/*
 * Wraps a list of Mul records in dataList, null until set.
 */
package com.yw.swj.model;

import com.yw.swj.db.Mul;

import java.util.List;

public class MulResult {
    private List<Mul> dataList;

    public List<Mul> getDataList() {
        return dataList;
    }

    public void setDataList(List<Mul> dataList) {
        this.dataList = dataList;
    }
}
