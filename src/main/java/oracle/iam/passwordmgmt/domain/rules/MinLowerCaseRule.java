/*
 * Requires a minimum number of lower case characters. Seed tops up the password space's buffer
 * with random lower case characters, and validate rejects passwords that fall short.
 * ComplexPasswordRule uses an instance with a minimum of 1 as one of its seeded categories.
 */
package oracle.iam.passwordmgmt.domain.rules;

import java.util.List;

import oracle.iam.passwordmgmt.domain.generator.PasswordCharSet;
import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;
import oracle.iam.passwordmgmt.utils.Utils;

public class MinLowerCaseRule extends PasswordRule {

	private Integer minLowerCaseChars;

	public MinLowerCaseRule(Integer minLowerCaseChars) {
		this.minLowerCaseChars = minLowerCaseChars;
	}

	/**
	 * Ensures that the password buffer contains at least minLowerCaseChars
	 * number of lower case characters
	 */
	@Override
	public void seed(PasswordSpace passwordSpace) {
		List<Character> passwordBuffer = passwordSpace.getPasswordBuffer();
		// Buffer and password are counted with the same Utils helper. Example: minLowerCaseChars 3
		// and a buffer "aB1" holding 1 lower case letter means 2 LOWERCASE characters are added.
		int numLowerCase = Utils.countLowerCaseChars(passwordBuffer);
		if (numLowerCase < minLowerCaseChars) {
			passwordSpace.addRandomCharsToPasswordBuffer(PasswordCharSet.CharacterCategory.LOWERCASE,
					minLowerCaseChars - numLowerCase);
		}
	}

	@Override
	public void validate(char[] password) throws InvalidPasswordException {
		// Validation checks only the total count of lower case characters, not where they appear.
		int numLowerCaseChars = Utils.countLowerCaseChars(password);
		if (numLowerCaseChars < minLowerCaseChars) {
			throw new InvalidPasswordException(
					"The password should contain at least " + minLowerCaseChars + " lower case characters");
		}
	}

	public Integer getMinLowerCaseChars() {
		return minLowerCaseChars;
	}

}
