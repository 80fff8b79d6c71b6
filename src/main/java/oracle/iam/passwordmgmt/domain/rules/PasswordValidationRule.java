package oracle.iam.passwordmgmt.domain.rules;

import oracle.iam.passwordmgmt.exception.InvalidPasswordException;

/**
 * Represents a password validation rule. Its primary role in DPM is to validate
 * if a string representing a password conforms to the rules associated with a
 * password policy.
 */
public interface PasswordValidationRule
{
	/**
	 * Validates the specified password string conforms to the rule. Throws InvalidPasswordException
	 * if password String is not complaint.
	 * @param password Password String (char array) to be validated.
	 * @throws InvalidPasswordException Invalid password error.
	 */
	public void validate(char[] password) throws InvalidPasswordException;
}
