/*
 * Restricts passwords to a fixed character set. During generation, constrain installs this set as
 * the password space's characters. Validate rejects any password holding a character outside it.
 */
package oracle.iam.passwordmgmt.domain.rules;

import java.util.LinkedHashSet;
import java.util.Set;

import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;

public class AllowedCharactersRule extends PasswordRule {
	
	private LinkedHashSet<Character> allowedChars;
	
	public AllowedCharactersRule(LinkedHashSet<Character> allowedChars) {
		// The set is stored by reference, not copied, so later changes made by the caller reach
		// both constrain and validate.
		this.allowedChars = allowedChars;
	}
	
	/**Sets the password space's allowed password character set 
	 * @see PasswordSpace#setPasswordCharacters(java.util.Set)
	 */
	@Override
	public void constrain(PasswordSpace passwordSpace) {
		// PasswordRulesPrecedenceComparator ranks this rule first (0), ahead of
		// DisallowedCharactersRule (1), so in that order removals act on the set installed here.
		passwordSpace.setPasswordCharacters(allowedChars);
	}

	@Override
	public void validate(char[] password)
			throws InvalidPasswordException {
		for(char c : password) {
			// The check stops at the first character outside the set, and an empty password
			// passes.
			if(!allowedChars.contains(c)) {
				throw new InvalidPasswordException("Password contains an invalid character '" + c +"'");
			}
		}
	}

	public Set<Character> getAllowedChars() {
		return allowedChars;
	}

}
