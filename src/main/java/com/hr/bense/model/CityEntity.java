/*
 * Serializable city record with name, code and a flag, held in a province's cityList.
 */
package com.hr.bense.model;

import java.io.Serializable;

public class CityEntity implements Serializable{
    public String cityName;
    public String cityCode;
    public boolean flag;
}
