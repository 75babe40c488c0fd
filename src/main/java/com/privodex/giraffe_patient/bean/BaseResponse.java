package com.privodex.giraffe_patient.bean;

/**
 * 通用数据格式
 */

public class BaseResponse<T> {
    /** 编码*/
    public int status;
    /** 返回信息*/
    public String return_msg = "";
    /** 数据集合类型不定*/
    public T result;

    /**
     * Only status 200 counts as success. return_msg starts as an empty string, not null.
     */
    public boolean isSuccess() {
        return status == 200;
    }
}
