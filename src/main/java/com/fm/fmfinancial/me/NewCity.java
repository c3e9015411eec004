/*
 * Plain holder of a province's name and code plus the list of its cities, each a nested
 * name-and-code pair; getters and setters only.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

import java.util.List;

/**
 * A province with its cities, for the bank card's opening place.
 */
public class NewCity extends BaseModel {
    private String name;
    private String code;
    /**
     * Null until set; the getter returns this same list rather than a copy, so changes made
     * through it show in the model.
     */
    private List<CityListBean> cityList;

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

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * Static nested, so a city object can exist without a province instance.
     */
    public static class CityListBean {
        private String name;
        private String code;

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
    }
}
