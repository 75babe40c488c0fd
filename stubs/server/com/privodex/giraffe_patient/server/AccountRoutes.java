// Stand-in for the clinic server: sessions and pushes, accounts (registration, logins, SMS codes,
// passwords), parents and children, configuration, notices and articles.
package com.privodex.giraffe_patient.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.privodex.giraffe_patient.server.ClinicServer.*;

final class AccountRoutes {
    private AccountRoutes() { }

    static Map<String, Object> newParent(ClinicServer s, String phone) {
        if (byPhone(s, phone) != null) throw new IllegalStateException("phone " + phone + " is already registered");
        String id = s.newId();
        // registration asks no sex: "0" (unknown) until the parent picks one; the profile reads it as a number
        Map<String, Object> p = m("id", id, "name", phone, "sex", "0", "birthday", "", "phone", phone, "photo", "", "idCard", "",
                "address", null, "email", null, "_password", null, "_finished", false, "_firstLogin", true, "_face", null);
        s.table("parents").put(id, p);
        return p;
    }

    static String newChild(ClinicServer s, String parentId, String relation, String birthday, String sex, String name,
                           String motherName, String idCard) {
        String id = s.newId();
        s.table("children").put(id, m("id", id, "name", name, "sex", sex, "birthday", birthday, "photo", "",
                "motherName", motherName, "idCard", idCard, "hospital", null, "doctor", null, "num", null));
        s.links.add(m("parentId", parentId, "childId", id, "relation", relation, "source", "2", "lastLogin", "0"));
        return id;
    }

    static Map<String, Object> byPhone(ClinicServer s, String phone) {
        for (Map<String, Object> p : s.table("parents").values()) if (phone != null && phone.equals(p.get("phone"))) return p;
        return null;
    }

    static Map<String, Object> link(ClinicServer s, String parentId, String childId) {
        for (Map<String, Object> l : s.links) if (l.get("parentId").equals(parentId) && l.get("childId").equals(childId)) return l;
        return null;
    }

