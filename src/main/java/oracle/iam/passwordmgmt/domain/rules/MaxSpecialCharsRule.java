package oracle.iam.passwordmgmt.domain.rules;

import oracle.iam.passwordmgmt.domain.generator.PasswordCharSet;
import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;
import oracle.iam.passwordmgmt.utils.Utils;

/**
 * Caps the number of special characters at generation time through the category limit and again at
 * validation.
 */
public class MaxSpecialCharsRule extends PasswordRule {
	
	private Integer maxSpecialChars;
	
	public MaxSpecialCharsRule(Integer maxSpecialChars) {
		this.maxSpecialChars = maxSpecialChars;
	}

	/**Sets the upper limit on the number of special characters by setting the max occurrences of the special character category.
	 * @see PasswordSpace#setMaxOccurences(PasswordCharSet.CharacterCategory, Integer)
	 */
	@Override
	public void constrain(PasswordSpace passwordSpace) {
		passwordSpace.setMaxOccurences(PasswordCharSet.CharacterCategory.SPECIAL_CHAR, maxSpecialChars);
	}

	@Override
	public void validate(char[] password) throws InvalidPasswordException {
		// Unboxes maxSpecialChars, so a null limit throws a NullPointerException here.
		if(Utils.countSpecialChars(password) > maxSpecialChars) {
			throw new InvalidPasswordException("Password cannot contain more than " + maxSpecialChars + " special characters");
		}
	}
	
	public Integer getMaxSpecialChars() {
		return maxSpecialChars;
	}
}
