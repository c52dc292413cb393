package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The station's content, for the stub server: channels, guide, videos, columns and sections come from
 * stubs/data/station.json; praise counts are kept as the app sends them. Each route computes its reply from
 * these and from the request's parameters.
 */
public class Station {
    /**
     * Every reply comes from in-memory copies of the stubs/data files. Sign-ups, praise, comments,
     * channels and uploads are never written back, so each new Station starts again from the
     * files.
     */
    public final JSONObject data = JSON.parseObject(StubServer.data("station.json"));
    /** Praise counts by "type/id". */
    public final Map<String, Integer> praise = new ConcurrentHashMap<>();
    /** Each user's saved column order: catids joined by "|". */
    public final Map<String, String> columnOrder = new ConcurrentHashMap<>();
    /** Registered members (phone: password, and "verified": false for a phone not yet verified) and the verification
     * token each phone was last given. */
    final JSONObject users = JSON.parseObject(StubServer.data("users.json"));
    public final Map<String, String> secs = new ConcurrentHashMap<>();
    /** The channels members added, each with its member's uid. */
    public final List<JSONObject> userChannels = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.concurrent.atomic.AtomicInteger nextChannelId = new java.util.concurrent.atomic.AtomicInteger();
    /** Comments as posted, newest first. */
    public final List<JSONObject> comments = java.util.Collections.synchronizedList(new ArrayList<>());

    /** Members' uploads, as everyone's-uploads list shows them. */
    public final List<JSONObject> uploads = new java.util.concurrent.CopyOnWriteArrayList<>(objects(data.getJSONArray("uploads")));

    /** Each member's registered uploads, as the upload screen lists them; "createdty" "0" is under review. */
    public final Map<String, List<JSONObject>> memberUploads = new ConcurrentHashMap<>();
    {
        for (String uid : data.getJSONObject("memberUploads").keySet())
            memberUploads.put(uid, new java.util.concurrent.CopyOnWriteArrayList<>(objects(data.getJSONObject("memberUploads").getJSONArray(uid))));
    }

