/*
 * Pairs a guide day's server time, kept as text, with its list of GuideProgram entries.
 */
package cdv.nanan.mobilestation.data;

import java.util.List;

/** A programme-guide day: the server time and its programmes. */
public class GuideDay {

	private String nowTime;
	private List<GuideProgram> programs;

	public String getNowTime() {
		return nowTime;
	}

	public void setNowTime(String nowTime) {
		this.nowTime = nowTime;
	}

	/**
	 * Returns the held list itself, not a copy; null until setPrograms runs.
	 */
	public List<GuideProgram> getPrograms() {
		return programs;
	}

	public void setPrograms(List<GuideProgram> programs) {
		this.programs = programs;
	}
}
