package oracle.iam.passwordmgmt.domain.rules;

import java.util.LinkedHashSet;
import java.util.Set;

import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;

/**
 * Blacklists characters: constrain removes them from the generator's character set, and validation
 * rejects any password containing them.
 */
public class DisallowedCharactersRule extends PasswordRule {
	
	private LinkedHashSet<Character> disallowedCharacters;
	
	public DisallowedCharactersRule(LinkedHashSet<Character> disallowedCharacters) {
		this.disallowedCharacters = disallowedCharacters;
	}
	
	/**Removes disallowed characters from {@link PasswordSpace}'s allowed character set 
	 * @see PasswordSpace#removeCharacters(java.util.Set)
	 */
	@Override
	public void constrain(PasswordSpace passwordSpace) {
		// This sorts after AllowedCharactersRule, so the allowed set cannot replace the space's
		// characters and undo the removal.
		passwordSpace.removeCharacters(disallowedCharacters);
	}

	@Override
	public void validate(char[] password)
			throws InvalidPasswordException {
		for(char c : password) {
			if(disallowedCharacters.contains(c)) {
				throw new InvalidPasswordException("Password contains an invalid character '" + c +"'");
			}
		}
	}

	public Set<Character> getDisallowedChars() {
		return disallowedCharacters;
	}

}