    static List<Map<String, Object>> parentsOf(ClinicServer s, String childId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : s.links) if (l.get("childId").equals(childId)) out.add(s.table("parents").get(s(l, "parentId")));
        return out;
    }

    static Map<String, Object> parentView(Map<String, Object> p) { return pick(p, "id", "name", "sex", "birthday", "phone", "photo"); }

    static List<Map<String, Object>> childList(ClinicServer s, String parentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : s.links) {
            if (!l.get("parentId").equals(parentId)) continue;
            Map<String, Object> c = pick(s.table("children").get(s(l, "childId")), "id", "name", "sex", "birthday", "photo");
            c.put("relation", l.get("relation"));
            c.put("lastLogin", l.get("lastLogin"));
            c.put("source", l.get("source"));
            out.add(c);
        }
        return out;
    }

    static Map<String, Object> childInfo(ClinicServer s, Map<String, Object> c, String parentId) {
        Map<String, Object> out = pick(c, "id", "name", "sex", "birthday", "photo", "motherName", "idCard", "hospital", "doctor", "num");
        Map<String, Object> l = parentId == null ? null : link(s, parentId, s(c, "id"));
        out.put("relation", l == null ? "" : l.get("relation"));
        return out;
    }

    /** A child of another record with the same name, birthday and mother. */
    static Map<String, Object> duplicate(ClinicServer s, String name, String birthday, String motherName, String exceptId) {
        for (Map<String, Object> c : s.table("children").values()) {
            if (c.get("id").equals(exceptId)) continue;
            if (name.equals(c.get("name")) && birthday != null && birthday.equals(c.get("birthday"))
                    && motherName != null && motherName.equals(c.get("motherName"))) return c;
        }
        return null;
    }

    static void text(ClinicServer s, String phone) {
        s.smsCodes.put(phone, String.format("%06d", s.random.nextInt(1000000)));
    }

    static boolean codeMatches(ClinicServer s, String phone, String code) {
        if (code == null || !code.equals(s.smsCodes.get(phone))) return false;
        s.smsCodes.remove(phone);
        return true;
    }

    static Map<String, Object> loginResult(ClinicServer s, Map<String, Object> p) {
        String key = UUID.randomUUID().toString().replace("-", "");
        s.autoLoginKeys.put(key, s(p, "id"));
        Map<String, Object> out = m("autoLoginKey", key, "firstLogin", p.get("_firstLogin"), "parent", parentView(p),
                "children", childList(s, s(p, "id")));
        p.put("_firstLogin", false);
        return out;
    }

    /** The parent that may log in: finished registration (10037 otherwise). */
    static Map<String, Object> finished(Map<String, Object> p) {
        if (!Boolean.TRUE.equals(p.get("_finished"))) throw refuse(10037, "注册尚未完成，请设置密码", m("parent", m("id", p.get("id"))));
        return p;
    }

    static Map<String, Object> sessionView(Map<String, Object> ses) {
        Map<String, Object> out = pick(ses, "id", "tag", "tabletCode", "userId", "role", "status", "createDate", "lmt", "visitId", "roomId");
        out.put("pushMsg", String.join(":", listOfStrings(ses)));
        return out;
    }

    static void install(final ClinicServer s) {
        // ---- session and push
        s.on("session/createSession", r -> {
            Map<String, Object> c = s.table("children").get(r.get("userId"));
            if (c == null) throw refuse(10008, "用户不存在，请重新登录");
            // the child logged in on another device is logged out there (402 on its next call)
            for (Map<String, Object> other : s.table("sessions").values()) {
                if (c.get("id").equals(other.get("userId")) && Boolean.TRUE.equals(other.get("_live"))
                        && !r.get("tabletCode", "").equals(other.get("tabletCode"))) {
                    other.put("_live", false);
                    other.put("_kicked", true);
                }
            }
            String id = s.newId();
            Map<String, Object> ses = m("id", id, "tag", r.get("tag", ""), "tabletCode", r.get("tabletCode", ""), "userId", c.get("id"),
                    "role", r.get("role", "2"), "status", 0, "createDate", fmt(s.now(), TIME), "lmt", "0",
                    "visitId", null, "roomId", null, "_live", true);
            s.table("sessions").put(id, ses);
            Map<String, Object> v = ExpertRoutes.activeVisit(s, s(c, "id"));
            if (v != null) {
                ses.put("visitId", v.get("visitId"));
                ses.put("roomId", v.get("roomId"));
                throw refuse(10007, "您有正在进行的视频问诊", m("session", sessionView(ses), "visitInfo", m("apptId", v.get("_apptId"))));
            }
            return m("session", sessionView(ses));
        });
        s.on("session/updateSession", r -> {
            String id = s(obj(s.gson.fromJson(r.need("sessionInfo"), Map.class)), "id");
            Map<String, Object> ses = id == null ? null : s.table("sessions").get(id);
            if (ses != null && Boolean.TRUE.equals(ses.get("_kicked"))) throw refuse(402, "您的账号已在其他设备登录");
            if (ses == null || !Boolean.TRUE.equals(ses.get("_live"))) throw refuse(401, "会话已失效，请重新登录");
            ses.put("lmt", fmt(s.now(), TIME));
            return m("session", sessionView(ses));
        });
        s.on("msg/getPushMsgByKey", LIVE, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String key : r.need("key").split(":")) {
                Map<String, Object> msg = s.table("pushes").get(key);
                if (msg != null && msg.get("_childId").equals(r.session.get("userId"))) out.add(pick(msg, "key", "title", "content"));
                listOfStrings(r.session).remove(key);
            }
            return m("pushMsgList", out);
        });
        s.on("msg/sendRegisterMessage", r -> {
            text(s, r.need("phone"));
            return reply(200, "验证码已发送", m());
        });
        s.on("common/userOffline", ANON, r -> {
            String id = r.need("id");
            for (Map<String, Object> ses : s.table("sessions").values()) if (id.equals(ses.get("userId"))) ses.put("_live", false);
            return m();
        });

        // ---- account
        s.on("patient/patientLogin", r -> {
            Map<String, Object> p = byPhone(s, r.need("phone"));
            String password = r.get("password");
            if (p == null || (p.get("_password") != null && !p.get("_password").equals(password))) throw refuse(10039, "账号或密码错误");
            finished(p);
            if (p.get("_password") == null) throw refuse(10039, "账号或密码错误");
            return loginResult(s, p);
        });
        s.on("patient/patientAutoLogin", r -> {
            String pid = s.autoLoginKeys.get(r.need("autoLoginKey"));
            Map<String, Object> p = pid == null ? null : s.table("parents").get(pid);
            if (p == null || !Boolean.TRUE.equals(p.get("_finished"))) throw refuse(10039, "登录已失效，请重新登录");
            return loginResult(s, p);
        });
        s.on("patient/appLoginCheckCode", r -> {
            Map<String, Object> p = byPhone(s, r.need("phone"));
            if (p == null) throw refuse(10024, "该手机号尚未在平台上注册");
            if (!codeMatches(s, r.get("phone"), r.get("code"))) throw refuse(10012, "验证码错误");
            return loginResult(s, finished(p));
        });
        s.on("patient/checkPhoneForPassword", r -> {
            if (byPhone(s, r.need("phone")) == null) throw refuse(10024, "该手机号尚未在平台上注册");
            return m();
        });
        s.on("patient/appRegisterCheckCode", r -> {
            String phone = r.need("phone");
            if (!codeMatches(s, phone, r.get("code"))) throw refuse(10012, "验证码错误");
            Map<String, Object> p = byPhone(s, phone);
            if (p != null && Boolean.TRUE.equals(p.get("_finished"))) throw refuse(10036, "该手机号已注册，请直接登录");
            if (p != null) throw refuse(10037, "注册尚未完成，请继续", m("user", m("id", p.get("id"), "name", p.get("name"))));
            return m("userId", newParent(s, phone).get("id"));
        });
        s.on("patient/checkCodeForPassword", r -> {
            Map<String, Object> p = byPhone(s, r.need("phone"));
            if (p == null) throw refuse(10024, "该手机号尚未在平台上注册");
            if (!codeMatches(s, r.get("phone"), r.get("code"))) throw refuse(10012, "验证码错误");
            return m("user", m("id", p.get("id"), "facePhoto", p.get("_face") == null ? "" : p.get("_face")));
        });
        s.on("patient/updatePassword", r -> {
            s.parent(r.need("userId")).put("_password", r.need("password"));
            return m();
        });
        s.on("patient/changePassword", r -> {
            // the app sends the child's id and no session: the parent is the one signed in on the device where that
            // child's session is live (one device at a time; recordChildLogin ties the parent to it)
            String id = r.need("patientId"), old = r.get("passwordOld");
            Map<String, Object> p = s.table("parents").get(id);
            for (Map<String, Object> ses : s.table("sessions").values()) {
                if (id.equals(ses.get("userId")) && Boolean.TRUE.equals(ses.get("_live")) && ses.get("_parentId") != null) {
                    p = s.table("parents").get(s(ses, "_parentId"));
                }
            }
            if (p == null || p.get("_password") == null || !p.get("_password").equals(old)) throw refuse(10045, "旧密码输入错误");
            p.put("_password", r.need("password"));
            return reply(200, "修改成功", m());
        });
        s.on("patient/parentRegisterFinish", r -> {
            Map<String, Object> p = s.parent(r.need("userId"));
            if (p.get("_password") == null) throw refuse(10001, "请先设置密码");
            p.put("_finished", true);
            return m();
        });
        s.on("patient/recordChildLogin", r -> {
            String pid = r.need("parentId"), cid = r.need("childId");
            if (link(s, pid, cid) == null) throw refuse(10024, "孩子不存在");
            for (Map<String, Object> l : s.links) if (l.get("parentId").equals(pid)) l.put("lastLogin", l.get("childId").equals(cid) ? "1" : "0");
            for (Map<String, Object> ses : s.table("sessions").values()) if (cid.equals(ses.get("userId")) && Boolean.TRUE.equals(ses.get("_live"))) ses.put("_parentId", pid);
            return m();
        });
        s.on("config/getConfigVal", r -> {
            String v = s.config(r.need("code"));
            if (v == null) throw refuse(10001, "配置不存在");
            return m("value", v);
        });

        // ---- parents and children
        s.on("patient/getChildRenByParentId", r -> {
            Map<String, Object> p = s.parent(r.need("parentId"));
            return m("parent", parentView(p), "children", childList(s, s(p, "id")));
        });
        s.on("patient/getChildInfoById", OPTIONAL, r -> m("child", childInfo(s, s.child(r.need("childId")), r.get("parentId"))));
        s.on("patient/childRegisterNew", r -> {
            String pid = r.need("pid"), name = r.need("name"), birthday = r.need("birthday"), mother = r.get("motherName", "");
            s.parent(pid);
            Map<String, Object> dup = duplicate(s, name, birthday, mother, null);
            if (dup != null) {
                List<Map<String, Object>> phones = new ArrayList<>();
                for (Map<String, Object> p : parentsOf(s, s(dup, "id"))) phones.add(m("phone", p.get("phone")));
                throw refuse(10041, "孩子已存在", m("child", m("id", dup.get("id")), "parent", phones));
            }
            String id = newChild(s, pid, r.get("relation", ""), birthday, r.get("sex", "1"), name, mother, r.get("idCard", ""));
            return m("userId", m("id", id));
        });
        s.on("patient/sendCheckMsg", r -> {
            List<Map<String, Object>> ps = parentsOf(s, s(s.child(r.need("childId")), "id"));
            if (ps.size() >= 2) throw refuse(10042, "该孩子已经绑定过2个家长");
            if (ps.isEmpty()) throw refuse(10024, "孩子没有家长");
            text(s, s(ps.get(0), "phone"));
            return reply(200, "验证码已发送", m());
        });
        s.on("patient/bindChild", r -> {
            String cid = s(s.child(r.need("childId")), "id"), pid = s(s.parent(r.need("parentId")), "id");
            List<Map<String, Object>> ps = parentsOf(s, cid);
            if (ps.isEmpty()) throw refuse(10024, "孩子没有家长");
            if (!codeMatches(s, s(ps.get(0), "phone"), r.get("code"))) throw refuse(10012, "验证码错误");
            Map<String, Object> l = link(s, pid, cid);
            if (l == null && ps.size() >= 2) throw refuse(10042, "该孩子已经绑定过2个家长");
            if (l == null) {
                l = m("parentId", pid, "childId", cid, "relation", "", "source", "2", "lastLogin", "0");
                s.links.add(l);
            }
            l.put("relation", r.get("relation", s(l, "relation")));
            l.put("source", "2");
            String now = r.get("childIdNow");
            if (now != null && !now.equals(cid)) {
                s.links.removeIf(x -> x.get("parentId").equals(pid) && x.get("childId").equals(now) && "1".equals(x.get("source")));
            }
            return reply(200, "绑定成功", m());
        });
        s.on("patient/deleteChild", r -> {
            String cid = s(s.child(r.need("childId")), "id");
            s.table("children").remove(cid);
            s.links.removeIf(l -> l.get("childId").equals(cid));
            for (Map<String, Object> ses : s.table("sessions").values()) if (cid.equals(ses.get("userId"))) ses.put("_live", false);
            return reply(200, "删除成功", m());
        });
        s.on("patient/editChildBaseInfo", r -> {
            Map<String, Object> c = s.child(r.need("childId"));
            String name = r.get("name", s(c, "name")), birthday = r.get("birthday", s(c, "birthday")), mother = r.get("motherName", s(c, "motherName"));
            if (duplicate(s, name, birthday, mother, s(c, "id")) != null) throw refuse(10041, "孩子已存在！");
            c.put("name", name);
            c.put("birthday", birthday);
            c.put("motherName", mother);
            c.put("sex", r.get("sex", s(c, "sex")));
            c.put("idCard", r.get("idcard"));
            c.put("hospital", r.get("hospital"));
            c.put("doctor", r.get("doctor"));
            c.put("num", r.get("num"));
            return reply(200, "修改成功", m("child", childInfo(s, c, null)));
        });
        s.on("patient/getParentInfoById", LIVE, r -> {
            Map<String, Object> p = s.parent(r.need("parentId"));
            Map<String, Object> out = parentView(p);
            out.put("idCard", p.get("idCard"));
            return m("parent", out);
        });
        s.on("patient/editParentInfo", LIVE, r -> {
            Map<String, Object> p = s.parent(r.need("parentId"));
            for (String k : new String[]{"sex", "birthday", "name", "idCard", "address", "email"}) if (r.get(k) != null) p.put(k, r.get(k));
            return m("success", true);
        });
        s.on("patient/changeAvatar", ANON, r -> {
            String id = r.need("userId");
            Map<String, Object> e = s.table("parents").containsKey(id) ? s.table("parents").get(id) : s.child(id);
            String path = s.store(r.file("pic"));
            e.put("photo", path);
            return m("photo", path);
        });
        s.on("common/getFacePic", ANON, r -> {
            Map<String, Object> p = s.parent(r.need("id"));
            if (p.get("_face") == null) throw refuse(10001, "尚未上传人脸照片");
            Reply rep = new Reply();
            rep.file = s.files.get(s(p, "_face"));
            return rep;
        });
        s.on("vip/uploadFacePic", r -> {
            s.parent(r.need("id")).put("_face", s.store(r.file("pic")));
            return m();
        });

        // ---- notices and articles
        s.on("patient/getNoticeCount", r -> {
            String cid = r.need("childId");
            int n = 0;
            for (Map<String, Object> x : s.table("notices").values()) if (cid.equals(x.get("_childId")) && !Boolean.TRUE.equals(x.get("_read"))) n++;
            return m("count", n);
        });
        s.on("common/getNoticeInfo", LIVE, r -> {
            String cid = r.need("userId");
            List<Object> out = new ArrayList<>();
            for (Object t : (List<?>) s.seed.get("noticeTypes")) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> x : s.table("notices").values()) {
                    if (cid.equals(x.get("_childId")) && x.get("noticeTypeId").equals(s(obj(t), "noticeTypeId"))) items.add(x);
                }
                Collections.reverse(items);
                out.add(m("noticeTypeId", obj(t).get("noticeTypeId"), "name", obj(t).get("name"), "noticeList", items));
            }
            return m("notice", out);
        });
        s.on("common/readNotice", LIVE, r -> {
            String cid = r.need("userId"), type = r.need("noticeTypeId");
            for (Map<String, Object> x : s.table("notices").values()) if (cid.equals(x.get("_childId")) && type.equals(x.get("noticeTypeId"))) x.put("_read", true);
            return m();
        });
        s.on("article/getArticleList", r -> {
            String id = r.need("articleId");
            for (Object g : (List<?>) s.seed.get("articles")) {
                if (id.equals(s(obj(g), "articleId"))) return m("article", obj(g).get("article"), "articleList", articles(s, obj(g).get("articleList"), false));
            }
            throw refuse(10001, "栏目不存在");
        });
        s.on("article/getArticleViwepager", r -> m("viewpager", s.seed.get("banners")));
        s.on("article/getRecommendArticle", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object g : (List<?>) s.seed.get("articles")) out.addAll(articles(s, obj(g).get("articleList"), true));
            return m("articleList", out);
        });
    }

    /** Article items with their page addresses made absolute (the app opens them in a web view). */
    static List<Map<String, Object>> articles(ClinicServer s, Object items, boolean hotOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object a : (List<?>) items) {
            if (hotOnly && !Boolean.TRUE.equals(obj(a).get("_hot"))) continue;
            Map<String, Object> item = pick(obj(a), "id", "tempCode", "isFree", "title", "readCount", "pic", "url");
            if (obj(a).get("_body") != null) item.put("url", s.baseUrl() + s(item, "url"));
            out.add(item);
        }
        return out;
    }
}
