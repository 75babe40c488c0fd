/*
 * Holds a list of SpecDiseaseList rows. Each row pairs a bucket (id and bucketQ) with a specialty
 * (id and name), a doctor id and an end time kept as text.
 */
package com.privodex.giraffe_patient.bean;

import java.util.List;

public class SpecDiseaseListBean {

	public class SpecDiseaseList{
		private int bucketId;
		private String bucketQ;
		private int specId;
		private String specName;
		private int doctorId;
		private String endTime;

		public int getBucketId() {
			return bucketId;
		}

		public String getBucketQ() {
			return bucketQ;
		}

		public int getSpecId() {
			return specId;
		}

		public String getSpecName() {
			return specName;
		}

		public int getDoctorId() {
			return doctorId;
		}

		public String getEndTime() {
			return endTime;
		}
	}
	
	/**
	 * Has no setter, so it stays null unless it is assigned by direct field access, such as JSON
	 * parsing.
	 */
	private List<SpecDiseaseList> list;

	public List<SpecDiseaseList> getList() {
		return list;
	}
	

}
