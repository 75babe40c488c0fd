/*
 * A mutable answer sheet made of a type string and a list of QuestionAnswer entries. Each entry
 * pairs a question number with a list of QuestionContent answer texts.
 */
package com.privodex.giraffe_patient.ui.asthma;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：哮喘测试的答卷，提交时转成 {"type":"asthma","result":[{"question":n,"answer":[{"content":"…"}]}]}。
 * result 的第 i 项是第 i + 1 页的答案。
 */
public class SendDataGson {

    private String type;
    /**
     * Created empty, so callers can add to the list returned by getResult without a null check.
     */
    private List<QuestionAnswer> result = new ArrayList<>();

    public void setType(String type) {
        this.type = type;
    }

    public List<QuestionAnswer> getResult() {
        return result;
    }

    public static class QuestionAnswer {
        private int question;
        /**
         * Unlike result, this stays null until setAnswer is called.
         */
        private List<QuestionContent> answer;

        public void setQuestion(int question) {
            this.question = question;
        }

        public List<QuestionContent> getAnswer() {
            return answer;
        }

        public void setAnswer(List<QuestionContent> answer) {
            this.answer = answer;
        }
    }

    public static class QuestionContent {
        private String content;

        public QuestionContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
