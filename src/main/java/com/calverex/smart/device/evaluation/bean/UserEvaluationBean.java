/*
 * Carries one user's evaluation of a target: labels, score, score description, a recommend value,
 * and the target and user ids. It is Serializable so it can be passed whole. Its clone builds an
 * independent copy field by field rather than through Object.clone.
 */
package com.calverex.smart.device.evaluation.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class UserEvaluationBean implements Serializable, Cloneable {
    public List<LabelsBean> labels;
    public int recommend;
    public int score;
    public String scoreDesc;
    public String targetId;
    public String targetType;
    public String uid;

    public List<LabelsBean> getLabels() {
        return this.labels;
    }

    public int getRecommend() {
        return this.recommend;
    }

    public int getScore() {
        return this.score;
    }

    public String getScoreDesc() {
        return this.scoreDesc;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public String getTargetType() {
        return this.targetType;
    }

    public String getUid() {
        return this.uid;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreDesc(String scoreDesc) {
        this.scoreDesc = scoreDesc;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    @NonNull
    public UserEvaluationBean clone() throws CloneNotSupportedException {
        // Builds the copy with the constructor instead of super.clone(), so nothing in this body
        // raises CloneNotSupportedException despite the declaration.
        UserEvaluationBean userEvaluationBean = new UserEvaluationBean();
        userEvaluationBean.setUid(getUid());
        userEvaluationBean.setScore(getScore());
        userEvaluationBean.setScoreDesc(getScoreDesc());
        userEvaluationBean.setTargetId(getTargetId());
        userEvaluationBean.setTargetType(getTargetType());
        // Copies the labels into a new ArrayList, so adding or removing labels on the clone leaves
        // the original list untouched. The LabelsBean elements themselves are shared, not copied.
        // A null labels list becomes an empty list in the clone.
        ArrayList<LabelsBean> arrayList = new ArrayList<>();
        if (getLabels() != null) {
            arrayList.addAll(getLabels());
        }
        userEvaluationBean.setLabels(arrayList);
        userEvaluationBean.setRecommend(getRecommend());
        return userEvaluationBean;
    }
}
