/*
 * Rejects passwords that contain any string from a given set. During generation, a candidate that
 * fails this check is shuffled once.
 */
package oracle.iam.passwordmgmt.domain.rules;

import java.util.List;
import java.util.Set;

import oracle.iam.passwordmgmt.exception.InvalidPasswordException;
import oracle.iam.passwordmgmt.utils.Utils;

public class DisallowedSubstringsRule extends PasswordRule {
	
	private Set<String> disallowedSubstrings;
	
	public DisallowedSubstringsRule(Set<String> disallowedSubstrings) {
		this.disallowedSubstrings = disallowedSubstrings;
	}

	@Override
	public void validate(char[] password) throws InvalidPasswordException {
		
		String passwordString = new String(password);
		// Matching uses case-sensitive String.contains. The message names the first match found in
		// the set's iteration order.
		for(String disallowedSubstring : disallowedSubstrings) {
			if(passwordString.contains(disallowedSubstring)) {
				throw new InvalidPasswordException("Password contains the disallowed substring \"" + disallowedSubstring + "\"");
			}
		}

	}
	
	@Override
	public void reorder(List<Character> passwordCharList) {
		char[] password = Utils.toCharArray(passwordCharList);
		// On failure the list goes once to Utils.shufflePassword, with no recheck here. A passing
		// password leaves the list untouched.
		try {
			validate(password);
		}
		catch(InvalidPasswordException e) {
			Utils.shufflePassword(passwordCharList);
		}
		
	}
	

}
