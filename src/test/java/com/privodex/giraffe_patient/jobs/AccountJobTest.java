/*
 * Walks the account screens end to end on top of JobTestSupport. It covers registration from the
 * login screen through the code check, password, sex and first child, along with the code and
 * password refusals. It also covers resetting a forgotten password and the settings screen's
 * cache, update, password change and log out. Each step types into views, clicks, lets
 * JobTestSupport settle the looper and the pending requests, then opens the next started activity
 * and checks toasts and the records on the ClinicServer. The static helpers here depend on the
 * server and looper that JobTestSupport's @Before prepares.
 */
package com.privodex.giraffe_patient.jobs;

import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.server.ClinicServer;
import com.privodex.giraffe_patient.service.GiraffeService;
import com.privodex.giraffe_patient.ui.activity.AccountActivity;
import com.privodex.giraffe_patient.ui.activity.AddChildMsgActivity;
import com.privodex.giraffe_patient.ui.activity.ChangePwdActivity;
import com.privodex.giraffe_patient.ui.activity.CheckPhoneCodeActivity;
import com.privodex.giraffe_patient.ui.activity.ChooseSexActivity;
import com.privodex.giraffe_patient.ui.activity.ForgetPwdActivity;
import com.privodex.giraffe_patient.ui.activity.PwdLoginActivity;
import com.privodex.giraffe_patient.ui.activity.PwdRegisterActivity;
import com.privodex.giraffe_patient.ui.activity.SettingActivity;
import com.privodex.giraffe_patient.ui.fragment.HomeProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register an account, reset a forgotten password, settings with log out and password change. */
public class AccountJobTest extends JobTestSupport {
    /**
     * No test here adds a parent under this phone before registering it, so registration starts
     * from a phone with no parent record.
     */
    static final String NEW_PHONE = "13900139000";

