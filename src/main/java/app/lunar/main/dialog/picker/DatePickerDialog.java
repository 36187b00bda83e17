/*
 * Shows a date picker above an OK button in a plain dialog. OK reads the picked date, hands it to
 * the result listener as numbers and as strings, then closes the dialog. The optional state
 * callback hears true after show() and false from the dismiss listener, so every way of closing
 * reports false.
 */
package app.lunar.main.dialog.picker;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;

import app.lunar.main.callback.DialogStateCallback;
import app.lunar.main.resources.module.common.shared.AppResources;

/** Picks a day (month 1-based); OK hands [year, month, day] to the result listener. */
public class DatePickerDialog extends Dialog {
    private final DatePicker picker;
    private ResultDateListener resultListener;
    private DialogStateCallback stateCallback;

    public DatePickerDialog(Context context, int year, int month, int day) {
        super(context);
        picker = new DatePicker(context);
        picker.setId(AppResources.id.picker_date);
        // DatePicker months are 0-based: a month of 3 becomes 2 here, which is March, and OK adds
        // the 1 back.
        picker.updateDate(year, month - 1, day);
        Button ok = new Button(context);
        ok.setId(AppResources.id.picker_ok);
        ok.setText(AppResources.string.almanac_ok);
        ok.setOnClickListener(v -> {
            // The second list passed below holds the same three numbers as decimal strings, in the
            // same order.
            List<Integer> result = Arrays.asList(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
            if (resultListener != null) {
                resultListener.onResultDate(result, Arrays.asList(String.valueOf(result.get(0)),
                        String.valueOf(result.get(1)), String.valueOf(result.get(2))));
            }
            // Dismissing after the listener has run fires the dismiss listener, so the state
            // callback hears false only once the result is delivered.
            dismiss();
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(picker);
        content.addView(ok);
        setContentView(content);
        setOnDismissListener(d -> {
            if (stateCallback != null) stateCallback.callBack(false);
        });
    }

    public DatePickerDialog setResultDateListener(ResultDateListener listener) {
        this.resultListener = listener;
        return this;
    }

    public DatePickerDialog dialogShowStateCallBack(DialogStateCallback callback) {
        this.stateCallback = callback;
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (stateCallback != null) stateCallback.callBack(true);
    }

    public interface ResultDateListener {
        void onResultDate(List<Integer> resultList, List<String> list);
    }
}
