/*
 * Holds one entry of the lists in CheckCCMemberInfo as private fields, each with a plain getter
 * and setter and no other logic. The class comment shows a sample record whose keys match the
 * field names. Most values are strings even where the sample shows numbers; only id and orgId are
 * int.
 */
package com.taldetor.carej.ui.common.entity;

public class CheckCCMember {
    /**
     * checkUserType : 4
     * checkUserTypeText : 审核人
     * checker : 814
     * checkerName :
     * createdBy : 814
     * createdTime : 2023-03-27T15:38:02
     * delFlag : 0
     * id : 6
     * level : 1
     * orgId : 2
     * updatedBy : 814
     * updatedTime : 2023-03-27T15:38:02
     */

    private String checkUserType;
    /**
     * This is a display label paired with checkUserType, as in the sample; setting one leaves the
     * other unchanged.
     */
    private String checkUserTypeText;
    /**
     * checker, createdBy and level are String although the sample shows numbers, so comparing them
     * with int ids needs a conversion first.
     */
    private String checker;
    /**
     * Can be empty, as the sample shows.
     */
    private String checkerName;
    private String createdBy;
    private String createdTime;
    private String delFlag;
    /**
     * Unset id and orgId read 0, while unset string fields read null.
     */
    private int id;
    private String level;
    private int orgId;
    private String updatedBy;
    private String updatedTime;

    /**
     * Getters return the stored value with no default or conversion.
     */
    public String getCheckUserType() {
        return checkUserType;
    }

    public String getCheckUserTypeText() {
        return checkUserTypeText;
    }

    public String getChecker() {
        return checker;
    }

    public String getCheckerName() {
        return checkerName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }


    /**
     * Setters store the argument as given, including null, with no validation.
     */
    public void setCheckUserType(String checkUserType) {
        this.checkUserType = checkUserType;
    }

    public void setCheckUserTypeText(String checkUserTypeText) {
        this.checkUserTypeText = checkUserTypeText;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public void setCheckerName(String checkerName) {
        this.checkerName = checkerName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
