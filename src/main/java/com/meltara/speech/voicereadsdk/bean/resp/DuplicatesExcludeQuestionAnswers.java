package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * One answer of the duplicates-exclude question.
 */
public class DuplicatesExcludeQuestionAnswers {

    private int key;
    private String text;

    public int getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

}
