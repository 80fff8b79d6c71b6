/*
 * Limits how often any single character may appear in a password. Constrain hands the limit to the
 * password space for generation. Validate counts each character's occurrences and rejects the
 * password when the highest count exceeds the limit.
 */
package oracle.iam.passwordmgmt.domain.rules;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;

public class MaxRepeatedCharsRule extends PasswordRule {
	
	private Integer maxRepeatedChars ;
	
	public MaxRepeatedCharsRule(Integer maxRepeatedChars) {
		this.maxRepeatedChars = maxRepeatedChars;
	}
	
	@Override
	public void constrain(PasswordSpace passwordSpace) {
		passwordSpace.setMaxRepeatedChars(maxRepeatedChars);
	}

	@Override
	public void validate(char[] password)
			throws InvalidPasswordException {
		// Counts total occurrences anywhere in the password, not consecutive runs. With a limit of
		// 2, "abcab" gives a=2, b=2, c=1 and passes, while "abaca" gives a=3 and fails even though
		// no two a's are adjacent.
		Map<Character, Integer> charToOccurencesMap = new HashMap<Character, Integer>();
        for (int i=0; i<password.length; i++) {
            Integer numOccurences = charToOccurencesMap.get(password[i]);
            if (numOccurences != null) {
            	charToOccurencesMap.put(password[i], numOccurences+1);
            }
            else {
           	 	charToOccurencesMap.put(password[i], 1);
            }
        }
        Collection<Integer> charOccurences = charToOccurencesMap.values();
        // The isEmpty guard is needed because Collections.max throws NoSuchElementException on an
        // empty collection, which an empty password produces; an empty password therefore passes.
        if (!charOccurences.isEmpty() && Collections.max(charOccurences) > maxRepeatedChars) {
            throw new InvalidPasswordException("Password contains more than " + maxRepeatedChars + " occurences of one or more character");
        }
	}
	
	public Integer getMaxRepeatedChars() {
		return maxRepeatedChars;
	}
	
}
