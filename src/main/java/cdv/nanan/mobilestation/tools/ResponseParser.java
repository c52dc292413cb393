/*
 * Converts JSON response text into lists of app data objects, one method per response shape. Most
 * methods parse an object with JsonUtils.parseMap, take one named array from it, treat each
 * element as a Map and copy named fields through setters. The three methods that expect a
 * top-level array use fastjson's JSONArray.parseArray instead. Every method writes its outcome
 * into the shared result holder and returns that holder typed as Object, so interleaved calls on
 * one instance overwrite each other. Every failure is caught, printed with printStackTrace and
 * reported only through ok.
 */
package cdv.nanan.mobilestation.tools;

import android.util.Log;

import cdv.nanan.mobilestation.Activity.home.ItemInfo;
import cdv.nanan.mobilestation.Activity.vod.VodInfo;
import cdv.nanan.mobilestation.data.GuideProgram;
import cdv.nanan.mobilestation.data.VideoEntry;
import cdv.nanan.mobilestation.data.Catalog;
import cdv.nanan.mobilestation.data.GuideDay;
import cdv.nanan.mobilestation.data.ScheduleItem;
import cdv.nanan.mobilestation.data.ErrorMessages;
import cdv.nanan.mobilestation.data.NewsArticle;
import cdv.nanan.mobilestation.data.VodListItem;
import cdv.nanan.mobilestation.data.GroupInfo;
import cdv.nanan.mobilestation.data.HomeColumn;
import cdv.nanan.mobilestation.data.HomeModule;
import cdv.nanan.mobilestation.data.MediaItem;
import cdv.nanan.mobilestation.data.ColumnItem;
import cdv.nanan.mobilestation.data.VideoPage;
import cdv.nanan.mobilestation.data.VideoType;
import cdv.nanan.mobilestation.data.SectionItem;
import cdv.nanan.mobilestation.data.LiveChannel;
import cdv.nanan.mobilestation.b.Episode;
import cdv.nanan.mobilestation.b.FtpAccount;
import cdv.nanan.mobilestation.b.Comment;
import cdv.nanan.mobilestation.b.ReorderItem;
import cdv.nanan.mobilestation.b.UploadItem;
import cdv.nanan.mobilestation.b.SeriesDetail;

import com.alibaba.fastjson.JSONArray;
import com.json.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns JSON response text into data objects. Each field is cast to String, so a value the JSON
 * library does not return as a String throws ClassCastException. A missing array key gives null,
 * and iterating it throws NullPointerException. The catch turns either of these into ok
 * false.
 */
public class ResponseParser {
	/**
	 * Every parse method returns this same instance, so a caller must read or copy value before
	 * the next call on this parser. Most failure paths set ok to false without clearing
	 * value, so value is only meaningful when ok is true.
	 */
	private ValueHolder result = new ValueHolder();
	/**
	 * Overwritten by every parseVodPage call and copied into each record it builds. It is
	 * null when the response has no total.
	 */
	private String total;

