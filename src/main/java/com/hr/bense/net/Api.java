/*
 * Static address holder; getBaseHost returns BASE_HOST as currently set, since the field isn't
 * final.
 */
package com.hr.bense.net;

public class Api {

    public static String BASE_HOST="https://api.service.example/rest/2.0/";
    public static String H5_ADDRESS="https://api.service.example/index.html#/pages/";

    public static String getBaseHost(){

        return BASE_HOST;
    }

}
