/*
 * Drives the registration and forgotten-password screens under Robolectric against the test server
 * from AppTestBase, then checks each outcome both on screen and by calling the API directly.
 * fillForm types a whole registration form, using a fresh SMS code from requestCode for the same
 * mobile. pickProvince opens the province/city sheet and polls its RecyclerViews until they hold
 * rows. clickRow forces a layout so that row views exist to click. Stored results are read back by
 * logging in as the seed user and taking the newest entry in that user's fans list. The second
 * test points Api.BASE_HOST at an unreachable host for its offline step, then restores it.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hr.bense.AppTestBase;
import com.hr.bense.R;
import com.hr.bense.net.Api;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Register and forgotten password. */
public class ZhuCeActivityTest extends AppTestBase {

    /**
     * Treats a list whose adapter is not set yet as empty, so the waitFor conditions can poll it
     * before any data arrives instead of throwing.
     */
    private static int rows(Dialog sheet, int id) {
        RecyclerView list = sheet.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void clickRow(Dialog sheet, int id, int position) {
        RecyclerView list = sheet.findViewById(id);
        // Measuring and laying out inside a 600×2000 frame makes the RecyclerView create view
        // holders for its visible rows; without a layout, findViewHolderForAdapterPosition returns
        // null and the click fails with a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        // performClick returns true only when a click listener is attached, so the assertion also
        // proves the row is clickable.
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.performClick());
    }

    /**
     * Each call launches a new registration screen and fills the fields in form order; the code
     * field gets whatever requestCode returns for this mobile.
     */
    private static Activity fillForm(String mobile, String password, String confirm, String invitation) {
        Activity zhuce = launch(ZhuCeActivity.class);
        type(zhuce, R.id.phone_et, mobile);
        type(zhuce, R.id.login_yanzhengma_et, requestCode(zhuce, mobile));
        type(zhuce, R.id.mima_et, password);
        type(zhuce, R.id.querenmima_et, confirm);
        type(zhuce, R.id.yaoqing_et, invitation);
        return zhuce;
    }

    /** Opens the picker once both lists are there, picks the province and waits for its cities. */
    private static Dialog pickProvince(Activity zhuce, int row) {
        click(zhuce, R.id.shengshi_rel);
        final Dialog sheet = ShadowDialog.getLatestDialog();
        // Waits until the province list has more than one row and the city list already shows
        // rows, so both initial loads are done before a province is clicked.
        waitFor(() -> rows(sheet, R.id.sheng_rv) > 1 && rows(sheet, R.id.shi_rv) > 0);
        clickRow(sheet, R.id.sheng_rv, row);
        waitFor(() -> rows(sheet, R.id.shi_rv) > 0);
        return sheet;
    }

