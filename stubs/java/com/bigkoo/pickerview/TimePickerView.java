// Stand-in for Android-PickerView 3.x (not served by any registry): date/time picker built from NumberPickers under the caller's custom layout, shown at the bottom of the screen or as a dialog.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder b;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar value;
    private final FrameLayout rootView;
    private Dialog dialog;
    private boolean showing;

    private TimePickerView(Builder builder) {
        b = builder;
        Context context = b.context;
        value = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();
        // Without setRangDate the range is a hundred years either side of the start date, while
        // the library's own default range runs from 1900 to 2100.
        start = b.startDate != null ? b.startDate : year(value.get(Calendar.YEAR) - 100, 0, 1);
        end = b.endDate != null ? b.endDate : year(value.get(Calendar.YEAR) + 100, 11, 31);
        apply(fields());

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(b.bgColor);
        content.setClickable(true);
        View custom = null;
        ViewGroup wheels = null;
        if (b.layoutRes != 0) {
            custom = LayoutInflater.from(context).inflate(b.layoutRes, content, false);
            content.addView(custom);
            // A view with id "timepicker" in the custom layout, if any, receives the wheels.
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            // If the custom layout has no such view, the stub adds its own row of wheels under it;
            // the library instead expects its timepicker layout to be included in the custom
            // layout.
            View slot = id == 0 ? null : custom.findViewById(id);
            if (slot instanceof ViewGroup) wheels = (ViewGroup) slot;
        }
        if (wheels == null) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            content.addView(row, new LinearLayout.LayoutParams(-1, -2));
            wheels = row;
        }
        for (int i = 0; i < 6; i++) {
            if (b.type[i]) {
                final NumberPicker p = new NumberPicker(context);
                p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        readWheels();
                        refreshWheels();
                    }
                });
                pickers[i] = p;
                wheels.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
            }
        }
        refreshWheels();
        if (b.customListener != null && custom != null) {
            b.customListener.customLayout(custom);
        }

        rootView = new FrameLayout(context);
        if (b.isDialog) {
            rootView.addView(content, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.setClickable(true);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            rootView.addView(content, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
    }

    private static Calendar year(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d);
        return c;
    }

    private int[] fields() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = value.get(FIELDS[i]);
        return v;
    }

    /** Sets all six fields at once, so a day past the month's end cannot roll into the next month. */
    private void apply(int[] v) {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(v[0], v[1], 1);
        value.set(v[0], v[1], Math.min(v[2], first.getActualMaximum(Calendar.DAY_OF_MONTH)), v[3], v[4], v[5]);
        if (value.before(start)) value.setTimeInMillis(start.getTimeInMillis());
        if (value.after(end)) value.setTimeInMillis(end.getTimeInMillis());
    }

    private void readWheels() {
        int[] v = fields();
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) v[i] = pickers[i].getValue();
        }
        apply(v);
    }

    /** Sets each wheel's range from the date range and the larger fields already chosen. */
    private void refreshWheels() {
        int[] v = fields();
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i];
            Calendar first = Calendar.getInstance();
            first.clear();
            first.set(v[0], v[1], 1);
            int min = i == 0 || atStart ? start.get(f) : first.getActualMinimum(f);
            int max = i == 0 || atEnd ? end.get(f) : first.getActualMaximum(f);
            v[i] = Math.max(min, Math.min(max, v[i]));
            atStart = atStart && v[i] == start.get(f);
            atEnd = atEnd && v[i] == end.get(f);
            NumberPicker p = pickers[i];
            if (p == null) continue;
            String[] shown = new String[max - min + 1];
            for (int k = 0; k < shown.length; k++) {
                int n = min + k + (i == 1 ? 1 : 0);
                shown[k] = (i == 0 || n > 9 ? "" + n : "0" + n) + (b.label[i] == null ? "" : b.label[i]);
            }
            p.setDisplayedValues(null);
            p.setMinValue(min);
            p.setMaxValue(max);
            p.setDisplayedValues(shown);
            p.setValue(v[i]);
            p.setWrapSelectorWheel(b.cyclic);
            // NumberPicker.setTextSize exists only from API 29, so setContentSize has no effect on
            // older devices here, unlike the library's wheels, which take the size on any version.
            if (Build.VERSION.SDK_INT >= 29) {
                p.setTextSize(b.contentSize * b.context.getResources().getDisplayMetrics().scaledDensity);
            }
        }
        apply(v);
    }

    public void show() {
        if (showing) return;
        showing = true;
        if (b.isDialog) {
            dialog = new Dialog(b.context);
            dialog.setContentView(rootView);
            dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(android.content.DialogInterface d) {
                    showing = false;
                }
            });
            dialog.show();
        } else {
            ViewGroup decor = b.decorView != null ? b.decorView
                    : (ViewGroup) ((Activity) b.context).getWindow().getDecorView().findViewById(android.R.id.content);
            decor.addView(rootView, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    public void dismiss() {
        if (!showing) return;
        // The picker is removed at once; the library plays its slide-out animation first.
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /** Hands the chosen date to the OnTimeSelectListener. */
    public void returnData() {
        readWheels();
        if (b.listener != null) {
            b.listener.onTimeSelect(value.getTime(), null);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] label = new String[6];
        private boolean cyclic = true;
        private boolean isDialog;
        private int bgColor = Color.WHITE;
        private int contentSize = 18;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private ViewGroup decorView;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            label = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * The flag is ignored here; in the library it chooses whether the labels appear only on
         * the centre row of each wheel or on every row.
         */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setContentSize(int textSize) {
            contentSize = textSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        /** NumberPicker has no divider colour setter; kept for the call chain. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** The title bar belongs to the custom layout, so there is nothing to colour here. */
        public Builder setTitleBgColor(int color) {
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
