/*
 * Restricts an EditText to a price: digits and one decimal point, at most two decimals, no leading
 * point, nothing but a point after a lone 0, and a value of at most 999999. Returning "" drops the
 * typed or pasted text, and null keeps it as typed.
 */
package com.dortenor.billiards.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PriceInPutFilter implements InputFilter {

    private static final String POINTER = ".";
    private static final String ZERO = "0";
    /**
     * Matches any run of digits and points, including the empty string.
     */
    private Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
    //限制最大金额为 999999
    private static final int Max_VALUE = 999999;
    private static final int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String str = source.toString();
        String destStr = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(str)) {
            // An empty source is a deletion; replacing the removed range with "" lets it go
            // through.
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destStr.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {//只能输入一个小数点
                    return "";
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index = destStr.indexOf(POINTER);
                // length counts the point itself. For "12.3", index is 2 and length is 2, so one
                // more digit is allowed. For "12.34", length is 3, so input is rejected. Only text
                // put after the point counts, net of the selection it replaces.
                int length = destStr.length() - index;
                if (dstart > index && length - 1 - (dend - dstart) + str.length() > POINTER_LENGTH) {
                    return "";
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(str) && TextUtils.isEmpty(destStr)) {//首位不能输入小数点
                    return "";
                } else if (!POINTER.equals(str) && ZERO.equals(destStr)) {//首位0后面不能输入其他数字
                    return "";
                }
            }
        }
        //验证输入金额的大小
        if (!TextUtils.isEmpty(destStr)) {
            double sumText = Double.parseDouble(destStr);
            // Once the current text reaches 999999, every further character is refused with a
            // toast.
            if (sumText >= Max_VALUE) {
                ToastUtils.showToast("您时输入的金额过大，请重新输入");
                return "";
            }
        }

        double inPutText;
        try {
            // A paste such as "1.2.3" into an empty field passes the pattern but fails to parse
            // here, so it is refused.
            inPutText = Double.parseDouble(destStr + str);
        } catch (NumberFormatException e) {
            return "";
        }
        if (inPutText > Max_VALUE) {
            ToastUtils.showToast("您时输入的金额过大，请重新输入");
            // Returning the replaced range keeps the field as it was; for example, "100000" plus
            // "9" gives 1000009, which is over the cap, so the "9" is dropped.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
