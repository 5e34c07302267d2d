/*
 * Plain data holder for an evaluation summary: a list of labels, an int score and a score
 * description string, exposed as public fields and through matching getters and setters.
 */
package com.calverex.smart.device.evaluation.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class EvaluationLabelBean {
    public List<LabelsBean> labels;
    public int score;
    public String scoreDesc;

    public List<LabelsBean> getLabels() {
        return this.labels;
    }

    public int getScore() {
        return this.score;
    }

    public String getScoreDesc() {
        return this.scoreDesc;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreDesc(String scoreDesc) {
        this.scoreDesc = scoreDesc;
    }
}
