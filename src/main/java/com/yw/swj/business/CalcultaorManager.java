/*
 * Supplies lists of string maps for the calculator screens. Two methods parse the bundled
 * calcultaor.json asset with Gson and each returns one of its lists, while the third builds a
 * fixed list in memory. Nothing is cached, so every call reads and parses the asset again.
 */
package com.yw.swj.business;

import android.content.Context;

import com.google.gson.Gson;
import com.yw.swj.model.Calculator;
import com.yw.swj.utils.AssetLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalcultaorManager {

    public static List<Map<String, String>> getCaltaors(Context context) {

        String jsonString = AssetLoader.readAssetText(context, "calcultaor.json");
        Gson gson = new Gson();

        Calculator calculator = gson.fromJson(jsonString, Calculator.class);
        // Returns the tax list from the freshly parsed asset.
        return calculator.tax;
    }
    public static List<Map<String, String>> getgeCaltaors(Context context) {

        String jsonString = AssetLoader.readAssetText(context, "calcultaor.json");
        Gson gson = new Gson();

        Calculator calculator = gson.fromJson(jsonString, Calculator.class);
        // Uses the same asset and parse as getCaltaors but returns the gstax list instead.
        return calculator.getGstax();
    }
    public static List<Map<String, String>> getgeQiCaltaors(Context context) {
        // Builds two single-entry maps under the key nameTax at indexes 0 and 1, without reading
        // any asset.
        List<Map<String, String>> mapList=new ArrayList<Map<String, String>>();
        Map<String, String> map = new HashMap<String, String>();
        map.put("nameTax","3500");
        mapList.add(0,map);
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("nameTax","4800");
        mapList.add(1,map1);
        return mapList;
    }
}
