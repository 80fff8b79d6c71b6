/*
 * Stores a minimum Unicode character count. ComplexPasswordRule lists an instance with a minimum
 * of 1 as its fifth character category.
 */
package oracle.iam.passwordmgmt.domain.rules;

import oracle.iam.passwordmgmt.exception.InvalidPasswordException;

//TODO:Add support for Unicode Characters
public class MinUnicodeCharsRule extends PasswordRule {
	
	private Integer minUnicodeChars;
	
	public MinUnicodeCharsRule(Integer minUnicodeChars) {
		this.minUnicodeChars = minUnicodeChars;
	}

	@Override
	public void validate(char[] password) throws InvalidPasswordException {
		
	}

}
