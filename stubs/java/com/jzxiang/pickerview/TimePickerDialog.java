// Stand-in for the jzxiang TimePickerDialog: a support DialogFragment holding min/max/current time. Its dialog
// offers a date picker (and, for Type.ALL, a time picker afterwards); confirming, or pick(), clamps the time to
// [min, max] and calls the OnDateSetListener.
package com.jzxiang.pickerview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private Builder b = new Builder();

    /** Chooses this time, as confirming the dialog does. */
    public void pick(long millseconds) {
        if (b.min > 0) millseconds = Math.max(b.min, millseconds);
        if (b.max > 0) millseconds = Math.min(b.max, millseconds);
        b.current = millseconds;
        if (b.callBack != null) b.callBack.onDateSet(this, millseconds);
    }

    public long getCurrentMillseconds() {
        return b.current == 0 ? System.currentTimeMillis() : b.current;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getCurrentMillseconds());
        DatePickerDialog d = new DatePickerDialog(getActivity(), (view, y, m, day) -> {
            c.set(y, m, day);
            // Every type but ALL picks only a date here, so HOURS_MINS gives no time, unlike the
            // jzxiang picker, which shows that type's hour and minute wheels.
            if (b.type != Type.ALL) {
                pick(c.getTimeInMillis());
                return;
            }
            OnTimeSetListener onTime = (tv, h, min) -> {
                c.set(Calendar.HOUR_OF_DAY, h);
                c.set(Calendar.MINUTE, min);
                pick(c.getTimeInMillis());
            };
            new android.app.TimePickerDialog(getActivity(), onTime, c.get(Calendar.HOUR_OF_DAY),
                    c.get(Calendar.MINUTE), true).show();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (b.title != null) d.setTitle(b.title);
        if (b.min > 0) d.getDatePicker().setMinDate(b.min);
        if (b.max > 0) d.getDatePicker().setMaxDate(b.max);
        return d;
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private String title;
        private Type type = Type.ALL;
        private long min, max, current;

        public Builder setCallBack(OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        /**
         * Button texts are ignored here, unlike the jzxiang dialog, which shows them on its cancel
         * and sure buttons.
         */
        public Builder setCancelStringId(String text) { return this; }
        public Builder setSureStringId(String text) { return this; }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        /**
         * Unit labels are ignored here, though the jzxiang wheels show them beside each value.
         */
        public Builder setYearText(String text) { return this; }
        public Builder setMonthText(String text) { return this; }
        public Builder setDayText(String text) { return this; }
        public Builder setHourText(String text) { return this; }
        public Builder setMinuteText(String text) { return this; }
        public Builder setCyclic(boolean cyclic) { return this; }

        public Builder setMinMillseconds(long millseconds) {
            min = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            max = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            current = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) { return this; }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) { return this; }
        public Builder setWheelItemTextSelectorColor(int color) { return this; }
        public Builder setWheelItemTextSize(int size) { return this; }

        public TimePickerDialog build() {
            TimePickerDialog d = new TimePickerDialog();
            d.b = this;
            return d;
        }
    }
}
