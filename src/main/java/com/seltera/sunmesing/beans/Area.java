package com.seltera.sunmesing.beans;

/**
 * One row of the region table (province, city or district); pcode is the code of the parent row.
 */
public class Area {

    /**
     * Unlike the response beans, this class has setters so rows can be built by hand.
     */
    private String name;
    private String code;
    /**
     * Matches the code of the parent row.
     */
    private String pcode;

    public Area() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }
}
