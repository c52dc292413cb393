package cdv.nanan.mobilestation.Activity.vod;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * 新媒传界面显示信息
 * */
@SuppressLint("UseSparseArrays")
public class VodInfo {
	/**
	 * Every field stays null until its setter runs; no getter substitutes a default.
	 */
	private String title;//标题
	private String imageUrl;//电视剧或直播的图片
	private String director;//导演
	private String performer;//主演
	/**
	 * Air time is kept as a plain string and is never parsed here.
	 */
	private String time;//播出时间
	private String type;//类型
	private String thumbUrl;//图片地址
	private String streamUrl;//播放地址
	/**
	 * Unlike the other fields, extras starts as an empty map rather than null.
	 */
	private Map extras = new HashMap();
	/**
	 *返回播放地址
	 *@return 播放地址 
	*/
	public String getStreamUrl() {
		return streamUrl;
	}
	/**
	 * 设置播放地址
	 *@param streamUrl 参数类型
	 **/
	public void setStreamUrl(String streamUrl) {
		this.streamUrl = streamUrl;
	}
	/**
	 * 返回图片地址
	 * @return 图片地址 
	**/
	public String getThumbUrl() {
		return thumbUrl;
	}
	/**
	 * 设置图片地址
	 *@param thumbUrl 参数类型 
	 **/
	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}
	/**
	 * 返回标题
	 *@return 标题 
	**/
	public String getTitle() {
		return title;
	}
	/**
	 * 设置标题
	 *@param title 参数类型 
	 **/
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * 获取图片URL
	 *@return 图片URL 
	*/
	public String getImageUrl() {
		return imageUrl;
	}
	/**
	 * 设置图片URL
	 *@param imageUrl 参数类型 
	 **/
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	/**
	 * 获取导演名
	 *@return 导演名 
	*/
	public String getDirector() {
		return director;
	}
	/**
	 * 设置导演名
	 *@param director 参数类型 
	 **/
	public void setDirector(String director) {
		this.director = director;
	}
	/**
	 * 获取演员
	 *@return 演员
	 **/
	public String getPerformer() {
		return performer;
	}
	/**
	 * 设置演员
	 *@param performer 参数类型 
	 **/
	public void setPerformer(String performer) {
		this.performer = performer;
	}
	/**
	 * 获取播出时间
	 *@return 播出时间
	*/
	public String getTime() {
		return time;
	}
	/**
	 * 设置播出时间
	 *@param time 参数类型
	 **/
	public void setTime(String time) {
		this.time = time;
	}
	/**
	 * 获取类型
	 *@return 类型
	 **/
	public String getType() {
		return type;
	}
	/**
	 * 设置类型
	 *@param type 参数类型
	 **/
	public void setType(String type) {
		this.type = type;
	}
}
