// Stand-in for the clinic server: hospitals and doctors (with the geofence look-up the server
// proxies), video appointments and their slots, picture/text consultations, service packages,
// orders and payments, waiting room, public queue and video visits.
package com.privodex.giraffe_patient.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.privodex.giraffe_patient.server.ClinicServer.*;

final class ExpertRoutes {
    private ExpertRoutes() { }

    static final long PAY_WINDOW = 21 * 60 * 1000L;

    static Reply raw(Object json) {
        Reply r = new Reply();
        r.raw = json;
        return r;
    }

    static String hospitalName(ClinicServer s, Map<String, Object> d) {
        Map<String, Object> h = s.hospitals.get(s(d, "hospitalId"));
        return h == null ? "" : s(h, "name");
    }

    /** A doctor as DoctorDetail (numbers where the app reads ints). */
    static Map<String, Object> detail(ClinicServer s, Map<String, Object> d, boolean leader) {
        return m("doctorId", toInt(d.get("doctorId")), "doctorName", d.get("name"), "sex", toInt(d.get("sex")), "birthday", d.get("birthday"),
                "photo", d.get("photo"), "title", d.get("title"), "cv", d.get("cv"), "isAppt", toInt(d.get("isAppt")),
                "isLeader", leader ? 1 : 0, "isSch", toInt(d.get("isSch")), "isBucket", toInt(d.get("isBucket")), "price", d.get("price"),
                "fastPrice", d.get("fastPrice"), "specialtyName", d.get("specialtyName"), "hospitalName", hospitalName(s, d));
    }

    /** A doctor as the profile the app reads with strings. */
    static Map<String, Object> profile(ClinicServer s, Map<String, Object> d) {
        return m("doctorId", s(d, "doctorId"), "name", d.get("name"), "doctorName", d.get("name"), "title", d.get("title"),
                "hospitalName", hospitalName(s, d), "cv", d.get("cv"), "photo", d.get("photo"), "sex", s(d, "sex"),
                "price", d.get("price"), "fastPrice", d.get("fastPrice"), "isAppt", s(d, "isAppt"), "isSch", s(d, "isSch"),
                "isBucket", s(d, "isBucket"), "specialtyName", d.get("specialtyName"));
    }

    static Map<String, Object> doctorBits(ClinicServer s, Map<String, Object> d) {
        return m("doctorId", s(d, "doctorId"), "doctorName", d.get("name"), "title", d.get("title"), "specialtyName", d.get("specialtyName"),
                "hospitalName", hospitalName(s, d), "photo", d.get("photo"));
    }

    static Set<Integer> specIds(ClinicServer s, String json) {
        Set<Integer> ids = new HashSet<>();
        try {
            for (Object o : (List<?>) s.gson.fromJson(json, List.class)) ids.add(toInt(obj(o).get("id")));
        } catch (RuntimeException e) {
            throw refuse(400, "参数错误：specId");
        }
        return ids;
    }

    static boolean hasSpec(Map<String, Object> d, Set<Integer> ids) {
        if (ids.isEmpty()) return true;
        for (Object x : (List<?>) d.get("specIds")) if (ids.contains(toInt(x))) return true;
        return false;
    }

    static double cost(Map<String, Object> o) { return ((Number) o.get("_cost")).doubleValue(); }

    // ---------------------------------------------------------------- orders

    /** The order, with an unpaid one past its payment window turned to timed out (0,1). */
    static Map<String, Object> order(ClinicServer s, String id) {
        Map<String, Object> o = s.row("orders", id, 10001, "订单不存在");
        if ("1".equals(o.get("validStatus")) && "1".equals(o.get("status")) && s.now() - ((Number) o.get("_created")).longValue() > PAY_WINDOW) {
            o.put("validStatus", "0");
        }
        return o;
    }

    static boolean waitingForPay(Map<String, Object> o) { return "1".equals(o.get("validStatus")) && "1".equals(o.get("status")); }

    static boolean isPaid(Map<String, Object> o) { return "2".equals(o.get("validStatus")) && "1".equals(o.get("status")); }

    static Map<String, Object> newOrder(ClinicServer s, String type, String parentId, String patientId, Map<String, Object> d, double cost) {
        String id = s.newId();
        Map<String, Object> o = m("orderId", id, "type", type, "status", "1", "validStatus", "1", "bCount", "1",
                "payTime", fmt(s.now(), TIME), "notifyName", "", "notifyPhone", "", "_cost", cost, "_created", s.now(),
                "_parentId", parentId, "_patientId", patientId, "_doctorId", s(d, "doctorId"));
        s.table("orders").put(id, o);
        return o;
    }

    /** Payment arrived: the order is paid and what it bought takes effect. */
    static void paid(ClinicServer s, Map<String, Object> o) {
        o.put("validStatus", "2");
        o.put("status", "1");
        String cid = s(o, "_patientId"), id = s(o, "orderId");
        if ("fastVisit".equals(o.get("type"))) {
            s.table("fvisits").get(s(o, "_fvisitId")).put("status", "1");
            s.notice(cid, "2", "1", "订单支付成功", "您的图文问诊订单" + id + "已支付成功", "4", s(o, "_fvisitId"));
        } else if ("vipF".equals(o.get("type"))) {
            Map<String, Object> a = s.table("appts").get(s(o, "_apptId"));
            s.notice(cid, "2", "1", "订单支付成功", "您的视频问诊已预约成功，就诊时间 " + a.get("apptStartTime"), "3", id);
        } else {
            Object[] found = bucket(s, s(o, "_bucketId"));
            Map<String, Object> b = obj(found[1]);
            Calendar end = Calendar.getInstance();
            String unit = s(b, "timeUnit");
            end.add("year".equals(unit) ? Calendar.YEAR : "week".equals(unit) ? Calendar.WEEK_OF_YEAR : "day".equals(unit) ? Calendar.DATE : Calendar.MONTH,
                    toInt(b.get("timePeriod")));
            String pid = s.newId();
            s.table("packages").put(pid, m("id", pid, "_patientId", cid, "bucketId", toInt(b.get("bucketId")), "bucketQ", null,
                    "specId", toInt(b.get("specId")), "specName", specName(s, b.get("specId")), "doctorId", toInt(obj(found[0]).get("doctorId")),
                    "endTime", fmt(end.getTimeInMillis(), TIME)));
            s.notice(cid, "2", "1", "订单支付成功", "您购买的" + b.get("name") + "已生效", null, null);
        }
        s.push(cid, "paySuccessForVipF", m("orderId", id));
    }

