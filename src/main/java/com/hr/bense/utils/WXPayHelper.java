/*
 * Sends a WeChat Pay request through the Tencent open SDK for a given prepay id. regWX must be
 * called before pay, because pay sends through the IWXAPI that regWX creates and keeps in a field.
 * pay generates one nonce and one timestamp and passes those same values to getSign, so the
 * signature covers exactly what is sent. getSign joins the fields with the key, hashes the text
 * with the static MD5 helper and uppercases the hex.
 */
package com.hr.bense.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class WXPayHelper {

    /**
     * Null until regWX runs, so calling pay first throws NullPointerException.
     */
    private IWXAPI wxApi;

    public void regWX(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    public void pay(String prepayid,String strAppId) {
        PayReq request = new PayReq();
        request.appId = strAppId;
        request.partnerId = "YOUR_WX_PARTNER_ID";
        request.prepayId = prepayid;
        request.packageValue = "Sign=WXPay";
        String noncestr = getNonceStr();
        String timestamp = getTimeStampPay();
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        // The nonce and timestamp are held in locals rather than generated again, since a sign
        // over different values would not match the request fields.
        request.sign = getSign(strAppId,prepayid,noncestr,timestamp);
        wxApi.sendReq(request);
    }

    private String getTimeStampPay() {
        long currentTimeMillis = System.currentTimeMillis();
        String timeStamp = String.valueOf(currentTimeMillis);
        // Dropping the last three digits of the millisecond clock gives whole seconds, e.g.
        // 1234567890123 becomes "1234567890".
        String substring = timeStamp.substring(0, timeStamp.length() - 3);
        return substring;
    }

    private String getNonceStr() {
        Random random = new Random();
        StringBuilder sbF = new StringBuilder();
        // Each of the 32 characters first picks digit, lowercase or uppercase with equal chance,
        // then a value within that class.
        for (int i = 0; i < 32; i++) {
            switch (random.nextInt(3)) {
                case 0:
                    sbF.append(random.nextInt(10));
                    break;
                case 1:
                    sbF.append((char) (random.nextInt(26) + 'a'));
                    break;
                case 2:
                    sbF.append((char) (random.nextInt(26) + 'A'));
                    break;
            }
        }
        String s = sbF.toString();
        return s;
    }

    private String getSign(String strAppId,String prepayid, String noncestr, String timestamp) {
        String key = "YOUR_WX_API_KEY";
        // Keys appear in ascending name order, and the package and partner text repeats what pay
        // sets; changing only one side makes the sign disagree with the request.
        String content = "appid=" + strAppId + "&noncestr="
                + noncestr+ "&package=Sign=WXPay&partnerid="
                + "YOUR_WX_PARTNER_ID"  + "&prepayid="
                + prepayid + "&timestamp=" + timestamp + "&key="
                + key;
        String contentMd5=MD5(content);
        String sign=contentMd5.toUpperCase();
        return sign;
    }

    @NonNull
    public static String MD5(String string) {
        // Null or empty input returns "" without hashing, and a missing MD5 algorithm also ends
        // with "" through the catch below.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        String md5 = "";
        try {
            //创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");

            //计算后获得字节数组
            byte[] bytes = md.digest(string.getBytes());
            //把数组每一字节转换为16进制字符串
            StringBuilder stringBuffer = new StringBuilder();

            for (byte bt : bytes) {
                // Masking with 0xff maps negative bytes to 0..255, and the padding below turns
                // 0x0a into "0a", so a hash is always 32 lowercase hex characters.
                String temp = Integer.toHexString(bt & 0xff);//将其中的每个字节转成16进制字符串
                if (temp.length() == 1) {
                    //得到一位的进行补0操作
                    stringBuffer.append("0");
                }
                stringBuffer.append(temp);
            }
            md5 = stringBuffer.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }
}
