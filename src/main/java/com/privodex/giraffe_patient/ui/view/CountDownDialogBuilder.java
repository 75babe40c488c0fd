/*
 * Builds QMUI dialog content showing a countdown in seconds that dismisses the dialog at zero and
 * then calls the optional onDismiss callback. Each onBuildContent call creates and starts a new
 * MyCountTimer and keeps it in countTimer. The timer is cancelled if the dialog is cancelled, so a
 * cancelled dialog stops ticking. Each tick redraws the remaining seconds with a fade-in and grow
 * animation.
 */
package com.privodex.giraffe_patient.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privodex.giraffe_patient.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class CountDownDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {

    /**
     * Most recent timer, replaced on every onBuildContent call.
     */
    private MyCountTimer countTimer;
    /**
     * Countdown length in seconds.
     */
    private int count;
    private onDismiss onDismiss;

    public CountDownDialogBuilder(Context context, int count, onDismiss onDismiss) {
        super(context);
        this.count = count;
        this.onDismiss = onDismiss;
    }

    @Override
    public View onBuildContent(final QMUIDialog dialog, ScrollView parent) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.count_down_dialog_layout, null, false);
        final TextView tv_count = (TextView) v.findViewById(R.id.tv_count);
        // Converts seconds to milliseconds with a one-second tick: for example, count 5 gives 5000
        // ms and ticks about every 1000 ms.
        countTimer = new MyCountTimer(count * 1000, 1000, tv_count, dialog);
        // The final local copy lets the cancel listener stop this exact timer, even if countTimer
        // is later replaced.
        final MyCountTimer timer = countTimer;
        // Only cancellation is handled here; dismissal at zero goes through onFinish.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                timer.cancel();
            }
        });
        countTimer.start();
        return v;
    }

    public interface onDismiss {
        void onDialogDismiss();
    }

    public class MyCountTimer extends CountDownTimer {

        /**
         * Total of 31000 ms with 1000 ms ticks, used only by the two-argument constructor.
         */
        public final static int TIME_COUNT = 31000;

        private TextView tv_count;
        private QMUIDialog dialog;

        public MyCountTimer(long millisInFuture, long countDownInterval, TextView tv_count, QMUIDialog dialog) {
            super(millisInFuture, countDownInterval);
            this.tv_count = tv_count;
            this.dialog = dialog;
        }

        public MyCountTimer(TextView tv_count, QMUIDialog dialog) {
            super(TIME_COUNT, 1000);
            this.tv_count = tv_count;
            this.dialog = dialog;
        }

        @Override
        public void onFinish() { // 定时完后调用
            // CountDownTimer does not call onTick at zero, so 0 is written here before dismissing.
            tv_count.setText("0");
            dialog.dismiss();
            // The callback runs after dismiss and only if one was given.
            if (onDismiss != null) {
                onDismiss.onDialogDismiss();
            }
            cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) { // 显示倒计时
            // Integer division truncates, so 4300 ms left shows "4".
            tv_count.setText(millisUntilFinished / 1000 + "");


            // A new set is built on each tick: opacity goes from 0 to 1 and scale from 0.5 to 2
            // around the view's centre, both over 1000 ms to match the tick. The false argument
            // lets each animation keep its own interpolator.
            Animation anim_alpha = new AlphaAnimation(0, 1.0f);
            anim_alpha.setDuration(1000);

            Animation anim_scale = new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim_scale.setDuration(1000);
            AnimationSet anim_set = new AnimationSet(false);
            anim_set.addAnimation(anim_alpha);
            anim_set.addAnimation(anim_scale);
            tv_count.startAnimation(anim_set);
        }
    }
}