    static String specName(ClinicServer s, Object specId) {
        for (Object x : (List<?>) s.seed.get("specialties")) if (toInt(obj(x).get("specId")) == toInt(specId)) return s(obj(x), "name");
        return "";
    }

    /** {doctor, bucket} for a bucket id. */
    static Object[] bucket(ClinicServer s, String bucketId) {
        for (Map<String, Object> d : s.doctors.values()) {
            for (Object b : listOf(d, "_buckets")) if (s(obj(b), "bucketId").equals(bucketId)) return new Object[]{d, b};
        }
        throw refuse(10001, "服务包不存在");
    }

    /** "0" no refund, "1" full refund, "2" refund less the configured share (the app's RefundsDialog deducts for "2"). */
    static String refundStatus(ClinicServer s, Map<String, Object> o) {
        if (!isPaid(o)) return "0";
        if ("vipF".equals(o.get("type"))) {
            Map<String, Object> a = s.table("appts").get(s(o, "_apptId"));
            if ("1".equals(a.get("isFinish")) || visitOf(s, s(a, "apptId")) != null) return "0";
            long left = parse(s(a, "apptStartTime"), TIME) - s.now();
            if (left > Long.parseLong(s.config("refundFreeHours")) * 3600 * 1000L) return "1";
            return left > 0 ? "2" : "0";
        }
        if ("fastVisit".equals(o.get("type"))) {
            for (Map<String, Object> x : listOf(s.table("fvisits").get(s(o, "_fvisitId")), "_detail")) if ("1".equals(x.get("role"))) return "0";
            return "1";
        }
        return "0";
    }

    static Map<String, Object> listItem(ClinicServer s, Map<String, Object> o) {
        Map<String, Object> out = pick(o, "status", "bCount", "orderId", "validStatus", "type", "payTime");
        out.put("cost", money(cost(o)));
        Map<String, Object> content = doctorBits(s, s.doctors.get(s(o, "_doctorId")));
        if ("vipF".equals(o.get("type"))) {
            Map<String, Object> a = s.table("appts").get(s(o, "_apptId"));
            content.putAll(pick(a, "apptStartTime", "apptEndTime", "isFinish"));
        }
        out.put("content", content);
        return out;
    }

    // ---------------------------------------------------------------- slots

    /** The doctor's slots on one day, from the weekly schedule; status "1" free, "0" past or held. */
    static List<Map<String, Object>> daySlots(ClinicServer s, Map<String, Object> d, Calendar day) {
        List<Map<String, Object>> out = new ArrayList<>();
        int weekday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        String date = fmt(day.getTimeInMillis(), DAY);
        for (Object e : listOf(d, "_schedule")) {
            boolean works = false;
            for (Object w : (List<?>) obj(e).get("weekdays")) works |= toInt(w) == weekday;
            if (!works) continue;
            for (Object t : (List<?>) obj(e).get("times")) {
                String[] span = String.valueOf(t).split("-");
                String start = date + " " + span[0] + ":00", end = date + " " + span[1] + ":00";
                String id = s(d, "doctorId") + "-" + start.replaceAll("[^0-9]", "").substring(0, 12);
                out.add(m("id", id, "startTime", start, "endTime", end,
                        "status", parse(start, TIME) > s.now() && !held(s, id) ? "1" : "0"));
            }
        }
        return out;
    }

    static Map<String, Object> slot(ClinicServer s, Map<String, Object> d, String slotId) {
        if (slotId == null || !slotId.startsWith(s(d, "doctorId") + "-") || slotId.length() < 12) return null;
        long t = parse(slotId.substring(slotId.length() - 12, slotId.length() - 4), "yyyyMMdd");
        if (t < 0) return null;
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(t);
        for (Map<String, Object> x : daySlots(s, d, day)) if (x.get("id").equals(slotId)) return x;
        return null;
    }

