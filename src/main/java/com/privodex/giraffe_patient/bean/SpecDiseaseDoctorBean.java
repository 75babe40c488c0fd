/*
 * Models doctor data for a specialty or disease: a generic wrapper whose single doctor field takes
 * whatever payload type the caller picks, and payload types that carry either a flat list of
 * doctors or a list of doctor groups. Both payload types extend SpecDiseaseDoctorBase, so each
 * carries an int type, and each doctor detail extends SpecDiseaseDoctorBaseData, which has its own
 * type field. SpecDiseaseDoctorDetail is the only type here with setters, so it can also be built
 * by hand.
 */
package com.privodex.giraffe_patient.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class
SpecDiseaseDoctorBean<T> {
	/**
	 * T is erased at runtime, so code that reads doctor as a particular payload class relies on
	 * the caller having built it as that class. The field has no setter.
	 */
	private T doctor;

	public T getDoctor() {
		return doctor;
	}

	public static class SpecDiseaseDoctorBaseData {
		int type;

		public int getType() {
			return type;
		}
	}

	public class SpecDiseaseDoctorThird {

		@Expose
		List<SpecDiseaseDoctorBaseData> list;

		public List<SpecDiseaseDoctorBaseData> getList() {
			return list;
		}

		public void setList(List<SpecDiseaseDoctorBaseData> list) {
			this.list = list;
		}
	}

	/**
	 * Group-shaped payload: each entry is a SpecDiseaseDoctorGroupList with its own list of
	 * doctors.
	 */
	public static class SpecDiseaseDoctorSecondBean extends SpecDiseaseDoctorBase {

		@Expose
		List<SpecDiseaseDoctorGroupList> list;

		public List<SpecDiseaseDoctorGroupList> getList() {
			return list;
		}
	}

	/**
	 * Flat payload: the list holds doctor details directly.
	 */
	public static class SpecDiseaseDoctorFirstBean extends SpecDiseaseDoctorBase {

		@Expose
		List<SpecDiseaseDoctorDetail> list;

		public List<SpecDiseaseDoctorDetail> getList() {
			return list;
		}
	}

	/**
	 * type is inherited by both payloads and has no setter, so it is set only by direct field
	 * filling.
	 */
	public static class SpecDiseaseDoctorBase {
		int type;

		public int getType() {
			return type;
		}
	}

	public static class SpecDiseaseDoctorGroupList {
		String groupId;
		String groupName;
		String groupCv;
		String photo;
		List<SpecDiseaseDoctorDetail> doctorList;//:[{医生信息},…]

		public String getGroupId() {
			return groupId;
		}

		public String getGroupName() {
			return groupName;
		}

		public String getGroupCv() {
			return groupCv;
		}

		/**
		 * Returns the photo field even though the getter has a different name.
		 */
		public String getGroupPhoto() {
			return photo;
		}

		public List<SpecDiseaseDoctorDetail> getDoctorList() {
			return doctorList;
		}
	}

	/**
	 * Inherits type from SpecDiseaseDoctorBaseData, so doctor items also carry a type. Unlike the
	 * other types here, it has a getter and a setter for each of its own fields.
	 */
	public static class SpecDiseaseDoctorDetail extends SpecDiseaseDoctorBaseData {
		int doctorId;//doctorId：整型
		String doctorName;//doctorName:字符串，医生名字
		int sex;//sex:整型，医生性别
		String birthday;//birthday:字符串，医生生日
		String photo;//photo:字符串，医生头像
		String title;//title:字符串，医生职称
		String cv;//cv:字符串，医生简介
		int isAppt;//isAppt:整型，是否能预约
		/**
		 * isLeader, like isAppt, isSch and isBucket, is an int flag rather than a boolean, so
		 * callers compare its value.
		 */
		int isLeader;
		int isSch;//isSch:整型
		int isBucket;//isBucket:整型
		/**
		 * Prices are kept as strings, so no numeric formatting or arithmetic happens in this
		 * class.
		 */
		String price;//price:字符串，医生出诊费用
		String fastPrice;//fastPrice:字符串
		String specialtyName;//specialtyName：字符串，医生科室名称
		String hospitalName;//hospitalName：字符串，医生所在医院名称

		public void setDoctorId(int doctorId) {
			this.doctorId = doctorId;
		}

		public void setDoctorName(String doctorName) {
			this.doctorName = doctorName;
		}

		public void setSex(int sex) {
			this.sex = sex;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public void setPhoto(String photo) {
			this.photo = photo;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setCv(String cv) {
			this.cv = cv;
		}

		public void setIsAppt(int isAppt) {
			this.isAppt = isAppt;
		}

		public void setIsSch(int isSch) {
			this.isSch = isSch;
		}

		public void setIsBucket(int isBucket) {
			this.isBucket = isBucket;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setFastPrice(String fastPrice) {
			this.fastPrice = fastPrice;
		}

		public void setSpecialtyName(String specialtyName) {
			this.specialtyName = specialtyName;
		}

		public void setHospitalName(String hospitalName) {
			this.hospitalName = hospitalName;
		}

		public void setIsLeader(int isLeader) {
			this.isLeader = isLeader;
		}

		public int getIsLeader() {
			return isLeader;
		}

		public int getDoctorId() {
			return doctorId;
		}

		public String getDoctorName() {
			return doctorName;
		}

		public int getSex() {
			return sex;
		}

		public String getBirthday() {
			return birthday;
		}

		public String getPhoto() {
			return photo;
		}

		public String getTitle() {
			return title;
		}

		public String getCv() {
			return cv;
		}

		public int getIsAppt() {
			return isAppt;
		}

		public int getIsSch() {
			return isSch;
		}

		public String getPrice() {
			return price;
		}

		public String getFastPrice() {
			return fastPrice;
		}

		public String getSpecialtyName() {
			return specialtyName;
		}

		public String getHospitalName() {
			return hospitalName;
		}

		public int getIsBucket() {
			return isBucket;
		}
	}
}
