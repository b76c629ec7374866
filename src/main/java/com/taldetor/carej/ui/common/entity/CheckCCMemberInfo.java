/*
 * Pairs two lists of CheckCCMember, checkList and sendList, behind plain getters and setters.
 * Either list stays null until it is set.
 */
package com.taldetor.carej.ui.common.entity;

import java.util.List;

public class CheckCCMemberInfo {
    private List<CheckCCMember> checkList;
    private List<CheckCCMember> sendList;


    public List<CheckCCMember> getCheckList() {
        return checkList;
    }
    public List<CheckCCMember> getSendList() {
        return sendList;
    }

    public void setCheckList(List<CheckCCMember> checkList) {
        this.checkList = checkList;
    }

    public void setSendList(List<CheckCCMember> sendList) {
        this.sendList = sendList;
    }
}
