/*
 * Drives three tax calculator screens (income tax, stamp duty and late fee) through their pickers
 * and inputs and reads each result from a row's right-hand text. The helpers rely on the row
 * layout used by the screens: every row holds an edit_text and a right_view. awayAndBack runs the
 * top activity through the lifecycle of leaving the app and coming back, to check what each screen
 * keeps or resets afterwards.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.yw.swj.activity.GsActivity;
import com.yw.swj.activity.YhsActivity;
import com.yw.swj.activity.ZnjActivity;
import com.yw.swj.utils.PopupUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CalculatorTest extends AppTest {

    EditText input(int id) {
        // The id names a row, and the editable field is looked up inside that row. This is why the
        // same R.id.edit_text can serve every row.
        return (EditText) device.top().findViewById(id).findViewById(R.id.edit_text);
    }

    String value(int id) {
        return ((TextView) device.top().findViewById(id).findViewById(R.id.right_view)).getText().toString();
    }

    void open(Class<?> calculator) {
        device.start(new Intent(device.app, calculator), -1);
        // The screen is settled after starting, so any posted layout or popup setup has run before
        // the first tap.
        device.settle();
    }

    void awayAndBack() {
        // This is the order Android uses when the user switches away and back. The activity is
        // kept, so only state that the screen rebuilds in onRestart, onStart or onResume changes.
        device.stack.get(device.stack.size() - 1).pause().stop().restart().start().resume();
        device.settle();
    }

    /** Salary 10000, social insurance 1000, start point 3500: the wage tax. */
    String wageTax() {
        device.tap("请选择起征点金额");
        device.tap("3500");
        input(R.id.yje_ct).setText("10000");
        input(R.id.sbje_ct).setText("1000");
        device.tap("计算");
        return value(R.id.znts_tv);
    }

    /** On a dense screen, so that the toast's offset below the title bar is checked in pixels. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void incomeTaxFollowsTheTypeAndStartPointPickers() {
        open(GsActivity.class);
        // Calculating before any type is chosen must show a toast rather than a result.
        device.tap("计算");
        assertEquals("请选择个税类型", ShadowToast.getTextOfLatestToast());
        // The toast's Y offset must equal top_hight converted to pixels. At xhdpi, dp and px
        // differ, so passing a dp value unconverted would fail here.
        assertEquals(device.app.getResources().getDimensionPixelOffset(R.dimen.top_hight), ShadowToast.getLatestToast().getYOffset());

        device.tap("请选择个税类型");
        device.tap("工资、薪金所得");
        device.tap("计算");
        // The amount check is reported as the field's error text, and the text is trimmed before
        // it is compared.
        assertEquals("请输入金额", input(R.id.yje_ct).getError().toString().trim());
        assertEquals("545", wageTax());
        assertEquals("8,455", value(R.id.yjlgs_tv));

        device.tap("工资、薪金所得");
        device.tap("个体工商户的生产、经营所得");
        // A long type name is shown shortened with "...", so the next picker is reached by tapping
        // the shortened text.
        assertEquals("个体工商户的生产、...", ((TextView) device.top().findViewById(R.id.gesh_tv)).getText().toString());
        input(R.id.yje_ct).setText("20000");
        device.tap("计算");
        assertEquals("1,250", value(R.id.znts_tv));

        device.tap("个体工商户的生产、...");
        device.tap("劳务报酬所得");
        input(R.id.yje_ct).setText("3000");
        device.tap("计算");
        // The expected values match (3000 − 800) × 20% = 440 and 22000 × 80% × 20% = 3,520.
        assertEquals("440", value(R.id.znts_tv));
        input(R.id.yje_ct).setText("22000");
        device.tap("计算");
        assertEquals("3,520", value(R.id.znts_tv));

        awayAndBack();
        // After leaving and coming back, the type label is empty. Picking the type again must
        // still give the same wage tax.
        assertEquals("", ((TextView) device.top().findViewById(R.id.gesh_tv)).getText().toString());
        device.tap("请选择个税类型");
        device.tap("工资、薪金所得");
        assertEquals("545", wageTax());
    }

    @Test
    public void stampDutyUsesTheKindsRateAndCountsPiecesForLicences() {
        open(YhsActivity.class);
        input(R.id.je_et).setText("10000");
        device.tap("计算");
        // 3 on 10000 is 0.3 per mille, and 600 on 2000000 below is the same rate.
        assertEquals("3", value(R.id.yjl_tv));

        input(R.id.je_et).setText("1万");
        device.tap("计算");
        // A value that is not a plain number, such as "1万", gives an error instead of a result.
        assertEquals("请输入正确的金额", input(R.id.je_et).getError().toString().trim());

        device.tap("购销合同");
        ((ListView) ((ViewGroup) PopupUtil.popupWindow.getContentView()).getChildAt(1)).setSelection(13);
        device.settle();
        device.tap("权利、许可证照");
        // For licences the amount row is relabelled as a count of pieces, and 3 pieces give 15,
        // which is 5 each.
        assertEquals("件数:", ((TextView) device.top().findViewById(R.id.je_et).findViewById(R.id.left_view)).getText().toString());
        input(R.id.je_et).setText("3");
        device.tap("计算");
        assertEquals("15", value(R.id.yjl_tv));

        awayAndBack();
        // After coming back, the kind picker is back on its first entry, and the amount is charged
        // at that kind's rate again.
        assertEquals("购销合同", ((TextView) device.top().findViewById(R.id.yhsle_tv)).getText().toString());
        input(R.id.je_et).setText("2000000");
        device.tap("计算");
        assertEquals("600", value(R.id.yjl_tv));
    }

    @Test
    public void lateFeeCountsTheOverdueDaysAtAFifthOfAPermilleADay() {
        open(ZnjActivity.class);
        // The due-date field starts on today's date, so the test finds it by that text to open its
        // picker.
        device.find(todayText()).performClick();
        DatePickerDialog due = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0. The due day is day 15 of the first month and the
        // paid day is day 24 of the second: 16 + 24 = 40 overdue days.
        due.updateDate(2026, 0, 15);
        due.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.settle();
        input(R.id.je_et).setText("10000");
        device.tap(device.top().findViewById(R.id.skjnrq_calculate).findViewById(R.id.right_view));
        DatePickerDialog paid = (DatePickerDialog) ShadowDialog.getLatestDialog();
        paid.updateDate(2026, 1, 24);
        paid.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.settle();
        device.tap("计算");
        assertEquals("40", value(R.id.znts_tv));
        // The expected fee matches 10000 × 40 × 0.0005 = 200.
        assertEquals("200", value(R.id.znj_tv));

        input(R.id.je_et).setText("");
        device.tap("计算");
        // An empty amount gives the same error as a malformed one.
        assertEquals("请输入正确的金额", input(R.id.je_et).getError().toString().trim());
    }

    String todayText() {
        // The format uses the default zone and locale, the same as the screen's own display of
        // today.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }
}
