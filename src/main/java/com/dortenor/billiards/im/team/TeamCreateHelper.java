/*
 * Creates an advanced IM team with a fixed name and the given members. On success it shows a toast
 * and opens the new team's chat; a failure only shows a toast, with the IM's code when one is
 * given.
 */
package com.dortenor.billiards.im.team;

import android.content.Context;

import com.dortenor.billiards.utils.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 建群: an advanced team with the picked accounts; once the IM has made it, its chat opens.
 */
public class TeamCreateHelper {

    public static void createAdvancedTeam(Context context, List<String> memberAccounts) {
        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, "高级群");
        // The empty string is the invitation message sent to the members. The member list is
        // passed on as given, so the IM decides what to do with duplicates.
        NIMClient.getService(TeamService.class)
                .createTeam(fields, TeamTypeEnum.Advanced, "", memberAccounts)
                .setCallback(new RequestCallback<CreateTeamResult>() {
                    @Override
                    public void onSuccess(CreateTeamResult result) {
                        ToastUtils.showToast(context, "创建群成功");
                        // Opens the chat with the Context passed in, which is held until the IM
                        // answers.
                        NimUIKit.startTeamSession(context, result.getTeam().getId());
                    }

                    @Override
                    public void onFailed(int code) {
                        ToastUtils.showToast(context, "创建群失败，code=" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastUtils.showToast(context, "创建群失败");
                    }
                });
    }
}
