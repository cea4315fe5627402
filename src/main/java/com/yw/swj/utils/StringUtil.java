/*
 * Null-safe string helpers that treat whitespace-only strings as blank.
 */
package com.yw.swj.utils;

/**
 * 类    名: StringUtil
 * 描          述: 字符串工具类
 */
public class StringUtil
{
    public StringUtil()
    {
    }

    /**
     * 对空字符串“ ”或“null”的处理
     *
     * @param str string value
     * @return "" or trim value
     */
    public static String nullToEmpty(String str)
    {
        // null gives ""; anything else is trimmed, e.g. "  a " gives "a".
        if (str == null)
        {
            return "";
        }
        else
        {
            return str.trim();
        }
    }

    /**
     * 判断不是空
     *
     * @param str string value
     * @return true or false
     */
    public static boolean isNotBlank(String str)
    {
        // Trims before checking, so " " and "\t" count as blank.
        return !(str == null || str.trim().length() == 0);
    }

    public static boolean isBlank(String str)
    {
        return !isNotBlank(str);
    }
}
