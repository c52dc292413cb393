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
import cdv.nanan.mobilestation.b.VideoDetail;
import cdv.nanan.mobilestation.b.SeriesDetail;

import com.alibaba.fastjson.JSONArray;
import com.json.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns JSON response text into data objects. Each field is cast to String, so a value the JSON
 * library does not return as a String throws ClassCastException. A missing array key gives null,
 * and iterating it throws NullPointerException. The catch turns either of these into enabled
 * false.
 */
public class ResponseParser {
	/**
	 * Every parse method returns this same instance, so a caller must read or copy value before
	 * the next call on this parser. Most failure paths set enabled to false without clearing
	 * value, so value is only meaningful when enabled is true.
	 */
	private ValueHolder result = new ValueHolder();
	/**
	 * Overwritten by every parseSearchResults call and copied into each record it builds. It is
	 * null when the response has no total.
	 */
	private String total;

	/**
	 * Builds a single group named by the top-level name, holding one HomeModule per element of the data
	 * array. An empty array gives a group with no members and enabled true.
	 */
	public Object parseVodCategories(String str) {
		try {
			Map<String, Object> categories = JsonUtils.parseMap(str);

			List<GroupInfo> list = new ArrayList<GroupInfo>();
			GroupInfo categoryInfo3 = new GroupInfo();
			categoryInfo3.setGroupName((String) categories.get("name"));

			JSONArray jsonArr2 = (JSONArray) categories.get("data");
			List<HomeModule> items2 = new ArrayList<HomeModule>();

			for (Map<String, Object> item2 : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr2) {
				HomeModule childNode1 = new HomeModule();

				childNode1.setName((String) item2.get("name"));
				childNode1.setThumb((String) item2.get("thumb"));
				childNode1.setUrl((String) item2.get("url"));
				childNode1.setStatus((String) item2.get("status"));
				childNode1.setTemperature((String) item2.get("temperature"));
				childNode1.setType((String) item2.get("type"));

				items2.add(childNode1);
			}
			categoryInfo3.setMembers(items2);
			list.add(categoryInfo3);
			result.enabled = true;
			result.value = list;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * Maps one detail object into a VodInfo. Unlike most methods here, a failure also puts an
	 * error message into value.
	 */
	public Object parseVodDetail(String str, String path) {
		try {
			Map<String, Object> detail = JsonUtils.parseMap(str);
			VodInfo childNode3 = new VodInfo();

			childNode3.setTitle((String) detail.get("title"));
			childNode3.setDirector((String) detail.get("director"));
			childNode3.setPerformer((String) detail.get("actor"));
			childNode3.setTime((String) detail.get("type"));
			childNode3.setImageUrl("2013");
			childNode3.setType((String) detail.get("description"));
			// The thumb is appended to path, so a missing thumb gives path followed by the text
			// null.
			childNode3.setEpisodes(path + (String) detail.get("thumb"));
			childNode3.setSummary((String) detail.get("stream_url"));

			result.enabled = true;
			result.value = childNode3;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
			result.value = ErrorMessages.messageForCode(274);
		}

		return result;
	}

	/**
	 * An empty shixu array gives an empty list and enabled true.
	 */
	public Object parseSchedule(String str) {
		try {
			Map<String, Object> data = JsonUtils.parseMap(str);

			JSONArray knowledges = (JSONArray) data.get("shixu");
			List<ScheduleItem> items = new ArrayList<ScheduleItem>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) knowledges) {
				ScheduleItem childNode = new ScheduleItem();
				childNode.setTitle((String) item.get("title"));
				childNode.setTime((String) item.get("time"));
				childNode.setContent((String) item.get("content"));
				items.add(childNode);
			}

			result.enabled = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * The root here is a JSON array, not an object.
	 */
	public Object parseHomeItems(String str) {
		try {
			JSONArray root = JSONArray.parseArray(str);
			List<ItemInfo> items = new ArrayList<ItemInfo>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) root) {
				ItemInfo childNode3 = new ItemInfo();

				childNode3.setName((String) item.get("id"));
				childNode3.setUrl((String) item.get("title"));
				// The thumb is appended to a fixed host prefix, so a missing thumb ends the URL
				// with the text null.
				childNode3.setTitle("http://media.example:8083" + (String) item.get("thumb"));
				childNode3.setCategory((String) item.get("type"));
				childNode3.setRemark((String) item.get("flag"));

				items.add(childNode3);
			}

			result.enabled = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	public Object parseLiveChannels(String str) {
		try {
			Map<String, Object> channels = JsonUtils.parseMap(str);

			JSONArray jsons1 = (JSONArray) channels.get("live");
			List<LiveChannel> list = new ArrayList<LiveChannel>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) jsons1) {
				LiveChannel childNode4 = new LiveChannel();
				childNode4.setName((String) item.get("type_name"));
				childNode4.setId((String) item.get("id"));
				childNode4.setLiveId((String) item.get("liveid"));
				childNode4.setStream((String) item.get("stream"));
				childNode4.setType((String) item.get("type"));
				list.add(childNode4);
			}

			result.enabled = true;
			result.value = list;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * Wraps the single news object in a one-element list.
	 */
	public Object parseNews(String str) {
		try {
			Map<String, Object> news = JsonUtils.parseMap(str);
			List<NewsArticle> list = new ArrayList<NewsArticle>();
			NewsArticle childNode5 = new NewsArticle();

			// Logs the full content at info level on every call.
			Log.i("content", "content=" + (String) news.get("content"));
			childNode5.setContent((String) news.get("content"));
			childNode5.setContentId((String) news.get("contentid"));
			childNode5.setPublished((String) news.get("published"));
			childNode5.setTitle((String) news.get("title"));
			list.add(childNode5);

			result.enabled = true;
			result.value = list;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * Builds one category named by nowtime, holding one GuideProgram per element of data. The result is
	 * a one-element list.
	 */
	public Object parseNowPlaying(String str) {
		try {
			Log.i("NOW", "str=" + str);
			Map<String, Object> detail = JsonUtils.parseMap(str);

			List<GuideDay> list = new ArrayList<GuideDay>();
			GuideDay categoryInfo = new GuideDay();

			categoryInfo.setNowTime((String) detail.get("nowtime"));
			JSONArray jsons = (JSONArray) detail.get("data");
			List<GuideProgram> items = new ArrayList<GuideProgram>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) jsons) {
				GuideProgram childNode1 = new GuideProgram();
				childNode1.setTitle((String) item.get("title"));
				childNode1.setStream((String) item.get("stream"));
				childNode1.setStartTime((String) item.get("start"));
				childNode1.setType((String) item.get("type"));
				childNode1.setId((String) item.get("id"));
				// thumb must be present. A missing key throws NullPointerException and fails the
				// whole parse, while an empty string only leaves the image path unset.
				if (!((String) item.get("thumb")).equals("")) {
					childNode1.setThumb((String) item.get("thumb"));
				}
				items.add(childNode1);
			}
			for (int i = 0; i < items.size(); i++) {
				categoryInfo.setPrograms(items);
			}
			list.add(categoryInfo);
			result.enabled = true;
			result.value = list;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * Keeps only each element's title. An element without a title adds a null entry.
	 */
	public Object parseTitles(String str) {
		try {
			JSONArray detail = JSONArray.parseArray(str);
			List<String> Y = new ArrayList<String>();

			for (Map<String, Object> item1 : (Iterable<Map<String, Object>>) (Iterable<?>) detail) {
				Y.add((String) item1.get("title"));
			}

			result.enabled = true;
			result.value = (Y);
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * Wraps the single login object in a one-element list.
	 */
	public Object parseLogin(String str) {
		try {
			Map<String, Object> login = JsonUtils.parseMap(str);
			List<FtpAccount> list = new ArrayList<FtpAccount>();
			FtpAccount childNode8 = new FtpAccount();
			childNode8.setUserName((String) login.get("username"));
			childNode8.setPassword((String) login.get("password"));
			childNode8.setIp((String) login.get("ip"));
			childNode8.setPort((String) login.get("port"));
			list.add(childNode8);

			result.enabled = true;
			result.value = list;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	public Object parseServers(String str) {
		try {
			JSONArray updates = JSONArray.parseArray(str);
			List<ReorderItem> items = new ArrayList<ReorderItem>();
			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) updates) {
				ReorderItem childNode9 = new ReorderItem();
				childNode9.setId((String) item.get("id"));
				childNode9.setName((String) item.get("name"));
				childNode9.setFlag((String) item.get("flag"));
				childNode9.setType((String) item.get("type"));
				items.add(childNode9);
			}

			result.enabled = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * count is required: a missing count throws on toString and fails the parse. Because toString
	 * is used instead of a cast, a numeric count is accepted too.
	 */
	public Object parsePagedVideos(String str) {
		try {
			Map<String, Object> result2 = JsonUtils.parseMap(str);

			List<VideoPage> list = new ArrayList<VideoPage>();
			VideoPage categoryInfo4 = new VideoPage();
			categoryInfo4.setTotal(result2.get("count").toString());
			JSONArray jsonArr2 = (JSONArray) result2.get("data");
			// A missing data array is caught by this check, so it gives enabled false without an
			// exception trace.
			if (jsonArr2 != null) {
				List<VideoEntry> items2 = new ArrayList<VideoEntry>();

				for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr2) {
					VideoEntry childNode3 = new VideoEntry();
					childNode3.setTitle((String) item.get("title"));
					childNode3.setId((String) item.get("id"));
					childNode3.setThumb((String) item.get("thumb"));
					childNode3.setType((String) item.get("type"));
					childNode3.setUrl((String) item.get("url"));
					items2.add(childNode3);
				}

				for (int i = 0; i < items2.size(); i++) {
					categoryInfo4.setEntries(items2);
				}
				list.add(categoryInfo4);
				result.enabled = true;
				result.value = list;
			} else {
				result.enabled = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * catid is optional and parsed as an int. A non-numeric catid throws NumberFormatException and
	 * fails the whole list.
	 */
	public Object parseVideoTypes(String str) {
		try {
			Map<String, Object> data2 = JsonUtils.parseMap(str);
			JSONArray categories1 = (JSONArray) data2.get("type");
			List<VideoType> items = new ArrayList<VideoType>();

			for (Map<String, Object> item1 : (Iterable<Map<String, Object>>) (Iterable<?>) categories1) {
				VideoType childNode6 = new VideoType();
				childNode6.setName((String) item1.get("type_name"));
				childNode6.setThumb((String) item1.get("thumb"));
				// Entries without catid keep VideoType's default typeId.
				if (item1.get("catid") != null) {
					childNode6.setTypeId(Integer.parseInt((String) item1.get("catid")));
				}
				items.add(childNode6);
			}

			result.enabled = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * Unlike parseVideoTypes, sectionid is required in every element. A missing or non-numeric one
	 * fails the whole list.
	 */
	public Object parseVideoTypesBySection(String str) {
		try {
			Map<String, Object> data2 = JsonUtils.parseMap(str);
			JSONArray categories1 = (JSONArray) data2.get("type");
			List<VideoType> items = new ArrayList<VideoType>();

			for (Map<String, Object> item1 : (Iterable<Map<String, Object>>) (Iterable<?>) categories1) {
				VideoType childNode6 = new VideoType();
				childNode6.setName((String) item1.get("type_name"));
				childNode6.setTypeId(Integer.parseInt((String) item1.get("sectionid")));
				items.add(childNode6);
			}

			result.enabled = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * Top-level fields fill one SeriesDetail and the content array fills its items. The result is a
	 * one-element list.
	 */
	public Object parseVideoDetail(String str) {
		try {
			Map<String, Object> videoList = JsonUtils.parseMap(str);
			List<SeriesDetail> items = new ArrayList<SeriesDetail>();
			SeriesDetail videoList1 = new SeriesDetail();
			videoList1.setTitle((String) videoList.get("title"));
			videoList1.setThumb((String) videoList.get("thumb"));
			videoList1.setActor((String) videoList.get("one"));
			videoList1.setArea((String) videoList.get("two"));
			videoList1.setCategory((String) videoList.get("three"));
			videoList1.setDescription((String) videoList.get("description"));

			JSONArray things2 = (JSONArray) videoList.get("content");
			List<Episode> items2 = new ArrayList<Episode>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) things2) {
				Episode childNode7 = new Episode();
				childNode7.setId((String) item.get("id"));
				childNode7.setTitle((String) item.get("title"));
				childNode7.setType((String) item.get("type"));
				items2.add(childNode7);
			}
			videoList1.setItems(items2);
			items.add(videoList1);

			result.enabled = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * The entries are read from the date array, not from data.
	 */
	public Object parseSections(String str) {
		try {
			Map<String, Object> data3 = JsonUtils.parseMap(str);
			List<Catalog> items3 = new ArrayList<Catalog>();

			Catalog categoryInfo5 = new Catalog();

			categoryInfo5.setSectionId((String) data3.get("sectionid"));
			categoryInfo5.setCount((String) data3.get("count"));
			JSONArray News2 = (JSONArray) data3.get("date");
			List<SectionItem> items2 = new ArrayList<SectionItem>();

			for (Map<String, Object> item2 : (Iterable<Map<String, Object>>) (Iterable<?>) News2) {
				SectionItem childNode2 = new SectionItem();

				childNode2.setTitle((String) item2.get("title"));
				childNode2.setId((String) item2.get("id"));
				childNode2.setThumb((String) item2.get("thumb"));
				childNode2.setType((String) item2.get("type"));
				childNode2.setUrl((String) item2.get("url"));
				childNode2.setVip((String) item2.get("vip"));
				childNode2.setFlag((String) item2.get("flag"));

				items2.add(childNode2);
			}
			for (int j = 0; j < items2.size(); j++) {
				categoryInfo5.setItems(items2);
			}
			items3.add(categoryInfo5);

			result.enabled = true;
			result.value = items3;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	public Object parseComments(String str) {
		try {
			Map<String, Object> data2 = JsonUtils.parseMap(str);

			JSONArray comments = (JSONArray) data2.get("content");
			List<Comment> items2 = new ArrayList<Comment>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) comments) {
				Comment childNode2 = new Comment();
				childNode2.setId((String) item.get("id"));
				childNode2.setContent((String) item.get("content"));
				childNode2.setPublishedBy((String) item.get("publishedby"));
				childNode2.setTime((String) item.get("time"));
				items2.add(childNode2);
			}

			result.enabled = true;
			result.value = items2;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	public Object parseSearchResults(String str) {
		try {
			Map<String, Object> result3 = JsonUtils.parseMap(str);
			// total is read once per response and stamped on every record below.
			total = (String) result3.get("total");

			JSONArray jsonArr1 = (JSONArray) result3.get("content");
			List<VodListItem> items1 = new ArrayList<VodListItem>();

			for (Map<String, Object> item1 : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr1) {
				VodListItem childNode3 = new VodListItem();
				childNode3.setTotal(total);
				childNode3.setTitle((String) item1.get("title"));
				childNode3.setId((String) item1.get("id"));
				childNode3.setThumb((String) item1.get("thumb"));
				childNode3.setLength((String) item1.get("lenth"));
				childNode3.setType((String) item1.get("type"));
				childNode3.setUrl((String) item1.get("url"));
				items1.add(childNode3);
			}

			result.enabled = true;
			result.value = items1;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * Two levels: each home-content element becomes a HomeColumn, and its data array becomes
	 * that entry's ColumnItem list. A missing or non-numeric id in any inner element fails the whole
	 * response. On failure an error message is also put into value.
	 */
	public Object parseHomeSections(String str) {
		try {
			Map<String, Object> rootMap = JsonUtils.parseMap(str);

			JSONArray jsonArr = (JSONArray) rootMap.get("home-content");
			List<HomeColumn> items = new ArrayList<HomeColumn>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr) {
				HomeColumn childNode1 = new HomeColumn();
				List<ColumnItem> items2 = new ArrayList<ColumnItem>();
				childNode1.setCatId((String) item.get("catid"));
				childNode1.setName((String) item.get("name"));
				childNode1.setType((String) item.get("type"));

				JSONArray jsonArr2 = (JSONArray) item.get("data");
				for (Map<String, Object> item2 : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr2) {
					ColumnItem childNode2 = new ColumnItem();
					childNode2.setId(Integer.parseInt((String) item2
							.get("id")));
					childNode2.setTitle((String) item2.get("title"));
					childNode2.setThumb((String) item2.get("thumb"));
					childNode2.setUrl((String) item2.get("url"));
					childNode2.setType((String) item2.get("type"));
					childNode2.setVip((String) item2.get("vip"));
					childNode2.setFlag((String) item2.get("flag"));

					items2.add(childNode2);
				}
				// Adding before setItems makes no difference, since the list holds a reference to
				// the same object.
				items.add(childNode1);
				childNode1.setItems(items2);

			}
			result.enabled = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
			result.value = ErrorMessages.messageForCode(274);
		}

		return result;
	}

	public Object parseUserVideos(String str) {
		try {
			Map<String, Object> detail = JsonUtils.parseMap(str);

			JSONArray newsItems = (JSONArray) detail.get("user_content");
			List<MediaItem> items = new ArrayList<MediaItem>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) newsItems) {
				MediaItem childNode2 = new MediaItem();

				childNode2.setTitle((String) item.get("title"));
				childNode2.setId((String) item.get("id"));
				childNode2.setThumb((String) item.get("thumb"));
				childNode2.setUserName((String) item.get("username"));
				childNode2.setUrl((String) item.get("url"));
				childNode2.setUserId((String) item.get("userid"));
				childNode2.setTime((String) item.get("time"));
				items.add(childNode2);

			}
			result.enabled = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	public Object parseMyVideos(String str) {
		try {
			Map<String, Object> rootMap = JsonUtils.parseMap(str);

			JSONArray jsonArr1 = (JSONArray) rootMap.get("my_video");
			List<MediaItem> items = new ArrayList<MediaItem>();

			for (Map<String, Object> item1 : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr1) {
				MediaItem childNode8 = new MediaItem();
				childNode8.setTitle((String) item1.get("title"));
				childNode8.setId((String) item1.get("id"));
				childNode8.setThumb((String) item1.get("thumb"));
				childNode8.setUserId((String) item1.get("userid"));
				childNode8.setUrl((String) item1.get("url"));
				items.add(childNode8);
			}
			result.enabled = true;
			result.value = items;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	public Object parseDefaultChannels(String str) {
		try {
			Map<String, Object> data = JsonUtils.parseMap(str);

			JSONArray jsonArr2 = (JSONArray) data.get("default_channel");
			List<MediaItem> items1 = new ArrayList<MediaItem>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr2) {
				MediaItem childNode6 = new MediaItem();
				childNode6.setTitle((String) item.get("channel_name"));
				childNode6.setId((String) item.get("id"));
				childNode6.setType((String) item.get("type"));
				childNode6.setUrl((String) item.get("url"));
				items1.add(childNode6);

			}
			result.enabled = true;
			result.value = items1;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * status must be a numeric string and is copied into every item. An empty data array gives
	 * enabled false, and a missing one throws and gives the same result.
	 */
	public Object parseFeedback(String str) {
		try {
			Map<String, Object> newsItem3 = JsonUtils.parseMap(str);

			int position = Integer.parseInt((String) newsItem3.get("status"));
			JSONArray jsonArr3 = (JSONArray) newsItem3.get("data");
			if (jsonArr3.size() > 0) {
				List<VideoDetail> items3 = new ArrayList<VideoDetail>();

				for (Map<String, Object> item3 : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr3) {
					VideoDetail childNode3 = new VideoDetail();
					childNode3.setPosition(position);
					childNode3.setName((String) item3.get("title"));
					childNode3.setCover((String) item3.get("desc"));
					childNode3.setPath((String) item3.get("url"));
					childNode3.setDescription((String) item3.get("nid"));
					childNode3.setDate((String) item3.get("createdty"));
					childNode3.setTags((String) item3.get("mid"));
					childNode3.setAuthor((String) item3.get("created"));
					childNode3.setTotal(100);
					items3.add(childNode3);
				}
				result.enabled = true;
				result.value = items3;
			} else {
				result.enabled = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * A missing url still gives enabled true, with a null value.
	 */
	public Object parseUrl(String str) {
		try {
			String url = (String) JsonUtils.parseMap(str).get("url");
			result.enabled = true;
			result.value = url;
		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}

	/**
	 * Succeeds only when status is exactly the string "1", and value then holds msg. A missing
	 * status throws NullPointerException and ends in enabled false.
	 */
	public Object parseStatusMessage(String str) {
		try {
			// This local map shadows the field, so the field is reached as this.result inside the
			// try. In the catch and at the return the local is out of scope, and result means the
			// field again.
			Map<String, Object> result = JsonUtils.parseMap(str);
			String status = (String) result.get("status");
			String msg = (String) result.get("msg");

			if (!status.equals("1")) {
				this.result.enabled = false;
			} else {
				this.result.enabled = true;
				this.result.value = msg;
			}

		} catch (Exception e) {
			e.printStackTrace();
			result.enabled = false;
		}

		return result;
	}
}