    void register(Map<String, Function<Map<String, String>, String>> routes) {
        routes.put("NanAnMobile/channels", p -> obj("live", data.getJSONArray("live")));
        routes.put("NanAnMobile/Program", this::program);
        routes.put("NanAnMobile/type", p -> obj("type", data.getJSONArray("types")));
        routes.put("NanAnMobile/list", p -> {
            List<JSONObject> found = videos(v -> v.getString("catid").equals(p.get("catid")));
            return obj("total", String.valueOf(found.size()),
                    "content", page(found, p, "title", "id", "thumb", "lenth", "type", "url"));
        });
        routes.put("NanAnMobile/search", p -> {
            List<JSONObject> found = videos(v -> v.getString("title").contains(p.get("msg").trim()));
            return obj("count", found.size(), "data", page(found, p, "title", "id", "thumb", "type", "url"));
        });
        routes.put("NanAnMobile/ret", p -> p.containsKey("terminusType") ? playInfo(p) : detail(p.get("id")));
        routes.put("NanAnMobile/downvideo", p -> obj("url", video(p.get("id")).getString("url")));
        routes.put("mobile/praise", p -> {
            String key = p.get("type") + "/" + p.get("contentid");
            int count = praise.merge(key, "1".equals(p.get("operation")) ? 1 : 0, Integer::sum);
            return obj("status", "1", "msg", String.valueOf(count));
        });
        routes.put("NanAnMobile/content", p -> {
            JSONArray columns = new JSONArray();
            for (JSONObject column : columns(p.get("uid")))
                columns.add(json("catid", column.getString("catid"), "name", column.getString("name"),
                        "type", column.getString("type"), "data", items(column, "id", "title", "thumb", "url", "type", "vip", "flag")));
            return obj("home-content", columns);
        });
        routes.put("NanAnMobile/Get_content", p -> {
            JSONObject section = find(data.getJSONArray("sections"), "sectionid", p.get("sectionid"));
            JSONArray items = items(section, "title", "id", "thumb", "type", "url", "vip", "flag");
            return obj("sectionid", section.getString("sectionid"), "count", String.valueOf(items.size()), "date", items);
        });
        routes.put("NanAnMobile/zs", p -> data.getJSONObject("modules").toJSONString());
        routes.put("NanAnMobile/shixu", p -> obj("shixu", page(objects(data.getJSONArray("shixu")), p, "title", "time", "content")));
        routes.put("mobile/Recommend", p -> {
            JSONArray items = new JSONArray();
            for (Object id : data.getJSONArray("recommend"))
                items.add(pick(video((String) id), "id", "title", "thumb", "type", "flag"));
            return items.toJSONString();
        });
        routes.put("NanAnMobile/paixu", p -> {
            JSONArray order = new JSONArray();
            for (JSONObject column : columns(p.get("uid")))
                order.add(json("id", column.getString("catid"), "name", column.getString("name"), "flag", "0", "type", column.getString("type")));
            return order.toJSONString();
        });
        routes.put("NanAnMobile/get_jcdb", p -> obj("type", data.getJSONArray("jcdb")));
        routes.put("NanAnMobile/news", p -> find(data.getJSONArray("news"), "contentid", p.get("contentid")).toJSONString());
        routes.put("NanAnMobile/Serfire", p -> data.getJSONObject("ftp").toJSONString());
        routes.put("NanAnMobile/comment", p -> {
            comments.add(0, json("id", String.valueOf(comments.size() + 1), "videoid", p.get("id"), "content", p.get("content"),
                    "publishedby", p.get("uid"), "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
            return obj("status", 1, "msg", "评论成功");
        });
        routes.put("NanAnMobile/commentlist", p -> {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject comment : comments)
                if (comment.getString("videoid").equals(p.get("id")))
                    mine.add(comment);
            return obj("content", page(mine, p, "id", "content", "publishedby", "time"));
        });
        routes.put("NanAnMobile/pindao", p -> obj("type", data.getJSONArray("types")));
        routes.put("NanAnMobile/pindaolist", p -> {
            List<JSONObject> found = videos(v -> v.getString("catid").equals(p.get("catid")));
            JSONArray content = page(found, p, "title", "id", "type", "thumb", "lenth");
            for (int i = 0; i < content.size(); i++) {
                JSONObject item = content.getJSONObject(i);
                item.put("playtime", item.getString("lenth"));
                item.put("filename", item.getString("title"));
                item.put("time", "2026-12-14");
                item.put("thumb", "http://portal.example:8083" + item.getString("thumb"));
            }
            return obj("total", String.valueOf(found.size()), "content", content);
        });
        routes.put("Mobile/login", p -> {
            JSONObject member = users.getJSONObject(p.get("phone"));
            if (member == null || !p.get("password").equals(member.getString("password")))
                return obj("status", "0", "uid", "", "msg", "帐号或密码错误", "sec", "", "ipkey", "");
            if (Boolean.FALSE.equals(member.getBoolean("verified")) && (p.get("sec") == null || !p.get("sec").equals(secs.get(p.get("phone")))))
                return obj("status", "2", "uid", "", "msg", "手机未验证", "sec", "", "ipkey", "");
            return obj("status", "1", "uid", p.get("phone"), "msg", "登录成功", "sec", secs.getOrDefault(p.get("phone"), ""), "ipkey", "");
        });
        Function<Map<String, String>, String> verify = p -> {
            JSONObject member = users.getJSONObject(p.get("phone"));
            if (member != null && !Boolean.FALSE.equals(member.getBoolean("verified")))
                return obj("status", "0", "sec", "", "msg", "该手机号已注册");
            String sec = Integer.toHexString((p.get("phone") + secs.size()).hashCode());
            secs.put(p.get("phone"), sec);
            return obj("status", "1", "sec", sec, "msg", "验证成功");
        };
        routes.put("Mobile/sec", verify);
        routes.put("NanAnMobile/sec", verify);
        routes.put("NanAnMobile/listchannel", p -> {
            JSONArray mine = new JSONArray();
            for (JSONObject channel : userChannels)
                if (channel.getString("uid").equals(p.get("uid")))
                    mine.add(pick(channel, "id", "name", "stream", "time"));
            return mine.toJSONString();
        });
        routes.put("NanAnMobile/addchannel", p -> {
            JSONObject live = findOrNull(data.getJSONArray("live"), "type_name", p.get("name"));
            String stream = "http://live-cdn.example" + (live != null ? live.getString("stream") : "/live/user-" + p.get("name") + ".m3u8");
            userChannels.add(json("id", String.valueOf(nextChannelId.incrementAndGet()), "uid", p.get("uid"), "name", p.get("name"),
                    "stream", stream, "time", new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
            return obj("status", "1", "msg", "添加成功");
        });
        routes.put("NanAnMobile/Delechannel", p -> {
            boolean removed = userChannels.removeIf(channel -> channel.getString("id").equals(p.get("id")));
            return removed ? obj("status", "1", "msg", "删除成功") : obj("status", "0", "msg", "频道不存在");
        });
        routes.put("NanAnMobile/hotkey", p -> {
            JSONArray titles = new JSONArray();
            for (Object id : data.getJSONArray("recommend"))
                titles.add(json("title", video((String) id).getString("title")));
            return titles.toJSONString();
        });
        routes.put("NanAnMobile/sort", p -> {
            columnOrder.put(p.get("uid"), p.get("sort"));
            return obj("status", "1", "msg", "保存成功");
        });
        routes.put("NanAnMobile/pxSearch", p -> {
            JSONArray columns = new JSONArray();
            for (JSONObject column : objects(data.getJSONArray("columns")))
                columns.add(json("id", column.getString("catid"), "name", column.getString("name"), "type", column.getString("type")));
            return columns.toJSONString();
        });
        routes.put("NanAnMobile/myorde", p -> "<html><body><h1>我的订单</h1><p>用户 " + p.get("uid") + " 暂无订单</p></body></html>");
        routes.put("NanAnMobile/User_Content", p -> obj("user_content", uploads));
        routes.put("Mobile/listVideo", p -> obj("status", "1", "data", memberUploads.getOrDefault(p.get("uid"), new ArrayList<>())));
        routes.put("Mobile/upload", p -> {
            String nid = String.valueOf(1000 + uploads.size());
            String url = "/handtl/" + p.get("video");
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
            memberUploads.computeIfAbsent(p.get("uid"), uid -> new java.util.concurrent.CopyOnWriteArrayList<>())
                    .add(json("title", p.get("title"), "desc", p.get("description"), "url", url, "nid", nid,
                            "createdty", "0", "mid", p.get("mid"), "created", time));
            uploads.add(json("title", p.get("title"), "id", nid, "thumb", "", "username", p.get("uid"), "url", url,
                    "userid", p.get("uid"), "time", time));
            return obj("status", "1", "msg", "上传成功");
        });
        routes.put("NanAnMobile/deleteVideo", p -> {
            // A registered upload is deleted only with its own path; id "0" is an upload that was never registered.
            boolean found = "0".equals(p.get("id"));
            for (List<JSONObject> list : memberUploads.values())
                found |= list.removeIf(v -> v.getString("nid").equals(p.get("id")) && v.getString("url").equals(p.get("path")));
            if (!found)
                return obj("status", 0, "msg", "删除失败");
            uploads.removeIf(v -> v.getString("id").equals(p.get("id")));
            return obj("status", 1, "msg", "删除成功");
        });
        routes.put("NanAnMobile/about", p -> "<html><body><h1>关于我们</h1></body></html>");
    }

    /** The guide of one channel for one day (yyyy-MM-dd): the day's programmes at their times. */
    private String program(Map<String, String> p) {
        long day;
        try {
            day = new SimpleDateFormat("yyyy-MM-dd").parse(p.get("date")).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date " + p.get("date"));
        }
        JSONArray programmes = new JSONArray();
        List<JSONObject> template = objects(data.getJSONArray("programs"));
        for (int i = 0; i < template.size(); i++) {
            String[] time = template.get(i).getString("time").split(":");
            long start = day + Integer.parseInt(time[0]) * 3600L + Integer.parseInt(time[1]) * 60L;
            String id = p.get("liveid") + "-" + start;
            programmes.add(json("title", template.get(i).getString("title"), "stream", "/replay/" + id + ".mp4",
                    "start", String.valueOf(start), "type", "live", "id", id, "thumb", ""));
        }
        return obj("nowtime", String.valueOf(System.currentTimeMillis() / 1000), "data", programmes);
    }

    private String detail(String id) {
        JSONObject video = video(id);
        JSONArray episodes = video.getJSONArray("episodes");
        if (episodes == null) {
            episodes = new JSONArray();
            episodes.add(pick(video, "id", "title", "type"));
        }
        JSONObject detail = pick(video, "title", "thumb", "one", "two", "three", "description");
        detail.put("content", episodes);
        return detail.toJSONString();
    }

    /**
     * What the app plays for an item: the media path, the preroll ad, the pause picture and the share page. A
     * live channel plays its stream, a past programme ("liveid-start") its recording.
     */
    private String playInfo(Map<String, String> p) {
        String id = p.get("id");
        JSONObject channel = findOrNull(data.getJSONArray("live"), "id", id);
        if (channel != null)
            return obj("status", "1", "msg", channel.getString("type_name"), "url", channel.getString("stream"), "adurl", "",
                    "apic", "", "thumb", "", "shareurl", "");
        if (id.matches("\\d+-\\d+"))
            return obj("status", "1", "msg", id, "url", "/replay/" + id + ".mp4", "adurl", "", "apic", "", "thumb", "", "shareurl", "");
        JSONObject video = findOrNull(data.getJSONArray("videos"), "id", id);
        if (video == null)
            return obj("status", "0", "msg", "节目不存在");
        String url = video.getString("type").equals("article")
                ? "/cms/index.php?r=NanAnMobile/news&contentid=" + video.getString("id") : video.getString("url");
        return obj("status", "1", "msg", video.getString("title"), "url", url, "adurl", "/media/ad.mp4",
                "apic", "/images/pause.png", "thumb", video.getString("thumb"),
                "shareurl", "http://cms.example:8083/share/" + video.getString("id") + ".html");
    }

    /** The home columns in the order the user saved, the station's order otherwise. */
    private List<JSONObject> columns(String uid) {
        List<JSONObject> all = objects(data.getJSONArray("columns"));
        String order = uid == null ? null : columnOrder.get(uid);
        if (order == null)
            return all;
        List<JSONObject> ordered = new ArrayList<>();
        for (String catid : order.split("\\|"))
            ordered.add(find(data.getJSONArray("columns"), "catid", catid));
        for (JSONObject column : all)
            if (!ordered.contains(column))
                ordered.add(column);
        return ordered;
    }

    JSONObject video(String id) {
        return find(data.getJSONArray("videos"), "id", id);
    }

    private List<JSONObject> videos(Predicate<JSONObject> filter) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject video : objects(data.getJSONArray("videos")))
            if (filter.test(video))
                found.add(video);
        return found;
    }

    private JSONArray items(JSONObject group, String... keys) {
        JSONArray items = new JSONArray();
        for (Object id : group.getJSONArray("videos"))
            items.add(pick(video((String) id), keys));
        return items;
    }

    /** The slice [start, start+length) when the request pages (empty values do not), else all. */
    static JSONArray page(List<JSONObject> all, Map<String, String> p, String... keys) {
        String from = p.get("start"), count = p.get("length");
        int start = from == null || from.isEmpty() ? 0 : Integer.parseInt(from);
        int length = count == null || count.isEmpty() ? all.size() : Integer.parseInt(count);
        JSONArray slice = new JSONArray();
        for (int i = Math.max(0, start); i < Math.min(all.size(), start + length); i++)
            slice.add(pick(all.get(i), keys));
        return slice;
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject picked = new JSONObject(true);
        for (String key : keys)
            picked.put(key, from.getString(key));
        return picked;
    }

    static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++)
            list.add(array.getJSONObject(i));
        return list;
    }

    static JSONObject findOrNull(JSONArray array, String key, String value) {
        for (JSONObject item : objects(array))
            if (item.getString(key).equals(value))
                return item;
        return null;
    }

    static JSONObject find(JSONArray array, String key, String value) {
        JSONObject found = findOrNull(array, key, value);
        if (found == null)
            throw new IllegalArgumentException("no " + key + " " + value);
        return found;
    }

    /** A JSON object of the given key, value pairs, in order. */
    static JSONObject json(Object... pairs) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2)
            object.put((String) pairs[i], pairs[i + 1]);
        return object;
    }

    static String obj(Object... pairs) {
        return json(pairs).toJSONString();
    }
}
