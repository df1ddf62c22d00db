/*
 * Routes one battle notice to the matching screen or dialog of the given activity. It holds no
 * state and is used only through the static handle method.
 */
package com.dortenor.billiards.ui.activity.table;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dortenor.billiards.pojo.CustomNoticePojo;
import com.dortenor.billiards.ui.activity.pay.TablePayActivity;
import com.dortenor.billiards.ui.activity.pay.TablePaySuccessActivity;
import com.dortenor.billiards.ui.fragment.bet.BaseDialogFragment;
import com.dortenor.billiards.ui.fragment.bet.ViewDataDialog;
import com.dortenor.billiards.utils.DialogFragmentManager;
import com.dortenor.billiards.utils.ToastUtils;

/**
 * 对战通知（noticeType）在前台页面上的处理：0 开台等待对手、1 对战开始（先到支付成功页，再进对战页；
 * 球桌预定 battleType 5 直接进对战页）、
 * 2 对手报了比分待确认、3 对手驳回了比分、4 比分已确认我胜、5 比分已确认我负、7 账单待结账。
 * 6 是胜方关闭结果时本地发出的，由对战页自己处理。
 */
public final class BattleNotices {

    /**
     * Not instantiable.
     */
    private BattleNotices() {
    }

    public static void handle(FragmentActivity activity, CustomNoticePojo notice) {
        switch (notice.getNoticeType()) {
            case 0:
            case 1:
                // Notice types 0 and 1 both need a battle inside the biz content; its battleType
                // alone picks the target screen.
                if (notice.getBizContent().getBattle().getBattleType() == 5) {
                    BattleActivity.launcher(activity, notice);
                } else {
                    TablePaySuccessActivity.launcher(activity, notice);
                }
                break;
            case 2:
                // Type 2 uses the LOSE dialog tag, type 4 uses WIN and type 5 uses LOSE_COMFIRM;
                // the tag is the only difference between them.
                showResult(activity, notice, BaseDialogFragment.LOSE);
                break;
            case 3:
                // Closes any open dialog, so a pending score dialog does not stay over the toast.
                DialogFragmentManager.getInstance().close();
                ToastUtils.showToast(activity, "对手对比分有异议，请重新协商后再报分");
                break;
            case 4:
                showResult(activity, notice, BaseDialogFragment.WIN);
                break;
            case 5:
                showResult(activity, notice, BaseDialogFragment.LOSE_COMFIRM);
                break;
            case 7:
                TablePayActivity.launcher(activity, notice);
                break;
            default:
                break;
        }
    }

    private static void showResult(FragmentActivity activity, CustomNoticePojo notice, String tag) {
        // Closes the previous dialog first so that only one result dialog is on screen; the whole
        // notice goes to the dialog under "data".
        DialogFragmentManager.getInstance().close();
        ViewDataDialog dialog = new ViewDataDialog(activity.getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", notice);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), tag);
    }
}
