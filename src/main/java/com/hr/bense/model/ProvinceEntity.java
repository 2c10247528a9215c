/*
 * Serializable middle level of the region tree: a province with its cities and a sort key.
 */
package com.hr.bense.model;

import java.io.Serializable;
import java.util.List;

public class ProvinceEntity implements Serializable{
    public String provinceName;
    public String provinceCode;
    public List<CityEntity> cityList;
    public boolean flag;
    public String sortLetters;
}