	/**
	 * Builds a single group named by the top-level name, holding one HomeModule per element of the data
	 * array. An empty array gives a group with no members and ok true.
	 */
	public Object parseHomeModules(String str) {
		try {
			Map<String, Object> categories = JsonUtils.parseMap(str);

			List<GroupInfo> list = new ArrayList<GroupInfo>();
			GroupInfo group = new GroupInfo();
			// A missing name leaves the group name null rather than failing, since casting null to
			// String succeeds.
			group.setGroupName((String) categories.get("name"));

			JSONArray data = (JSONArray) categories.get("data");
			List<HomeModule> modules = new ArrayList<HomeModule>();

			// The double cast through Iterable<?> lets fastjson's JSONArray, whose elements are
			// typed Object, be walked as maps. The cast is unchecked, so an element that is not a
			// map fails only when the loop assigns it, which also ends in ok false. Later methods
			// walk their arrays the same way.
			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) data) {
				HomeModule module = new HomeModule();

				module.setName((String) item.get("name"));
				module.setThumb((String) item.get("thumb"));
				module.setUrl((String) item.get("url"));
				module.setStatus((String) item.get("status"));
				module.setTemperature((String) item.get("temperature"));
				module.setType((String) item.get("type"));

				modules.add(module);
			}
			group.setMembers(modules);
			list.add(group);
			result.ok = true;
			result.value = list;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	/**
	 * Reads one title record from top-level fields into a VodInfo and stores it directly in value,
	 * not in a list. Failure also puts the message for code 274 into value, as parseHomeColumns
	 * does.
	 */
	public Object parseVodDetail(String str, String path) {
		try {
			Map<String, Object> detail = JsonUtils.parseMap(str);
			VodInfo info = new VodInfo();

			info.setTitle((String) detail.get("title"));
			info.setDirector((String) detail.get("director"));
			info.setPerformer((String) detail.get("actor"));
			info.setTime((String) detail.get("type"));
			info.setImageUrl("2013");
			info.setType((String) detail.get("description"));
			// path is joined by plain concatenation, so it must end with any separator the thumb
			// lacks; a missing thumb gives path followed by the text null.
			info.setThumbUrl(path + (String) detail.get("thumb"));
			info.setStreamUrl((String) detail.get("stream_url"));

			result.ok = true;
			result.value = info;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
			result.value = ErrorMessages.messageForCode(274);
		}

		return result;
	}

	/**
	 * An empty shixu array gives an empty list and ok true.
	 */
	public Object parseSchedule(String str) {
		try {
			Map<String, Object> data = JsonUtils.parseMap(str);

			JSONArray rows = (JSONArray) data.get("shixu");
			List<ScheduleItem> items = new ArrayList<ScheduleItem>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) rows) {
				ScheduleItem row = new ScheduleItem();
				// Missing row fields become null without failing the call.
				row.setTitle((String) item.get("title"));
				row.setTime((String) item.get("time"));
				row.setContent((String) item.get("content"));
				items.add(row);
			}

			result.ok = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	/**
	 * Expects the whole response to be a JSON array of item objects rather than an object holding
	 * one; parseTitles and parseReorderItems expect the same.
	 */
	public Object parseHomeItems(String str) {
		try {
			JSONArray root = JSONArray.parseArray(str);
			List<ItemInfo> items = new ArrayList<ItemInfo>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) root) {
				ItemInfo info = new ItemInfo();

				info.setId((String) item.get("id"));
				info.setTitle((String) item.get("title"));
				// thumb is treated as a relative path and prefixed with a fixed media host; a
				// missing thumb gives that host followed by the text null.
				info.setThumb("http://media.example:8083" + (String) item.get("thumb"));
				info.setType((String) item.get("type"));
				info.setFlag((String) item.get("flag"));

				items.add(info);
			}

			result.ok = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	public Object parseLiveChannels(String str) {
		try {
			Map<String, Object> root = JsonUtils.parseMap(str);

			JSONArray live = (JSONArray) root.get("live");
			List<LiveChannel> list = new ArrayList<LiveChannel>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) live) {
				LiveChannel channel = new LiveChannel();
				// The channel name comes from type_name, while type is copied separately from
				// type.
				channel.setName((String) item.get("type_name"));
				channel.setId((String) item.get("id"));
				channel.setLiveId((String) item.get("liveid"));
				channel.setStream((String) item.get("stream"));
				channel.setType((String) item.get("type"));
				list.add(channel);
			}

