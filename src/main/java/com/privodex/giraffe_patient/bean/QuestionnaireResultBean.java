/*
 * Models questionnaire results: a list of past results (id, name, result text, creation date) tied
 * to a child id, plus wrappers that hold either that list or a single test detail.
 * QuestionnaireTestDetail reuses QuestionnaireBean's submit items and question details, so a
 * stored result is shown with the same question and answer types that are used when filling in a
 * questionnaire.
 */
package com.privodex.giraffe_patient.bean;

import java.util.List;

public class QuestionnaireResultBean {

	private List<QuestionnaireListDetail> questionnaireListDetails;
	private String childId;

	public List<QuestionnaireListDetail> getQuestionnaireListDetails() {
		return questionnaireListDetails;
	}

	public String getChildId() {
		return childId;
	}

	public void setChildId(String childId) {
		this.childId = childId;
	}

	public void setQuestionnaireListDetails(List<QuestionnaireListDetail> questionnaireListDetails) {
		this.questionnaireListDetails = questionnaireListDetails;
	}

	/**
	 * Like the other nested types here, this wrapper has only getters, so its fields are filled by
	 * direct field access, for example by field-based JSON parsing.
	 */
	public class QuestionnaireListBean {
		List<QuestionnaireListDetail> info;

		public List<QuestionnaireListDetail> getInfo() {
			return info;
		}
	}

	public class QuestionnaireTestDetailBean {
		QuestionnaireTestDetail detail;

		public QuestionnaireTestDetail getDetail() {
			return detail;
		}
	}

	public class QuestionnaireTestDetail {
		List<QuestionnaireBean.QuestionnaireSubmitItem> qres;
		/**
		 * QuestionnaireDetail is used here as a raw type, so the answer lists come back untyped.
		 * Call getAnswerListRecord or getAnswerListWhether on each item to get typed answers.
		 */
		List<QuestionnaireBean.QuestionnaireDetail> question;
		String res;
		int questionnaireId;

		public String getRes() {
			return res;
		}

		public List<QuestionnaireBean.QuestionnaireDetail> getQuestion() {
			return question;
		}

		public List<QuestionnaireBean.QuestionnaireSubmitItem> getQres() {
			return qres;
		}

		public int getQuestionnaireId() {
			return questionnaireId;
		}
	}

	public class QuestionnaireListDetail {
		private int id;
		private String res;
		private String name;
		private String createDate;

		public String getRes() {
			return res;
		}

		public String getName() {
			return name;
		}

		public int getId() {
			return id;
		}

		public String getCreateDate() {
			return createDate;
		}
	}
}
