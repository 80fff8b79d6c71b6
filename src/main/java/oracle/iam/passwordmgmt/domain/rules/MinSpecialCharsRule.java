/*
 * Requires a minimum number of special characters. Seed adds random special characters to the
 * password space's buffer to cover any shortfall, and validate rejects passwords below the
 * minimum.
 */
package oracle.iam.passwordmgmt.domain.rules;

import java.util.List;

import oracle.iam.passwordmgmt.domain.generator.PasswordCharSet;
import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;
import oracle.iam.passwordmgmt.utils.Utils;

/**
 * ComplexPasswordRule counts this rule among its five validation categories, but its seed loop
 * covers only the first three, so it never seeds this one. The class is absent from
 * PasswordRulesPrecedenceComparator's map and sorts last there (7).
 */
public class MinSpecialCharsRule extends PasswordRule {

	private Integer minSpecialChars;

	public MinSpecialCharsRule(Integer minSpecialChars) {
		this.minSpecialChars = minSpecialChars;
	}

	/**
	 * Adds enough special characters to the passwordBuffer, so that the number
	 * of special characters in the password meets the minimum
	 * {@link MinSpecialCharsRule#minSpecialChars}.
	 */
	@Override
	public void seed(PasswordSpace passwordSpace) {
		List<Character> passwordBuffer = passwordSpace.getPasswordBuffer();
		// Example: minSpecialChars 2 and a buffer holding one special character means 1
		// SPECIAL_CHAR character is added.
		int numSpecialChars = Utils.countSpecialChars(passwordBuffer);
		if (numSpecialChars < minSpecialChars) {
			passwordSpace.addRandomCharsToPasswordBuffer(PasswordCharSet.CharacterCategory.SPECIAL_CHAR,
					minSpecialChars - numSpecialChars);
		}
	}

	@Override
	public void validate(char[] password) throws InvalidPasswordException {
		int numSpecialChars = Utils.countSpecialChars(password);
		if (numSpecialChars < minSpecialChars) {
			throw new InvalidPasswordException(
					"The password should contain at least " + minSpecialChars + " special characters");
		}
	}

	public Integer getMinSpecialChars() {
		return minSpecialChars;
	}

}
