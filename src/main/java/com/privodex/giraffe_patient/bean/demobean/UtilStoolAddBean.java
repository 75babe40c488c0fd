/*
 * Turns a stool-type code into a stored pair of the code as text and its label, both fixed in the
 * constructor.
 */
package com.privodex.giraffe_patient.bean.demobean;

public class UtilStoolAddBean {

    public static final int STOOL_TYPE_0 = 0;  //干硬
    public static final int STOOL_TYPE_1 = 1;  //较硬
    public static final int STOOL_TYPE_2 = 2;  //正常
    public static final int STOOL_TYPE_3 = 3;  //粘稠
    public static final int STOOL_TYPE_4 = 4;  //稀

    private String stoolType;
    private String stoolValue;

    /**
     * For input 2 this stores stoolType "2" and stoolValue from the case STOOL_TYPE_2; the two
     * setters later change either field alone, so they can fall out of step.
     */
    public UtilStoolAddBean(int stoolType) {
        this.stoolType = stoolType + "";
        this.stoolValue =
                getStoolValue(stoolType);
    }

    public String getStoolType() {
        return stoolType;
    }

    public void setStoolType(String stoolType) {
        this.stoolType = stoolType;
    }

    public String getStoolValue() {
        return stoolValue;
    }

    public void setStoolValue(String stoolValue) {
        this.stoolValue = stoolValue;
    }

    /**
     * No default branch exists, so any code outside 0 to 4, such as 7, returns the empty string,
     * leaving stoolValue empty.
     */
    public String getStoolValue(int stoolType) {
        String a = "";
        switch (stoolType) {
            case STOOL_TYPE_0:  //干硬
                a = "干硬";
                break;
            case STOOL_TYPE_1:  //较硬
                a = "较硬";
                break;
            case STOOL_TYPE_2:  //正常
                a = "正常";
                break;
            case STOOL_TYPE_3:  //粘稠
                a = "粘稠";
                break;
            case STOOL_TYPE_4:  //稀
                a = "稀";
                break;
        }
        return a;
    }
}
