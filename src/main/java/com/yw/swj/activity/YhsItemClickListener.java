/*
 * Applies the stamp-tax type picked in the popup opened by YhsTaxPickClickListener. It clears the
 * old amount and result, relabels the input for that type, shows the type's name, closes the popup
 * and stores the index and calculator map on YhsActivity for the next calculation.
 */
package com.yw.swj.activity;

import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.yw.swj.R;
import com.yw.swj.business.CalcultaorManager;
import com.yw.swj.utils.PopupUtil;


class YhsItemClickListener implements AdapterView.OnItemClickListener {



    final YhsTaxPickClickListener parent;

    YhsItemClickListener(YhsTaxPickClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 重置
        parent.activity.amountInput.editText.setText("");
        parent.activity.resultLabel.rightView.setText("0.00");
        // The same position indexes both the R.array.sp_yhslx strings and the list from
        // getCaltaors, so the two must stay in the same order.
        Log.e(parent.activity.tag, "POSITION  = " + position + "ying = " + parent.activity.getResources().getStringArray(R.array.sp_yhslx)[position]);
        // Positions 12 and 13 switch the field to a count in 件; every other position asks for an
        // amount in 元.
        if (position == 12 || position == 13) {
            parent.activity.amountInput.setContent("件数:", "件 ", "请输入件数", "", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            parent.activity.amountInput.setContent("合同金额:", "元 ", "请输入金额", "", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        parent.activity.stampTaxView.setText(CalcultaorManager.getCaltaors(parent.activity.activityContext)
                .get(position).get("nameTax"));
        PopupUtil.popupWindow.dismiss();

        parent.activity.selectedIndex = position;
        parent.activity.calculatorMap = CalcultaorManager.getCaltaors(parent.activity.activityContext)
                .get(position);
    }

}