    /** A slot is held by an appointment whose order waits for payment or is paid. */
    static boolean held(ClinicServer s, String slotId) {
        for (Map<String, Object> a : s.table("appts").values()) {
            if (!slotId.equals(a.get("_slotId"))) continue;
            Map<String, Object> o = order(s, s(a, "_orderId"));
            if (waitingForPay(o) || isPaid(o)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- visits

    static Map<String, Object> visitOf(ClinicServer s, String apptId) {
        for (Map<String, Object> v : s.table("visits").values()) if (apptId.equals(v.get("_apptId"))) return v;
        return null;
    }

    static Map<String, Object> activeVisit(ClinicServer s, String childId) {
        for (Map<String, Object> v : s.table("visits").values()) {
            if (childId.equals(v.get("_patientId")) && v.get("endTime") == null && Boolean.TRUE.equals(v.get("_accepted"))) return v;
        }
        return null;
    }

    static String startVisit(ClinicServer s, String doctorId, String childId, String apptId) {
        String id = s.newId(), room = "room" + id, key = s.randomHex(16);
        s.table("visits").put(id, m("visitId", id, "roomId", room, "_key", key, "_apptId", apptId, "_doctorId", doctorId,
                "_patientId", childId, "startTime", fmt(s.now(), TIME), "endTime", null, "doctorSuggest", "", "remark", "",
                "_accepted", false, "_score", null, "_checkSymptom", null));
        s.push(childId, "matchDoctor", m("doctorId", doctorId, "roomId", room, "visitId", id, "key", key));
        return id;
    }

    static String takePatient(ClinicServer s, String apptId) {
        Map<String, Object> a = s.row("appts", apptId, 10001, "预约不存在");
        if (!isPaid(order(s, s(a, "_orderId"))) || "1".equals(a.get("isFinish"))) throw new IllegalStateException("appointment " + apptId + " is not valid");
        if (!Boolean.TRUE.equals(a.get("_waiting"))) throw new IllegalStateException("the patient of " + apptId + " is not in the waiting room");
        a.put("_waiting", false);
        return startVisit(s, s(a, "_doctorId"), s(a, "_patientId"), apptId);
    }

    static String takeFromQueue(ClinicServer s, String doctorId) {
        s.doctor(doctorId);
        if (s.queue.isEmpty()) return null;
        Map<String, Object> e = s.queue.remove(0);
        return startVisit(s, doctorId, s(e, "patientId"), null);
    }

    static void endVisit(ClinicServer s, String visitId, String suggest) {
        Map<String, Object> v = s.row("visits", visitId, 10001, "问诊不存在");
        if (v.get("endTime") == null) v.put("endTime", fmt(s.now(), TIME));
        v.put("doctorSuggest", suggest == null ? "" : suggest);
        String cid = s(v, "_patientId"), apptId = s(v, "_apptId");
        Map<String, Object> d = s.doctors.get(s(v, "_doctorId"));
        if (apptId != null) s.table("appts").get(apptId).put("isFinish", "1");
        s.notice(cid, "3", "1", "问诊已结束", "您与" + d.get("name") + "医生的视频问诊已结束", apptId == null ? "1" : "2", apptId);
        s.push(cid, "visitEnd", m("visitId", visitId));
    }

    static void doctorRecord(ClinicServer s, String apptId, String type, String remark) {
        Map<String, Object> a = s.row("appts", apptId, 10001, "预约不存在");
        String cid = s(a, "_patientId");
        listOf(a, "_process").add(m("type", type, "createDate", fmt(s.now(), TIME), "remark", remark, "status", "1", "attrId", ""));
        if ("doctorRecord".equals(type)) {
            s.notice(cid, "3", "1", "诊后记录", "医生已填写诊后记录", "2", apptId);
            s.push(cid, "apptRecord", m("msg", "医生已填写诊后记录", "result", m("apptId", apptId)));
        } else {
            s.notice(cid, "3", "3", "医生通知", s.gson.toJson(m("name", s.doctors.get(s(a, "_doctorId")).get("name"))), "2", apptId);
        }
    }

    static void doctorCancels(ClinicServer s, String apptId) {
        Map<String, Object> a = s.row("appts", apptId, 10001, "预约不存在");
        Map<String, Object> o = order(s, s(a, "_orderId"));
        if (!isPaid(o)) throw new IllegalStateException("appointment " + apptId + " is not paid");
        o.put("status", "0");
        o.put("_refundFee", cost(o));
        String msg = "医生取消了您" + a.get("apptStartTime") + "的预约，费用将全额退还";
        s.notice(s(a, "_patientId"), "2", "1", "预约取消", msg, "3", s(o, "orderId"));
        s.push(s(a, "_patientId"), "doctorCancelAppt", m("msg", msg, "result", m("orderId", o.get("orderId"))));
    }

    static void answer(ClinicServer s, String fvisitId, String ftype, String content) {
        Map<String, Object> fv = s.row("fvisits", fvisitId, 10001, "问诊不存在");
        if (!"1".equals(fv.get("status")) && !"2".equals(fv.get("status"))) throw new IllegalStateException("consultation " + fvisitId + " is not paid");
        listOf(fv, "_detail").add(m("id", s.newId(), "role", "1", "ftype", ftype, "content", content, "createDate", fmt(s.now(), TIME)));
        if (fv.get("_consultation") == null) fv.put("_consultation", fmt(s.now(), TIME));
        fv.put("status", "2");
        String cid = s(fv, "_patientId");
        s.notice(cid, "3", "1", "问诊回复", "医生回复了您的图文问诊", "4", fvisitId);
        s.push(cid, "doctorAnswer", m("msg", "医生回复了您的图文问诊", "result", m("fvisitId", fvisitId)));
    }

    static Map<String, Object> pics(List<Map<String, Object>> all, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : all) if (type == null || type.equals(p.get("type"))) out.add(m("fileName", p.get("fileName")));
        return m("picList", out);
    }

    static void answers(Req r, Map<String, Object> target) {
        for (String k : ANSWERS) target.put(k, r.get(k, ""));
    }

    static Map<String, Object> apptItem(ClinicServer s, Map<String, Object> a) {
        Map<String, Object> d = s.doctors.get(s(a, "_doctorId"));
        return m("apptId", a.get("apptId"), "doctorId", s(d, "doctorId"), "doctorName", d.get("name"), "title", d.get("title"),
                "hospitalName", hospitalName(s, d), "doctorPhoto", d.get("photo"), "doctorSex", s(d, "sex"), "sex", s(d, "sex"),
                "specialtyName", d.get("specialtyName"), "apptStartTime", a.get("apptStartTime"), "apptEndTime", a.get("apptEndTime"));
    }

    static Map<String, Object> visitItem(ClinicServer s, Map<String, Object> v) {
        Map<String, Object> d = s.doctors.get(s(v, "_doctorId"));
        Map<String, Object> c = s.table("children").get(s(v, "_patientId"));
        return m("visitId", v.get("visitId"), "doctorId", s(d, "doctorId"), "doctorName", d.get("name"), "title", d.get("title"),
                "hospitalName", hospitalName(s, d), "doctorPhoto", d.get("photo"), "doctorSex", s(d, "sex"), "sex", s(d, "sex"),
                "specialtyName", d.get("specialtyName"), "patientName", c == null ? "" : c.get("name"),
                "patientBirthday", c == null ? "" : c.get("birthday"), "startTime", v.get("startTime"), "endTime", v.get("endTime"),
                "doctorSuggest", v.get("doctorSuggest"), "remark", v.get("remark"));
    }

    static void install(final ClinicServer s) {
        // ---- where: geofences (the server answers for the map service's fence look-up) and hospitals
        s.on("location/queryGeofence", r -> {
            String url = r.need("url");
            Map<String, String> q = new HashMap<>();
            parseForm(url.indexOf('?') < 0 ? "" : url.substring(url.indexOf('?') + 1), q);
            if (url.contains("/geofence/meta")) {
                List<Map<String, Object>> fences = new ArrayList<>();
                for (Map<String, Object> h : s.hospitals.values()) {
                    Map<String, Object> f = obj(h.get("_fence"));
                    fences.add(m("gid", f.get("gid"), "name", f.get("name"), "points", "", "center", f.get("center"), "radius", f.get("radius")));
                }
                return raw(m("errcode", 0, "errmsg", "OK", "data", m("rs_list", fences)));
            }
            String[] points = q.get("locations") == null ? new String[0] : q.get("locations").split(";");
            String[] p = points.length == 0 ? new String[0] : points[points.length - 1].split(",");
            if (!url.contains("/geofence/status") || p.length < 2) return raw(m("errcode", 20000, "errmsg", "INVALID_PARAMS", "data", m()));
            double lng = Double.parseDouble(p[0]), lat = Double.parseDouble(p[1]);
            List<Map<String, Object>> events = new ArrayList<>();
            for (Map<String, Object> h : s.hospitals.values()) {
                Map<String, Object> f = obj(h.get("_fence"));
                String[] c = s(f, "center").split(",");
                if (metres(lng, lat, Double.parseDouble(c[0]), Double.parseDouble(c[1])) <= ((Number) f.get("radius")).doubleValue()) {
                    events.add(m("client_status", "in", "fence_info", m("fence_name", f.get("name"), "fence_gid", f.get("gid"), "fence_center", f.get("center"))));
                }
            }
            return raw(m("errcode", 0, "errmsg", "OK", "data", m("fencing_event_list", events)));
        });
        // the map service's place search (GET, answered as the search stand-in reads it): the hospitals and the
        // seeded places whose name or address holds the keywords, in the city asked for, near the point when given
        s.on("amap/poiSearch", r -> {
            String key = r.get("keywords", ""), city = r.get("city", ""), near = r.get("location");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> h : s.hospitals.values()) {
                String[] c = s(obj(h.get("_fence")), "center").split(",");
                all.add(m("poiId", "H" + h.get("id"), "title", h.get("name"), "snippet", h.get("address"), "cityName", h.get("_city"),
                        "latitude", Double.parseDouble(c[1]), "longitude", Double.parseDouble(c[0])));
            }
            for (Object p : (List<?>) s.seed.get("places")) all.add(obj(p));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> p : all) {
                if (!(s(p, "title") + s(p, "snippet")).contains(key)) continue;
                if (!city.isEmpty() && !city.startsWith(s(p, "cityName")) && !s(p, "cityName").startsWith(city)) continue;
                if (near != null) {
                    String[] c = near.split(",");
                    double lng = ((Number) p.get("longitude")).doubleValue(), lat = ((Number) p.get("latitude")).doubleValue();
                    if (metres(Double.parseDouble(c[0]), Double.parseDouble(c[1]), lng, lat) > r.num("radius", 3000)) continue;
                }
                found.add(p);
            }
            return raw(page(found, r.num("pageNum", 0) + 1, r.num("pageSize", 20)).get("list"));
        });
        s.on("patient/getNearHospitalByAddress", LIVE, r -> {
            String gid = r.need("address");
            for (Map<String, Object> h : s.hospitals.values()) {
                if (gid.equals(s(obj(h.get("_fence")), "gid"))) return m("hospital", m("id", h.get("id"), "name", h.get("name")));
            }
            return m("hospital", null);
        });
        s.on("patient/getHospitalDetailById", LIVE, r -> {
            Map<String, Object> h = s.hospitals.get(r.need("hospitalId"));
            if (h == null) throw refuse(10001, "医院不存在");
            Set<String> grouped = new HashSet<>();
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Object g : listOf(h, "_groups")) {
                List<Map<String, Object>> members = new ArrayList<>();
                for (Object id : (List<?>) obj(g).get("memberIds")) {
                    Map<String, Object> d = s.doctors.get(String.valueOf(id));
                    grouped.add(s(d, "doctorId"));
                    members.add(m("doctorId", s(d, "doctorId"), "isLeader", s(obj(g), "leaderId").equals(s(d, "doctorId")) ? "1" : "0",
                            "title", d.get("title"), "photo", d.get("photo"), "cv", d.get("cv"), "doctorName", d.get("name"), "specialtyName", d.get("specialtyName")));
                }
                Map<String, Object> out = pick(obj(g), "id", "groupName", "cv", "isSch", "isAppt", "specialtyName", "price", "fastPrice", "photo");
                out.put("groupMember", members);
                groups.add(out);
            }
            List<Map<String, Object>> single = new ArrayList<>();
            for (Map<String, Object> d : s.doctors.values()) {
                if (s(h, "id").equals(s(d, "hospitalId")) && !grouped.contains(s(d, "doctorId"))) single.add(detail(s, d, false));
            }
            Map<String, Object> out = pick(h, "name", "address", "phone", "serviceTime", "introduction", "viwepager");
            out.put("doctorList", single);
            out.put("doctorGroupList", groups);
            return m("hospital", out);
        });
        Handler specialties = r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object x : (List<?>) s.seed.get("specialties")) out.add(m("specId", toInt(obj(x).get("specId")), "name", obj(x).get("name"), "checked", false));
            return m("list", out);
        };
        s.on("patient/getSpecialDiseaseList", specialties);
        s.on("patient/getSpecDisaeseDoctor", r -> {
            Set<Integer> ids = specIds(s, r.get("specId", "[]"));
            String hid = r.get("hospitalId");
            Map<String, Object> h = hid == null ? null : s.hospitals.get(hid);
            if (h != null && !listOf(h, "_groups").isEmpty()) {
                List<Map<String, Object>> groups = new ArrayList<>();
                for (Object g : listOf(h, "_groups")) {
                    List<Map<String, Object>> members = new ArrayList<>();
                    for (Object id : (List<?>) obj(g).get("memberIds")) {
                        Map<String, Object> d = s.doctors.get(String.valueOf(id));
                        if (hasSpec(d, ids)) members.add(detail(s, d, s(obj(g), "leaderId").equals(s(d, "doctorId"))));
                    }
                    if (!members.isEmpty()) {
                        groups.add(m("groupId", obj(g).get("id"), "groupName", obj(g).get("groupName"), "groupCv", obj(g).get("cv"),
                                "photo", obj(g).get("photo"), "doctorList", members));
                    }
                }
                return m("doctor", m("type", 2, "list", groups));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : s.doctors.values()) {
                if (hasSpec(d, ids) && (hid == null || hid.equals(s(d, "hospitalId")))) out.add(detail(s, d, false));
            }
            return m("doctor", m("type", 1, "list", out));
        });
        s.on("patient/getAllDoctor", r -> {
            String key = r.get("name", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : s.doctors.values()) if (s(d, "name").contains(key)) out.add(detail(s, d, false));
            return m("doctor", page(out, r.num("num", 1), r.num("size", 10)));
        });
        s.on("common/getDoctorProfileById", LIVE, r -> m("doctor", profile(s, s.doctor(r.need("doctorId")))));

        // ---- video appointment booking
        s.on("patient/getDoctorApptTimeByMonth", LIVE, r -> {
            Map<String, Object> d = s.doctor(r.need("doctorId"));
            long first = parse(r.need("month"), "yyyy-MM");
            if (first < 0) throw refuse(400, "月份格式错误");
            List<Map<String, Object>> out = new ArrayList<>();
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(first);
            for (int month = day.get(Calendar.MONTH); day.get(Calendar.MONTH) == month; day.add(Calendar.DATE, 1)) {
                List<Map<String, Object>> slots = daySlots(s, d, day);
                if (!slots.isEmpty()) out.add(m("date", fmt(day.getTimeInMillis(), DAY), "timeDetail", slots));
            }
            return m("apptTime", out);
        });
        s.on("patient/createApptAttrTemp", LIVE, r -> {
            String cid = s(s.child(r.need("patientId")), "id"), id = s.newId();
            s.table("attrs").put(id, m("id", id, "_patientId", cid, "createDate", fmt(s.now(), TIME)));
            return m("id", id);
        });
        s.on("patient/uploadAttrPicByType", LIVE, r -> {
            String id = r.need("id");
            Map<String, Object> owner = "fvisit".equals(r.get("method")) ? s.row("fvisits", id, 10001, "问诊不存在")
                    : s.row("attrs", id, 10001, "资料不存在");
            String picId = s.newId();
            listOf(owner, "_pics").add(m("id", picId, "fileName", s.store(r.file("pic")), "type", r.get("type", "disease"), "remark", ""));
            return m("attrPicId", picId);
        });
        s.on("patient/patientSubmitAppt", LIVE, r -> {
            answers(r, s.row("attrs", r.need("attrId"), 10001, "资料不存在"));
            return m();
        });
        s.on("patient/getApptPicByType", LIVE, r -> pics(listOf(s.row("attrs", r.need("attrId"), 10001, "资料不存在"), "_pics"), r.get("type")));
        s.on("patient/updateApptAttrPic", LIVE, r -> {
            Map<String, Object> attr = s.row("attrs", r.need("attrId"), 10001, "资料不存在");
            listOf(attr, "_pics").add(m("id", s.newId(), "fileName", s.store(r.file("pic")), "type", "disease", "remark", r.get("remark", "")));
            return m();
        });
        s.on("sch/patientSubmitApptTimeNew", LIVE, r -> {
            s.parent(r.need("parentId"));
            s.child(r.need("patientId"));
            s.doctor(r.need("doctorId"));
            s.row("attrs", r.need("attrId"), 10001, "资料不存在");
            String code = "Q" + s.newId();
            Map<String, Object> b = new java.util.LinkedHashMap<String, Object>(r.form);
            b.put("qCode", code);
            b.put("doctorTimeId", r.need("doctorTimeId"));
            s.table("bookings").put(code, b);
            return m("qCode", code);
        });
        s.on("sch/checkOrderByCode", LIVE, r -> {
            Map<String, Object> b = s.row("bookings", r.need("qCode"), 10001, "预约不存在");
            if (b.get("_orderId") == null && b.get("_taken") == null) {
                if (s.holdBookings) throw refuse(10021, "正在为您预约，请稍候");
                Map<String, Object> d = s.doctor(s(b, "doctorId"));
                Map<String, Object> slot = slot(s, d, s(b, "doctorTimeId"));
                if (slot == null || !"1".equals(slot.get("status"))) {
                    b.put("_taken", true);
                } else {
                    Map<String, Object> o = newOrder(s, "vipF", s(b, "parentId"), s(b, "patientId"), d, Double.parseDouble(s(d, "price")));
                    String apptId = s.newId();
                    s.table("appts").put(apptId, m("apptId", apptId, "_orderId", o.get("orderId"), "_patientId", b.get("patientId"),
                            "_doctorId", s(d, "doctorId"), "_slotId", slot.get("id"), "_attrId", b.get("attrId"), "apptStartTime", slot.get("startTime"),
                            "apptEndTime", slot.get("endTime"), "createDate", fmt(s.now(), TIME), "isFinish", "0", "_waiting", false));
                    o.put("_apptId", apptId);
                    o.put("notifyName", b.get("name"));
                    o.put("notifyPhone", b.get("phone"));
                    b.put("_orderId", o.get("orderId"));
                    if (cost(o) == 0) paid(s, o);
                }
            }
            if (b.get("_taken") != null) throw refuse(10022, "当前时间已被预约完，请重新选择时间");
            Map<String, Object> o = order(s, s(b, "_orderId"));
            Map<String, Object> a = s.table("appts").get(s(o, "_apptId"));
            Map<String, Object> brief = doctorBits(s, s.doctors.get(s(o, "_doctorId")));
            brief.putAll(m("orderId", o.get("orderId"), "cost", money(cost(o)), "bCount", o.get("bCount"), "payTime", o.get("payTime"),
                    "apptStartTime", a.get("apptStartTime"), "apptEndTime", a.get("apptEndTime")));
            if (cost(o) == 0) throw refuse(10049, "预约成功", m("order", brief));
            return m("order", brief);
        });
        s.on("pay/changeOrder", LIVE, r -> {
            Map<String, Object> o = order(s, r.need("orderId"));
            o.put("_orderIdPass", order(s, r.need("orderIdPass")).get("orderId"));
            return m();
        });

        // ---- picture/text consultation
        s.on("patient/createVisitNew", LIVE, r -> {
            String cid = s(s.child(r.need("patientId")), "id"), id = s.newId();
            Map<String, Object> d = s.doctor(r.need("doctorId"));
            Map<String, Object> fv = m("id", id, "_patientId", cid, "_doctorId", s(d, "doctorId"), "status", "0", "createDate", fmt(s.now(), TIME));
            for (String k : ANSWERS) fv.put(k, "");
            s.table("fvisits").put(id, fv);
            return m("id", id);
        });
        s.on("patient/patientSubmitFvisit", LIVE, r -> {
            answers(r, s.row("fvisits", r.need("fvisitId"), 10001, "问诊不存在"));
            return m();
        });
        s.on("patient/getFvisitPicByType", LIVE, r -> pics(listOf(s.row("fvisits", r.need("fvisitId"), 10001, "问诊不存在"), "_pics"), r.get("type")));
        s.on("patient/submitAttrPicWithRemark", LIVE, r -> {
            Map<String, Object> fv = s.row("fvisits", r.need("fvisitId"), 10001, "问诊不存在");
            listOf(fv, "_pics").add(m("id", s.newId(), "fileName", s.store(r.file("pic")), "type", "disease", "remark", r.get("remark", "")));
            return m();
        });
        s.on("pay/getOrderForVisit", LIVE, r -> {
            Map<String, Object> fv = s.row("fvisits", r.need("fvisitId"), 10001, "问诊不存在");
            if (!"0".equals(fv.get("status"))) throw refuse(10001, "该问诊已提交");
            s.parent(r.need("parentId"));
            Map<String, Object> d = s.doctors.get(s(fv, "_doctorId"));
            Map<String, Object> o = newOrder(s, "fastVisit", r.get("parentId"), s(fv, "_patientId"), d, Double.parseDouble(s(d, "fastPrice")));
            o.put("_fvisitId", fv.get("id"));
            o.put("notifyName", r.get("notifyName", ""));
            o.put("notifyPhone", r.get("notifyPhone", ""));
            fv.put("_orderId", o.get("orderId"));
            if (cost(o) == 0) paid(s, o);
            return m("cost", money(cost(o)), "orderId", o.get("orderId"));
        });
        s.on("patient/getAllFvisitByPatientId", LIVE, r -> {
            String cid = r.need("patientId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> fv : s.table("fvisits").values()) {
                if (!cid.equals(fv.get("_patientId")) || !("1".equals(fv.get("status")) || "2".equals(fv.get("status")))) continue;
                Map<String, Object> d = s.doctors.get(s(fv, "_doctorId"));
                out.add(m("id", fv.get("id"), "doctorName", d.get("name"), "title", d.get("title"), "recordTitle", fv.get("title"),
                        "helpInfo", fv.get("helpInfo"), "createDate", fv.get("createDate"), "photo", d.get("photo"), "status", fv.get("status")));
            }
            Collections.reverse(out);
            return m("fvisitList", out);
        });
        s.on("common/getFvisitDetailByIdNew", LIVE, r -> {
            Map<String, Object> fv = s.row("fvisits", r.need("fvisitId"), 10001, "问诊不存在");
            Map<String, Object> d = s.doctors.get(s(fv, "_doctorId"));
            Map<String, Object> out = pick(fv, ANSWERS);
            out.putAll(m("createDate", fv.get("createDate"), "doctorName", d.get("name"), "doctorTitle", d.get("title"), "doctorPhoto", d.get("photo"),
                    "hospitalName", hospitalName(s, d), "sex", s(d, "sex"), "status", fv.get("status"),
                    "consultation", fv.get("_consultation") == null ? null : m("createDate", fv.get("_consultation")),
                    "detail", listOf(fv, "_detail"), "attr", listOf(fv, "_pics")));
            return m("fvisit", out);
        });
        s.on("patient/submitVisit", LIVE, r -> {
            Map<String, Object> fv = s.row("fvisits", r.need("fvisitId"), 10001, "问诊不存在");
            if (!"1".equals(fv.get("status")) && !"2".equals(fv.get("status"))) throw refuse(10001, "该问诊尚未支付");
            listOf(fv, "_detail").add(m("id", s.newId(), "role", "2", "ftype", "1", "content", r.need("description"), "createDate", fmt(s.now(), TIME)));
            fv.put("status", "1");
            return m();
        });

        // ---- service packages
        s.on("patient/getBucketBySpecId", r -> {
            Set<Integer> ids = specIds(s, r.get("specId", "[]"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : s.doctors.values()) {
                boolean sells = false;
                for (Object b : listOf(d, "_buckets")) sells |= ids.isEmpty() || ids.contains(toInt(obj(b).get("specId")));
                if (sells) out.add(detail(s, d, false));
            }
            return m("type", 1, "list", out);
        });
        s.on("patient/getBucketDetail", r -> {
            Map<String, Object> d = s.doctor(r.need("doctorId"));
            List<Map<String, Object>> content = new ArrayList<>();
            for (Object b : listOf(d, "_buckets")) {
                Map<String, Object> out = pick(obj(b), "name", "timeUnit", "detail");
                out.put("bucketId", toInt(obj(b).get("bucketId")));
                out.put("timePeriod", toInt(obj(b).get("timePeriod")));
                out.put("cost", ((Number) obj(b).get("cost")).doubleValue());
                content.add(out);
            }
            return m("bucket", m("photo", d.get("photo"), "hospitalName", hospitalName(s, d), "doctorName", d.get("name"),
                    "specialtyName", d.get("specialtyName"), "doctorId", toInt(d.get("doctorId")), "content", content));
        });
        s.on("pay/getOrderForBucket", r -> {
            s.parent(r.need("parentId"));
            s.child(r.need("patientId"));
            Object[] found = bucket(s, r.need("bucketId"));
            Map<String, Object> o = newOrder(s, "bucket", r.get("parentId"), r.get("patientId"), obj(found[0]),
                    ((Number) obj(found[1]).get("cost")).doubleValue());
            o.put("_bucketId", r.get("bucketId"));
            if (cost(o) == 0) paid(s, o);
            return m("orderId", o.get("orderId"), "cost", cost(o) == 0 ? "" : money(cost(o)));
        });

        // ---- orders and payment (payments stay unpaid until the payment service reports them: markOrderPaid)
        s.on("pay/aliPay", LIVE, r -> {
            Map<String, Object> o = order(s, r.need("orderId"));
            if (!waitingForPay(o)) throw refuse(10038, "订单已失效");
            // This stub gives only out_trade_no, total_amount and subject, with no app_id,
            // biz_content or signature, so the string cannot be passed to Alipay's app payment
            // SDK, which expects a signed order string.
            return m("order", "out_trade_no=" + o.get("orderId") + "&total_amount=" + money(cost(o)) + "&subject=" + o.get("type"));
        });
        s.on("pay/wechatPay", LIVE, r -> {
            Map<String, Object> o = order(s, r.need("orderId"));
            if (!waitingForPay(o)) throw refuse(10038, "订单已失效");
            // In this stub, prepayid is built from the order id rather than obtained from WeChat
            // Pay, and sign is random hex. WeChat Pay's app payment instead expects a prepay id
            // issued by WeChat and a signature computed over these fields.
            return m("appid", s.config("wechatAppId"), "partnerid", s.config("wechatPartnerId"), "prepayid", "wx" + o.get("orderId"),
                    "noncestr", s.randomHex(8), "timestamp", String.valueOf(s.now() / 1000), "package", "Sign=WXPay", "sign", s.randomHex(16));
        });
        s.on("pay/getOrderListById", LIVE, r -> {
            String pid = r.need("userId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : s.table("orders").keySet()) {
                Map<String, Object> o = order(s, id);
                if (pid.equals(o.get("_parentId"))) out.add(listItem(s, o));
            }
            Collections.reverse(out);
            return m("order", out);
        });
        s.on("pay/getOrderDetail", OPTIONAL, r -> {
            Map<String, Object> o = order(s, r.need("orderId"));
            Map<String, Object> c = s.table("children").get(s(o, "_patientId")), d = s.doctors.get(s(o, "_doctorId"));
            if ("bucket".equals(o.get("type"))) {
                Map<String, Object> b = obj(bucket(s, s(o, "_bucketId"))[1]);
                Map<String, Object> content = m("title", d.get("title"), "hospitalName", hospitalName(s, d), "timeUnit", b.get("timeUnit"),
                        "patientName", c.get("name"), "sex", toInt(c.get("sex")), "birthday", c.get("birthday"), "doctorId", toInt(d.get("doctorId")),
                        "doctorName", d.get("name"), "doctorPhoto", d.get("photo"), "specialtyName", d.get("specialtyName"),
                        "timePeriod", s(b, "timePeriod"), "bucketName", b.get("name"), "patientPhoto", c.get("photo"), "detail", b.get("detail"));
                return m("order", m("cost", cost(o), "status", toInt(o.get("status")), "type", o.get("type"), "orderId", o.get("orderId"),
                        "bCount", toInt(o.get("bCount")), "validStatus", toInt(o.get("validStatus")), "payTime", o.get("payTime"), "content", content));
            }
            // the answers first: the doctor's title wins over the question's title, as the detail screens read it
            Map<String, Object> content;
            if ("vipF".equals(o.get("type"))) {
                Map<String, Object> a = s.table("appts").get(s(o, "_apptId"));
                content = pick(s.table("attrs").get(s(a, "_attrId")), ANSWERS);
                content.putAll(m("attrId", a.get("_attrId"), "apptId", a.get("apptId"), "apptStartTime", a.get("apptStartTime"),
                        "apptEndTime", a.get("apptEndTime"), "isFinish", a.get("isFinish")));
            } else {
                Map<String, Object> fv = s.table("fvisits").get(s(o, "_fvisitId"));
                content = pick(fv, ANSWERS);
                content.putAll(m("fvisitId", fv.get("id"), "status", fv.get("status")));
            }
            content.putAll(doctorBits(s, d));
            content.putAll(pick(o, "notifyName", "notifyPhone"));
            Map<String, Object> out = pick(o, "status", "bCount", "orderId", "validStatus", "type", "payTime");
            out.putAll(m("cost", money(cost(o)), "patientId", c.get("id"), "sex", c.get("sex"), "birthday", c.get("birthday"),
                    "patientName", c.get("name"), "photo", c.get("photo"), "content", content));
            return m("order", out);
        });
        s.on("pay/cancelOrder", LIVE, r -> {
            Map<String, Object> o = order(s, r.need("orderId"));
            if (!waitingForPay(o)) throw refuse(10001, "该订单不能取消");
            o.put("validStatus", "0");
            o.put("status", "0");
            return reply(200, "订单已取消", m());
        });
        s.on("pay/checkOrderRefund", LIVE, r -> m("status", refundStatus(s, order(s, r.need("orderId")))));
        s.on("pay/orderRefund", LIVE, r -> {
            Map<String, Object> o = order(s, r.need("orderId"));
            String now = refundStatus(s, o);
            if ("0".equals(now)) throw refuse(10035, "该订单不支持退款");
            if (!now.equals(r.get("status"))) throw refuse(10032, "退款规则已变化，请重新确认", m("status", now));
            double fee = "1".equals(now) ? cost(o) : cost(o) * (100 - Double.parseDouble(s.config("refundDiscount"))) / 100;
            o.put("_refundFee", fee);
            o.put("status", "2".equals(r.get("type")) ? "2" : "0");
            if ("fastVisit".equals(o.get("type"))) s.table("fvisits").get(s(o, "_fvisitId")).put("status", "3");
            String cid = s(o, "_patientId"), msg = "您的订单" + o.get("orderId") + "已退款" + money(fee) + "元";
            s.notice(cid, "2", "1", "退款通知", msg, "vipF".equals(o.get("type")) ? "3" : null, s(o, "orderId"));
            s.push(cid, "orderRefund", m("msg", msg, "result", m("orderId", o.get("orderId"))));
            return reply(200, "退款成功", m("refundFee", money(fee)));
        });

        // ---- appointments, waiting room and video visits
        s.on("patient/getAllApptByPatientId", r -> {
            String cid = r.need("patientId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.table("appts").values()) {
                if (cid.equals(a.get("_patientId")) && "0".equals(a.get("isFinish")) && isPaid(order(s, s(a, "_orderId")))) out.add(apptItem(s, a));
            }
            return m("apptList", out);
        });
        s.on("patient/patientInWaitingRoom", LIVE, r -> {
            Map<String, Object> a = s.row("appts", r.need("apptId"), 10013, "预约不存在");
            if (!isPaid(order(s, s(a, "_orderId"))) || "1".equals(a.get("isFinish"))) throw refuse(10013, "该预约已失效");
            if (parse(s(a, "apptEndTime"), TIME) < s.now()) throw refuse(10013, "预约时间已过");
            a.put("_waiting", true);
            if (parse(s(a, "apptStartTime"), TIME) > s.now()) throw refuse(10010, "预约时间未到，请耐心等待医生接诊");
            return m();
        });
        s.on("patient/patientOutWaitingRoom", LIVE, r -> {
            Map<String, Object> a = s.row("appts", r.need("apptId"), 10001, "预约不存在");
            Map<String, Object> v = visitOf(s, s(a, "apptId"));
            if (v != null && v.get("endTime") == null) throw refuse(10009, "医生已接诊，请进入视频问诊");
            a.put("_waiting", false);
            return m();
        });
        s.on("patient/checkDoctorOnline", LIVE, r -> m("isOnline", Boolean.TRUE.equals(s.doctorOnline.get(s(s.doctor(r.need("doctorId")), "doctorId")))));
        Handler accept = r -> {
            Map<String, Object> v = s.table("visits").get(r.need("visitId"));
            if (v == null || !v.get("roomId").equals(r.get("roomId")) || v.get("endTime") != null) throw refuse(10001, "问诊已结束");
            v.put("_accepted", true);
            if (r.get("checkSymptom") != null) v.put("_checkSymptom", r.get("checkSymptom"));
            return m();
        };
        s.on("patient/acceptDoctor", LIVE, accept);
        s.on("queue/acceptDoctor", LIVE, accept);
        s.on("patient/apptEndByPatient", LIVE, r -> {
            Map<String, Object> v = s.row("visits", r.need("visitId"), 10001, "问诊不存在");
            if (v.get("endTime") == null) v.put("endTime", fmt(s.now(), TIME));
            Map<String, Object> a = s.table("appts").get(r.get("apptId", s(v, "_apptId")));
            if (a != null && "1".equals(r.get("isFinish"))) a.put("isFinish", "1");
            return m();
        });
        s.on("queue/submitVisitScore", LIVE, r -> {
            String comment = r.need("comment");
            if (!"excellent".equals(comment) && !"good".equals(comment) && !"bad".equals(comment)) throw refuse(400, "评价参数错误");
            s.row("visits", r.need("visitId"), 10001, "问诊不存在").put("_score", comment);
            return m();
        });
        s.on("common/getMedicalRecordById", LIVE, r -> {
            String cid = r.need("patientId");
            List<Map<String, Object>> appts = new ArrayList<>(), visits = new ArrayList<>();
            for (Map<String, Object> a : s.table("appts").values()) {
                Map<String, Object> o = order(s, s(a, "_orderId"));
                if (cid.equals(a.get("_patientId")) && "2".equals(o.get("validStatus")) && !"0".equals(o.get("status"))) appts.add(apptItem(s, a));
            }
            for (Map<String, Object> v : s.table("visits").values()) {
                if (cid.equals(v.get("_patientId")) && v.get("_apptId") == null) visits.add(visitItem(s, v));
            }
            return m("appt", appts, "pubVisit", visits);
        });
        s.on("patient/getPatientApptDetailById", LIVE, r -> {
            Map<String, Object> a = s.row("appts", r.need("apptId"), 10001, "预约不存在");
            Map<String, Object> c = s.table("children").get(s(a, "_patientId"));
            Map<String, Object> attr = s.table("attrs").get(s(a, "_attrId"));
            List<Map<String, Object>> visits = new ArrayList<>(), process = new ArrayList<>();
            for (Map<String, Object> v : s.table("visits").values()) {
                if (s(a, "apptId").equals(v.get("_apptId"))) visits.add(pick(v, "startTime", "endTime", "doctorSuggest", "remark"));
            }
            Map<String, Object> own = pick(attr, ANSWERS);
            own.putAll(m("type", "patientAttr", "createDate", attr.get("createDate"), "remark", "", "status", "1", "attrId", attr.get("id")));
            process.add(own);
            process.addAll(listOf(a, "_process"));
            Map<String, Object> out = apptItem(s, a);
            out.putAll(m("patientName", c == null ? "" : c.get("name"), "patientBirthday", c == null ? "" : c.get("birthday"),
                    "createDate", a.get("createDate"), "visit", visits, "apptProcess", process));
            return m("appt", out);
        });
        s.on("common/getVisitDetailById", LIVE, r -> m("visit", visitItem(s, s.row("visits", r.need("visitId"), 10001, "问诊不存在"))));

        // ---- public queue
        s.on("queue/getDoctorNum", r -> m("isDoctorOnline", s.doctorOnline.containsValue(Boolean.TRUE)));
        s.on("user/getSymptomByType", LIVE, r -> {
            Object list = obj(s.seed.get("symptoms")).get(r.need("type"));
            return m("symptomLevel1", list == null ? new ArrayList<Object>() : list);
        });
        s.on("queue/getQueueInfoByType", LIVE, r -> {
            String specialty = s(obj(s.seed.get("queues")), r.need("type"));
            if (specialty == null) throw refuse(10001, "暂无该类型的候诊队列");
            return m("specialty", specialty);
        });
        s.on("queue/patientInQueue", LIVE, r -> {
            String cid = s(s.child(r.need("patientId")), "id");
            s.queue.removeIf(e -> cid.equals(e.get("patientId")));
            s.queue.add(m("patientId", cid, "specialtyId", r.need("specialtyId"), "time", fmt(s.now(), TIME)));
            return m("position", s.queue.size());
        });
        s.on("queue/outQueue", LIVE, r -> {
            String cid = r.need("patientId");
            for (Map<String, Object> v : s.table("visits").values()) {
                if (cid.equals(v.get("_patientId")) && v.get("_apptId") == null && v.get("endTime") == null) throw refuse(10009, "医生已接诊，请进入视频问诊");
            }
            s.queue.removeIf(e -> cid.equals(e.get("patientId")));
            return m();
        });
    }

    static double metres(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
