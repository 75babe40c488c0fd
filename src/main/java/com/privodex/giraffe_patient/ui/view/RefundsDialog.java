package com.privodex.giraffe_patient.ui.view;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.math.BigDecimal;

/**
 * 说明：退款 / 改签确认框。显示订单金额和退还金额；checkOrderRefund 返回状态 "2" 时 (deduct 为 true)
 * 扣除 orderPercent% 的费用，状态 "1" 时全额退还。
 */
public class RefundsDialog {

    private final QMUIDialog.MessageDialogBuilder builder;

    /**
     * percent is the config value "refundDiscount" as text, e.g. "30"; a blank or unreadable one
     * counts as 0. cost is the order's paid amount in yuan.
     */
    public RefundsDialog(Context context, String title, String percent, float cost, boolean deduct) {
        builder = new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(title)
                .setMessage(message(percent, cost, deduct));
    }

    static String message(String percent, float cost, boolean deduct) {
        BigDecimal paid = new BigDecimal(String.valueOf(cost)).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (!deduct) {
            return "订单金额：¥" + paid.toPlainString() + "\n可全额退还：¥" + paid.toPlainString();
        }
        BigDecimal rate;
        try {
            rate = new BigDecimal(percent.trim());
        } catch (RuntimeException e) {
            rate = BigDecimal.ZERO;
        }
        BigDecimal back = paid.multiply(BigDecimal.valueOf(100).subtract(rate))
                .divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP);
        return "订单金额：¥" + paid.toPlainString() + "\n需扣除" + rate.stripTrailingZeros().toPlainString()
                + "%的费用\n退还金额：¥" + back.toPlainString();
    }

    public RefundsDialog addAction(String text, QMUIDialogAction.ActionListener listener) {
        builder.addAction(text, listener);
        return this;
    }

    public void show() {
        builder.show();
    }
}
