/*
 * Serializable top of a region tree: a country holds provinces, which hold cities, plus a sort
 * key.
 */
package com.hr.bense.model;

import java.io.Serializable;
import java.util.List;

public class CountryEntity implements Serializable{
    public String countryName;
    public String countryCode;
    public List<ProvinceEntity> provinceList;
    public boolean flag;
    public String sortLetters;
}
