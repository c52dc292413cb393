package cdv.nanan.mobilestation.tools;

import android.util.Log;

import cdv.nanan.mobilestation.Activity.home.ItemInfo;
import cdv.nanan.mobilestation.Activity.vod.VodInfo;
import cdv.nanan.mobilestation.data.Article;
import cdv.nanan.mobilestation.data.BankAccount;
import cdv.nanan.mobilestation.data.Catalog;
import cdv.nanan.mobilestation.data.Category;
import cdv.nanan.mobilestation.data.Contact;
import cdv.nanan.mobilestation.data.ErrorMessages;
import cdv.nanan.mobilestation.data.Event;
import cdv.nanan.mobilestation.data.FileRecord;
import cdv.nanan.mobilestation.data.GroupInfo;
import cdv.nanan.mobilestation.data.LoginResponse;
import cdv.nanan.mobilestation.data.Order;
import cdv.nanan.mobilestation.data.Product;
import cdv.nanan.mobilestation.data.Reminder;
import cdv.nanan.mobilestation.data.Section;
import cdv.nanan.mobilestation.data.StockItem;
import cdv.nanan.mobilestation.data.UserInfo;
import cdv.nanan.mobilestation.data.UserProfile;
import cdv.nanan.mobilestation.b.AppConfig;
import cdv.nanan.mobilestation.b.DownloadRequest;
import cdv.nanan.mobilestation.b.ServerInfo;
import cdv.nanan.mobilestation.b.UpdateInfo;
import cdv.nanan.mobilestation.b.VideoDetail;
import cdv.nanan.mobilestation.b.VideoList;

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
	 * Builds a single group named by the top-level name, holding one Order per element of the data
	 * array. An empty array gives a group with no members and enabled true.
	 */
	public Object parseVodCategories(String str) {
		try {
			Map<String, Object> categories = JsonUtils.parseMap(str);

			List<GroupInfo> list = new ArrayList<GroupInfo>();
			GroupInfo categoryInfo3 = new GroupInfo();
			categoryInfo3.setGroupName((String) categories.get("name"));

			JSONArray jsonArr2 = (JSONArray) categories.get("data");
			List<Order> items2 = new ArrayList<Order>();

			for (Map<String, Object> item2 : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr2) {
				Order childNode1 = new Order();

				childNode1.setOrderNo((String) item2.get("name"));
				childNode1.setQuantity((String) item2.get("thumb"));
				childNode1.setProductName((String) item2.get("url"));
				childNode1.setPrice((String) item2.get("status"));
				childNode1.setStatus((String) item2.get("temperature"));
				childNode1.setRemark((String) item2.get("type"));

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
			List<Contact> items = new ArrayList<Contact>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) knowledges) {
				Contact childNode = new Contact();
				childNode.setContactName((String) item.get("title"));
				childNode.setContactPhone((String) item.get("time"));
				childNode.setContactAddress((String) item.get("content"));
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
			List<UserProfile> list = new ArrayList<UserProfile>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) jsons1) {
				UserProfile childNode4 = new UserProfile();
				childNode4.setNickname((String) item.get("type_name"));
				childNode4.setStreet((String) item.get("id"));
				childNode4.setMobile((String) item.get("liveid"));
				childNode4.setCity((String) item.get("stream"));
				childNode4.setEmail((String) item.get("type"));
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
			List<Event> list = new ArrayList<Event>();
			Event childNode5 = new Event();

			// Logs the full content at info level on every call.
			Log.i("content", "content=" + (String) news.get("content"));
			childNode5.setNotes((String) news.get("content"));
			childNode5.setStartTime((String) news.get("contentid"));
			childNode5.setLocation((String) news.get("published"));
			childNode5.setEndTime((String) news.get("title"));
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
	 * Builds one category named by nowtime, holding one Article per element of data. The result is
	 * a one-element list.
	 */
	public Object parseNowPlaying(String str) {
		try {
			Log.i("NOW", "str=" + str);
			Map<String, Object> detail = JsonUtils.parseMap(str);

			List<Category> list = new ArrayList<Category>();
			Category categoryInfo = new Category();

			categoryInfo.setCategoryName((String) detail.get("nowtime"));
			JSONArray jsons = (JSONArray) detail.get("data");
			List<Article> items = new ArrayList<Article>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) jsons) {
				Article childNode1 = new Article();
				childNode1.setTitle((String) item.get("title"));
				childNode1.setSummary((String) item.get("stream"));
				childNode1.setAuthor((String) item.get("start"));
				childNode1.setUrl((String) item.get("type"));
				childNode1.setDate((String) item.get("id"));
				// thumb must be present. A missing key throws NullPointerException and fails the
				// whole parse, while an empty string only leaves the image path unset.
				if (!((String) item.get("thumb")).equals("")) {
					childNode1.setImagePath((String) item.get("thumb"));
				}
				items.add(childNode1);
			}
			for (int i = 0; i < items.size(); i++) {
				categoryInfo.setSubcategories(items);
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
			List<DownloadRequest> list = new ArrayList<DownloadRequest>();
			DownloadRequest childNode8 = new DownloadRequest();
			childNode8.setName((String) login.get("username"));
			childNode8.setUrl((String) login.get("password"));
			childNode8.setSavePath((String) login.get("ip"));
			childNode8.setFileType((String) login.get("port"));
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
			List<UpdateInfo> items = new ArrayList<UpdateInfo>();
			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) updates) {
				UpdateInfo childNode9 = new UpdateInfo();
				childNode9.setName((String) item.get("id"));
				childNode9.setUrl((String) item.get("name"));
				childNode9.setVersion((String) item.get("flag"));
				childNode9.setChecksum((String) item.get("type"));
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

			List<Section> list = new ArrayList<Section>();
			Section categoryInfo4 = new Section();
			categoryInfo4.setLabel(result2.get("count").toString());
			JSONArray jsonArr2 = (JSONArray) result2.get("data");
			// A missing data array is caught by this check, so it gives enabled false without an
			// exception trace.
			if (jsonArr2 != null) {
				List<BankAccount> items2 = new ArrayList<BankAccount>();

				for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr2) {
					BankAccount childNode3 = new BankAccount();
					childNode3.setSwiftCode((String) item.get("title"));
					childNode3.setBankName((String) item.get("id"));
					childNode3.setAccountNo((String) item.get("thumb"));
					childNode3.setHolder((String) item.get("type"));
					childNode3.setBranch((String) item.get("url"));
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
			List<StockItem> items = new ArrayList<StockItem>();

			for (Map<String, Object> item1 : (Iterable<Map<String, Object>>) (Iterable<?>) categories1) {
				StockItem childNode6 = new StockItem();
				childNode6.setName((String) item1.get("type_name"));
				childNode6.setUnit((String) item1.get("thumb"));
				// Entries without catid keep StockItem's default count.
				if (item1.get("catid") != null) {
					childNode6.setCount(Integer.parseInt((String) item1.get("catid")));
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
			List<StockItem> items = new ArrayList<StockItem>();

			for (Map<String, Object> item1 : (Iterable<Map<String, Object>>) (Iterable<?>) categories1) {
				StockItem childNode6 = new StockItem();
				childNode6.setName((String) item1.get("type_name"));
				childNode6.setCount(Integer.parseInt((String) item1.get("sectionid")));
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
	 * Top-level fields fill one VideoList and the content array fills its items. The result is a
	 * one-element list.
	 */
	public Object parseVideoDetail(String str) {
		try {
			Map<String, Object> videoList = JsonUtils.parseMap(str);
			List<VideoList> items = new ArrayList<VideoList>();
			VideoList videoList1 = new VideoList();
			videoList1.setTitle((String) videoList.get("title"));
			videoList1.setId((String) videoList.get("thumb"));
			videoList1.setPlayTime((String) videoList.get("one"));
			videoList1.setType((String) videoList.get("two"));
			videoList1.setFileName((String) videoList.get("three"));
			videoList1.setThumb((String) videoList.get("description"));

			JSONArray things2 = (JSONArray) videoList.get("content");
			List<AppConfig> items2 = new ArrayList<AppConfig>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) things2) {
				AppConfig childNode7 = new AppConfig();
				childNode7.setTitle((String) item.get("id"));
				childNode7.setUrl((String) item.get("title"));
				childNode7.setPath((String) item.get("type"));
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

			categoryInfo5.setName((String) data3.get("sectionid"));
			categoryInfo5.setDescription((String) data3.get("count"));
			JSONArray News2 = (JSONArray) data3.get("date");
			List<UserInfo> items2 = new ArrayList<UserInfo>();

			for (Map<String, Object> item2 : (Iterable<Map<String, Object>>) (Iterable<?>) News2) {
				UserInfo childNode2 = new UserInfo();

				childNode2.setBirthday((String) item2.get("title"));
				childNode2.setUsername((String) item2.get("id"));
				childNode2.setEmail((String) item2.get("thumb"));
				childNode2.setPhone((String) item2.get("type"));
				childNode2.setGender((String) item2.get("url"));
				childNode2.setAvatar((String) item2.get("vip"));
				childNode2.setBio((String) item2.get("flag"));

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
			List<ServerInfo> items2 = new ArrayList<ServerInfo>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) comments) {
				ServerInfo childNode2 = new ServerInfo();
				childNode2.setName((String) item.get("id"));
				childNode2.setUrl((String) item.get("content"));
				childNode2.setKey((String) item.get("publishedby"));
				childNode2.setToken((String) item.get("time"));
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
			List<FileRecord> items1 = new ArrayList<FileRecord>();

			for (Map<String, Object> item1 : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr1) {
				FileRecord childNode3 = new FileRecord();
				childNode3.setUpdatedAt(total);
				childNode3.setFileName((String) item1.get("title"));
				childNode3.setFilePath((String) item1.get("id"));
				childNode3.setMimeType((String) item1.get("thumb"));
				childNode3.setChecksum((String) item1.get("lenth"));
				childNode3.setFileSize((String) item1.get("type"));
				childNode3.setOwner((String) item1.get("url"));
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
	 * Two levels: each home-content element becomes a LoginResponse, and its data array becomes
	 * that entry's Reminder list. A missing or non-numeric id in any inner element fails the whole
	 * response. On failure an error message is also put into value.
	 */
	public Object parseHomeSections(String str) {
		try {
			Map<String, Object> rootMap = JsonUtils.parseMap(str);

			JSONArray jsonArr = (JSONArray) rootMap.get("home-content");
			List<LoginResponse> items = new ArrayList<LoginResponse>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr) {
				LoginResponse childNode1 = new LoginResponse();
				List<Reminder> items2 = new ArrayList<Reminder>();
				childNode1.setUserName((String) item.get("catid"));
				childNode1.setPassword((String) item.get("name"));
				childNode1.setToken((String) item.get("type"));

				JSONArray jsonArr2 = (JSONArray) item.get("data");
				for (Map<String, Object> item2 : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr2) {
					Reminder childNode2 = new Reminder();
					childNode2.setLevel(Integer.parseInt((String) item2
							.get("id")));
					childNode2.setName((String) item2.get("title"));
					childNode2.setPhone((String) item2.get("thumb"));
					childNode2.setEmail((String) item2.get("url"));
					childNode2.setAddress((String) item2.get("type"));
					childNode2.setWebsite((String) item2.get("vip"));
					childNode2.setNote((String) item2.get("flag"));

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
			List<Product> items = new ArrayList<Product>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) newsItems) {
				Product childNode2 = new Product();

				childNode2.setName((String) item.get("title"));
				childNode2.setCode((String) item.get("id"));
				childNode2.setBrand((String) item.get("thumb"));
				childNode2.setWeight((String) item.get("username"));
				childNode2.setColor((String) item.get("url"));
				childNode2.setOrigin((String) item.get("userid"));
				childNode2.setMaterial((String) item.get("time"));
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
			List<Product> items = new ArrayList<Product>();

			for (Map<String, Object> item1 : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr1) {
				Product childNode8 = new Product();
				childNode8.setName((String) item1.get("title"));
				childNode8.setCode((String) item1.get("id"));
				childNode8.setBrand((String) item1.get("thumb"));
				childNode8.setOrigin((String) item1.get("userid"));
				childNode8.setColor((String) item1.get("url"));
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
			List<Product> items1 = new ArrayList<Product>();

			for (Map<String, Object> item : (Iterable<Map<String, Object>>) (Iterable<?>) jsonArr2) {
				Product childNode6 = new Product();
				childNode6.setName((String) item.get("channel_name"));
				childNode6.setCode((String) item.get("id"));
				childNode6.setModel((String) item.get("type"));
				childNode6.setColor((String) item.get("url"));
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
