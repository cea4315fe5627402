/*
 * Update tag values: 1 marks a forced update and 2 marks an optional one.
 */
package com.yw.swj.business;

public class UpdateTags {

    // 更新标识

    // 强更
    public static final Integer UPDATE_TAG_FORCE = 1;

    // 选更
    public static final Integer UPDATE_TAG_OPTIONAL = 2;

}
