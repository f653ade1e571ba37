/*
 * Extends QuestionInfo with one extra DICTNAME field, whose getter passes the stored value through
 * StringUtils.nullToString.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import dalrenix.sinforstaff.utils.StringUtils;

public class SendQuestionInfo extends QuestionInfo {
	private String DICTNAME;

	public String getDICTNAME() {
		return StringUtils.nullToString(DICTNAME);
	}

	public void setDICTNAME(String dICTNAME) {
		DICTNAME = dICTNAME;
	}

}
