/*
 * A team member record in public fields with no logic, marked Serializable. Several values come as
 * a code plus a Text label: education, gender, post, level and job. pics and picsList are kept
 * separately, and nothing here keeps them in step.
 */
package com.taldetor.carej.ui.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:开业团队信息
 */
public class OpenMemberInfo implements Serializable{
    public int companyId;
    public String companyName;
    public int age;
    public String education;
    public String educationText;
    public String gender;
    public String genderText;
    public String idcrad;
    public String post;
    public String postText;
    public String level;
    public String levelText;
    public String job;
    public String jobText;
    public String state;
    public String title;
    public int updatedBy;
    public String updatedTime;
    public int delFlag;
    public String createdTime;
    public int createdBy;
    public int id;
    public String pics;
    public List<String> picsList;

}
