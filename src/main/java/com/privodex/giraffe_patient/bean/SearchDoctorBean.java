/*
 * Keeps paging state and doctor result lists for a doctor search, plus wrappers that match a paged
 * response (total rows, page number and size, first and last flags, and the doctors on the page).
 * The page size is fixed at 10, while the page number is a static field shared by every instance.
 */
package com.privodex.giraffe_patient.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchDoctorBean {

	/**
	 * Instance accessor over the static constant, so it always returns 10.
	 */
	public int getPageSize() {
		return PAGE_SIZE;
	}

	//每页条数（返回条数）
	public static final int PAGE_SIZE = 10;

	//返回页数（请求页数）
	public static int PAGE_NUM = 1;

	/**
	 * isLastPage is public and also has accessors, so callers can change it either way.
	 */
	public boolean isLastPage = false;

	public boolean isLastPage() {
		return isLastPage;
	}

	public void setLastPage(boolean lastPage) {
		isLastPage = lastPage;
	}

	/**
	 * PAGE_NUM is static, so calling setPageNum on any instance changes the page number that every
	 * other instance reads. It starts at 1, not 0.
	 */
	public int getPageNum() {
		return PAGE_NUM;
	}

	public void setPageNum(int pageNum) {
		PAGE_NUM = pageNum;
	}

	/**
	 * Both lists start empty; the setters replace the list object rather than its contents.
	 */
	public List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> addDoctorDatas = new ArrayList<>();
	public List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> allDoctorDatas = new ArrayList<>();

	public List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> getAddDoctorDatas() {
		return addDoctorDatas;
	}

	public void setAddDoctorDatas(List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> addDoctorDatas) {
		this.addDoctorDatas = addDoctorDatas;
	}

	public List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> getAllDoctorDatas() {
		return allDoctorDatas;
	}

	public void setAllDoctorDatas(List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> allDoctorDatas) {
		this.allDoctorDatas = allDoctorDatas;
	}

	public class DoctorListBean {
		DoctorList doctor;

		public DoctorList getDoctor() {
			return doctor;
		}
	}

	/**
	 * Exposes getters only; the values come from whatever fills the fields directly.
	 */
	public class DoctorList {
		public int getTotalRow() {
			return totalRow;
		}

		public int getPageNumber() {
			return pageNumber;
		}

		public boolean isLastPage() {
			return lastPage;
		}

		public boolean isFirstPage() {
			return firstPage;
		}

		public int getTotalPage() {
			return totalPage;
		}

		public int getPageSize() {
			return pageSize;
		}

		public List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> getList() {
			return list;
		}

		int totalRow;
		int pageNumber;
		boolean lastPage;
		boolean firstPage;
		int totalPage;
		int pageSize;
		List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> list;
	}
}
