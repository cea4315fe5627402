/*
 * Shows a modal single-choice list in a centred popup. It takes the nameTax value of each row in
 * order, builds a white layout with a title and a ListView in code, pre-checks the selected row
 * and passes taps to the caller's listener. The window is stored in the public static popupWindow,
 * and each call replaces it, so only the most recent popup is held there.
 */
package com.yw.swj.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择列表弹窗，每行显示 nameTax
 */
public class PopupUtil {

    public static PopupWindow popupWindow;

    public static void showPopup(Context context, List<Map<String, String>> rows, String title, int selected,
                                 AdapterView.OnItemClickListener listener) {
        // Names are kept in row order, so a position reported to the listener also indexes into
        // rows.
        List<String> names = new ArrayList<String>();
        for (Map<String, String> row : rows) {
            names.add(row.get("nameTax"));
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setPadding(24, 24, 24, 24);
        layout.addView(titleView);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, names));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // selected is a position in rows; the matching line is shown checked when the popup opens.
        listView.setItemChecked(selected, true);
        listView.setOnItemClickListener(listener);
        layout.addView(listView);
        // Passing focusable true lets the popup take touches and key events ahead of the screen
        // behind it.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // context must be an Activity, because the popup is anchored to its window's decor view;
        // any other Context fails the cast.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
