package com.hr.bense.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hr.bense.AppTestBase;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The WeChat app is not here, so the real SDK refuses to send; a spy around the SDK's API object
 * keeps the request that WXPayHelper hands to sendReq before passing it on.
 */
public class WXPayHelperTest extends AppTestBase {

    private BaseReq sent;
    private Object sdkAnswer;

    private void spyOnSdk(WXPayHelper helper) throws Exception {
        Field field = WXPayHelper.class.getDeclaredField("wxApi");
        field.setAccessible(true);
        final IWXAPI sdk = (IWXAPI) field.get(helper);
        field.set(helper, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        Object answer = method.invoke(sdk, args);
                        if (method.getName().equals("sendReq")) {
                            sent = (BaseReq) args[0];
                            sdkAnswer = answer;
                        }
                        return answer;
                    }
                }));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void aPayRequestIsSentWithTheUpperCaseMd5OfTheDocumentedString() throws Exception {
        WXPayHelper helper = new WXPayHelper();
        helper.regWX(RuntimeEnvironment.getApplication());
        spyOnSdk(helper);
        long now = System.currentTimeMillis() / 1000;
        helper.pay("wx2019prepay0001", "wxapp0001");

        // The SDK took the request and, with no WeChat app to hand it to, reports it unsent.
        assertEquals(Boolean.FALSE, sdkAnswer);
        PayReq req = (PayReq) sent;
        assertTrue(req.checkArgs());
        assertEquals("wxapp0001", req.appId);
        assertEquals("wx2019prepay0001", req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertTrue(req.nonceStr.matches("[0-9a-zA-Z]{32}"));
        assertTrue(Math.abs(Long.parseLong(req.timeStamp) - now) <= 2);
        String documented = "appid=wxapp0001&noncestr=" + req.nonceStr + "&package=Sign=WXPay&partnerid="
                + req.partnerId + "&prepayid=wx2019prepay0001&timestamp=" + req.timeStamp + "&key=YOUR_WX_API_KEY";
        assertEquals(md5(documented).toUpperCase(), req.sign);

        // Each digest byte is two hex digits, a leading zero kept; no text gives no digest.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", WXPayHelper.MD5("a"));
        assertEquals("", WXPayHelper.MD5(""));
    }
}
