/*
 * Part of the backend stand-in (stubs/server): SMS templates and signatures, in the app's envelope:
 * smsTemplate/listData, save, delete and smsSign/listData. A saved template waits
 * for the operator's review (review()); the operator also publishes the shared base templates
 * (shared()) and the signatures (addSign()).
 *
 * Row shapes (JsonObject, field names as the app's beans; dates "yyyy-MM-dd HH:mm:ss"):
 *   templates  SmsTemplate: id, userPhone (none on shared ones), name, content, templateType (0 通用,
 *              1 普通, 2 隐藏号码), reviewedStatus (1 待审核, 2 审核拒绝, 3 审核通过), reviewedRemark,
 *              pickUpAddress, pickUpPhone, cainiaoTemplateId, createTime, updateTime
 *   signs      SmsSign: id, name, popular (1 热门, else 0)
 */
package stubserver;

import static stubserver.StationServer.blank;
import static stubserver.StationServer.now;
import static stubserver.StationServer.num;
import static stubserver.StationServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TemplateRoutes {
    public static final long SHARED = 0, NORMAL = 1, HIDDEN = 2;
    public static final long WAITING = 1, REFUSED = 2, PASSED = 3;

    public final List<JsonObject> templates = new CopyOnWriteArrayList<>();
    public final List<JsonObject> signs = new CopyOnWriteArrayList<>();

    private final StationServer server;

    private TemplateRoutes(StationServer server) {
        this.server = server;
    }

    static TemplateRoutes install(StationServer server) {
        TemplateRoutes r = new TemplateRoutes(server);
        // The user's own templates and the shared ones, newest first.
        server.route("/api/app/smsTemplate/listData", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : r.templates) {
                if (num(t, "templateType") == SHARED || Objects.equals(str(t, "userPhone"), c.str("userPhone"))) {
                    rows.add(t);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, "id")).reversed());
            return rows;
        });
        server.route("/api/app/smsTemplate/save", r::save);
        server.route("/api/app/smsTemplate/delete", c -> {
            JsonObject row = r.find(c.str("id"));
            if (num(row, "templateType") == SHARED || !Objects.equals(str(row, "userPhone"), c.str("userPhone"))) {
                throw new StationServer.Fault(StationServer.FAIL, "通用模版禁止删除");
            }
            r.templates.remove(row);
            return "删除成功";
        });
        server.route("/api/app/smsSign/listData", c -> r.signs);
        return r;
    }

    void clear() {
        templates.clear();
        signs.clear();
    }

    /** A new or edited template goes (back) to review; a shared one can't be changed. */
    private Object save(StationServer.Call c) {
        JsonObject t = c.body;
        if (blank(str(t, "userPhone")) || blank(str(t, "name")) || blank(str(t, "content"))) {
            throw new StationServer.Fault(StationServer.FAIL, "模版名称和内容不能为空");
        }
        long type = num(t, "templateType");
        if (type != NORMAL && type != HIDDEN) {
            throw new StationServer.Fault(StationServer.FAIL, "模版类型错误");
        }
        if (type == HIDDEN && blank(str(t, "cainiaoTemplateId"))) {
            throw new StationServer.Fault(StationServer.FAIL, "请选择模版");
        }
        t.addProperty("reviewedStatus", WAITING);
        t.remove("reviewedRemark");
        if (str(t, "id") == null) {
            t.addProperty("id", server.nextId());
            t.addProperty("createTime", now());
        } else {
            JsonObject old = find(str(t, "id"));
            if (num(old, "templateType") == SHARED || !Objects.equals(str(old, "userPhone"), str(t, "userPhone"))) {
                throw new StationServer.Fault(StationServer.FAIL, "通用模版禁止编辑");
            }
            t.add("createTime", old.get("createTime"));
            t.addProperty("updateTime", now());
            templates.remove(old);
        }
        templates.add(t);
        return "保存成功";
    }

    private JsonObject find(String id) {
        for (JsonObject t : templates) {
            if (String.valueOf(num(t, "id")).equals(id)) {
                return t;
            }
        }
        throw new StationServer.Fault(StationServer.FAIL, "模版不存在");
    }

    // ---- the operator's side ----

    /** Reviews a stored template: PASSED or REFUSED with the reason. */
    public void review(long id, long status, String remark) {
        JsonObject t = find(String.valueOf(id));
        t.addProperty("reviewedStatus", status);
        t.addProperty("reviewedRemark", remark);
    }

    /** Publishes a shared base template (already reviewed) for hidden-number templates. */
    public JsonObject shared(String name, String content, String cainiaoTemplateId) {
        JsonObject t = new JsonObject();
        t.addProperty("id", server.nextId());
        t.addProperty("name", name);
        t.addProperty("content", content);
        t.addProperty("templateType", SHARED);
        t.addProperty("reviewedStatus", PASSED);
        t.addProperty("cainiaoTemplateId", cainiaoTemplateId);
        t.addProperty("createTime", now());
        templates.add(t);
        return t;
    }

    /** Publishes a signature, popular (shown under 热门) or not. */
    public JsonObject addSign(String name, boolean popular) {
        JsonObject s = new JsonObject();
        s.addProperty("id", server.nextId());
        s.addProperty("name", name);
        s.addProperty("popular", popular ? 1 : 0);
        signs.add(s);
        return s;
    }
}
