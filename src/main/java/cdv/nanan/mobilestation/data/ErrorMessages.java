/*
 * Builds the user message for an error code by appending the code.
 */
package cdv.nanan.mobilestation.data;

/** The text shown for an error code. */
public class ErrorMessages {
	/**
	 * Any int is accepted; a negative code prints with its sign.
	 */
	public static String messageForCode(int code) {
		return "数据加载失败（错误 " + code + "）";
	}
}
