/*
 * Drives the login screens under Robolectric against the inherited fake `server`, then checks what
 * each path leaves behind: stored preferences, the service that was started, the toast shown, and
 * the next screen started. Each test first creates its account on the server, either directly or
 * through `signIn()`. It then opens a screen, types, clicks, and follows the started intent with
 * `next(...)`. `assertLoggedIn` holds the checks that every successful path shares, so the
 * auto-login, password and SMS-code paths are held to the same end state.
 */
package com.privodex.giraffe_patient.jobs;

import android.content.Intent;

import com.privodex.giraffe_patient.JobTestSupport;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.service.GiraffeService;
import com.privodex.giraffe_patient.ui.activity.CheckPhoneCodeActivity;
import com.privodex.giraffe_patient.ui.activity.ChooseSexActivity;
import com.privodex.giraffe_patient.ui.activity.PhoneLoginActivity;
import com.privodex.giraffe_patient.ui.activity.PwdLoginActivity;
import com.privodex.giraffe_patient.ui.activity.PwdRegisterActivity;
import com.privodex.giraffe_patient.ui.activity.SplashActivity;
import com.privodex.giraffe_patient.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Auto-login at start, password login, SMS-code login. */
public class LoginJobTest extends JobTestSupport {

    /**
     * Null in gives null out, so `assertEquals` can compare directly against an expected class
     * name; a non-null intent that names no component would throw here instead.
     */
    static String className(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The logged-in state the login tail leaves: this child stored and in session, the service started. */
    void assertLoggedIn(String childId) {
        // The default "" makes a missing child id fail, unless the expected id is itself "".
        assertEquals(childId, prefs("child_sp").getString("childId", ""));
        assertTrue(prefs("common_sp").getBoolean("serviceisworking", false));
        // `getNextStartedService` takes the entry off Robolectric's queue of started services, so
        // a second call in the same test would not see this start again.
        assertEquals(GiraffeService.class.getName(), className(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()));
        // A session counts only when it both belongs to this child and is marked live;
        // `Boolean.TRUE.equals` also treats a missing `_live` as not live.
        assertTrue(server.list("sessions").stream().anyMatch(s -> childId.equals(s.get("userId")) && Boolean.TRUE.equals(s.get("_live"))));
    }

    @Test
    public void startLogsInByItselfWithTheStoredKey() {
        String childId = signIn();
        assertFalse(prefs("parent_sp").getString("autoLoginParentKey", "").isEmpty());
        // Clearing the services started by `signIn` means the service check in `assertLoggedIn`
        // can only pass if the splash login itself starts the service.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        open(SplashActivity.class);
        next(MainActivity.class);
        assertLoggedIn(childId);
        // The auto-login must also record on the parent–child link that this child was the last
        // one logged in.
        assertEquals("1", server.find("links", "childId", childId).get("lastLogin"));
    }

    @Test
    public void startWithoutChildGoesToChooseSexAndWithARefusedKeyToPasswordLogin() {
        // The parent is created with no child, so a successful password login has to end at the
        // sex-choice screen.
        server.addParent(PHONE, PASSWORD, "妈妈");
        PwdLoginActivity login = open(PwdLoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.tv_login);
        next(ChooseSexActivity.class);
        // The stored key from that login logs in again at start; with no child, the splash screen
        // also goes to sex choice.
        open(SplashActivity.class);
        next(ChooseSexActivity.class);
        // The default `true` means this passes only if `false` was actually written.
        assertFalse(prefs("parent_sp").getBoolean("parentHasChildren", true));

        // A key the server does not know; the splash screen must drop the stored login and fall
        // back to password login.
        prefs("parent_sp").edit().putString("autoLoginParentKey", "forgotten").apply();
        open(SplashActivity.class);
        next(PwdLoginActivity.class);
        assertEquals("登录已失效，请重新登录", toast());
        // The default "" lets both a removed key and an emptied value pass.
        assertEquals("", prefs("parent_sp").getString("parentId", ""));
    }

    @Test
    public void passwordLogin() {
        String childId = signIn();
        assertEquals(PHONE, prefs("parent_sp").getString("parentPhone", ""));
        assertEquals("小明", prefs("child_sp").getString("childName", ""));
        assertFalse(prefs("parent_sp").getString("autoLoginParentKey", "").isEmpty());
        assertLoggedIn(childId);
    }

    @Test
    public void passwordLoginPicksTheChildLastLoggedIn() throws Exception {
        String parentId = server.addParent(PHONE, PASSWORD, "妈妈");
        server.addChild(parentId, "小明", "1", "2020-01-15", "妈妈");
        // Two children; the one added second is then recorded as last logged in, so a login that
        // simply picked the first child would fail.
        String second = server.addChild(parentId, "小红", "2", "2021-03-02", "妈妈");
        // that child was the one in use on another device
        postForm("patient/recordChildLogin", "parentId", parentId, "childId", second);
        PwdLoginActivity login = open(PwdLoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.tv_login);
        next(MainActivity.class);
        assertLoggedIn(second);
    }

    @Test
    public void passwordLoginChecksAndRefusals() {
        PwdLoginActivity login = open(PwdLoginActivity.class);
        // Cases in order: a phone number one digit short, an empty password, a password containing
        // a hyphen, then well-formed input for which no parent exists yet, so the server refuses
        // it.
        String[][] cases = {{"1380013800", PASSWORD, "手机号码填写有误，请重新填写"}, {PHONE, "", "密码不能为空"},
                {PHONE, "abc-12", "密码格式不正确"}, {PHONE, PASSWORD, "账号或密码错误"}};
        for (String[] c : cases) {
            // Both fields are retyped on each round, so no case depends on the text left over from
            // the one before.
            type(login, R.id.et_phone, c[0]);
            type(login, R.id.et_pwd, c[1]);
            click(login, R.id.tv_login);
            assertEquals(c[2], toast());
        }
        // None of the four refusals may start a screen.
        assertNull(nextIntent());

        // a registration left before its password: 10037 leads back to setting the password
        AccountJobTest.passCodeScreen(server, PHONE);
        next(PwdRegisterActivity.class);
        // With the stored parent id wiped, the check below proves that the parent id comes from
        // the login reply, not from the registration.
        prefs("parent_sp").edit().clear().apply();
        // The fields still hold `PHONE` and `PASSWORD` from the last case.
        click(login, R.id.tv_login);
        assertEquals("注册尚未完成，请设置密码", toast());
        next(PwdRegisterActivity.class);
        assertEquals(server.find("parents", "phone", PHONE).get("id"), prefs("parent_sp").getString("parentId", ""));
    }

    @Test
    public void smsCodeLogin() {
        String childId = server.addChild(server.addParent(PHONE, PASSWORD, "妈妈"), "小明", "1", "2020-01-15", "妈妈");
        PwdLoginActivity login = open(PwdLoginActivity.class);
        click(login, R.id.tv_go_phone);
        PhoneLoginActivity phone = next(PhoneLoginActivity.class);
        type(phone, R.id.et_phone, PHONE);
        click(phone, R.id.tv_getcode);
        assertFalse(phone.findViewById(R.id.tv_getcode).isEnabled());
        // The countdown text is matched exactly, so a change to its start value or its step breaks
        // this check.
        assertTrue(texts(phone).contains("57秒后重新获取"));
        // `lastSmsCode` reads the code the fake server sent for this number.
        type(phone, R.id.et_code, server.lastSmsCode(PHONE));
        click(phone, R.id.tv_login);
        next(MainActivity.class);
        assertFalse(prefs("parent_sp").getString("autoLoginParentKey", "").isEmpty());
        assertLoggedIn(childId);
    }

    @Test
    public void smsCodeChecksAndRefusals() {
        server.addParent(PHONE, PASSWORD, "妈妈");
        PhoneLoginActivity phone = open(PhoneLoginActivity.class);
        type(phone, R.id.et_phone, "12345");
        click(phone, R.id.tv_getcode);
        assertEquals("手机号码填写有误，请重新填写", toast());
        // A rejected number must neither start the countdown nor disable the button.
        assertTrue(phone.findViewById(R.id.tv_getcode).isEnabled());
        type(phone, R.id.et_phone, PHONE);
        // A real code is requested here so that the cases below reach the code checks.
        click(phone, R.id.tv_getcode);
        // Cases: an empty code, a five-digit code, a six-digit code picked to differ from the one
        // sent, and a well-formed code for a number that has no account.
        String[][] cases = {{PHONE, "", "验证码不能为空"}, {PHONE, "12345", "验证码输入有误"},
                {PHONE, server.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000", "验证码错误"},
                {"13911112222", "123456", "该手机号尚未在平台上注册"}};
        for (String[] c : cases) {
            type(phone, R.id.et_phone, c[0]);
            type(phone, R.id.et_code, c[1]);
            click(phone, R.id.tv_login);
            assertEquals(c[2], toast());
        }
        assertNull(nextIntent());
        // Idling the main looper 60 seconds runs out the countdown, which must turn the button
        // back on.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertTrue(phone.findViewById(R.id.tv_getcode).isEnabled());
    }

    @Test
    public void forgotPasswordOpensOneCodeScreenAfterTheLoginScreenWasReopened() {
        server.addParent(PHONE, PASSWORD, "妈妈");
        // `setup()` drives the screen to resumed, and `destroy()` then ends it after it has
        // started phone login.
        ActivityController<PwdLoginActivity> first = Robolectric.buildActivity(PwdLoginActivity.class).setup();
        click(first.get(), R.id.tv_go_phone);
        first.destroy();
        // Pressing back on phone login starts a fresh password-login screen, the second instance
        // of that screen in this test.
        next(PhoneLoginActivity.class).onBackPressed();
        PwdLoginActivity login = next(PwdLoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.tv_forget);
        next(CheckPhoneCodeActivity.class);
        // Exactly one code screen may have been started; a second start would show up here.
        assertNull(nextIntent());
    }
}