    @Test
    public void registerPicksProvinceAndCityConfirmsTheInviterAndTheAccountLogsIn() {
        String mobile = newMobile();
        Activity zhuce = fillForm(mobile, "pw1234", "pw1234", SEED_CODE);
        // Province row 2 and city row 1 are expected to show as 江苏省 and 无锡市 in the text checked
        // below.
        final Dialog sheet = pickProvince(zhuce, 2);
        clickRow(sheet, R.id.shi_rv, 1);
        sheet.findViewById(R.id.ok_bt).performClick();
        // The field joins the province and the city with two spaces.
        assertEquals("江苏省  无锡市", text(zhuce, R.id.shengshi_et));

        click(zhuce, R.id.zhuce_bt);
        // After the register click, the next dialog to appear is expected to be the inviter
        // confirmation; its count view carries the name expected for SEED_CODE.
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet);
        Dialog inviter = ShadowDialog.getLatestDialog();
        assertEquals("种子用户", ((TextView) inviter.findViewById(R.id.count)).getText().toString());
        inviter.findViewById(R.id.commit).performClick();
        waitForToast("注册成功");
        assertTrue(zhuce.isFinishing());
        // A login with the new mobile and password that returns status 1 proves the server stored
        // the account.
        assertEquals(1, api("user/user/mobile_login", "mobile", mobile, "code", "", "password", "pw1234")
                .get("status").getAsInt());
        JsonObject newest = newestInvitee();
        // The ids sent with the registration must match the province and city picked in the sheet.
        assertEquals("320000", newest.get("province_id").getAsString());
        assertEquals("320200", newest.get("city_id").getAsString());
    }

    /**
     * Logs in as the seed user, lists up to 100 fans on page 1 and keeps the one with the largest
     * id. If there are no fans it returns null, and the callers' get calls then throw.
     */
    private static JsonObject newestInvitee() {
        String seedToken = api("user/user/mobile_login", "mobile", SEED_MOBILE, "code", "", "password", SEED_PASSWORD)
                .getAsJsonObject("response_data").get("access_token").getAsString();
        // ctime counts seconds, so two sign-ups in one second tie: the highest id is the newest.
        JsonObject newest = null;
        for (JsonElement row : api("user/user/my_fans", "access_token", seedToken, "page", "1", "num", "100",
                "star_level_order", "", "ctime_order", "desc").getAsJsonObject("response_data")
                .getAsJsonArray("lists")) {
            if (newest == null || row.getAsJsonObject().get("id").getAsInt() > newest.get("id").getAsInt()) {
                newest = row.getAsJsonObject();
            }
        }
        return newest;
    }

    @Test
    public void pickerWithoutListsConfirmsNothingAndAProvinceWithoutACityTakesItsFirstCity() {
        // With an unreachable host the sheet's lists never load, so pressing ok_bt has nothing to
        // confirm and the screen only shows the 请选择城市 toast.
        Api.BASE_HOST = unreachableHost();
        Activity offline = launch(ZhuCeActivity.class);
        click(offline, R.id.shengshi_rel);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ok_bt).performClick());
        assertEquals("请选择城市", latestToast());

        // Points the app back at the test server for the rest of the test.
        Api.BASE_HOST = server.baseUrl();
        String mobile = newMobile();
        Activity zhuce = fillForm(mobile, "pw1234", "pw1234", SEED_CODE);
        final Dialog sheet = pickProvince(zhuce, 2);
        // Confirming without clicking a city takes the first city of the picked province. Here
        // that gives 南京市 and city_id 320100, where row 1 in the first test gave 320200.
        sheet.findViewById(R.id.ok_bt).performClick();
        assertEquals("江苏省  南京市", text(zhuce, R.id.shengshi_et));
        click(zhuce, R.id.zhuce_bt);
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet);
        // Accepts the inviter confirmation, the same as the first test does.
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        waitForToast("注册成功");
        JsonObject newest = newestInvitee();
        assertEquals("320000", newest.get("province_id").getAsString());
        assertEquals("320100", newest.get("city_id").getAsString());
    }

    @Test
    public void registerRefusesMismatchedPasswordsAndAnUnknownInvitationCode() {
        String mobile = newMobile();
        Activity zhuce = fillForm(mobile, "pw1234", "other", SEED_CODE);
        click(zhuce, R.id.zhuce_bt);
        // The toast is read at once, with no waitFor, so the password mismatch must be caught on
        // the click itself, before any request is sent.
        assertEquals("两次密码不一致", latestToast());
        type(zhuce, R.id.querenmima_et, "pw1234");
        // The passwords now match and the invitation code is unknown to the server, so this
        // refusal comes from the server's reply and has to be waited for.
        type(zhuce, R.id.yaoqing_et, "NOPE99");
        click(zhuce, R.id.zhuce_bt);
        waitForToast("邀请码不正确");
    }

    @Test
    public void forgottenPasswordSetsANewOneAndTheOldIsRefused() {
        // registerUser returns a mobile already registered with password old111, as the final
        // assertion relies on.
        String mobile = registerUser("old111");
        Activity forget = launch(ForgetPasswordActivity.class);
        type(forget, R.id.phone_et, mobile);
        type(forget, R.id.login_yanzhengma_et, requestCode(forget, mobile));
        type(forget, R.id.mima_et, "new222");
        type(forget, R.id.querenmima_et, "new223");
        click(forget, R.id.zhuce_bt);
        assertEquals("两次密码不一致", latestToast());
        type(forget, R.id.querenmima_et, "new222");
        click(forget, R.id.zhuce_bt);
        waitForToast("修改成功");
        assertTrue(forget.isFinishing());
        assertEquals(1, api("user/user/mobile_login", "mobile", mobile, "code", "", "password", "new222")
                .get("status").getAsInt());
        // After the reset, the old password is refused with 密码错误 in error_msg.
        assertEquals("密码错误", api("user/user/mobile_login", "mobile", mobile, "code", "", "password", "old111")
                .get("error_msg").getAsString());
    }
}