    static ActivityController<CheckPhoneCodeActivity> codeScreen() {
        // Built directly with IsUsedWithRegister true, not through open, so JobTestSupport does
        // not track it; the callers destroy it themselves.
        return Robolectric.buildActivity(CheckPhoneCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckPhoneCodeActivity.class).putExtra("IsUsedWithRegister", true)).setup();
    }

    /** Registration's first screen, left once done: the phone, its texted code and the terms accepted. */
    static void passCodeScreen(ClinicServer server, String phone) {
        ActivityController<CheckPhoneCodeActivity> screen = codeScreen();
        fillCodeScreen(server, screen.get(), phone);
        // Destroyed here because a screen built by codeScreen is not among those JobTestSupport
        // tears down after the test.
        screen.destroy();
    }

    /** The phone, its texted code and the terms accepted on that code screen, then its next button. */
    static void fillCodeScreen(ClinicServer server, CheckPhoneCodeActivity check, String phone) {
        type(check, R.id.et_phone, phone);
        // The code is requested before lastSmsCode reads it; click settles, so the server has
        // handled the request by the next line.
        click(check, R.id.tv_getcode);
        type(check, R.id.et_code, server.lastSmsCode(phone));
        ((CheckBox) check.findViewById(R.id.cb_check)).setChecked(true);
        click(check, R.id.tv_next);
    }

    @Test
    public void registerAnAccountWithItsFirstChild() {
        // The login screen stays open through the whole flow and is used again at the end to log
        // in with the new password.
        PwdLoginActivity login = open(PwdLoginActivity.class);
        click(login, R.id.tv_register);
        fillCodeScreen(server, next(CheckPhoneCodeActivity.class), NEW_PHONE);
        PwdRegisterActivity register = next(PwdRegisterActivity.class);
        type(register, R.id.et_pwd, "new123");
        type(register, R.id.et_pwd_confirm, "new123");
        click(register, R.id.tv_confirm);
        assertEquals("密码设置成功", toast());
        ChooseSexActivity sex = next(ChooseSexActivity.class);
        // Picking female here is what leaves sex "2" on the child record checked below.
        click(sex, R.id.ll_female);
        AddChildMsgActivity child = next(AddChildMsgActivity.class);
        type(child, R.id.et_child_name, "小红");
        type(child, R.id.et_parent_name, "王芳");
        click(child, R.id.tv_save);
        // Saving the child sends the app back to the login screen with FLAG_ACTIVITY_CLEAR_TOP
        // set.
        Intent back = nextIntent();
        assertEquals(PwdLoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Map<String, Object> parent = server.find("parents", "phone", NEW_PHONE);
        // _finished marks a completed registration; an unfinished one gives 10037 at login, as
        // AccountApiTest shows.
        assertEquals(true, parent.get("_finished"));
        Map<String, Object> c = server.find("children", "name", "小红");
        assertEquals("2", c.get("sex"));
        assertEquals("王芳", c.get("motherName"));
        // The links table ties the new child to the parent that registered it.
        assertEquals(parent.get("id"), server.find("links", "childId", (String) c.get("id")).get("parentId"));
        assertTrue(logsIn(login, NEW_PHONE, "new123"));
    }

    @Test
    public void registrationChecksAndRefusals() {
        // The phone already has a parent, so even the right code ends in the already-registered
        // refusal rather than a new screen.
        server.addParent(PHONE, PASSWORD, "妈妈");
        ActivityController<CheckPhoneCodeActivity> screen = codeScreen();
        CheckPhoneCodeActivity check = screen.get();
        type(check, R.id.et_phone, PHONE);
        // Next is pressed before the terms are accepted, so the terms check is the first to fail.
        click(check, R.id.tv_next);
        assertEquals("请选择接受条款", toast());
        ((CheckBox) check.findViewById(R.id.cb_check)).setChecked(true);
        click(check, R.id.tv_getcode);
        String code = server.lastSmsCode(PHONE);
        // The rows run in order on the same screen: an empty code, a 7-digit code, a wrong 6-digit
        // code (whichever of 000000 and 111111 differs from the real one), then the right code for
        // a registered phone. Each row gives its own toast.
        String[][] cases = {{"", "验证码不能为空"}, {"1234567", "验证码输入有误"},
                {code.equals("000000") ? "111111" : "000000", "验证码错误"}, {code, "该手机号已注册，请直接登录"}};
        for (String[] c : cases) {
            type(check, R.id.et_code, c[0]);
            click(check, R.id.tv_next);
            assertEquals(c[1], toast());
        }
        // None of the refused attempts started a screen.
        assertNull(nextIntent());
        screen.destroy();
        // a registration left before its password goes on where it stopped (10037)
        passCodeScreen(server, NEW_PHONE);
        // The first pass leaves a parent whose registration stops before its password is set.
        next(PwdRegisterActivity.class);
        // Clearing parent_sp drops the stored parentId, so the second pass has to get it back from
        // the server's reply.
        prefs("parent_sp").edit().clear().apply();
        passCodeScreen(server, NEW_PHONE);
        PwdRegisterActivity register = next(PwdRegisterActivity.class);
        // The restored id is that of the server's parent record for NEW_PHONE.
        assertEquals(server.find("parents", "phone", NEW_PHONE).get("id"), prefs("parent_sp").getString("parentId", ""));

        // Each row holds the password, the confirmation and the expected toast. The last row has
        // matching fields that contain a space, so only the format check refuses it.
        String[][] pwds = {{"", "", "密码不能为空"}, {"abc123", "", "两次密码填写不一致"}, {"abc123", "abc124", "两次密码填写不一致"},
                {"abc 12", "abc 12", "密码格式不正确"}};
        for (String[] c : pwds) {
            type(register, R.id.et_pwd, c[0]);
            type(register, R.id.et_pwd_confirm, c[1]);
            click(register, R.id.tv_confirm);
            assertEquals(c[2], toast());
        }
        // Opened directly to check the empty-field toasts in order: child name first, then
        // mother's name.
        AddChildMsgActivity child = open(AddChildMsgActivity.class);
        click(child, R.id.tv_save);
        assertEquals("请输入孩子姓名", toast());
        type(child, R.id.et_child_name, "小红");
        click(child, R.id.tv_save);
        assertEquals("请输入母亲姓名", toast());
        assertNull(nextIntent());
    }

    @Test
    public void resetAForgottenPassword() {
        server.addChild(server.addParent(PHONE, PASSWORD, "妈妈"), "小明", "1", "2020-01-15", "妈妈");
        PwdLoginActivity login = open(PwdLoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        // Tapping forget with the phone already filled in texts a code at once and opens the code
        // screen showing that phone, so the phone is not typed again.
        click(login, R.id.tv_forget);
        CheckPhoneCodeActivity check = next(CheckPhoneCodeActivity.class);
        assertEquals("验证码已发送", toast());
        assertTrue(texts(check).contains(PHONE));
        type(check, R.id.et_code, server.lastSmsCode(PHONE));
        click(check, R.id.tv_next);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        // The value is read with a default of true, so the check passes only if the app wrote
        // false.
        assertFalse(prefs("parent_sp").getBoolean("forgetPwdHasFace", true));
        type(forget, R.id.et_pwd, "reset9");
        type(forget, R.id.et_pwd_confirm, "reset9");
        click(forget, R.id.tv_confirm);
        assertEquals("密码修改成功", toast());
        assertTrue(forget.isFinishing());
        // The old password now fails with the wrong-password toast, while the new one reaches
        // MainActivity, both on the same login screen.
        assertFalse(logsIn(login, PHONE, PASSWORD));
        assertEquals("账号或密码错误", toast());
        assertTrue(logsIn(login, PHONE, "reset9"));
    }

    @Test
    public void resetRefusals() {
        server.addParent(PHONE, PASSWORD, "妈妈");
        PwdLoginActivity login = open(PwdLoginActivity.class);
        // An unregistered phone is refused before any code is sent, and no screen starts.
        type(login, R.id.et_phone, NEW_PHONE);
        click(login, R.id.tv_forget);
        assertEquals("该手机号尚未在平台上注册", toast());
        assertNull(nextIntent());
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.tv_forget);
        CheckPhoneCodeActivity check = next(CheckPhoneCodeActivity.class);
        type(check, R.id.et_code, server.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000");
        click(check, R.id.tv_next);
        assertEquals("验证码错误", toast());
        assertNull(nextIntent());
    }

    @Test
    public void settingsChangePasswordThenLogOut() throws Exception {
        signIn();
        // Mounted storage and a 4096-byte file in the cache dir make the cache size show in KB
        // before clearing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        // The settings entry sits on the profile tab's fragment view and is clicked without
        // settling; next settles when it opens SettingActivity.
        tabView(homeTab(R.id.home_tab_profile), HomeProfileFragment.class).findViewById(R.id.iv_right).performClick();
        SettingActivity setting = next(SettingActivity.class);
        TextView cache = setting.findViewById(R.id.tv_cache);
        assertTrue(cache.getText().toString().endsWith("KB"));
        click(setting, R.id.ll_clear);
        assertFalse(junk.exists());
        assertEquals("0B", cache.getText().toString());
        click(setting, R.id.ll_update);
        assertTrue(toast().startsWith("当前已是最新版本"));

        click(setting, R.id.ll_account);
        AccountActivity account = next(AccountActivity.class);
        assertTrue(texts(account).contains(PHONE));
        click(account, R.id.tv_change_pwd);
        ChangePwdActivity change = next(ChangePwdActivity.class);
        // Each step fixes one field: empty fields, then a mismatched confirmation, then a wrong
        // old password, then success.
        click(change, R.id.tv_change);
        assertEquals("请把信息填写完整", toast());
        type(change, R.id.et_old_pwd, "wrong1");
        type(change, R.id.et_new_pwd, "next77");
        type(change, R.id.et_pwd_confirm, "next78");
        click(change, R.id.tv_change);
        assertEquals("两次密码填写不一致", toast());
        type(change, R.id.et_pwd_confirm, "next77");
        click(change, R.id.tv_change);
        assertEquals("旧密码输入错误", toast());
        type(change, R.id.et_old_pwd, PASSWORD);
        click(change, R.id.tv_change);
        assertEquals("修改成功", toast());
        assertTrue(change.isFinishing());

        click(setting, R.id.tv_exit);
        // Logging out goes through the confirm dialog; the checks after it cover the stored ids,
        // the service flag, the stopped GiraffeService and the server's sessions.
        pressDialogButton("确认");
        assertTrue(setting.isFinishing());
        assertEquals("", prefs("parent_sp").getString("parentId", ""));
        assertEquals("", prefs("child_sp").getString("childId", ""));
        assertFalse(prefs("common_sp").getBoolean("serviceisworking", true));
        assertTrue(GiraffeService.stopRequested);
        assertEquals(GiraffeService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // No session record on the server may keep _live true after logging out.
        assertTrue(server.list("sessions").stream().noneMatch(s -> Boolean.TRUE.equals(s.get("_live"))));
        // Each attempt uses a fresh login screen: the old password fails and the changed one
        // works.
        assertFalse(logsIn(open(PwdLoginActivity.class), PHONE, PASSWORD));
        assertTrue(logsIn(open(PwdLoginActivity.class), PHONE, "next77"));
    }

    /** Changes the password on the change screen of the parent signed in; gives the answer shown. */
    static String changePassword(String old, String now) {
        // Opened directly rather than from settings, so it acts with the session of whoever signed
        // in last.
        ChangePwdActivity change = open(ChangePwdActivity.class);
        type(change, R.id.et_old_pwd, old);
        type(change, R.id.et_new_pwd, now);
        type(change, R.id.et_pwd_confirm, now);
        click(change, R.id.tv_change);
        return toast();
    }

    @Test
    public void eachParentOfAChildChangesOnlyTheirOwnPassword() {
        String childId = signIn();
        String dad = server.addParent("13900139000", "dad456", "爸爸");
        // The father is bound straight through the server: sendCheckMsg for the child texts a code
        // to the mother's phone, and bindChild then takes that code.
        postForm("patient/sendCheckMsg", "childId", childId);
        postForm("patient/bindChild", "childId", childId, "parentId", dad, "code", server.lastSmsCode(PHONE));

        // the mother, signed in, can't change the father's password, only her own
        assertEquals("旧密码输入错误", changePassword("dad456", "mum789"));
        assertEquals("修改成功", changePassword(PASSWORD, "mum789"));
        // _password holds the password as set, so the father's is shown unchanged.
        assertEquals("dad456", server.find("parents", "id", dad).get("_password"));

        // then the father signs in on the device, with the same child
        assertTrue(logsIn(open(PwdLoginActivity.class), "13900139000", "dad456"));
        // Now the father's session is in use, and the mother's new password is refused as his old
        // one.
        assertEquals("旧密码输入错误", changePassword("mum789", "dad000"));
        assertEquals("修改成功", changePassword("dad456", "dad000"));
        // Each parent's stored password changed only through that parent's own session.
        assertEquals("mum789", server.find("parents", "id", parentId()).get("_password"));
        assertEquals("dad000", server.find("parents", "id", dad).get("_password"));
    }
}
