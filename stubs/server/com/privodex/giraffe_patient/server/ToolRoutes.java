// Stand-in for the clinic server: the child's records (growth, feeding, sleep, stool, diary with
// pictures, vaccines), asthma diary, questionnaires and their scores, bought service packages and
// customer service questions.
package com.privodex.giraffe_patient.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.privodex.giraffe_patient.server.ClinicServer.*;

final class ToolRoutes {
    private ToolRoutes() { }

    /** The child's rows of a table, newest record date first. */
    static List<Map<String, Object>> rowsOf(ClinicServer s, String table, String childId, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : s.table(table).values()) {
            if (childId.equals(x.get("_patientId")) && (type == null || type.equals(x.get("_type")))) out.add(x);
        }
        Collections.sort(out, Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("recordDate"))).reversed());
        return out;
    }

    static Map<String, Object> questionnaire(ClinicServer s, Object id) {
        for (Object q : (List<?>) s.seed.get("questionnaires")) if (toInt(obj(q).get("questionnaireId")) == toInt(id)) return obj(q);
        throw refuse(10001, "问卷不存在");
    }

    /**
     * The score of a submitted answer, or null when the questionnaire has no such answer. An answer with a
     * follow-up question scores the follow-up's answer, which the app sends as the item's score.
     */
    static Integer score(List<?> questions, int questionId, int answerId, int sent) {
        for (Object q : questions) {
            if (toInt(obj(q).get("questionId")) != questionId) continue;
            for (Object a : listOf(obj(q), "answerList")) {
                Map<String, Object> answer = obj(a);
                if (toInt(answer.get("answerId")) != answerId) continue;
                if (answer.get("nextQuestion") == null) return toInt(answer.get("score"));
                for (Object n : (List<?>) obj(answer.get("nextQuestion")).get("answer")) if (toInt(obj(n).get("score")) == sent) return sent;
            }
        }
        return null;
    }

    static List<Map<String, Object>> results(ClinicServer s, String childId, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : s.table("results").values()) {
            if (childId.equals(x.get("_patientId")) && type.equals(x.get("_type"))) out.add(pick(x, "id", "res", "name", "createDate"));
        }
        Collections.reverse(out);
        return out;
    }

    static void staffAnswers(ClinicServer s, String id, String answer) {
        Map<String, Object> c = s.row("contacts", id, 10001, "记录不存在");
        c.put("fanswer", answer);
        c.put("status", 1);
        c.put("customName", "客服");
        c.put("operateDate", fmt(s.now(), TIME));
    }

    static void install(final ClinicServer s) {
        // ---- the tools tab's record list: growth and diary entries
        s.on("patient/getAllRecord", r -> {
            String cid = s(s.child(r.need("patientId")), "id");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> g : rowsOf(s, "growups", cid, null)) {
                all.add(m("id", toInt(g.get("id")), "type", "growup", "record", g.get("record"), "recordday", s(g, "recordDate").substring(0, 10),
                        "recordDate", g.get("recordDate"), "pic", null));
            }
            for (Map<String, Object> e : rowsOf(s, "events", cid, null)) {
                if (e.get("record") == null) continue;
                List<Map<String, Object>> pics = listOf(e, "_pics");
                all.add(m("id", toInt(e.get("id")), "type", "bigevent", "record", e.get("record"), "recordday", s(e, "recordDate").substring(0, 10),
                        "recordDate", e.get("recordDate"), "pic", pics.isEmpty() ? null : pick(pics.get(0), "fileName")));
            }
            Collections.sort(all, Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("recordDate"))).reversed());
            Map<String, Object> p = page(all, r.num("num", 1), r.num("size", 5));
            return m("record", m("lastPage", p.get("lastPage"), "list", p.get("list")));
        });

        // ---- growth
        s.on("patient/submitGrowupRecord", r -> {
            String cid = s(s.child(r.need("patientId")), "id"), id = s.newId();
            s.table("growups").put(id, m("id", id, "_patientId", cid, "_parentId", r.get("parentId"), "record", r.need("record"),
                    "recordDate", fullTime(r.need("recordDate"))));
            return m("id", id);
        });
        s.on("patient/getGrowupRecord", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : rowsOf(s, "growups", r.need("patientId"), null)) out.add(pick(g, "id", "record", "recordDate"));
            if ("asc".equals(r.get("sort", "asc"))) Collections.reverse(out);
            return m("growupList", out);
        });
        s.on("patient/updateGrowupRecord", r -> {
            Map<String, Object> g = s.row("growups", r.need("id"), 10001, "记录不存在");
            g.put("record", r.get("record", s(g, "record")));
            if (r.get("recordDate") != null) g.put("recordDate", fullTime(r.get("recordDate")));
            return m();
        });
        s.on("patient/deleteGrowupRecord", r -> {
            s.table("growups").remove(s(s.row("growups", r.need("id"), 10001, "记录不存在"), "id"));
            return m();
        });

        // ---- feeding, stool and sleep
        s.on("patient/submitFeedRecord", r -> {
            String type = r.need("type");
            if (!"feed".equals(type) && !"smelly".equals(type) && !"sleep".equals(type)) throw refuse(400, "参数错误：type");
            String cid = s(s.child(r.need("patientId")), "id"), id = s.newId();
            s.table("feeds").put(id, m("id", id, "_patientId", cid, "_parentId", r.get("parentId"), "_type", type, "record", r.need("record"),
                    "recordDate", fullTime(r.need("recordDate")), "endTime", ""));
            return m("id", id);
        });
        s.on("patient/babyAwake", r -> {
            Map<String, Object> f = s.row("feeds", r.need("id"), 10001, "记录不存在");
            if (!"sleep".equals(f.get("_type"))) throw refuse(10001, "不是睡眠记录");
            f.put("endTime", fullTime(r.need("endTime")));
            return m();
        });
        s.on("patient/getAllFeedRecord", r -> {
            String cid = s(s.child(r.need("patientId")), "id");
            Map<String, Object> out = m();
            for (String type : new String[]{"feed", "smelly", "sleep"}) {
                List<Map<String, Object>> rows = rowsOf(s, "feeds", cid, type);
                out.put(type, rows.isEmpty() ? null : pick(rows.get(0), "id", "record", "recordDate", "endTime"));
            }
            return out;
        });
        String[][] lists = {{"patient/getFeedRecord", "feed", "feedList"}, {"patient/getSmellyRecord", "smelly", "smellyList"},
                {"patient/getSleepRecord", "sleep", "sleepList"}};
        for (final String[] l : lists) {
            s.on(l[0], r -> {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> f : rowsOf(s, "feeds", r.need("patientId"), l[1])) out.add(pick(f, "id", "record", "recordDate", "endTime"));
                return m(l[2], out);
            });
        }

        // ---- vaccines: the clinic's schedule, with what the child has had
        s.on("patient/getVaccineRecord", r -> {
            String cid = s(s.child(r.need("patientId")), "id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object v : (List<?>) s.seed.get("vaccines")) {
                Map<String, Object> item = pick(obj(v), "id", "name", "tcount", "unit", "isFree", "isNec", "remark", "cv", "times");
                item.put("isFinish", s.table("vaccines").containsKey(cid + ":" + s(obj(v), "id")) ? "1" : "0");
                out.add(item);
            }
            return m("vaccineList", out);
        });
        s.on("patient/finishVaccine", r -> {
            String cid = s(s.child(r.need("patientId")), "id"), vid = r.need("id");
            boolean known = false;
            for (Object v : (List<?>) s.seed.get("vaccines")) known |= vid.equals(s(obj(v), "id"));
            if (!known) throw refuse(10001, "疫苗不存在");
            if ("1".equals(r.get("isFinish"))) s.table("vaccines").put(cid + ":" + vid, m("_patientId", cid, "id", vid, "finishDate", fmt(s.now(), DAY)));
            else s.table("vaccines").remove(cid + ":" + vid);
            return m();
        });

        // ---- diary (big events) with pictures
        s.on("patient/createBigEvent", r -> {
            String cid = s(s.child(r.need("patientId")), "id"), id = s.newId();
            s.table("events").put(id, m("id", id, "_patientId", cid, "_parentId", r.get("parentId"), "record", null, "recordDate", null));
            return m("id", id);
        });
        s.on("patient/submitBigEvent", r -> {
            Map<String, Object> e = s.row("events", r.need("id"), 10001, "记录不存在");
            e.put("record", r.get("record", ""));
            e.put("recordDate", fullTime(r.need("recordDate")));
            return m();
        });
        s.on("patient/uploadBigEventFile", r -> {
            String path = s.store(r.file("file"));
            listOf(s.row("events", r.need("id"), 10001, "记录不存在"), "_pics").add(m("fileName", path));
            return m("fileName", path);
        });
        s.on("patient/getBigEvent", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : rowsOf(s, "events", r.need("patientId"), null)) {
                if (e.get("record") == null) continue;
                List<Map<String, Object>> pics = listOf(e, "_pics");
                out.add(m("id", e.get("id"), "record", e.get("record"), "recordDate", e.get("recordDate"), "attr", pics.isEmpty() ? null : pics.get(0)));
            }
            return m("bigEventList", out);
        });
        s.on("patient/getOneBigEvent", r -> {
            Map<String, Object> e = s.row("events", r.need("id"), 10001, "记录不存在");
            return m("bigEvent", m("record", e.get("record"), "recordDate", e.get("recordDate"), "attr", listOf(e, "_pics")));
        });
        s.on("patient/deleteBigEvent", r -> {
            s.table("events").remove(s(s.row("events", r.need("id"), 10001, "记录不存在"), "id"));
            return m();
        });

        // ---- asthma diary
        s.on("patient/submitAsthmaDiary", r -> {
            String cid = s(s.child(r.need("patientId")), "id"), date = r.need("recordDate");
            s.table("diaries").values().removeIf(d -> cid.equals(d.get("_patientId")) && date.equals(d.get("recordDate")));
            String id = s.newId();
            Map<String, Object> d = m("id", toInt(id), "patientId", toInt(cid), "_patientId", cid, "recordDate", date);
            for (String k : new String[]{"symptom", "morningPEF", "eveningPEF", "medicine", "remark"}) d.put(k, r.get(k, ""));
            d.put("createDate", fmt(s.now(), TIME));
            s.table("diaries").put(id, d);
            return reply(200, "提交成功", m("id", toInt(id)));
        });
        s.on("patient/getAsthmaDiaryList", r -> {
            Map<String, Object> p = page(rowsOf(s, "diaries", r.need("patientId"), null), r.num("num", 1), r.num("size", 10));
            p.put("toatalRow", p.get("totalRow"));
            return m("asthmaDiary", p);
        });
        s.on("patient/deleteAsthmaDiary", r -> {
            s.table("diaries").remove(s(s.row("diaries", r.need("id"), 10001, "记录不存在"), "id"));
            return m();
        });

        // ---- questionnaires, scored with the clinic's answer scores
        s.on("patient/getQuestionnaireByType", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object q : (List<?>) s.seed.get("questionnaires")) {
                if (r.need("type").equals(obj(q).get("type"))) out.add(m("name", obj(q).get("name"), "questionnaireId", toInt(obj(q).get("questionnaireId"))));
            }
            return m("questionnaireList", out);
        });
        s.on("patient/getQuestionnaireById", r -> m("questionnaire", questionnaire(s, r.need("questionnaireId")).get("questionnaire")));
        s.on("patient/submitQuestionnaire", r -> {
            Map<String, Object> q = questionnaire(s, r.need("questionnaireId"));
            String cid = s(s.child(r.need("patientId")), "id");
            List<?> items;
            try {
                items = (List<?>) s.gson.fromJson(r.need("result"), List.class);
            } catch (RuntimeException e) {
                throw refuse(400, "参数错误：result");
            }
            int res = 0;
            for (Object it : items) {
                Integer sc = score((List<?>) q.get("questionnaire"), toInt(obj(it).get("question")), toInt(obj(it).get("answer")), toInt(obj(it).get("score")));
                if (sc == null) throw refuse(400, "参数错误：result");
                res += sc;
            }
            String id = s.newId();
            s.table("results").put(id, m("id", toInt(id), "_patientId", cid, "_type", q.get("type"), "questionnaireId", toInt(q.get("questionnaireId")),
                    "name", q.get("name"), "res", String.valueOf(res), "createDate", fmt(s.now(), TIME), "qres", items));
            return m("id", id, "res", res);
        });
        s.on("patient/getAsthmaTest", r -> m("info", results(s, r.need("patientId"), "asthmaTest")));
        s.on("patient/getAsthmaControl", r -> m("info", results(s, r.need("patientId"), "asthmaControl")));
        s.on("patient/getAsthmaTestDetail", r -> {
            Map<String, Object> x = s.row("results", r.need("id"), 10001, "记录不存在");
            return m("detail", m("res", x.get("res"), "questionnaireId", x.get("questionnaireId"),
                    "question", questionnaire(s, x.get("questionnaireId")).get("questionnaire"), "qres", x.get("qres")));
        });
        s.on("patient/getAsthmaControlScore", r -> {
            String cid = s(s.child(r.need("patientId")), "id");
            Map<String, Object> latest = null;
            for (Map<String, Object> x : s.table("results").values()) if (cid.equals(x.get("_patientId")) && "asthmaControl".equals(x.get("_type"))) latest = x;
            Map<String, Object> q = null;
            for (Object x : (List<?>) s.seed.get("questionnaires")) if ("asthmaControl".equals(obj(x).get("type"))) q = obj(x);
            if (latest == null) return m("info", m("res", 0, "content1", obj(q.get("_none")).get("content1"), "content2", obj(q.get("_none")).get("content2"),
                    "test", "", "createDate", "", "id", 0));
            int res = toInt(latest.get("res"));
            for (Object b : (List<?>) q.get("_bands")) {
                if (res >= toInt(obj(b).get("min")) && res <= toInt(obj(b).get("max"))) {
                    return m("info", m("res", res, "content1", obj(b).get("content1"), "content2", obj(b).get("content2"), "test", obj(b).get("test"),
                            "createDate", latest.get("createDate"), "id", latest.get("id")));
                }
            }
            throw refuse(10001, "评分超出范围");
        });

        // ---- bought service packages
        s.on("patient/getSpecDiseaseList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String now = fmt(s.now(), TIME);
            for (Map<String, Object> p : s.table("packages").values()) {
                if (r.need("patientId").equals(p.get("_patientId")) && s(p, "endTime").compareTo(now) > 0) {
                    out.add(pick(p, "bucketId", "bucketQ", "specId", "specName", "doctorId", "endTime"));
                }
            }
            return m("list", out);
        });
        s.on("patient/submitBucketQuestionnaire", r -> {
            String cid = r.need("patientId");
            int bucketId = toInt(r.need("bucketId"));
            for (Map<String, Object> p : s.table("packages").values()) {
                if (cid.equals(p.get("_patientId")) && toInt(p.get("bucketId")) == bucketId) {
                    p.put("bucketQ", r.need("result"));
                    return reply(200, "提交成功", m());
                }
            }
            throw refuse(10001, "未购买该服务");
        });

        // ---- customer service (patientId carries the parent id)
        s.on("patient/contactCustom", r -> {
            String pid = s(s.parent(r.need("patientId")), "id"), id = s.newId();
            long phone;
            try {
                phone = Long.parseLong(r.need("phone"));
            } catch (NumberFormatException e) {
                throw refuse(400, "手机号码填写有误");
            }
            s.table("contacts").put(id, m("id", toInt(id), "patientId", toInt(pid), "_parentId", pid, "phone", phone, "fquestion", r.need("question"),
                    "status", 0, "createDate", fmt(s.now(), TIME), "customName", null, "operateDate", null, "fanswer", null));
            return reply(200, "提交成功", m());
        });
        s.on("patient/getContactCustomList", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : s.table("contacts").values()) {
                if (r.need("patientId").equals(c.get("_parentId"))) all.add(pick(c, "id", "createDate", "fquestion", "status"));
            }
            Collections.reverse(all);
            return m("list", page(all, r.num("num", 1), r.num("size", 10)));
        });
        s.on("patient/getContactCustomDetail", r -> m("record", s.row("contacts", r.need("id"), 10001, "记录不存在")));
    }
}
