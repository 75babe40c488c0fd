/*
 * Drives the account requests through HttpApi and PatientApiClient against a ClinicServer started
 * fresh for each test, and checks the reply bodies that come back. Each request follows the same
 * path. listen registers an Action1 on the ResultBus under the reply's tag, the HttpApi call is
 * made, and await idles the main looper until that handler has filled its box. The server's base
 * URL goes into the giraffe.server system property in startServer, so it is in place before any
 * request. stopServer clears that property and the bus subscriptions. Tests add parents and
 * children straight to the server, then read back statuses, stored preferences and the session
 * header.
 */
package com.privodex.giraffe_patient.api;

import android.os.Looper;

import com.google.gson.Gson;
import com.nathan.common.baseapp.BaseApplication;
import com.nathan.common.bus.ResultBus;
import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.LoginResultBean;
import com.privodex.giraffe_patient.server.ClinicServer;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account family through the real HttpApi (OkGo stand-in over OkHttp) and PatientApiClient
 * (Retrofit) against the clinic server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountApiTest {

    /**
     * The credentials of the parent that most tests add to the server; 13900139000 is never added
     * here, so it serves as the unknown phone.
     */
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "abc123";

    /**
     * Started anew in startServer, so each test sees only the parents, children and SMS codes it
     * adds itself.
     */
    private ClinicServer server;
    /**
     * A new ResultBus for each test instance; listen subscribes on it, and stopServer clears it
     * once the test ends.
     */
    private final ResultBus bus = new ResultBus();

    @Before
    public void startServer() {
        server = ClinicServer.start();
        System.setProperty("giraffe.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        // The bus is cleared before the server stops, dropping this test's handlers before the
        // next test makes its requests.
        bus.clear();
        server.stop();
        System.clearProperty("giraffe.server");
    }

    /** Subscribes to a reply tag on the bus HttpApi posts to; the box fills when the reply is handled. */
    private AtomicReference<Object> listen(String tag) {
        // The AtomicReference lets the anonymous handler pass its value back to the test code,
        // which polls it in await.
        final AtomicReference<Object> box = new AtomicReference<>();
        bus.on(tag, new Action1<Object>() {
            @Override
            public void call(Object o) {
                box.set(o);
            }
        });
        return box;
    }

    /** Idles the main looper (where replies are delivered) until the box fills, for at most 10 s. */
    private static <T> T await(AtomicReference<T> box) throws InterruptedException {
        // 1000 rounds of idling plus a 10 ms sleep give the 10 s limit (1000 × 10 ms); the sleep
        // gives the HTTP call time to finish off the main looper between drains.
        for (int i = 0; i < 1000 && box.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // An empty box after the loop fails the test here, instead of letting a null reach the
        // JSON parsing.
        assertNotNull("no reply within 10 s", box.get());
        return box.get();
    }

    private JSONObject login(String phone, String password) throws Exception {
        // The subscription is made before the request, so it is in place whenever the reply is
        // delivered.
        AtomicReference<Object> reply = listen("patientLogin");
        HttpApi.getInstance().init2().patientLogin(phone, password, "device-1");
        // The reply reaches the bus as the raw JSON string; it is parsed so tests can read the
        // status and result fields.
        return new JSONObject((String) await(reply));
    }

    // ---- password login and the statuses PwdLoginPresenter branches on

    @Test
    public void passwordLoginOfRegisteredParentGivesAutoLoginKeyAndChildren() throws Exception {
        String parentId = server.addParent(PHONE, PASSWORD, "Li Hua");
        String childId = server.addChild(parentId, "Xiao Ming", "1", "2018-03-04", "妈妈");

        JSONObject reply = login(PHONE, PASSWORD);

        // The status comes back as a string, so it is compared with "200" rather than with a
        // number.
        assertEquals("200", reply.getString("status"));
        assertFalse(reply.getJSONObject("result").getString("autoLoginKey").isEmpty());
        // Gson maps the same result onto LoginResultBean, which checks that the app's bean reads
        // the parent and its single child.
        LoginResultBean result = new Gson().fromJson(reply.getString("result"), LoginResultBean.class);
        // String.valueOf bridges the bean's parent id and the String id that addParent returns.
        assertEquals(parentId, String.valueOf(result.getParent().getId()));
        assertEquals(1, result.getChildren().size());
        assertEquals(childId, result.getChildren().get(0).getId());
    }

    @Test
    public void wrongPasswordAndUnknownPhoneAreRefusedWith10039() throws Exception {
        server.addParent(PHONE, PASSWORD, "Li Hua");

        // A wrong password ("abc124" differs from PASSWORD only in its last character) and a phone
        // that was never added both give 10039, so the status alone does not tell the two cases
        // apart.
        JSONObject wrong = login(PHONE, "abc124");
        assertEquals("10039", wrong.getString("status"));
        // A refusal must carry a non-empty return_msg.
        assertFalse(wrong.getString("return_msg").isEmpty());

        assertEquals("10039", login("13900139000", PASSWORD).getString("status"));
    }

    @Test
    public void unfinishedRegistrationIsRefusedWith10037AndNamesTheParent() throws Exception {
        // Registration is driven step by step: text a code, check it, then set a password. The
        // child step is left out, which leaves the parent's registration unfinished.
        AtomicReference<Object> sent = listen("sendRegisterMessage");
        HttpApi.getInstance().init2().sendRegisterMessage(PHONE);
        await(sent);
        // The server keeps the last SMS code for each phone, and the test reads it here in place
        // of a text message.
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);

        AtomicReference<Object> checked = listen("appRegisterCheckCode");
        HttpApi.getInstance().init2().appRegisterCheckCode(PHONE, code);
        JSONObject check = new JSONObject((String) await(checked));
        assertEquals("200", check.getString("status"));
        // The code check returns the parent's id as userId, and updatePassword needs that id.
        String parentId = check.getJSONObject("result").getString("userId");

        AtomicReference<Object> updated = listen("updatePassword");
        HttpApi.getInstance().init2().updatePassword(parentId, PASSWORD);
        await(updated);

        // With a password set but the registration unfinished, login gives 10037 and still returns
        // the parent, whose id matches the one from the code check.
        JSONObject reply = login(PHONE, PASSWORD);
        assertEquals("10037", reply.getString("status"));
        assertEquals(parentId, reply.getJSONObject("result").getJSONObject("parent").getString("id"));
    }

    // ---- the session: stored by createSession, sent by the next requests

    @Test
    public void createSessionStoresTheSessionThatLaterRequestsSend() throws Exception {
        String parentId = server.addParent(PHONE, PASSWORD, "Li Hua");
        String childId = server.addChild(parentId, "Xiao Ming", "1", "2018-03-04", "妈妈");

        // No session stored and no child chosen: the server refuses, and the bus hears the session is unusable.
        AtomicReference<Object> unusable = listen("sessionUnuseFlag");
        AtomicReference<Object> refused = listen("getParentInfoById");
        // Two things are awaited: the 401 reply under its own tag, and TRUE posted separately
        // under sessionUnuseFlag.
        HttpApi.getInstance().init2().getParentInfoById(parentId);
        assertEquals("401", new JSONObject((String) await(refused)).getString("status"));
        assertEquals(Boolean.TRUE, await(unusable));

        // The chosen child is stored in child_sp under childId before the session is created; the
        // header checked later carries that child as its userId.
        SharedPrefsUtils.putValue(BaseApplication.getAppContext(), "child_sp", "childId", childId);
        AtomicReference<Object> created = listen("createSession0x0005");
        HttpApi.getInstance().init2().createSession(childId, "device-1", "device-1", "2");
        String body = (String) await(created);
        JSONObject session = new JSONObject(body).getJSONObject("result").getJSONObject("session");

        // The whole reply body, not only the session object, is what ends up in child_sp under
        // patientSession.
        assertEquals(body, SharedPrefsUtils.getValue(BaseApplication.getAppContext(), "child_sp", "patientSession", ""));
        // getSessionJson gives the header that requests send: its id is the new session's id and
        // its userId is the chosen child.
        JSONObject header = new JSONObject(HttpApi.getSessionJson());
        assertEquals(session.getString("id"), header.getString("id"));
        assertEquals(childId, header.getString("userId"));

        AtomicReference<Object> info = listen("getParentInfoById");
        HttpApi.getInstance().init2().getParentInfoById(parentId);
        JSONObject reply = new JSONObject((String) await(info));
        // The same request that got 401 now gets 200 with the parent's phone, so the stored
        // session is accepted.
        assertEquals("200", reply.getString("status"));
        assertEquals(PHONE, reply.getJSONObject("result").getJSONObject("parent").getString("phone"));
    }

    // ---- PatientApiClient (Retrofit, RxJava 1) on the same server

    @Test
    public void patientApiClientReadsChildrenAndReportsRefusals() throws Exception {
        String parentId = server.addParent(PHONE, PASSWORD, "Li Hua");
        server.addChild(parentId, "Xiao Ming", "1", "2018-03-04", "妈妈");
        // Messages reported through the error callback collect here; the first read must add none,
        // and the refused read exactly one.
        final List<String> errors = new ArrayList<>();
        PatientApiClient client = new PatientApiClient(BaseApplication.getAppContext(), new PatientApiClient.ErrorCallback() {
            @Override
            public void onError(String methodName, String msg) {
                errors.add(msg);
            }
        });

        final AtomicReference<ChildListResultBean> children = new AtomicReference<>();
        client.getChildList(parentId).subscribe(new Action1<ChildListResultBean>() {
            @Override
            public void call(ChildListResultBean bean) {
                children.set(bean);
            }
        });
        // getChildList yields the parent's children; the first is the one added above.
        assertEquals("Xiao Ming", await(children).getChildren().get(0).getName());
        assertTrue(errors.isEmpty());

        final AtomicReference<ChildListResultBean> none = new AtomicReference<>();
        client.getChildList("no-such-parent").subscribe(new Action1<ChildListResultBean>() {
            @Override
            public void call(ChildListResultBean bean) {
                none.set(bean);
            }
        });
        // An unknown parent still reaches the subscriber, with a bean whose children are null,
        // while the error callback receives one non-empty message.
        assertNull(await(none).getChildren());
        assertEquals(1, errors.size());
        assertFalse(errors.get(0).isEmpty());
    }
}