			result.ok = true;
			result.value = list;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	public Object parseNews(String str) {
		try {
			// Reads a single article from top-level fields and wraps it in a one-element list, so
			// callers can treat it like the list-returning methods.
			Map<String, Object> news = JsonUtils.parseMap(str);
			List<NewsArticle> list = new ArrayList<NewsArticle>();
			NewsArticle article = new NewsArticle();

			// The content is logged at info level before use; a missing content logs content=null
			// and still succeeds.
			Log.i("content", "content=" + (String) news.get("content"));
			article.setContent((String) news.get("content"));
			article.setContentId((String) news.get("contentid"));
			article.setPublished((String) news.get("published"));
			article.setTitle((String) news.get("title"));
			list.add(article);

			result.ok = true;
			result.value = list;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	/**
	 * Builds one category named by nowtime, holding one GuideProgram per element of data. The result is
	 * a one-element list.
	 */
	public Object parseGuideDay(String str) {
		try {
			// The full response text is logged at info level on every call.
			Log.i("NOW", "str=" + str);
			Map<String, Object> detail = JsonUtils.parseMap(str);

			List<GuideDay> list = new ArrayList<GuideDay>();
			GuideDay day = new GuideDay();

			day.setNowTime((String) detail.get("nowtime"));
			JSONArray data = (JSONArray) detail.get("data");
			List<GuideProgram> programs = new ArrayList<GuideProgram>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) data) {
				GuideProgram program = new GuideProgram();
				program.setTitle((String) item.get("title"));
				program.setStream((String) item.get("stream"));
				program.setStartTime((String) item.get("start"));
				program.setType((String) item.get("type"));
				program.setId((String) item.get("id"));
				// An empty thumb keeps GuideProgram's default thumb. A missing thumb makes equals
				// run on null, which throws and fails the whole day with ok false.
				if (!((String) item.get("thumb")).equals("")) {
					program.setThumb((String) item.get("thumb"));
				}
				programs.add(program);
			}
			// setPrograms receives the same list on each pass, so the end state matches one call.
			// With an empty data array it never runs, and the day keeps GuideDay's starting
			// programs value.
			for (int i = 0; i < programs.size(); i++) {
				day.setPrograms(programs);
			}
			list.add(day);
			result.ok = true;
			result.value = list;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	/**
	 * Collects only each element's title, keeping null for elements without one, so on success the
	 * list size equals the array size.
	 */
	public Object parseTitles(String str) {
		try {
			JSONArray root = JSONArray.parseArray(str);
			List<String> titles = new ArrayList<String>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) root) {
				titles.add((String) item.get("title"));
			}

			result.ok = true;
			result.value = titles;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	/**
	 * Reads one set of FTP login fields from the top level into a one-element list; port is kept
	 * as a string, not parsed.
	 */
	public Object parseFtpAccount(String str) {
		try {
			Map<String, Object> login = JsonUtils.parseMap(str);
			List<FtpAccount> list = new ArrayList<FtpAccount>();
			FtpAccount account = new FtpAccount();
			// All four fields may be absent; missing ones become null without failing.
			account.setUserName((String) login.get("username"));
			account.setPassword((String) login.get("password"));
			account.setIp((String) login.get("ip"));
			account.setPort((String) login.get("port"));
			list.add(account);

			result.ok = true;
			result.value = list;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	/**
	 * Each element yields one ReorderItem in array order; id stays a string here, unlike
	 * parseHomeColumns, which parses ids as int.
	 */
	public Object parseReorderItems(String str) {
		try {
			JSONArray root = JSONArray.parseArray(str);
			List<ReorderItem> items = new ArrayList<ReorderItem>();
			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) root) {
				ReorderItem entry = new ReorderItem();
				entry.setId((String) item.get("id"));
				entry.setName((String) item.get("name"));
				entry.setFlag((String) item.get("flag"));
				entry.setType((String) item.get("type"));
				items.add(entry);
			}

			result.ok = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	public Object parsePagedVideos(String str) {
		try {
			Map<String, Object> root = JsonUtils.parseMap(str);

			List<VideoPage> list = new ArrayList<VideoPage>();
			VideoPage page = new VideoPage();
			// count is turned into text with toString, so a numeric or string count both work; a
			// missing count throws NullPointerException before data is read.
			page.setTotal(root.get("count").toString());
			JSONArray data = (JSONArray) root.get("data");
			// A missing data array is caught by this check, so it gives ok false without an
			// exception trace.
			if (data != null) {
				List<VideoEntry> entries = new ArrayList<VideoEntry>();

				for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) data) {
					VideoEntry entry = new VideoEntry();
					entry.setTitle((String) item.get("title"));
					entry.setId((String) item.get("id"));
					entry.setThumb((String) item.get("thumb"));
					entry.setType((String) item.get("type"));
					entry.setUrl((String) item.get("url"));
					entries.add(entry);
				}

				// As in parseGuideDay, setEntries gets the same list on each pass. With an empty
				// data array it never runs, yet ok is still true and the page keeps VideoPage's
				// starting entries value.
				for (int i = 0; i < entries.size(); i++) {
					page.setEntries(entries);
				}
				list.add(page);
				result.ok = true;
				result.value = list;
			} else {
				result.ok = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	public Object parseVideoTypes(String str) {
		try {
			Map<String, Object> root = JsonUtils.parseMap(str);
			JSONArray types = (JSONArray) root.get("type");
			List<VideoType> items = new ArrayList<VideoType>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) types) {
				VideoType type = new VideoType();
				type.setName((String) item.get("type_name"));
				type.setThumb((String) item.get("thumb"));
				// Entries without catid keep VideoType's default typeId.
				if (item.get("catid") != null) {
					// catid must be a numeric string when present; a non-numeric one throws
					// NumberFormatException and fails the whole list.
					type.setTypeId(Integer.parseInt((String) item.get("catid")));
				}
				items.add(type);
			}

			result.ok = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	/**
	 * Reads the same type array as parseVideoTypes, but typeId comes from sectionid and thumb is
	 * not read.
	 */
	public Object parseVideoTypesBySection(String str) {
		try {
			Map<String, Object> root = JsonUtils.parseMap(str);
			JSONArray types = (JSONArray) root.get("type");
			List<VideoType> items = new ArrayList<VideoType>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) types) {
				VideoType type = new VideoType();
				type.setName((String) item.get("type_name"));
				// sectionid is required: a missing one reaches Integer.parseInt as null, which
				// throws NumberFormatException and fails the whole call.
				type.setTypeId(Integer.parseInt((String) item.get("sectionid")));
				items.add(type);
			}

			result.ok = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	/**
	 * Top-level fields fill one SeriesDetail and the content array fills its items. The result is a
	 * one-element list.
	 */
	public Object parseSeriesDetail(String str) {
		try {
			Map<String, Object> root = JsonUtils.parseMap(str);
			List<SeriesDetail> items = new ArrayList<SeriesDetail>();
			SeriesDetail detail = new SeriesDetail();
			detail.setTitle((String) root.get("title"));
			detail.setThumb((String) root.get("thumb"));
			// The generic keys one, two and three carry actor, area and category.
			detail.setActor((String) root.get("one"));
			detail.setArea((String) root.get("two"));
			detail.setCategory((String) root.get("three"));
			detail.setDescription((String) root.get("description"));

			// A missing content array fails the whole detail, even though the top-level fields
			// were already read.
			JSONArray content = (JSONArray) root.get("content");
			List<Episode> episodes = new ArrayList<Episode>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) content) {
				Episode episode = new Episode();
				episode.setId((String) item.get("id"));
				episode.setTitle((String) item.get("title"));
				episode.setType((String) item.get("type"));
				episodes.add(episode);
			}
			detail.setItems(episodes);
			items.add(detail);

			result.ok = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	public Object parseSections(String str) {
		try {
			Map<String, Object> root = JsonUtils.parseMap(str);
			List<Catalog> catalogs = new ArrayList<Catalog>();

			Catalog catalog = new Catalog();

			// sectionid and count stay strings here, and the entries come from the key date rather
			// than data.
			catalog.setSectionId((String) root.get("sectionid"));
			catalog.setCount((String) root.get("count"));
			JSONArray entries = (JSONArray) root.get("date");
			List<SectionItem> items = new ArrayList<SectionItem>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) entries) {
				SectionItem entry = new SectionItem();

				entry.setTitle((String) item.get("title"));
				entry.setId((String) item.get("id"));
				entry.setThumb((String) item.get("thumb"));
				entry.setType((String) item.get("type"));
				entry.setUrl((String) item.get("url"));
				entry.setVip((String) item.get("vip"));
				entry.setFlag((String) item.get("flag"));

				items.add(entry);
			}
			// Same pattern as parseGuideDay: with no entries setItems never runs and the catalog
			// keeps its starting items value.
			for (int j = 0; j < items.size(); j++) {
				catalog.setItems(items);
			}
			catalogs.add(catalog);

			result.ok = true;
			result.value = catalogs;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	public Object parseComments(String str) {
		try {
			Map<String, Object> root = JsonUtils.parseMap(str);

			// Comments keep the array's order, so any sorting must happen in the response or in
			// the caller.
			JSONArray comments = (JSONArray) root.get("content");
			List<Comment> items = new ArrayList<Comment>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) comments) {
				Comment comment = new Comment();
				comment.setId((String) item.get("id"));
				comment.setContent((String) item.get("content"));
				comment.setPublishedBy((String) item.get("publishedby"));
				comment.setTime((String) item.get("time"));
				items.add(comment);
			}

			result.ok = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	public Object parseVodPage(String str) {
		try {
			Map<String, Object> root = JsonUtils.parseMap(str);
			// total is read before the array so every item can copy it. A missing total leaves it
			// null, and a failure later in this call still leaves total holding this response's
			// value.
			total = (String) root.get("total");

			JSONArray content = (JSONArray) root.get("content");
			List<VodListItem> items = new ArrayList<VodListItem>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) content) {
				VodListItem entry = new VodListItem();
				entry.setTotal(total);
				entry.setTitle((String) item.get("title"));
				entry.setId((String) item.get("id"));
				entry.setThumb((String) item.get("thumb"));
				// The length is read from the key spelled lenth, which must match the response
				// exactly.
				entry.setLength((String) item.get("lenth"));
				entry.setType((String) item.get("type"));
				entry.setUrl((String) item.get("url"));
				items.add(entry);
			}

			result.ok = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	/**
	 * Two levels: each home-content element becomes a HomeColumn, and its data array becomes
	 * that entry's ColumnItem list. A missing or non-numeric id in any inner element fails the whole
	 * response. On failure an error message is also put into value.
	 */
	public Object parseHomeColumns(String str) {
		try {
			Map<String, Object> root = JsonUtils.parseMap(str);

			JSONArray columns = (JSONArray) root.get("home-content");
			List<HomeColumn> items = new ArrayList<HomeColumn>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) columns) {
				HomeColumn column = new HomeColumn();
				List<ColumnItem> columnItems = new ArrayList<ColumnItem>();
				column.setCatId((String) item.get("catid"));
				column.setName((String) item.get("name"));
				column.setType((String) item.get("type"));

				JSONArray data = (JSONArray) item.get("data");
				for (Map<String, Object> entry : (Iterable<Map<String, Object>>) (Iterable<?>) data) {
					ColumnItem columnItem = new ColumnItem();
					// id is parsed to int here, while the other methods keep ids as strings.
					columnItem.setId(Integer.parseInt((String) entry
							.get("id")));
					columnItem.setTitle((String) entry.get("title"));
					columnItem.setThumb((String) entry.get("thumb"));
					columnItem.setUrl((String) entry.get("url"));
					columnItem.setType((String) entry.get("type"));
					columnItem.setVip((String) entry.get("vip"));
					columnItem.setFlag((String) entry.get("flag"));

					columnItems.add(columnItem);
				}
				// Adding the column before setItems is harmless, because the list holds a
				// reference and the items are attached before the method returns.
				items.add(column);
				column.setItems(columnItems);

			}
			result.ok = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
			result.value = ErrorMessages.messageForCode(274);
		}

		return result;
	}

	/**
	 * parseUserVideos, parseMyVideos and parseDefaultChannels all build MediaItem lists from
	 * different arrays; this one is the only one that fills user name and time.
	 */
	public Object parseUserVideos(String str) {
		try {
			Map<String, Object> root = JsonUtils.parseMap(str);

			// A missing user_content array fails the call with ok false, while an empty one gives
			// an empty list and ok true.
			JSONArray videos = (JSONArray) root.get("user_content");
			List<MediaItem> items = new ArrayList<MediaItem>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) videos) {
				MediaItem video = new MediaItem();

				video.setTitle((String) item.get("title"));
				video.setId((String) item.get("id"));
				video.setThumb((String) item.get("thumb"));
				video.setUserName((String) item.get("username"));
				video.setUrl((String) item.get("url"));
				video.setUserId((String) item.get("userid"));
				video.setTime((String) item.get("time"));
				items.add(video);

			}
			result.ok = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	/**
	 * Reads the my_video array with title, id, thumb, user id and url only, so user name and time
	 * stay unset.
	 */
	public Object parseMyVideos(String str) {
		try {
			Map<String, Object> root = JsonUtils.parseMap(str);

			JSONArray videos = (JSONArray) root.get("my_video");
			List<MediaItem> items = new ArrayList<MediaItem>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) videos) {
				MediaItem video = new MediaItem();
				video.setTitle((String) item.get("title"));
				video.setId((String) item.get("id"));
				video.setThumb((String) item.get("thumb"));
				video.setUserId((String) item.get("userid"));
				video.setUrl((String) item.get("url"));
				items.add(video);
			}
			result.ok = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	/**
	 * Channel titles come from channel_name, and no thumb is read, so callers get MediaItems
	 * without one.
	 */
	public Object parseDefaultChannels(String str) {
		try {
			Map<String, Object> root = JsonUtils.parseMap(str);

			JSONArray channels = (JSONArray) root.get("default_channel");
			List<MediaItem> items = new ArrayList<MediaItem>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) channels) {
				MediaItem channel = new MediaItem();
				channel.setTitle((String) item.get("channel_name"));
				channel.setId((String) item.get("id"));
				channel.setType((String) item.get("type"));
				channel.setUrl((String) item.get("url"));
				items.add(channel);

			}
			result.ok = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	/**
	 * status must be a numeric string and is copied into every item. An empty data array gives
	 * ok false, and a missing one throws and gives the same result.
	 */
	public Object parseUploads(String str) {
		try {
			Map<String, Object> root = JsonUtils.parseMap(str);

			// status is parsed before data is checked, so a non-numeric or missing status fails
			// the call even when data holds items.
			int position = Integer.parseInt((String) root.get("status"));
			JSONArray data = (JSONArray) root.get("data");
			if (data.size() > 0) {
				List<UploadItem> items = new ArrayList<UploadItem>();

				for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) data) {
					UploadItem detail = new UploadItem();
					detail.setPosition(position);
					detail.setName((String) item.get("title"));
					detail.setContent((String) item.get("desc"));
					detail.setPath((String) item.get("url"));
					// nid is stored as the description and created as the author, while createdty
					// becomes the date.
					detail.setDescription((String) item.get("nid"));
					detail.setDate((String) item.get("createdty"));
					detail.setMid((String) item.get("mid"));
					detail.setAuthor((String) item.get("created"));
					// Every item gets the fixed total 100, independent of the response.
					detail.setTotal(100);
					items.add(detail);
				}
				result.ok = true;
				result.value = items;
			} else {
				result.ok = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	/**
	 * A missing url still gives ok true, with a null value.
	 */
	public Object parseUrl(String str) {
		try {
			// Only a parse failure or a url that is not a string gives ok false.
			String url = (String) JsonUtils.parseMap(str).get("url");
			result.ok = true;
			result.value = url;
		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}

	/**
	 * Succeeds only when status is exactly the string "1", and value then holds msg. A missing
	 * status throws NullPointerException and ends in ok false.
	 */
	public Object parseStatusMessage(String str) {
		try {
			// This local map shadows the result field, so inside the try the holder is reached as
			// this.result. In the catch the local is out of scope, and result means the field
			// again.
			Map<String, Object> result = JsonUtils.parseMap(str);
			String status = (String) result.get("status");
			String msg = (String) result.get("msg");

			// A numeric status fails the String cast before this check, so the server must send
			// status as a JSON string.
			if (!status.equals("1")) {
				this.result.ok = false;
			} else {
				this.result.ok = true;
				this.result.value = msg;
			}

		} catch (Exception e) {
			e.printStackTrace();
			result.ok = false;
		}

		return result;
	}
}
