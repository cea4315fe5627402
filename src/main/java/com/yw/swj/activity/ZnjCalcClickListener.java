/*
 * Computes a late-payment charge for ZnjActivity: it validates the amount field, counts whole days
 * between the normalized due and payment calendars, and charges 0.0005 of the amount per day. Both
 * the day count and the charge are written to their labels before the keyboard is hidden.
 */
package com.yw.swj.activity;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.yw.swj.utils.StringUtil;
import com.yw.swj.view.CalculateCalendarUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

class ZnjCalcClickListener implements View.OnClickListener {



    final ZnjActivity activity;

    ZnjCalcClickListener(ZnjActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        BigDecimal invoiceAmount = new BigDecimal("0.00");
        try {
            String amountValue = StringUtil.nullToEmpty(activity.amountInput.editText
                    .getText().toString());
            // Parsing as a double first rejects non-numeric text; an exception from either parser
            // lands in the catch, which marks the field with an error, focuses it and stops the
            // calculation.
            Double.parseDouble(amountValue);
            invoiceAmount = new BigDecimal(amountValue);
        } catch (Exception e) {
            activity.amountInput.editText
                    .setError(Html.fromHtml("<font color='#FFFFFF'> " +
                            "请输入正确的金额</font>"));
            activity.amountInput.requestFocus();
            e.printStackTrace();
            return;
        }

        // 标准化滞纳金计算的开始和截至时间
        CalculateCalendarUtil.normalize(activity.dueDateCalendar.calendar);
        CalculateCalendarUtil.normalize(activity.payDateCalendar.calendar);
        // The millisecond gap is divided by 86,400,000 and truncated to whole days; a payment date
        // before the due date gives a negative count, which is clamped to zero below.
        int overdueDays = (int) ((activity.payDateCalendar.calendar
                .getTimeInMillis() - activity.dueDateCalendar.calendar
                .getTimeInMillis()) / (3600 * 1000 * 24));
        if (overdueDays < 1)
            overdueDays = 0;

        // 显示滞纳金天数
        activity.overdueDaysLabel.rightView.setText("" + overdueDays);
        // 滞纳金的计算
        BigDecimal result = invoiceAmount.multiply(
                new BigDecimal(String.valueOf(overdueDays))
                        .multiply(new BigDecimal("0.0005"))).setScale(2,
                BigDecimal.ROUND_HALF_UP);
        // The charge is amount × days × 0.0005, rounded half up to two places; for example, 1000
        // over 10 days gives 5.00, which is then shown through the pattern in activity.format.
        activity.surchargeLabel.rightView.setText(new DecimalFormat(activity.format)
                .format(result));

        // Hiding the keyboard is wrapped on its own so an exception there is only printed; both
        // labels are already filled by this point.
        try {
            // 计算之后隐藏虚拟键盘
            InputMethodManager imm = (InputMethodManager) activity.activityContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    activity.amountInput.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
