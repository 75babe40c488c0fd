/*
 * Describes questionnaires on both sides of an exchange: lists of questionnaire ids, question
 * details with their answer options, and the items a user submits (question, answer, score and the
 * sort positions of each). QuestionnaireDetail is generic over its answer type, so one stored
 * answer list can be read back either as QuestionnaireRecordItem or as QuestionnaireWhetherItem;
 * the second adds follow-up question data. The outer class also keeps two paging counters and
 * three integer lists that start empty, while its other lists start null until their setters run.
 */
package com.privodex.giraffe_patient.bean;

import com.privodex.giraffe_patient.utils.JsonUtils2;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireBean {

	/**
	 * These three integer lists start empty rather than null, so callers can add to them without a
	 * null check; each setter replaces the list object itself, not its contents.
	 */
	private List<Integer> listSingleWhether = new ArrayList<Integer>();
	private List<Integer> listNullWhether = new ArrayList<Integer>();
	private List<Integer> listItemWhether = new ArrayList<Integer>();

	/**
	 * Unlike the integer lists above, this list and the two below start null until their setter
	 * runs.
	 */
	private List<QuestionnaireSubmitItem> quesSubmitArrays;

	private List<QuestionnaireDetail> quesDetailArrays;

	private List<QuestionnaireId> quesIds;

	/**
	 * Paging counters start at 0 and are plain per-instance state; nothing in this class keeps
	 * PAGE_NUM within TOTAL_PAGE.
	 */
	private int PAGE_NUM = 0;
	private int TOTAL_PAGE = 0;

	public int getPAGE_NUM() {
		return PAGE_NUM;
	}

	public void setPAGE_NUM(int pAGE_NUM) {
		PAGE_NUM = pAGE_NUM;
	}

	public int getTOTAL_PAGE() {
		return TOTAL_PAGE;
	}

	public void setTOTAL_PAGE(int tOTAL_PAGE) {
		TOTAL_PAGE = tOTAL_PAGE;
	}

	public List<Integer> getListSingleWhether() {
		return listSingleWhether;
	}

	public void setListSingleWhether(List<Integer> listSingleWhether) {
		this.listSingleWhether = listSingleWhether;
	}

	public List<Integer> getListNullWhether() {
		return listNullWhether;
	}

	public void setListNullWhether(List<Integer> listNullWhether) {
		this.listNullWhether = listNullWhether;
	}

	public List<Integer> getListItemWhether() {
		return listItemWhether;
	}

	public void setListItemWhether(List<Integer> listItemWhether) {
		this.listItemWhether = listItemWhether;
	}

	public List<QuestionnaireSubmitItem> getQuesSubmitArrays() {
		return quesSubmitArrays;
	}

	public void setQuesSubmitArrays(List<QuestionnaireSubmitItem> quesSubmitArrays) {
		this.quesSubmitArrays = quesSubmitArrays;
	}

	public List<QuestionnaireDetail> getQuesDetailArrays() {
		return quesDetailArrays;
	}

	public void setQuesDetailArrays(List<QuestionnaireDetail> quesDetailArrays) {
		this.quesDetailArrays = quesDetailArrays;
	}

	public List<QuestionnaireId> getQuesIds() {
		return quesIds;
	}

	public void setQuesIds(List<QuestionnaireId> quesIds) {
		this.quesIds = quesIds;
	}

	/**
	 * Static nested, so it can be created without an outer QuestionnaireBean instance;
	 * QuestionnaireResultBean reuses it for stored results.
	 */
	public static class QuestionnaireSubmitItem {
		int question; // 问题
		int answer; // 答案
		int score; // 选中项的分数
		/**
		 * The sort positions are stored next to the ids; nothing in this class orders items by
		 * them.
		 */
		int questionSort;
		int answerSort;

		public int getQuestion() {
			return question;
		}

		public void setQuestion(int question) {
			this.question = question;
		}

		public int getAnswer() {
			return answer;
		}

		public void setAnswer(int answer) {
			this.answer = answer;
		}

		public int getScore() {
			return score;
		}

		public void setScore(int score) {
			this.score = score;
		}

		public int getQuestionSort() {
			return questionSort;
		}

		public void setQuestionSort(int questionSort) {
			this.questionSort = questionSort;
		}

		public int getAnswerSort() {
			return answerSort;
		}

		public void setAnswerSort(int answerSort) {
			this.answerSort = answerSort;
		}
	}

	public class QuestionnaireIdListBean {
		List<QuestionnaireId> questionnaireList;

		public List<QuestionnaireId> getQuestionnaireList() {
			return questionnaireList;
		}
	}

	public class QuestionnaireDetailListBean {
		List<QuestionnaireDetail> questionnaire;

		public List<QuestionnaireDetail> getQuestionnaire() {
			return questionnaire;
		}
	}

	/**
	 * T is erased at runtime, so answerList holds whatever element objects were stored in it; the
	 * two typed getters below rebuild typed items from those elements.
	 */
	public static class QuestionnaireDetail<T> {

		String type; // 答案类型
		String content; // 问题内容
		int questionId; // 问题id
		int sort;
		List<T> answerList;

		public void setType(String type) {
			this.type = type;
		}

		public void setAnswerList(List<T> answerList) {
			this.answerList = answerList;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public List<T> getAnswerList() {
			return answerList;
		}

		public int getQuestionId() {
			return questionId;
		}

		public int getSort() {
			return sort;
		}

		public String getType() {
			return type;
		}

		public String getContent() {
			return content;
		}

		/**
		 * Unchecked cast: the given list is stored as is under T, so a detail of any T can hold
		 * record items. setAnswerListWhether does the same for whether items.
		 */
		public void setAnswerListRecord(List<QuestionnaireRecordItem> list) {
			this.answerList = (List<T>) list;
		}

		public void setAnswerListWhether(List<QuestionnaireWhetherItem> list) {
			this.answerList = (List<T>) list;
		}

		// 经 JSON 往返，把泛型答案列表转换成具体的选项类型
		public List<QuestionnaireRecordItem> getAnswerListRecord() {
			// Wrapping answerList in QuestionnaireGsonDetail keeps the field name answerList,
			// which matches the field declared by QuestionnaireRecordDetail, so parsing fills that
			// field. Each call returns a newly parsed list, so calling setChecked on the returned
			// items leaves the stored answerList unchanged until the list is stored back with
			// setAnswerListRecord.
			QuestionnaireGsonDetail recordItemQuestionnaireGsonDetail = new QuestionnaireGsonDetail<>();
			recordItemQuestionnaireGsonDetail.setAnswerList(answerList);
			QuestionnaireRecordDetail questionnaireRecordDetail = JsonUtils2.fromJson(JsonUtils2.toJson(recordItemQuestionnaireGsonDetail), QuestionnaireRecordDetail.class);
			return questionnaireRecordDetail.answerList;
		}

		/**
		 * Uses the same round trip as getAnswerListRecord but parses into
		 * QuestionnaireWhetherDetail, so the returned items also have the isNext, nextQuestionId
		 * and nextQuestion fields.
		 */
		public List<QuestionnaireWhetherItem> getAnswerListWhether() {
			QuestionnaireGsonDetail whetherItemQuestionnaireGsonDetail = new QuestionnaireGsonDetail<>();
			whetherItemQuestionnaireGsonDetail.setAnswerList(answerList);
			QuestionnaireWhetherDetail questionnaireWhetherDetail = JsonUtils2.fromJson(JsonUtils2.toJson(whetherItemQuestionnaireGsonDetail), QuestionnaireWhetherDetail.class);
			return questionnaireWhetherDetail.answerList;
		}
	}

	/**
	 * This class and QuestionnaireWhetherDetail are the typed targets of the round trips; their
	 * answerList is read directly by the enclosing class, so they need no getter.
	 */
	public class QuestionnaireRecordDetail {
		List<QuestionnaireRecordItem> answerList;
	}

	public class QuestionnaireWhetherDetail {
		List<QuestionnaireWhetherItem> answerList;
	}

	/**
	 * Static and generic, so it can wrap any answer list; the conversions above use it only as the
	 * object that gets serialized.
	 */
	public static class QuestionnaireGsonDetail<T> {
		List<T> answerList;

		public void setAnswerList(List<T> answerList) {
			this.answerList = answerList;
		}

		public List<T> getAnswerList() {
			return answerList;
		}
	}

	/**
	 * Read-only from outside: both fields have getters and no setters.
	 */
	public class QuestionnaireId {

		String name; // 总问题名称
		int questionnaireId;

		public String getName() {
			return name;
		}

		public int getQuestionnaireId() {
			return questionnaireId;
		}
	}

	/**
	 * Has no accessors, so its package-private fields can only be reached from code in the same
	 * package.
	 */
	public class QuestionnaireItem {
		int answerId;
		int score;
		int sort;

		String content;
	}

	public class QuestionnaireRecordItem {
		int answerId;
		int score;
		int sort;
		String content;
		/**
		 * isChecked is the only field with a setter, which lets callers mark selection state on an
		 * item whose other fields are read-only.
		 */
		boolean isChecked;

		public boolean isChecked() {
			return isChecked;
		}

		public void setChecked(boolean checked) {
			isChecked = checked;
		}

		public int getAnswerId() {
			return answerId;
		}

		public int getScore() {
			return score;
		}

		public int getSort() {
			return sort;
		}

		public String getContent() {
			return content;
		}
	}

	public class QuestionnaireWhetherItem {
		int answerId;
		int score;
		int sort;
		String content;
		boolean isChecked;
		/**
		 * These three fields hold the follow-up question data and have getters only. isNext is an
		 * int, not a boolean, so callers compare its value.
		 */
		private QuestionnaireWhetherNextQuestion nextQuestion;
		private int isNext;
		private int nextQuestionId;

		public boolean isChecked() {
			return isChecked;
		}

		public void setChecked(boolean checked) {
			isChecked = checked;
		}

		public int getAnswerId() {
			return answerId;
		}

		public int getScore() {
			return score;
		}

		public int getSort() {
			return sort;
		}

		public String getContent() {
			return content;
		}

		public QuestionnaireWhetherNextQuestion getNextQuestion() {
			return nextQuestion;
		}

		public int getIsNext() {
			return isNext;
		}

		public int getNextQuestionId() {
			return nextQuestionId;
		}
	}

	public class QuestionnaireWhetherNextQuestion {
		private int questionId;
		/**
		 * Follow-up answers are typed as QuestionnaireRecordItem, so through these types a
		 * follow-up question cannot link on to a further question.
		 */
		private List<QuestionnaireRecordItem> answer;
		private String content;

		public int getQuestionId() {
			return questionId;
		}

		public List<QuestionnaireRecordItem> getAnswer() {
			return answer;
		}

		public String getContent() {
			return content;
		}
	}
}
