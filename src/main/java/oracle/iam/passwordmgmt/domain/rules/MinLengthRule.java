/*
 * Enforces a minimum password length. Constrain passes it to the password space for generation,
 * and validate rejects shorter passwords.
 */
package oracle.iam.passwordmgmt.domain.rules;

import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;

public class MinLengthRule extends PasswordRule {
	
	private Integer minLength;
	
	public MinLengthRule(Integer minLength) {
		this.minLength = minLength;
	}
	
	@Override
	public void constrain(PasswordSpace passwordSpace) {
		passwordSpace.setMinLength(minLength);
	}

	@Override
	public void validate(char[] password)
			throws InvalidPasswordException {
		// A null password is rejected as too short rather than raising NullPointerException.
		// Length is counted in chars, so a supplementary character counts as two.
		if(password == null || password.length < minLength) {
			throw new InvalidPasswordException("Password must have a minimum length of " + minLength);
		}
	}

	public Integer getMinLength() {
		return minLength;
	}
}
