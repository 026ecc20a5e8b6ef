/*
 * Server-sent settings for the question of whether the user installed the app before: its text,
 * its answers, whether it and its tips show, how it closes and when it appears. Gson fills the
 * private fields; there are only getters.
 */
package com.meltara.speech.voicereadsdk.bean.resp;

import java.util.List;

/**
 * The "installed this app before?" question, when and how it is shown.
 */
public class DuplicatesExcludeQuestion {

    private String question;
    /**
     * Each answer pairs an int key with the text shown; the list is null if the server sends none.
     */
    private List<DuplicatesExcludeQuestionAnswers> answers;
    private boolean tips;
    private boolean show;
    private int closeType;
    private int closeShowTime;
    private int questionType;
    /**
     * A float, unlike the int times above, so the server can give fractional values.
     */
    private float showDuplicatesExcludeQuestionTime;

    public String getQuestion() {
        return question;
    }

    public List<DuplicatesExcludeQuestionAnswers> getAnswers() {
        return answers;
    }

    public boolean isTips() {
        return tips;
    }

    public boolean isShow() {
        return show;
    }

    public int getCloseType() {
        return closeType;
    }

    public int getCloseShowTime() {
        return closeShowTime;
    }

    public int getQuestionType() {
        return questionType;
    }

    public float getShowDuplicatesExcludeQuestionTime() {
        return showDuplicatesExcludeQuestionTime;
    }

}
